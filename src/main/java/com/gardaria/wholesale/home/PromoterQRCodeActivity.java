/*
 * Shows a promoter QR code built from the URL in the launching intent's "Value" extra, and lets
 * the user share or save it. initData reads the URL and starts generation, which runs on an io
 * thread and hands the bitmap back on the main thread. There it is stored in qrCodeImg, given to
 * the Share helper and shown. The share icon opens a bottom popup whose four entries route back
 * into this same onClick, and each entry calls one Share method and closes the popup. Saving works
 * only once qrCodeImg is set, and onActivityResult forwards results to UMShareAPI.
 */
package com.gardaria.wholesale.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.share.Share;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.data.FileMessage;
import com.gardaria.wholesale.utils.qrcode.QRCode;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 促销员二维码推广
 */
public class PromoterQRCodeActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.shareIcon)
    ImageView shareIcon;
    @Bind(R.id.qrcode_promoter)
    ImageView qrcodeImage;
    @Bind(R.id.saveAlbum)
    TextView saveAlbum;
    @Bind(R.id.rl_promoter_code_root)
    RelativeLayout rootView;
    @Bind(R.id.loading)
    AVLoadingIndicatorView loading;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * Receives the generated bitmap for the share calls, but only after generation succeeds.
     */
    private Share share;
    /**
     * Null until generation succeeds; saveToAlbum does nothing while it is null.
     */
    private Bitmap qrCodeImg;
    String codeUrl;
    /**
     * Built on the first tap of the share icon and reused after that. It holds the only copies of
     * the four share entries.
     */
    PopupWindow sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promoter_qr_code;
    }

    @Override
    protected void initData() {
        tv_title.setText("推广二维码");
        // Share must exist before setQrCode, because the success callback calls share.setBitmap.
        share = new Share(this);
        // Read before setQrCode because the background task uses codeUrl; with no extra this is
        // null.
        codeUrl = getIntent().getStringExtra("Value");
        setQrCode();
    }

    //生成二维码
    @SuppressLint("CheckResult")
    private void setQrCode() {
        // Loading stays visible until the task emits or fails, and both callbacks hide it.
        loading.setVisibility(View.VISIBLE);
        shareIcon.setVisibility(View.VISIBLE);
        // The task emits a single bitmap. The work runs on an io thread, and the consumer runs on
        // the main thread because it touches views.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap logo = FileMessage.resourcesToBitmap(PromoterQRCodeActivity.this, R.drawable.logo);
                Bitmap code = new QRCode().createQRImage(codeUrl, logo);
                e.onNext(code);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        qrCodeImg = bitmap;
                        share.setBitmap(bitmap);
                        qrcodeImage.setImageBitmap(bitmap);
                        loading.setVisibility(View.GONE);
                    }
                }, throwable -> loading.setVisibility(View.GONE));

    }

    @Override
    protected void setListener() {
        shareIcon.setOnClickListener(this);
        saveAlbum.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareIcon:             //分享
                shareQRCode();
                break;
            case R.id.saveAlbum:
                saveToAlbum();
                // The save button sits in the main layout, so it can be tapped before the popup
                // has ever been built; the check avoids dismissing a null popup.
                if (sharePop != null) {
                    sharePop.dismiss();
                }
                break;                       //分享图片到微信好友
            // These four ids exist only in the popup layout, so sharePop is already set when their
            // clicks arrive.
            case R.id.ll_wechat_friend:
                sharePop.dismiss();
                share.WeChatImage();
                break;                      //分享图片到朋友圈
            case R.id.ll_wechat:
                sharePop.dismiss();
                share.WeChatCircleImage();
                break;                       //分享图片到QQ
            case R.id.ll_qq_friend:
                share.QQImage();
                sharePop.dismiss();
                break;                       //分享到QQ空间
            case R.id.ll_qzone:
                share.QqZoneImage();
                sharePop.dismiss();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //分享二维码
    private void shareQRCode() {
        if (sharePop == null) {
            //创建弹出框布局视图
            View layout = LayoutInflater.from(this).inflate(R.layout.item_pop_share_promoter, null);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the popup spans
            // the full width and is as tall as its content.
            sharePop = new PopupWindow(-1, -2);
            sharePop.setContentView(layout);
            // A background drawable is set so that touches outside the popup can dismiss it.
            sharePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sharePop.setOutsideTouchable(true);
            sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            LinearLayout wechatFriend = (LinearLayout) layout.findViewById(R.id.ll_wechat_friend);
            LinearLayout wechat = (LinearLayout) layout.findViewById(R.id.ll_wechat);
            LinearLayout qqFriend = (LinearLayout) layout.findViewById(R.id.ll_qq_friend);
            LinearLayout qzone = (LinearLayout) layout.findViewById(R.id.ll_qzone);
            wechatFriend.setOnClickListener(this);
            wechat.setOnClickListener(this);
            qqFriend.setOnClickListener(this);
            qzone.setOnClickListener(this);
            // Restores full window opacity whenever the popup closes, undoing the dimming applied
            // below.
            sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 1.0f;
                    window.setAttributes(params);
                }
            });
        }
        Window window = getWindow();
        // Dims the activity window to alpha 0.7 on every call, not only the first, to pair with
        // the dismiss listener's reset.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.7f;
        window.setAttributes(params);
        sharePop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    //保存到本地相册
    private void saveToAlbum() {
        if (qrCodeImg != null) {
            loading.setVisibility(View.VISIBLE);
            // The file is written on an io thread. The empty string that is emitted only signals
            // completion to the main-thread consumer.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    ImgUtil.saveBitmapToLocal(qrCodeImg, PromoterQRCodeActivity.this);
                    emitter.onNext("");
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            loading.setVisibility(View.GONE);
                            showToast("已保存至/sdcard/DengDealer/photo/");
                        }
                    }, throwable -> loading.setVisibility(View.GONE));
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive results from the platform apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
