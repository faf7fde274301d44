/*
 * Lets the user write and submit a complaint tied to an order, a brand or a set of goods, with up
 * to five uploaded pictures. initData reads the intent, may open the selection dialog, and builds
 * two grid lists that each end in an empty placeholder item. A picked picture is Base64-encoded
 * off the main thread in onActivityResult, uploaded by uploadComplainImg, and then inserted into
 * or replaced in the picture list. commitParams sends the text, the related id(s) and the uploaded
 * paths; on success it posts "REFRESH" on RxBus and closes the screen.
 */
package com.gardaria.wholesale.activity.complain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.complain.RelativeDataBean;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.gardaria.wholesale.utils.tools.SelectPictureUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉建议
 */

public class ComplainCommitActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.backImg)
    ImageView backImg;
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.commitComplaint)
    TextView commitComplaint;
    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.cTypeText)
    TextView cTypeText;
    @Bind(R.id.selectGoodsRv)
    RecyclerView selectGoodsRv;
    @Bind(R.id.uploadImgRv)
    RecyclerView uploadImgRv;
    @Bind(R.id.complainContent)
    EditText complainContent;
    @Bind(R.id.uploadTips)
    TextView uploadTips;

    /**
     * Category from the "Type" extra. "Goods", "Brand" and "Others" change which selection UI is
     * shown and how relativeid is built.
     */
    private String type;
    private String transportId;
    /**
     * Set from the intent id, from a single pick in the dialog, or, for Goods, rebuilt at submit
     * time by joining the selected goods ids with StringUtil.listToString.
     */
    private String relativeid;//关联对象ID
    private String titleStr;
    private ComplainSelectDialog selectDialog;
    private SelectGoodsAdapter selectGoodsAdapter;
    private List<RelativeDataBean.RelativeInfo> goodsList;
    private SelectPictureUtil selectPictureUtil;
    private PopupWindow selectPop;
    private final int RESULT_CODE_CAMERA = 1;
    private UploadImgAdapter uploadAdapter;
    /**
     * changePosition and isReset are kept between starting the album picker and the upload
     * response. uploadComplainImg replaces the item at changePosition when isReset is true and
     * otherwise inserts a new item.
     */
    private int changePosition;
    private boolean isReset;
    /**
     * The picture list always ends in a placeholder, so size() > uploadLimit means uploadLimit
     * real pictures are already present. With 4 pictures the size is 5 and one more is allowed;
     * with 5 pictures the size is 6 and a new add is refused.
     */
    private int uploadLimit = 5;
    private int goodsLimit = 2;
    /**
     * Prepended to the Base64 text so the upload carries a JPEG data URI.
     */
    private String suffix = "data:image/jpeg;base64,";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_commit;
    }

    @Override
    protected void initData() {
        titleText.setText("投诉建议");
        uploadTips.setText("上传图片(最多" + uploadLimit + "张)");

        type = getIntent().getStringExtra("Type");
        transportId = getIntent().getStringExtra("ID");
        titleStr = getIntent().getStringExtra("COMPLAIN_TITLE");

        selectPictureUtil = new SelectPictureUtil(this);

        // A title plus an id from the caller fix the related object, so no dialog is shown.
        // Otherwise every type except "Others" opens the selection dialog at once; for "Others"
        // the type line keeps its layout visibility.
        if (titleStr != null && transportId != null) {
            cTypeText.setVisibility(View.VISIBLE);
            cTypeText.setText(titleStr);
            relativeid = transportId;
        } else {
            if (!"Others".equals(type)) {
                cTypeText.setVisibility(View.GONE);
                showSelectList();
            }
        }

        // For goods, the chosen items appear in a 4-column grid instead of the text line. The
        // single empty RelativeInfo is the trailing placeholder that commitParams skips, and the
        // adapter's select callback reopens the same dialog.
        if ("Goods".equals(type)) {
            cTypeText.setVisibility(View.GONE);
            selectGoodsRv.setVisibility(View.VISIBLE);
            goodsList = new ArrayList<>();
            goodsList.add(new RelativeDataBean.RelativeInfo());
            selectGoodsRv.setLayoutManager(new GridLayoutManager(this, 4));
            selectGoodsAdapter = new SelectGoodsAdapter(this, goodsList);
            selectGoodsRv.setAdapter(selectGoodsAdapter);
            selectGoodsAdapter.setOnSelectListener(this::showSelectList);
        }

        // Five-column picture grid seeded with one empty UploadBean. It stays last because new
        // uploads are inserted at index 0.
        uploadImgRv.setLayoutManager(new GridLayoutManager(this, 5));
        List<UploadBean> list = new ArrayList<>();
        list.add(new UploadBean());
        uploadAdapter = new UploadImgAdapter(this, list);
        uploadImgRv.setAdapter(uploadAdapter);
        // The lambda parameters shadow the fields of the same name, hence the explicit this.
        // assignments. Replacing an existing picture is allowed even when the limit is reached.
        uploadAdapter.setOnSelectListener((changePosition, isReset) -> {
            if (!isReset && uploadAdapter.getAllData().size() > uploadLimit) {
                showToast("最多上传" + uploadLimit + "张");
            } else {
                this.changePosition = changePosition;
                this.isReset = isReset;
                selectPictureUtil.fromAlbum();
            }
        });
    }

    /**
     * The dialog is created once and then reused, so the listener attached here stays in effect
     * for later calls. The type string doubles as the fragment tag.
     */
    private void showSelectList() {
        if (selectDialog == null) {
            selectDialog = ComplainSelectDialog.newInstance(type);

            selectDialog.setOnSelectListener(new ComplainSelectDialog.OnSelectListener() {
                @Override
                public void onSingleSelect(RelativeDataBean.RelativeInfo info) {
                    relativeid = info.getId();
                    cTypeText.setVisibility(View.VISIBLE);
                    if ("Brand".equals(type)) {
                        cTypeText.setText("品牌名称：" + info.getName());
                    } else {
                        cTypeText.setText("订单编号：" + info.getOrdernumber());
                    }
                }

                @Override
                public void onMultiSelect(List<RelativeDataBean.RelativeInfo> list) {
                    if (selectGoodsAdapter != null) {
                        list.add(new RelativeDataBean.RelativeInfo());
                        selectGoodsAdapter.addAll(list, true);
                    }
                }
            });
        }
        selectDialog.show(getSupportFragmentManager(), type);
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(this);
        commitComplaint.setOnClickListener(this);
    }

    /**
     * Also serves the three rows of the photo popup, because showPop registers this activity as
     * their click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.fromAlbum:
                selectPictureUtil.fromAlbum();
                selectPop.dismiss();
                break;
            case R.id.fromCamera:
                openCamera();
                selectPop.dismiss();
                break;
            case R.id.cancel_select:
                selectPop.dismiss();
                break;
            case R.id.commitComplaint:
                commitParams();
                break;
        }
    }

    /**
     * Checks run in order: non-blank text first, then at least one selected item for goods. Only
     * after both pass is the loading view shown and the request sent.
     */
    private void commitParams() {
        String content = complainContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写投诉内容");
            return;
        }

        // allData holds the selections plus the trailing placeholder, so size 1 means nothing was
        // chosen. For example, two goods give size 3, and the loop reads indices 0 and 1.
        if ("Goods".equals(type)) {
            List<String> list = new ArrayList<>();
            List<RelativeDataBean.RelativeInfo> allData = selectGoodsAdapter.getAllData();
            if (allData.size() <= 1) {
                showToast("请选择商品");
                return;
            } else {
                for (int i=0;i<allData.size()-1;i++){
                    RelativeDataBean.RelativeInfo relativeInfo = allData.get(i);
                    list.add(relativeInfo.getId());
                }
                relativeid = StringUtil.listToString(list);
            }
        }

        // Stops before the last index to skip the placeholder item, leaving only the server paths
        // of uploaded pictures.
        List<String> pathList = new ArrayList<>();
        for (int i=0;i<uploadAdapter.getAllData().size()-1;i++){
            pathList.add(uploadAdapter.getAllData().get(i).getPath());
        }

        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().complainAdd(type, content, relativeid, StringUtil.listToString(pathList), new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loadingView.setVisibility(View.GONE);
                showToast("服务器出错!");
            }

            @Override
            public void onSuccess(String s) {
                loadingView.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(s);
                    int msgcode = object.optInt("msgcode");
                    String msg = object.optString("domsg");
                    if (msgcode == 0) {
                        showToast("提交成功");
                        RxBus.getDefault().post("REFRESH");
                        finish();
                    } else if (msgcode == 8100001) {
                        User.LoginView(ComplainCommitActivity.this);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request code 1 (RESULT_CODE_CAMERA) matches case 1 in onRequestPermissionsResult, which
     * opens the camera once the permission is granted.
     */
    private void openCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RESULT_CODE_CAMERA);
        } else {
            selectPictureUtil.fromCamera();
        }
    }

    /**
     * The popup is built once and reused. Each show dims the window to alpha 0.7, and the dismiss
     * listener restores 1.0, so the dimming is undone however the popup closes.
     */
    private void showPop() {
        if (selectPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_pop_select_photo, null);
            selectPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView fromAlbum = (TextView) view.findViewById(R.id.fromAlbum);
            TextView fromCamera = (TextView) view.findViewById(R.id.fromCamera);
            TextView cancelSelect = (TextView) view.findViewById(R.id.cancel_select);
            fromAlbum.setOnClickListener(this);
            fromCamera.setOnClickListener(this);
            cancelSelect.setOnClickListener(this);
            selectPop.setOutsideTouchable(true);
            selectPop.setAnimationStyle(R.style.pop_bottom_in);
            // A transparent background is set alongside setOutsideTouchable so that a touch
            // outside the popup dismisses it.
            selectPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            selectPop.setOnDismissListener(() -> {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        selectPop.showAtLocation(commitComplaint, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                boolean permissionGrand = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGrand) {
                    selectPictureUtil.fromCamera();
                } else {
                    showToast("该功能需要拍照权限，请先开启");
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Reading the picked image and Base64-encoding the
        // file run on the I/O scheduler, and the encoded text reaches uploadComplainImg on the
        // main thread with the data-URI prefix.
        if (resultCode == RESULT_OK) {
            loadingView.setVisibility(View.VISIBLE);
            try {
                Observable.create((ObservableEmitter<String> emitter) -> {
                    String path = selectPictureUtil.dealImageData(requestCode, resultCode, data);
                    // Emits only when the picker util returns a non-empty path; an exception
                    // thrown here goes to the error handler below.
                    if (!TextUtils.isEmpty(path)) {
                        String imgByte = ImgUtil.encodeBase64File(path);
                        emitter.onNext(imgByte);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> uploadComplainImg(suffix + s), e -> {
                            loadingView.setVisibility(View.GONE);
                            showToast("图片读取失败，请重选");
                            e.printStackTrace();
                        });
            } catch (Exception e) {
                loadingView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    private void uploadComplainImg(String img) {
        if (TextUtils.isEmpty(img)) {
            showToast("图片读取失败，请重选");
        } else {
            loadingView.setVisibility(View.VISIBLE);
            ApiService.getInstance().uploadComplainImg(img, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable e) {
                    loadingView.setVisibility(View.GONE);
                    showToast("服务器出错!");
                }

                @Override
                public void onSuccess(String s) {
                    loadingView.setVisibility(View.GONE);
                    try {
                        JSONObject object = new JSONObject(s);
                        int msgcode = object.optInt("msgcode");
                        String msg = object.optString("domsg");
                        // Builds an UploadBean from the returned image and path fields;
                        // commitParams later sends the path values.
                        if (msgcode == 0) {
                            JSONObject data = object.optJSONObject("data");
                            String path = data.optString("path");
                            String image = data.optString("image");
                            UploadBean bean = new UploadBean(image, path);
                            // A reset replaces the tapped item in place. Otherwise the new picture
                            // goes to index 0, keeping the placeholder last; for example, [A, +]
                            // becomes [B, A, +].
                            if (isReset) {
                                uploadAdapter.getAllData().set(changePosition, bean);
                                uploadAdapter.notifyDataSetChanged();
                            } else {
                                uploadAdapter.getAllData().add(0, bean);
                                uploadAdapter.notifyDataSetChanged();
                            }
                        } else if (msgcode == 8100001) {
                            User.LoginView(ComplainCommitActivity.this);
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
