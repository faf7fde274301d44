/*
 * Compares Build.MANUFACTURER with a fixed name, ignoring case.
 */
package com.gardaria.wholesale.utils.tools;

import android.os.Build;

/**
 * 系统判断
 */
public class SystemUtils {

    /**
     * 小米（MIUI）设备
     */
    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
