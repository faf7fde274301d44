/*
 * Singleton for the same background checks. checkActivity delegates to AntiHijackingUtil, isHome
 * tests whether a launcher holds the foreground, and isReflectScreen reports whether the keyguard
 * is locked.
 */
package com.gardaria.wholesale.utils

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * 防劫持检查的 Kotlin 版：前台判断与 AntiHijackingUtil 相同，另外判断是回到了桌面还是锁屏
 */
object AntiHijackingUtil2 {

    /**
     * 本应用是否在前台
     */
    fun checkActivity(context: Context): Boolean = AntiHijackingUtil.checkActivity(context)

    /**
     * 前台是否为桌面（用户按了 Home 键）
     */
    fun isHome(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Collects the package names of all activities that answer the MAIN/HOME intent, which are
        // the installed launchers.
        val launchers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.packageName }
        // True if any foreground process lists one of those packages. orEmpty turns a null process
        // list or package list into no match.
        return am.runningAppProcesses.orEmpty().any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.pkgList.orEmpty().any { pkg -> pkg in launchers }
        }
    }

    /**
     * 是否处于锁屏
     */
    fun isReflectScreen(context: Context): Boolean {
        // Without a KeyguardManager the answer is false. Otherwise the answer is true while the
        // keyguard is locked.
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
        return km.isKeyguardLocked
    }
}
