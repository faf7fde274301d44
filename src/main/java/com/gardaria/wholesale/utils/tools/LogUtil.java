/*
 * Splits long messages into logcat-sized pieces and pretty-prints JSON found in a log line. format
 * sends its result through d under the fixed tag "okhttp", so its output is split the same way.
 */
package com.gardaria.wholesale.utils.tools;

import android.util.Log;

import com.gardaria.wholesale.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：dLog 只在调试包输出，d 总是输出
 */
public class LogUtil {

    private static final int MAX_LENGTH = 3000;// logcat 单条长度有限，超出分段输出

    public static void dLog(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        // A 7000-character message prints as pieces of 3000, 3000 and 1000 characters. An empty
        // string logs nothing, while null is logged as the text "null".
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }

    /**
     * 调试包中把日志行里的 JSON 缩进后输出，不是 JSON 时原样输出
     */
    public static void format(String message) {
        if (!BuildConfig.DEBUG || message == null) {
            return;
        }
        String text = message.trim();
        int objStart = text.indexOf('{');
        int arrStart = text.indexOf('[');
        // Picks the earlier of the first '{' and the first '[', ignoring whichever is absent: in
        // "body [1] {}" the '[' at index 5 wins.
        int start = objStart < 0 ? arrStart : (arrStart < 0 ? objStart : Math.min(objStart, arrStart));
        if (start >= 0) {
            try {
                String json = text.substring(start);
                // Everything from that bracket on must parse as one JSON value. The prefix is
                // kept, and the value is re-indented by two spaces.
                text = text.substring(0, start)
                        + (json.startsWith("{") ? new JSONObject(json).toString(2) : new JSONArray(json).toString(2));
            } catch (JSONException e) {
                // 不是完整的 JSON，原样输出
            }
        }
        d("okhttp", text);
    }
}
