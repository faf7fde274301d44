/*
 * Formats dates and durations as strings and opens a date picker set to today. Each format call
 * builds its own SimpleDateFormat with the China locale, so no formatter instance is shared
 * between calls or threads.
 */
package com.gardaria.wholesale.utils.tools;

import android.content.Context;

import com.gardaria.wholesale.view.MyStyleDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、倒计时拆分与日期选择
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";

    public static String getDateTimeFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A null date gives an empty string rather than an exception.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getTimeFromDate(Date date) {
        return getDateTimeFormat(date, DATE);
    }

    /**
     * 月份从 0 起（与 DatePicker 一致），结果为 "yyyy-MM-dd"
     */
    public static String formartTime(int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 to the zero-based month, so monthOfYear 0 prints as "01"; zero-padding keeps
        // every field at a fixed width.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * 默认查询区间：{本月 1 日, 今天}，均为 "yyyy-MM-dd"
     */
    public static String[] getDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        // The end is read before the day is moved to 1 because set changes this same Calendar; on
        // the first of a month both strings are equal.
        String end = getDateTimeFormat(calendar.getTime(), DATE);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = getDateTimeFormat(calendar.getTime(), DATE);
        return new String[]{start, end};
    }

    /**
     * 剩余毫秒拆为 {天, 时, 分, 秒}，负数按 0
     */
    public static long[] countFormatTime(long millis) {
        // Example: 90,061,000 ms is 90,061 s, which splits into 1 day, 1 hour, 1 minute and 1
        // second.
        long seconds = Math.max(0, millis) / 1000;
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return new long[]{day, hour, minute, second};
    }

    /**
     * 播放时长：不足一小时为 "mm:ss"，否则 "HH:mm:ss"
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05"; hours past 99 print with more
        // digits.
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 先选起始日期再选结束日期的对话框，初始为今天；每一步的结果都交给 listener
     */
    public static void showDatePicker(Context context, MyStyleDatePicker.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same convention formartTime expects for its month
        // argument.
        new MyStyleDatePicker(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
