/*
 * Reads this app's own PackageInfo once per call through getPackageInfo and takes the version name
 * or code from it. Each getter falls back to a default when the lookup fails.
 */
package com.gardaria.wholesale.utils.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取本应用的版本信息
 */
public class VersionUtil {

    /**
     * versionName，读取失败时为空串
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode，读取失败时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVerBuildCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only. A NameNotFoundException becomes null,
            // which the callers turn into "" and 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
