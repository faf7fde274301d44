/*
 * Shows an update prompt built from an AppVersion.VerApk passed in the intent under "DATA".
 * Tapping "now" first asks for storage write permission. It then opens a non-cancelable progress
 * dialog and has HttpDownManager fetch the APK into a folder on external storage. When the
 * download succeeds, installAPK rebuilds the file path from mSavePath and mVersion_name and
 * launches the system installer. On API 26 and up it first checks the install-unknown-apps
 * permission, falls back to the settings screen, and retries when that screen returns.
 * hasDownSuccess switches the "now" button from downloading to installing.
 */
package com.gardaria.wholesale.download;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.utils.tools.ToastUtil;
import com.gardaria.wholesale.view.CircleProgressView;

import java.io.File;

public class UpdateActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Set from the "DATA" extra and dereferenced unconditionally in initData, so the launching
     * intent must carry a VerApk under that key.
     */
    AppVersion.VerApk verData;
    @Bind(R.id.tv_update_title)
    TextView tv_title;
    @Bind(R.id.tv_update_content)
    TextView tv_content;
    @Bind(R.id.tv_update_next)
    TextView tv_update_next;
    @Bind(R.id.tv_update_now)
    TextView tv_update_now;
    /**
     * True only when the compel flag equals 1. It relabels the "next" button as exit and makes
     * that button report RESULT_OK.
     */
    private boolean is_force;
    private CircleProgressView circleProgressView;
    private HttpDownManager downManager;//下载管理类
    private TextView tv_pause, tv_continue;
    /**
     * Set only in the listener's onNext; once true, "now" installs the existing file instead of
     * downloading again.
     */
    private boolean hasDownSuccess;
    private String mVersion_path;
    private String mVersion_name;
    /* 记录进度条数量 */
    private int mProgress;
    private String mSavePath;
    private AlertDialog mDownloadDialog;
    private DownInfo apkApi;
    /**
     * Last readLength reported by updateProgress, copied back into apkApi when pause is tapped.
     */
    private long hasDownLenght;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            verData = getIntent().getParcelableExtra("DATA");
        }
        if (verData.getIs_compel_update() == 1) {//强制升级
            is_force = true;
            tv_update_next.setText("退出应用");
        }
        mVersion_path = verData.getUpdate_path();
        // Example: with app_name "Shop" and ver "1.2.0" the file name is "Shopv1.2.0.apk";
        // installAPK later looks for this exact name.
        mVersion_name = getString(R.string.app_name) + "v" + verData.getVer() + ".apk";
        tv_title.setText(verData.getTitle());
        String content = verData.getContent();
        // Empty or null content falls back to one of two fixed messages, chosen by whether the
        // update is forced.
        if (TextUtils.isEmpty(content)) {
            if (is_force)
                content = "当前版本已停用，请及时更新。";
            else content = "软件有更新，要下载安装吗？";
        }
        // Turns the two-character sequence backslash-n into a real line break, so text such as
        // "fixes\\nspeed" shows on two lines.
        tv_content.setText(content.replace("\\n", "\n"));
    }

    @Override
    protected void setListener() {
        tv_update_next.setOnClickListener(this);
        tv_update_now.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_next:
                // Only the forced case sets RESULT_OK before finishing; otherwise the activity
                // finishes with the default RESULT_CANCELED.
                if (is_force) setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_update_now:
                if (hasDownSuccess)//已经下载完成----去安装
                    installAPK();
                else PageRouting.INSTANCE.rxRequestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted1 -> {
                    if (!granted1) {
                        ToastUtil.show("请开启读写权限");
                    } else showDownloadDialog();
                    return null;
                });
                break;
        }
    }

    protected void showDownloadDialog() {
        // 构造软件下载对话框
        if (mDownloadDialog == null) {
            // The dialog and its progress, pause and continue views are built only on the first
            // call, then reused by later calls.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("下载中");
            // 给下载对话框增加进度条
            final LayoutInflater inflater = LayoutInflater.from(this);
            View v = inflater.inflate(R.layout.dialog_progress, null);
            circleProgressView = (CircleProgressView) v.findViewById(R.id.id_progress);
            tv_pause = (TextView) v.findViewById(R.id.tv_pause);
            tv_continue = (TextView) v.findViewById(R.id.tv_continue);
            builder.setView(v);
            tv_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the transfer, then stores the last reported length on the same
                    // DownInfo that continue passes back to startDown.
                    downManager.stopDown(apkApi);
                    apkApi.setReadLength(hasDownLenght);
                }
            });
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downManager.startDown(apkApi);
                }
            });
            // 取消更新
            builder.setPositiveButton("取消", (dialog, which) -> {
                // 设置取消状态
                downManager.stopDown(apkApi);
                // Stops the download and hides the dialog; hasDownSuccess stays false, so tapping
                // "now" again goes back through the permission check and a fresh download.
                dialog.dismiss();
            });
            mDownloadDialog = builder.create();
            mDownloadDialog.setCanceledOnTouchOutside(false);
        }
        // downloadClip runs on every show, so reopening the dialog replaces apkApi with a new
        // DownInfo and deletes any file already there.
        mDownloadDialog.show();
        // 下载文件
        downloadClip();
    }

    private String apkPath;
    /**
     * Two request codes separate the permission-request answer in onRequestPermissionsResult from
     * the settings-screen return in onActivityResult.
     */
    private final int INSTALL_APK_REQUESTCODE = 10086;
    private final int GET_UNKNOWN_APP_SOURCES = 1002;

    public void downloadClip() {

        // If external storage is not mounted, nothing is started and the already-shown dialog
        // stays open with no progress.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获得存储卡的路径
            String sdpath = Environment.getExternalStorageDirectory() + "/";
            mSavePath = sdpath + "DengDealer";
            File dir = new File(mSavePath);
            if (!dir.exists()) {
                // mkdir creates only the last directory level; its result is not checked.
                dir.mkdir();
            }
            // 下载文件
            apkApi = new DownInfo();
            apkApi.setUrl(mVersion_path);

            File apkFile = new File(mSavePath, mVersion_name);
            // Any earlier file of the same name is removed first, so the download starts from an
            // empty file.
            if (apkFile.exists()) {//如果文件存在先删除
                apkFile.delete();
            }
            apkApi.setState(DownState.START);
            apkApi.setSavePath(apkFile.getAbsolutePath());
            apkApi.setListener(new HttpDownOnNextListener() {
                @Override
                public void onNext(Object o) {
                    // Success path: close the dialog, record success, and go straight to
                    // installation.
                    showToast("下载成功");
                    mDownloadDialog.dismiss();
                    hasDownSuccess = true;
                    installAPK();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void updateProgress(long readLength, long countLength) {
                    // Float division avoids long truncation; readLength 512000 of countLength
                    // 2048000 gives 0.25 × 100 = 25. A zero countLength yields NaN or infinity,
                    // which the int cast turns into 0 or Integer.MAX_VALUE.
                    mProgress = (int) ((readLength / (float) countLength) * 100);
                    circleProgressView.setPercent(mProgress);
                    hasDownLenght = readLength;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showToast("下载失败,请检查网络设置");
                    ApiService.log("接口onError信息:", e.toString());
                }

                @Override
                public void onPuase() {
                    super.onPuase();
                    showToast("下载暂停");
                }

                @Override
                public void onStop() {
                    super.onStop();
                }
            });
            // The download manager is fetched through getInstance each time a download starts; the
            // pause, continue and cancel handlers use this field.
            downManager = HttpDownManager.getInstance();
            downManager.startDown(apkApi);
        }
    }

    protected void installAPK() {

        // Rebuilds the path from the same folder and name the download used; if the file isn't
        // there, nothing happens.
        File apkfile = new File(mSavePath, mVersion_name);
        if (!apkfile.exists()) {
            return;
        }
        // Kept in a field because the permission callback calls install later without the local
        // File.
        apkPath = apkfile.getPath();
        installApp();

    }

    /**
     * Android 8.0安装适配
     */
    private void installApp() {

        // From API 26 the app must be allowed to install unknown apps; if it isn't yet,
        // installation waits for the permission answer.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                install(apkPath);
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
            }
        } else {
            install(apkPath);
        }
    }


    /**
     * 安装应用
     */
    private void install(String param) {
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, "com.gardaria.wholesale.provider", new File(param));//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            startActivity(install);
        } else {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.parse("file://" + param), "application/vnd.android.package-archive");
            startActivity(installIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted means install right away. Otherwise the settings screen for unknown sources
        // opens, and returning from it retries through installAPK.
        if (requestCode == INSTALL_APK_REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                install(apkPath);
            } else {
                startInstallPermissionSettingActivity();
            }
        }
    }

    /**
     * Reached only after the install-permission request, which is made only in the API 26+ branch
     * of installApp, so the API annotation holds.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; installAPK re-runs the canRequestPackageInstalls check,
        // which either installs or asks again.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            installAPK();
        }
    }

}
