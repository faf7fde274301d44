/*
 * Shows a short or long Toast with the application Context from MyApplication, so callers need no
 * Activity.
 */
package com.gardaria.wholesale.utils.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.gardaria.wholesale.base.MyApplication;

/**
 * 不需要页面 Context 的 Toast，空消息不显示。调用线程需要有 Looper。
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Context context = MyApplication.getContext();
        // Nothing is shown when that Context is null or the message is null or empty.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
