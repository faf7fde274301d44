/*
 * Wires up the home screen. initData builds a five-column grid over the buttons list, puts
 * HomeBrandFragment into homeBrandFrame, and then requests the button data. A successful reply
 * replaces the list contents and refreshes the grid. The scan icon goes through
 * NewHomeFragmentPermissionsDispatcher. It calls showScanCode once the camera permission is
 * granted, and otherwise calls the rationale, denied or never-ask handlers.
 * onRequestPermissionsResult passes the system's answer back to the dispatcher.
 */
package com.gardaria.wholesale.home;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.qrcode.QrRecognizeActivity;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.home.adapter.HomeButtonAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 旧版首页：搜索栏与扫码、首页按钮（homepage/button）、品牌（HomeBrandFragment）。
 * 扫码的相机权限经生成的NewHomeFragmentPermissionsDispatcher申请。
 */
@RuntimePermissions
public class NewHomeFragment extends MyBaseFragment {

    /**
     * These fields are not private because the view binder assigns them directly.
     */
    @Bind(R.id.iv_scan)
    ImageView iv_scan;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.homeButtonRv)
    RecyclerView homeButtonRv;

    /**
     * The list is created once and only cleared and refilled, never reassigned. It is the list
     * initData gives to HomeButtonAdapter.
     */
    private final ArrayList<AdvertLink> buttons = new ArrayList<>();
    private HomeButtonAdapter buttonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initData() {
        homeButtonRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // With nested scrolling off, the grid does not scroll by itself and moves with its
        // scrolling parent.
        homeButtonRv.setNestedScrollingEnabled(false);
        buttonAdapter = new HomeButtonAdapter(getActivity(), buttons);
        homeButtonRv.setAdapter(buttonAdapter);
        // commitAllowingStateLoss lets the transaction run even if the fragment's state has
        // already been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.homeBrandFrame, HomeBrandFragment.newInstance(""))
                .commitAllowingStateLoss();
        // The request is made after the adapter exists, because onSuccess calls
        // buttonAdapter.notifyDataSetChanged.
        getHomeButton();
    }

    @Override
    protected void setListener() {
        // The click goes through the dispatcher instead of calling showScanCode directly, so the
        // camera permission is checked or requested first.
        iv_scan.setOnClickListener(v -> NewHomeFragmentPermissionsDispatcher.showScanCodeWithPermissionCheck(this));
        tv_search.setOnClickListener(v -> PageRouting.INSTANCE.toSearchActivity(getActivity()));
    }

    private void getHomeButton() {
        ApiService.getInstance().getHomeButton(new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    JSONArray data = jb.optJSONArray("data");
                    // Only a msgcode of 0 together with a data array updates the buttons. For
                    // example, a reply of {"msgcode":1} keeps the buttons that are already shown.
                    if (jb.optInt("msgcode") == 0 && data != null) {
                        // The array is turned back into text so that Gson can map all of it to
                        // AdvertLink objects in one call.
                        AdvertLink[] links = MyApplication.gson.fromJson(data.toString(), AdvertLink[].class);
                        // Clearing and then adding keeps the same list object. A new reply
                        // therefore replaces the old buttons instead of appending to them.
                        buttons.clear();
                        buttons.addAll(Arrays.asList(links));
                        buttonAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the grid keeps its current buttons.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dispatcher calls this only once CAMERA is granted. It must not be private, so that the
     * dispatcher class can call it.
     */
    @NeedsPermission(android.Manifest.permission.CAMERA)
    void showScanCode() {
        startActivity(new Intent(getActivity(), QrRecognizeActivity.class));
    }

    /**
     * proceed asks the system for the permission again. cancel leads on to the denied handler.
     */
    @OnShowRationale(android.Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(getActivity())
                .setMessage("扫码需要相机权限")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied(android.Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        showToast("相机权限被拒绝");
    }

    /**
     * Runs when the user has chosen not to be asked again. The only way left is the app's own
     * system settings page, which is opened with a package: URI.
     */
    @OnNeverAskAgain(android.Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        new AlertDialog.Builder(getActivity())
                .setMessage("相机权限已被禁止，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + getActivity().getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the dispatcher never learns the result. Neither showScanCode
        // nor the denied handlers would then run after the system dialog.
        NewHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
