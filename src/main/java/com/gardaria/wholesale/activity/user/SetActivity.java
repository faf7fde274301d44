/*
 * Runs the settings screen: it shows the app version and cache size, clears the cache, checks for
 * an update, opens a privacy popup, logs out, unregisters the account, and switches the server
 * environment through a hidden tap gesture. Every network action shows loading_normal before its
 * ApiService request, and both callbacks hide it again. Cache clearing runs on a worker thread,
 * which then posts message 0 to handler so that the size is refreshed on the main thread.
 * Unregistering takes two requests: a call with argument 1 supplies the confirmation text, and
 * only after the user confirms does a call with argument 0 run.
 */
package com.gardaria.wholesale.activity.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.bean.member.TipsListBean;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.download.UpdateActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.NetConfig;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.CacheDataManager;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.utils.tools.VersionUtil;
import com.gardaria.wholesale.view.PrivacyPop2;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends ViewActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SwitchButton set_switch;
    private LinearLayout clear_linear, about_linear, up_linear;
    private TextView appVersion;
    private TextView exit_text;
    private TextView cache_text;
    private AVLoadingIndicatorView loading_normal;
    private TextView cacheDir;
    private Vibrator vibrator;
    /**
     * Together with count, this holds the tap gesture state used by changeEnvironment: the time of
     * the last accepted title tap, and how many quick taps have followed it.
     */
    private long lastClickTime;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        AnimationEvent(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        finId();
        action();
    }

    private void finId() {
        loading_normal = findViewById(R.id.loading_normal);
        set_switch = findViewById(R.id.set_switch_activity);
        clear_linear = findViewById(R.id.clear_linear_activity);
        cache_text = findViewById(R.id.cache_text_activity);
        about_linear = findViewById(R.id.about_linear_activity);
        up_linear = findViewById(R.id.up_linear_activity);
        appVersion = findViewById(R.id.appVersion);
        exit_text = findViewById(R.id.exit_text_activity);
        TextView set_text = findViewById(R.id.main_title_text);
        ImageView set_back_img = findViewById(R.id.btn_back);
        cacheDir = findViewById(R.id.cacheDir);
        set_text.setText("设置");
        set_back_img.setOnClickListener(v -> finish());

        LinearLayout unregisterAccount = findViewById(R.id.unregisterAccount);
        unregisterAccount.setOnClickListener(v -> {
            unregisterAccount();
        });
        LinearLayout aboutDengCom = findViewById(R.id.aboutDengCom);

        aboutDengCom.setOnClickListener(v -> {
            PageRouting.INSTANCE.toAboutDeng(this);
        });
        // The title doubles as a hidden environment switch, but only while
        // NetConfig.isOpenEnvChange is set; otherwise taps are ignored.
        set_text.setOnClickListener(v -> {
            if (NetConfig.isOpenEnvChange) {
                changeEnvironment();
            }
        });
    }

    /**
     * A gap of more than 500 ms restarts the gesture, and each later quick tap raises count and
     * vibrates. Traced from rest: tap 1 resets count to 0, taps 2 to 6 raise it to 5, and tap 7
     * toggles the environment. The very first tap always resets, because lastClickTime starts at
     * 0.
     */
    private void changeEnvironment() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > 500) {
            count = 0;
            lastClickTime = currentTime;
            return;
        }
        // The time is not updated in this branch, because the activity finishes straight after the
        // toggle.
        if (count == 5) {
            NetConfig.isTestEnv = !NetConfig.isTestEnv;
            showToast("切换成功");
            // ApiService.reset() runs before the jump to login, so the next screen starts after
            // the toggle instead of before it.
            ApiService.reset();
            count = 0;
            PageRouting.INSTANCE.toLogin(this);
            finish();
        } else {
            lastClickTime = currentTime;
            count++;
            vibrator.vibrate(500);
        }
    }

    /**
     * This is the first step of unregistering. Any non-empty data list replaces the default
     * prompt, joined one item per line. Nothing is removed until the user confirms in showWarn2,
     * whose callback starts unRegisterAccount.
     */
    private void unregisterAccount() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().unregisterAccount(1, new RequestCallBack<TipsListBean>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TipsListBean result) {
                loading_normal.setVisibility(View.GONE);
                if (result.getMsgcode() == 0) {
                    String tips = "确定注销账号？";
                    if (result.getData() != null && result.getData().size() > 0) {
                        tips = StringUtil.listToString(result.getData(), "\n");
                    }
                    PageRouting.INSTANCE.showWarn2(SetActivity.this, tips, () -> {
                        unRegisterAccount();
                        // The callback returns null to meet the return type that showWarn2
                        // expects.
                        return null;
                    });
                } else {
                    showToast(result.getDomsg());
                }
            }
        });
    }

    /**
     * This is the confirmed step. On msgcode 0 it blanks the stored user name and password, then
     * routes to login and closes this screen. Any other code only shows the server message.
     */
    private void unRegisterAccount() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().unregisterAccount(0, new RequestCallBack<TipsListBean>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TipsListBean result) {
                loading_normal.setVisibility(View.GONE);
                if (result.getMsgcode() == 0) {
                    showToast("操作成功");
                    User.saveUserName(SetActivity.this, "");
                    User.savePassword(SetActivity.this, "");
                    PageRouting.INSTANCE.toLogin(SetActivity.this);
                    finish();
                } else {
                    showToast(result.getDomsg());
                }
            }
        });
    }

    private void action() {
        set_switch.setOnCheckedChangeListener(this);
        exit_text.setOnClickListener(this);
        clear_linear.setOnClickListener(this);
        about_linear.setOnClickListener(this);
        up_linear.setOnClickListener(this);
        initVersionInfo();
        // This is a fixed display string; it is not read from the cache location that
        // CacheDataManager uses.
        cacheDir.setText("/sdcard/DengDealer");
        calcSize();
    }

    /**
     * The label reads, for example, v2.1(35) for version name 2.1 and build 35, or v2.1(内测版35)
     * while the test environment is active.
     */
    @SuppressLint("SetTextI18n")
    private void initVersionInfo() {
        String verName = VersionUtil.getVerName(this);
        int verBuildCode = VersionUtil.getVerBuildCode(this);
        if (NetConfig.isTestEnv) {
            appVersion.setText("v" + verName + "(内测版" + verBuildCode + ")");
        } else {
            appVersion.setText("v" + verName + "(" + verBuildCode + ")");
        }
    }

    /**
     * If reading the size throws or returns an empty string, the label keeps its layout text.
     */
    private void calcSize() {
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            if (!TextUtils.isEmpty(totalCacheSize)) {
                cache_text.setText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch stores nothing; every toggle only shows a toast.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showToast("即将启动敬请期待");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_linear_activity:
                new AlertDialog.Builder(this).setTitle("操作提示").setMessage("是否清除缓存")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                loading_normal.setVisibility(View.VISIBLE);
                                cleanCache();
                            }
                        }).show();
                break;
            case R.id.about_linear_activity:
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(new PrivacyPop2(this, false)).show();
                break;
            case R.id.up_linear_activity:
                checkUpdate();
                break;
            case R.id.exit_text_activity:
                // Here the negative button is the one that logs out, while the positive button
                // only closes the dialog.
                new AlertDialog.Builder(this).setTitle("退出提示").setMessage("是否退出当前账号").setPositiveButton("否", null).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        ExitLogin();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * The update check compares the server ver field with the local version name as decimal
     * numbers. For example, 2.3 against 2.1 opens UpdateActivity with the apk info under the DATA
     * extra and request code 607, and an equal or lower value shows a toast. As decimals, 2.10
     * parses to 2.1 and so ranks below 2.9.
     */
    private void checkUpdate() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().updateVersion(new RequestCallBack<AppVersion>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("member/ver", e.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(AppVersion appVersion) {
                loading_normal.setVisibility(View.GONE);
                // A non-zero msgcode shows the server domsg in a snackbar instead of comparing
                // versions.
                if (appVersion.msgcode == 0) {
                    AppVersion.VerApk appInfo = appVersion.getData().getApk();
                    String localVersion = VersionUtil.getVerName(SetActivity.this);
                    String version = appInfo.getVer();
                    if (!TextUtils.isEmpty(version)) {
                        double netVersion = Double.parseDouble(version);
                        double localVer = Double.parseDouble(localVersion);
                        if (netVersion > localVer) {
                            startActivityForResult(new Intent(SetActivity.this, UpdateActivity.class).putExtra("DATA", appInfo), 607);
                        } else {
                            showToast("暂无新版!");
                        }
                    } else {
                        showToast("暂无新版!");
                    }
                } else {
                    showSnack(loading_normal, appVersion.domsg);
                }

            }
        });
    }

    /**
     * The cache is cleared off the main thread; the loader shown by the dialog stays visible until
     * handler receives message 0.
     */
    private void cleanCache() {//清理缓存
        Thread clearCacheThread = new Thread(new ClearCacheRunnable());
        clearCacheThread.start();
    }

    class ClearCacheRunnable implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SetActivity.this);
                // The 3000 ms pause runs after clearing and before the completion message, so the
                // loader is visible for at least three seconds.
                Thread.sleep(3000);
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. This field is set
     * while the activity is constructed on the main thread, so handleMessage can safely touch
     * views posted from ClearCacheRunnable.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(SetActivity.this, "清理完成",
                        Toast.LENGTH_SHORT).show();
                loading_normal.setVisibility(View.GONE);
                try {
                    // The size is read again after clearing, using the same rule as calcSize: an
                    // empty result or an exception leaves the previous label in place.
                    String totalCacheSize = CacheDataManager.getTotalCacheSize(SetActivity.this);
                    if (!TextUtils.isEmpty(totalCacheSize)) {
                        cache_text.setText(totalCacheSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * On failure only a network snackbar appears, and the stored login data stays as it was.
     */
    private void ExitLogin() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().memberLogout(new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                handleLogout(s);
            }
        });
    }

    /**
     * The raw JSON reply is parsed here. optInt returns 0 when msgcode is missing, so a reply
     * without that key follows the success path. On success, the stored password, cookie and IM
     * token are blanked and User.Del runs. The screen then returns RESULT_OK with an empty intent
     * and finishes, leaving the next step to whichever screen launched it.
     */
    private void handleLogout(String s) {
        loading_normal.setVisibility(View.GONE);
        try {
            JSONObject jo = new JSONObject(s);
            int msgcode = jo.optInt("msgcode");
            String msg = jo.optString("domsg");
            if (msgcode == 0) {
                User.savePassword(this, "");
                User.saveCookie(this, "");
                User.Del(this);
                User.saveImToken(this, "");
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
