/*
 * Launch screen that picks the first destination: initData sends the user to login when the stored
 * cookie is empty and to home otherwise, and finishes itself in both cases. onActivityResult
 * handles results that come back under REQUEST_CODE from the permissions screen.
 */
package com.gardaria.wholesale.activity.main;

import android.content.Intent;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.management.PermissionsActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.management.Management;

/**
 * 开屏页面
 */

public class SplashActivity extends MyBaseActivity {
    private final int REQUEST_CODE = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // An empty cookie string counts as not logged in. Calling finish in both branches closes
        // the splash, so Back does not return to it.
        if (User.getCookie(this).isEmpty()) {
            PageRouting.INSTANCE.toLogin(this);
            finish();
        } else {
            PageRouting.INSTANCE.toHome(this,null);
            finish();
        }
    }

    @Override
    protected void setListener() {

    }

    @Deprecated
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, Management.PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 only closes the splash, and result code 0 opens login first. Any other
        // result code or request code leaves the activity open.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        } else if (requestCode == REQUEST_CODE && resultCode == 0) {
            PageRouting.INSTANCE.toLogin(this);
            finish();
        }
    }


}
