/*
 * Runs a photo search screen: a camera preview or an album pick yields a bitmap, which is
 * Base64-encoded off the main thread, prefixed as a JPEG data URI and uploaded. The upload reply
 * carries an encryptionid, which a second request turns into a result bean that is handed to
 * SearchCropActivity. searchIng and searchFinish switch the same four views between a
 * "recognizing" layout and the live-preview layout, and every failure path ends in searchFinish.
 * cpd holds the upload's disposables and is cleared on cancel and on destroy, and RxBus
 * registration spans initData to onDestroy.
 */
package com.gardaria.wholesale.activity.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.search.SoutuDataBean;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.gardaria.wholesale.utils.tools.SelectPictureUtil;
import com.gardaria.wholesale.utils.tools.SystemUtils;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.AspectRatio;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.SizeSelector;
import com.otaliastudios.cameraview.SizeSelectors;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class SouTuActivity extends MyBaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    @Bind(R.id.cameraView)
    CameraView mCameraView;
    @Bind(R.id.ivTake)
    ImageView btn;
    @Bind(R.id.resultPicture)
    ImageView resultPicture;
    @Bind(R.id.switchCamera)
    ImageView switchCamera;
    @Bind(R.id.mFlashBtn)
    ImageView mFlashBtn;
    @Bind(R.id.autoFlash)
    TextView autoFlash;

    /** 确认拍照的布局 */
    @Bind(R.id.confirmLinear)
    FrameLayout confirmLinear;
    /** 拍照预览布局 */
    @Bind(R.id.previewFrame)
    FrameLayout previewFrame;
    @Bind(R.id.closeRecognize)
    ImageView closeRecognize;
    @Bind(R.id.confirmRecognize)
    ImageView confirmRecognize;
    @Bind(R.id.recognizeLinear)
    LinearLayout recognizeLinear;
    @Bind(R.id.cancelRecognize)
    ImageView cancelRecognize;
    @Bind(R.id.takePictureLinear)
    LinearLayout takePictureLinear;
    @Bind(R.id.closePage) ImageView closePage;
    @Bind(R.id.searchHistory) LinearLayout searchHistory;
    @Bind(R.id.fromAlbum) LinearLayout fromAlbum;

    /**
     * Last captured photo; confirmRecognize searches with it again without retaking.
     */
    private Bitmap searchBitmap;
    /** camera权限申请 */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /** 从相册选择图片 */
    private int RESULT_ALBUM = 101;
    /**
     * Sent unchanged as the category with every result-list request, so searches here are never
     * narrowed to a category.
     */
    private String cateId = "";
    /**
     * Screen size in pixels, read once in initData and compared against an album image's aspect
     * ratio to choose its scale type.
     */
    private int dispalyWidth, displayHeight;
    private SelectPictureUtil selectPictureUtil;
    private CompositeDisposable cpd;    //RxJava
    /**
     * Prepended to each Base64 string before upload so the server receives a data URI rather than
     * bare Base64.
     */
    private String suffix = "data:image/jpeg;base64,";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sou_tu;
    }

    @Override
    protected void initData() {
        // Lets the layout extend under the status bar, so the camera preview can fill the whole
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        cpd = new CompositeDisposable();
        dispalyWidth = DisplayUtil.getDisplayWidth(this);
        displayHeight = DisplayUtil.getDisplayHeight(this);
        // Registration lets receiveMsg get bus events; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        selectPictureUtil = new SelectPictureUtil(this);
        initCamera();
    }

    private void initCamera(){
        // Matches the picture size to the screen. Camera.Size is given in landscape order, so
        // height and width are swapped for portrait use: for a 1920x1080 preview the picture must
        // be at least 1080 wide and 1920 tall with an exact 1080:1920 ratio (tolerance 0). If no
        // size meets both, the exact ratio alone is accepted, then the biggest available size.
        final int[] size = DisplayUtil.getReadDisplaySize(this);
        Camera.Size previewSize = DisplayUtil.getOptimalPreviewSize(size[0], size[1]);
        // With no fitting preview size, the camera keeps its default picture size.
        if (previewSize != null) {
            //拍照大小
            SizeSelector minSize = SizeSelectors.and(SizeSelectors.minWidth(previewSize.height), SizeSelectors.minHeight(previewSize.width));
            SizeSelector minRatio = SizeSelectors.aspectRatio(AspectRatio.of(previewSize.height, previewSize.width), 0);
            SizeSelector finalSize = SizeSelectors.or(SizeSelectors.and(minRatio, minSize), minRatio, SizeSelectors.biggest());
            mCameraView.setPictureSize(finalSize);
        }
        mCameraView.setSessionType(SessionType.PICTURE);
        mCameraView.setFlash(Flash.AUTO);

        mCameraView.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER); // Tap to focus!

        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] data) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes the photo at full resolution, with no
                    // downscaling.
                    options.inSampleSize = 1;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);
                    resultPicture.setVisibility(View.VISIBLE);
                    resultPicture.setImageBitmap(bitmap);
                    searchBitmap = bitmap;
                    // Searching starts as soon as a photo is taken; any decode or UI error is
                    // swallowed, leaving the screen as it was.
                    searchGoodsFromCamera();
                } catch (Exception e) {
                }
            }
        });
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String msg){
        if ("GO_HOME".equals(msg))
            finish();
    }

    @Override
    protected void setListener() {
        btn.setOnClickListener(this);
        closePage.setOnClickListener(this);
        mFlashBtn.setOnClickListener(this);
        confirmRecognize.setOnClickListener(this);
        closeRecognize.setOnClickListener(this);
        cancelRecognize.setOnClickListener(this);
        searchHistory.setOnClickListener(this);
        fromAlbum.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts only when permission is already granted. searchFinish also restores
        // the preview layout when the user comes back, for example from the result screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
            searchFinish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the camera whenever the screen is hidden; onResume starts it again.
        mCameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending upload requests so their callbacks no longer update views of a
        // destroyed screen.
        cpd.clear();
        mCameraView.destroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array means the request was interrupted and is treated like a denial.
        // Only a toast is shown; the camera itself starts on the next onResume.
        if (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请开启摄像头权限");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.closePage:
                finish();
                break;
            case R.id.fromAlbum:
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, RESULT_ALBUM);
                break;
            case R.id.searchHistory:
                startActivity(new Intent(this, SoutuHistoryActivity.class));
                break;
            case R.id.confirmRecognize:  //搜指定商品
                searchGoodsFromCamera();
                break;
            case R.id.cancelRecognize:
                // Drops the in-flight upload before restoring the preview, so a late reply does
                // not bring up results the user cancelled.
                cpd.clear();
                searchFinish();
                break;
            case R.id.closeRecognize:
                // Goes straight back to the live preview without touching resultPicture's
                // visibility, unlike searchFinish.
                confirmLinear.setVisibility(View.GONE);
                recognizeLinear.setVisibility(View.GONE);
                previewFrame.setVisibility(View.VISIBLE);
                takePictureLinear.setVisibility(View.VISIBLE);
                break;

            case R.id.ivTake:
                // Tapping takes the picture asynchronously; the result arrives in onPictureTaken.
                if (mCameraView != null) {
                    mCameraView.capturePicture();
                }
                break;

            case R.id.mFlashBtn:
                switchFlashMode();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void searchGoodsFromCamera(){
        // Does nothing when no photo has been taken yet.
        if (searchBitmap == null) return;
        searchIng();
        // Resets the prefix each time, so this path always uploads a JPEG data URI.
        suffix = "data:image/jpeg;base64,";
        // Encoding runs on an IO thread and the upload starts back on the main thread, where the
        // callbacks may touch views.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            e.onNext(ImgUtil.getCamareBase64(searchBitmap));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    uploadSearchImg(suffix + s);
                });
    }

    private void searchIng(){
        //分析
        recognizeLinear.setVisibility(View.VISIBLE);
        resultPicture.setVisibility(View.VISIBLE);
        takePictureLinear.setVisibility(View.GONE);
        previewFrame.setVisibility(View.GONE);
    }

    /**
     *  上传搜索图片
     */
    private void uploadSearchImg(String img){
        // First of two requests: a reply with msgcode 0 supplies the encryptionid for
        // getSearchImgList. optInt returns 0 when msgcode is absent, so such a reply takes the
        // success branch. Any other code shows the server's domsg.
        ApiService.getInstance().uploadImageSearch(img, cpd, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgCode = jsonObject.optInt("msgcode");
                    String domMsg = jsonObject.optString("domsg");
                    if (msgCode == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        String encrytionId = dataObject.optString("encryptionid");
                        getSearchImgList(encrytionId);
                    } else {
                        searchFinish();
                        showToast(domMsg);
                    }
                } catch (JSONException e) {
                    searchFinish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                searchFinish();
                showToast("服务器出错!");
            }
        });
    }

    /**
     *  根据encryptionid获取搜索结果列表
     */
    private void getSearchImgList(String encryptionid){
        // Second request, keyed by the id from the upload. On success the data object is converted
        // to a SoutuDataBean with Gson and passed to SearchCropActivity under "DATA". The
        // recognizing layout stays up here; onResume resets it when the user returns.
        ApiService.getInstance().getSearchListImage(cateId, encryptionid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int msgCode = jsonObject.optInt("msgcode");
                    String domMsg = jsonObject.optString("domsg");
                    if (msgCode == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        SoutuDataBean soutuDataBean = new Gson().fromJson(dataObject.toString(), SoutuDataBean.class);
                        Intent intent = new Intent(SouTuActivity.this, SearchCropActivity.class);
                        intent.putExtra("DATA", soutuDataBean);
                        startActivity(intent);
                    } else {
                        searchFinish();
                        showToast(domMsg);
                    }

                } catch (JSONException e) {
                    searchFinish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                searchFinish();
                showToast("网络不给力!");
            }
        });
    }

    /**
     *  从相册返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_ALBUM && resultCode == RESULT_OK) {
            String imgPath;
            // MIUI devices use a separate method to turn the picked image's Intent into a file
            // path; an empty path means the image could not be read.
            if (SystemUtils.isMIUI()) imgPath = selectPictureUtil.setPhotoForMiuiSystem(data);
            else imgPath = selectPictureUtil.setPhotoForNormalSystem(data);
            if (!TextUtils.isEmpty(imgPath)) searchGoodsFromAlbum(imgPath);
            else showToast("图片读取失败，请重选");
        }
    }


    @SuppressLint("CheckResult")
    private void searchGoodsFromAlbum(String imgPath) {
        try {
            // Loads the image on an IO thread. Both sides must exceed 200 pixels: 800x600 passes,
            // 150x1000 is rejected with a toast and never uploaded.
            Observable.create((ObservableOnSubscribe<String>) e -> {
                ImgUtil.decodeBitmap(imgPath, 1024);
                Bitmap bitmap = ImgUtil.getAlbumBitmap(imgPath);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                if (height > 200 && width > 200) {
                    // View changes are posted to the main thread because this emitter runs on an
                    // IO thread.
                    runOnUiThread(() -> {
                        // Compares height/width ratios. On a 1080x1920 screen (1.78), a 1000x3000
                        // image (3.0) is taller and is stretched with FIT_XY; a 4000x3000 image
                        // (0.75) keeps its proportions with FIT_CENTER.
                        if (displayHeight * 1.0f / dispalyWidth < height * 1.0f / width)
                            resultPicture.setScaleType(ImageView.ScaleType.FIT_XY);
                        else
                            resultPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        resultPicture.setImageBitmap(bitmap);

                        searchIng();
                    });
                    // Unlike the camera path, this uses suffix as it currently stands, without
                    // resetting it first.
                    e.onNext(ImgUtil.bitmaptoString(bitmap));
                } else runOnUiThread(() -> {
                    searchFinish();
                    showToastLong("图片规格小于200x200，请重新选取");
                });
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        uploadSearchImg(suffix + s);
                    }, t -> {
                        searchFinish();
                        showToast("出现异常");
                        t.printStackTrace();
                    });
        } catch (Exception e) {
            // Catches only errors raised while building and subscribing the chain, not those on
            // the IO thread.
            searchFinish();
            showToast("出现异常");
            e.printStackTrace();
        }

    }

    private void searchFinish(){
        // Restores the live-preview layout; every search failure and onResume end here.
        previewFrame.setVisibility(View.VISIBLE);
        takePictureLinear.setVisibility(View.VISIBLE);
        resultPicture.setVisibility(View.GONE);
        recognizeLinear.setVisibility(View.GONE);
    }

    private void switchFlashMode() {
        // Cycles the flash AUTO to OFF to ON and back to AUTO. mFlashBtn is selected only in OFF,
        // and the autoFlash label is shown only after switching to AUTO. Any other mode leaves the
        // flash unchanged.
        Flash mode = mCameraView.getFlash();
        switch (mode) {
            case AUTO:
                mFlashBtn.setSelected(true);

                autoFlash.setVisibility(View.GONE);
                mCameraView.setFlash(Flash.OFF);
                break;

            case OFF:
                mFlashBtn.setSelected(false);
                autoFlash.setVisibility(View.GONE);
                mCameraView.setFlash(Flash.ON);
                break;

            case ON:
                mFlashBtn.setSelected(false);
                autoFlash.setVisibility(View.VISIBLE);
                mCameraView.setFlash(Flash.AUTO);
                break;
        }
    }
}
