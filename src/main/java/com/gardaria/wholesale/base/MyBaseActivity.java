package com.gardaria.wholesale.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.gardaria.wholesale.data.User;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.threshold.rxbus2.RxBus;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the ButterKnife views of the
 * Java screens (Kotlin screens use synthetic views and have no binder), then calls initData and
 * setListener once.
 */
public abstract class MyBaseActivity extends ViewActivity {

    private LoadingPopupView xPopupLoading;
    private boolean hasRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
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
