/*
 * Builds both time strings from one Date, so they always agree to the second. Also gives the
 * current Unix time in seconds.
 */
package com.gardaria.wholesale.utils.key;

import com.gardaria.wholesale.constants.Key;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 请求时间：URL_TIME 随参数发送，CODE_TIME 参与签名，两者取自同一时刻
 */
public class Time {

    /**
     * URL_TIME 为 "yyyy-MM-dd HH:mm:ss"，CODE_TIME 为同一时刻的 "yyyyMMddHHmmss"
     */
    public static Map<String, String> getTime() {
        Date now = new Date();
        Map<String, String> map = new HashMap<>();
        // A new formatter on each call avoids sharing a SimpleDateFormat between threads. The
        // device's default time zone applies.
        map.put(Key.URL_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        map.put(Key.CODE_TIME, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now));
        return map;
    }

    /**
     * 当前时间戳，单位秒
     */
    public static String getCurrentTime() {
        // Integer division drops the milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
