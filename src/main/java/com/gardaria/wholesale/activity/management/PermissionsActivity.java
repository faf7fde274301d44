/*
 * Requests a set of runtime permissions given by the caller and reports the outcome as the
 * activity result. Callers must start it through the static startActivityForResult, which puts the
 * permission array in the intent; onCreate throws on any other start. onResume checks what is
 * missing, then either asks the system or returns at once. A refusal shows a dialog that leads
 * either out or to the app's settings page. isRequireCheck links onRequestPermissionsResult and
 * onResume, so a refusal is not asked about again until the user comes back.
 */
package com.gardaria.wholesale.activity.management;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.gardaria.wholesale.management.PermissionsChecker;

/**
 * 权限申请页面：申请调用方给出的权限。全部授予时返回PERMISSIONS_GRANTED(0)，调用方继续；
 * 用户拒绝并选择退出时返回PERMISSIONS_DENIED(1)，调用方随之关闭。
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "PERMISSIONS";

    private PermissionsChecker mChecker;
    /**
     * Cleared after a refusal so that the onResume following the system permission dialog skips
     * the check; that onResume sets it back, so the next return, from settings for example, checks
     * again.
     */
    private boolean isRequireCheck;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The String[] extra is what onCreate demands and what getPermissions reads back.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every return (e.g. from the settings page) until a result is sent.
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (mChecker.lacksPermissions(permissions)) {
                // The system's answer arrives in onRequestPermissionsResult under
                // PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            isRequireCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied entry, is handled as a refusal.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty grantResults array has no denied entry, so it counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
        // Back and outside taps can't dismiss this dialog. Exit returns PERMISSIONS_DENIED and
        // finishes. Settings opens the app details page and leaves this activity waiting for its
        // next onResume.
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", (dialog, which) -> {
                    setResult(PERMISSIONS_DENIED);
                    finish();
                })
                .setPositiveButton("设置", (dialog, which) -> startAppSettings())
                .show();
    }

    private void startAppSettings() {
        // The package: URI with this app's package name selects this app's own details page in
        // system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
