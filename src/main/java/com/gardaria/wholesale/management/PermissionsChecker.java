/*
 * Reports whether any of a set of runtime permissions is still missing, checking each one with
 * ContextCompat against the application context.
 */
package com.gardaria.wholesale.management;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检测器
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Only the application context is kept, so the checker holds no reference to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * @return true if any of the permissions is not granted yet
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        // Reached only when every permission is granted. An empty argument list also gives false.
        return false;
    }
}
