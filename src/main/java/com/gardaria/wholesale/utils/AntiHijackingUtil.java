/*
 * Decides whether this app's process is in the foreground. It scans the running app processes for
 * the one named exactly like the package and reads that process's importance.
 */
package com.gardaria.wholesale.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 防劫持检查：本应用切到后台时提醒用户
 */
public class AntiHijackingUtil {

    /**
     * 本应用的进程是否在前台（有可见的界面）
     */
    public static boolean checkActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the answer is true.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list gives false.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package counts. Extra processes whose names
            // carry a ':' suffix never match.
            if (packageName.equals(process.processName)) {
                // The first match decides. Only IMPORTANCE_FOREGROUND counts, so a process that is
                // visible but not in the foreground gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
