/*
 * Gives its screens a fixed start-up order and shared helpers. onCreate sets the layout and binds
 * views, then runs initData before setListener, so data setup can use bound views and listeners
 * are attached afterwards. The loading popup is built on first use and kept, and RxBus
 * registration is tracked so teardown unregisters only what was registered. The permission dialogs
 * either let a pending request go on or be cancelled, or send the user to the app's system
 * settings page.
 */
package com.gardaria.wholesale.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import butterknife.ButterKnife;

import com.gardaria.wholesale.data.User;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.threshold.rxbus2.RxBus;

import permissions.dispatcher.PermissionRequest;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the ButterKnife views of the
 * Java screens (Kotlin screens use synthetic views and have no binder), then calls initData and
 * setListener once.
 */
public abstract class MyBaseActivity extends ViewActivity {

    /**
     * Null until the first showXPopupLoading, which is why dismissXPopLoading checks it before
     * dismissing.
     */
    private LoadingPopupView xPopupLoading;
    private boolean hasRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because the views it binds come from the layout just set.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    //重新登陆
    public void reLogin() {
        User.LoginView(this);
    }

    /**
     * 显示XPopup的loading，同一个弹窗重复使用
     */
    public void showXPopupLoading() {
        if (xPopupLoading == null) {
            xPopupLoading = new XPopup.Builder(this).asLoading();
        }
        xPopupLoading.show();
    }

    /**
     * 关闭XPopup的loading
     */
    public void dismissXPopLoading() {
        if (xPopupLoading != null) {
            xPopupLoading.dismiss();
        }
    }

    /**
     * 权限说明：继续则再次申请，取消则放弃
     */
    public void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * 权限被永久拒绝：引导到应用设置页开启
     */
    public void askForPermission(String permissionName) {
        new AlertDialog.Builder(this)
                .setMessage(permissionName + "已被禁止，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }

    // Sets hasRegister so onDestroy unregisters only screens that registered.
    public void registerRxBus() {
        RxBus.getDefault().register(this);
        hasRegister = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasRegister) {
            RxBus.getDefault().unregister(this);
        }
    }
}
