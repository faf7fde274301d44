/*
 * Builds a shareable goods card from a GoodsShareV2 parcel in the launching intent, then lets the
 * user share a snapshot of it, or a link, to WeChat, WeChat Moments, QQ or Qzone, or save the
 * snapshot locally. onCreate binds the views, fills three layouts (card, QR code, link) from the
 * parcel, starts QR generation off the main thread, and then wires the clicks. The tab clicks set
 * the `type` field, which decides what a platform click sends. For "card" and "qrcode", the root
 * layout is rendered to a bitmap and one Share is cached for each type and platform pair; "link"
 * reuses a single lazily built Share of the URL, image, title and content. A single loading
 * indicator is shown and hidden by QR generation, snapshotting and saving, and is handed to each
 * Share through setDialog.
 */
package com.gardaria.wholesale.activity.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardaria.share.Share;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.goods.GoodsShareV2;
import com.gardaria.wholesale.bean.goods.ShareCard;
import com.gardaria.wholesale.bean.goods.ShareItem;
import com.gardaria.wholesale.data.FileMessage;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.qrcode.QRCode;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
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
 * One onClick handles the three tabs, the four platform rows, the back button and the save button,
 * all registered in setListener.
 */
public class ShareActivity extends ViewActivity implements View.OnClickListener {

    /**
     * 分享页面！
     */

    private RelativeLayout rl_share_root;  //根布局View

    /**
     * card_qrcode_image and qrcode_qrcode_image both receive the same bitmap from setQRImage.
     */
    private ImageView back_image,//返回Image
            card_goods_image, //名片——图片
            card_qrcode_image,//名片——二维码（不一定有）
            qrcode_qrcode_image,//二维码二维码（必有）
            link_goods_image, //链接——图片
            iv_shareBg; //分享图片背景
    /**
     * setShareText writes into these only when its item has text, so a view with no data keeps the
     * state it has in the layout.
     */
    private TextView details_text,  //名片
            qrcode_text,  //二维码
            qrcode_goods_name, qrcode_persell_day,
            link_text,  //链接
            card_name_text,
            card_busnumber_text,
            card_sku_text,
            card_price_text, //价格
            card_price_activity, //活动价格
            card_persell_day, //日销
            link_name_text,
            link_busnumber_text,
            link_sku_text,
            link_price_text,
            link_persell_day, //日销
            tv_phoneShare, //电话
            tv_addressShare, //地址
            tv_linePrice_activity, //划线价格
            tv_save_photo; //保存图片
    /**
     * Only one of card_linear, qrcode_linear and link_linear is made visible by a tab click, and
     * that one is what a snapshot of rl_share_root shows.
     */
    private LinearLayout card_linear,  //分享到的内容
            qrcode_linear,
            link_linear,
            wechat_linear, //微信
            friends_linear, //朋友圈
            qq_linear,  //qq
            qzone_linear; //空间

    /**
     * Holds "card", "qrcode" or "link" and picks the share path in onClick. It stays empty when
     * the intent has no DATA extra, and then a platform click matches none of the inner cases and
     * shares nothing.
     */
    private String type = "";

    /**
     * Each image Share stays null until the first tap on that platform under that tab. It is then
     * kept and reused, so later taps send the bitmap captured on that first tap. linkShare is
     * built by getLinkShare and serves all four platforms.
     */
    private Share wechatCardShare, wechatCodeShare, qzoneCardShare, qzoneCodeShare, qqCardShare, qqCodeShare, linkShare, friendCardShare, friendCodeShare;

    /**
     * Read from the intent's "DATA" extra; initCard dereferences it and its three cards without
     * null checks.
     */
    private GoodsShareV2 goodsShare;

    /**
     * Shared by every background job here and by the Share objects through setDialog, so any of
     * them can show or hide it.
     */
    private AVLoadingIndicatorView loading_share;

    /**
     * share params
     */
    private String shareUrl, imageUrl, shareTitle, shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before getTransParams fills them, and listeners come
        // last, after the data is in place.
        super.onCreate(savedInstanceState);

        //布局延伸至状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Every view field below is looked up in this layout, so it must be set before finId runs.
        setContentView(R.layout.activity_share_new);

        finId();

        getTransParams();

        setListener();

    }

    /**
     * Fills the screen only when the intent carries a GoodsShareV2 under "DATA"; otherwise every
     * layout keeps its defaults and the share fields stay null.
     */
    private void getTransParams() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsShare=intent.getParcelableExtra("DATA");
            if (goodsShare != null) { //生成名片！
                initCard();
                return;
            }
        }
    }

    /**
     * Splits the parcel across the three layouts. card1 supplies the card texts, the background,
     * and the URL and image used for sharing. card2 supplies the two QR-layout texts, and card3
     * supplies the link-layout texts and the link title and content.
     */
    private void initCard() {
        ShareCard card1 = goodsShare.getCard1();
        type = "card";

        ImageLoaderUtil.show(this, card1.getImage(), card_goods_image);
        ImageLoaderUtil.show(this, card1.getBg(), iv_shareBg);

        shareUrl = card1.getUrl();
        imageUrl = card1.getImage();
        // Must come after shareUrl is assigned, because the background QR job reads that field.
        setQRImage();

        ShareItem a1 = card1.getA1();
        ShareItem a2 = card1.getA2();
        ShareItem a3 = card1.getA3();
        ShareItem a4 = card1.getA4();
        ShareItem a5 = card1.getA5();
        ShareItem a6 = card1.getA6();
        ShareItem phone = card1.getPhone();
        ShareItem address = card1.getAddress();

        setShareText(a1, card_name_text);
        setShareText(a2, card_busnumber_text);
        setShareText(a3, card_sku_text);
        setShareText(a4, card_price_text);
        setShareText(a5, card_price_activity);
        setShareText(a6, card_persell_day);
        setShareText(phone, tv_phoneShare);
        setShareText(address, tv_addressShare);

        ShareCard card2 = goodsShare.getCard2();
        setShareText(card2.getA1(), qrcode_goods_name);
        setShareText(card2.getA2(), qrcode_persell_day);

        ShareCard card3 = goodsShare.getCard3();

        // The link layout shows card1's image (imageUrl), not an image from card3.
        ImageLoaderUtil.show(this, imageUrl, link_goods_image);
        setShareText(card3.getA1(), link_name_text);
        setShareText(card3.getA2(), link_busnumber_text);
        setShareText(card3.getA3(), link_sku_text);
        setShareText(card3.getA4(), link_price_text);
        setShareText(card3.getA5(), tv_linePrice_activity);
        setShareText(card3.getA6(), link_persell_day);

        // These two fields are read only by getLinkShare, so they affect link sharing alone.
        shareTitle = card3.getTitle();
        shareContent = card3.getContent();
    }

    /**
     * 设置 分享文字的 大小与颜色！ 是否划线，要不要显示！
     *
     * @param item 分享文字
     * @param textView 显示的View
     */
    private void setShareText(ShareItem item, TextView textView) {
        // A null item or empty text returns before anything is set, so the view keeps its layout
        // visibility, text and style.
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getText())) {
            return;
        }

        textView.setVisibility(View.VISIBLE);
        textView.setText(item.getText());

        String size = item.getSize();
        String color = item.getColor();

        // Only the exact string "1" turns strike-through on. setPaintFlags replaces the view's
        // paint flags with this single flag instead of adding it to them.
        if ("1".equals(item.getIsstrikethru())) {
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The color goes to Color.parseColor, which accepts forms such as "#FF3300" and throws
        // IllegalArgumentException for a string it cannot parse.
        if (!color.isEmpty()) {
            textView.setTextColor(Color.parseColor(color));
        }

        // For example, a size of "14" becomes 14sp. Text that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        if (!size.isEmpty()) {
            // 传入数值为sp值
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(size));
        }
    }

    /**
     * Binds every field used later. The last three calls rely on the generic findViewById to infer
     * TextView, so they need no cast.
     */
    private void finId() {
        back_image = (ImageView) findViewById(R.id.back_image_activity);
        rl_share_root = (RelativeLayout) findViewById(R.id.rl_share_root);

        wechat_linear = (LinearLayout) findViewById(R.id.wechat_linear_activity);
        friends_linear = (LinearLayout) findViewById(R.id.friends_linear_activity);
        qq_linear = (LinearLayout) findViewById(R.id.qq_linear_activity);
        qzone_linear = (LinearLayout) findViewById(R.id.qzone_linear_activity);

        details_text = (TextView) findViewById(R.id.details_text_activity);
        qrcode_text = (TextView) findViewById(R.id.qrcode_text_activity);
        link_text = (TextView) findViewById(R.id.link_text_activity);

        card_linear = (LinearLayout) findViewById(R.id.card_linear_view);
        card_goods_image = (ImageView) findViewById(R.id.card_goods_image_view);
        card_qrcode_image = (ImageView) findViewById(R.id.card_qrcode_image_view);
        card_name_text = (TextView) findViewById(R.id.card_name_text_view);
        card_busnumber_text = (TextView) findViewById(R.id.card_busnumber_text_view);
        card_sku_text = (TextView) findViewById(R.id.card_sku_text_view);
        card_price_text = (TextView) findViewById(R.id.card_price_text_view);
        card_price_activity = (TextView) findViewById(R.id.card_price_activity);

        qrcode_linear = (LinearLayout) findViewById(R.id.qrcode_linear_view);
        qrcode_qrcode_image = (ImageView) findViewById(R.id.qrcode_qrcode_image_view);
        qrcode_goods_name = (TextView) findViewById(R.id.qrcode_goods_name_view);

        link_linear = (LinearLayout) findViewById(R.id.link_linear_view);
        link_name_text = (TextView) findViewById(R.id.link_name_text_view);
        link_busnumber_text = (TextView) findViewById(R.id.link_busnumber_text_view);
        link_sku_text = (TextView) findViewById(R.id.link_sku_text_view);
        link_price_text = (TextView) findViewById(R.id.link_price_text_view);
        link_goods_image = (ImageView) findViewById(R.id.link_goods_image_view);
        tv_save_photo = (TextView) findViewById(R.id.tv_save_photo);
        iv_shareBg = (ImageView) findViewById(R.id.iv_shareBg);
        tv_phoneShare = (TextView) findViewById(R.id.tv_phoneShare);
        tv_addressShare = (TextView) findViewById(R.id.tv_addressShare);
        tv_linePrice_activity = (TextView) findViewById(R.id.tv_linePrice_activity);
        loading_share = (AVLoadingIndicatorView) findViewById(R.id.loading_share);

        card_persell_day = findViewById(R.id.card_persell_day);
        qrcode_persell_day = findViewById(R.id.qrcode_persell_day);
        link_persell_day = findViewById(R.id.link_persell_day);
    }

    /**
     * Only these nine views report to onClick; the layouts and images themselves take no clicks.
     */
    private void setListener() {
        tv_save_photo.setOnClickListener(this);
        details_text.setOnClickListener(this);
        qrcode_text.setOnClickListener(this);
        link_text.setOnClickListener(this);
        wechat_linear.setOnClickListener(this);
        friends_linear.setOnClickListener(this);
        qq_linear.setOnClickListener(this);
        qzone_linear.setOnClickListener(this);
        back_image.setOnClickListener(this);
    }

    /**
     * Decodes the logo, then builds a QR bitmap of shareUrl with the logo on it, on an IO thread.
     * The same bitmap goes into both the card and QR layouts, and the loading indicator hides once
     * it is set, or when the logo or QR step throws.
     */
    @SuppressLint("CheckResult")
    private void setQRImage() {
        loading_share.setVisibility(View.VISIBLE);
        // createQRImage is handed the logo bitmap to place on the code. The emitter sends a single
        // value and never signals completion.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap bitmap = FileMessage.resourcesToBitmap(this, R.drawable.logo);
            QRCode qrCode = new QRCode();
            // RxJava 2 does not allow null in onNext. A null result becomes a NullPointerException
            // error, which still reaches the error consumer that hides the indicator.
            emitter.onNext(qrCode.createQRImage(shareUrl, bitmap));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    card_qrcode_image.setImageBitmap(bitmap);
                    qrcode_qrcode_image.setImageBitmap(bitmap);
                    loading_share.setVisibility(View.GONE);
                }, throwable -> loading_share.setVisibility(View.GONE));
    }

    @Override
    public void onClick(View v) {
        // Tab cases only change `type`, layout visibility and tab colors. Platform cases show the
        // indicator first, then either build a Share asynchronously or reuse a cached one.
        switch (v.getId()) {
            // The selected tab gets white text on colorPrimary, and the other two get black_word
            // on white; the same pattern repeats in the next two cases.
            case R.id.details_text_activity: //名片
                type = "card";
                card_linear.setVisibility(View.VISIBLE);
                qrcode_linear.setVisibility(View.GONE);
                link_linear.setVisibility(View.GONE);

                details_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                details_text.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                qrcode_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                qrcode_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                link_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                link_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.qrcode_text_activity: //二维码
                type = "qrcode";
                card_linear.setVisibility(View.GONE);
                qrcode_linear.setVisibility(View.VISIBLE);
                link_linear.setVisibility(View.GONE);

                details_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                details_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                qrcode_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                qrcode_text.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                link_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                link_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.link_text_activity: //链接
                type = "link";
                card_linear.setVisibility(View.GONE);
                qrcode_linear.setVisibility(View.GONE);
                link_linear.setVisibility(View.VISIBLE);

                details_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                details_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                qrcode_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                qrcode_text.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                link_text.setTextColor(ContextCompat.getColor(this, R.color.white));
                link_text.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case R.id.wechat_linear_activity: //微信
                // Shown before any work starts, so it is visible while initShare renders the
                // snapshot.
                loading_share.setVisibility(View.VISIBLE);
                switch (type) {
                    case "card":
                        if (wechatCardShare == null) {
                            // First tap: initShare renders the currently visible layout, and this
                            // callback runs on the main thread to cache the Share, attach the
                            // indicator and send. A second tap before the callback arrives still
                            // finds the field null and starts another render, and the later
                            // callback replaces the cached Share.
                            initShare(share -> {
                                wechatCardShare = share;
                                wechatCardShare.setDialog(loading_share);
                                wechatCardShare.WeChatImage();
                            });
                        } else {
                            wechatCardShare.WeChatImage();
                        }
                        break;
                    case "qrcode":
                        if (wechatCodeShare == null) {
                            initShare(share -> {
                                wechatCodeShare = share;
                                wechatCodeShare.setDialog(loading_share);
                                wechatCodeShare.WeChatImage();
                            });
                        } else {
                            wechatCodeShare.WeChatImage();
                        }
                        break;
                    case "link":
                        // getLinkShare has to run first, since it creates linkShare on first use.
                        getLinkShare();
                        linkShare.WeChatLink();
                        break;
                }

                break;
            // Same pattern as the WeChat case, but it calls the WeChatCircle methods and uses the
            // friend* cache fields.
            case R.id.friends_linear_activity: //朋友圈
                loading_share.setVisibility(View.VISIBLE);
                switch (type) {
                    case "card":
                        if (friendCardShare == null) {
                            initShare(share -> {
                                friendCardShare = share;
                                friendCardShare.setDialog(loading_share);
                                friendCardShare.WeChatCircleImage();
                            });
                        } else {
                            friendCardShare.WeChatCircleImage();
                        }
                        break;
                    case "qrcode":
                        if (friendCodeShare == null) {
                            initShare(share -> {
                                friendCodeShare = share;
                                friendCodeShare.setDialog(loading_share);
                                friendCodeShare.WeChatCircleImage();
                            });
                        } else {
                            friendCodeShare.WeChatCircleImage();
                        }
                        break;
                    case "link":
                        getLinkShare();
                        linkShare.WeChatCircleLink();
                        break;
                }
                break;
            // Same pattern again, with the QQImage and QQLink calls and the qq* cache fields.
            case R.id.qq_linear_activity: //qq
                loading_share.setVisibility(View.VISIBLE);
                switch (type) {
                    case "card":
                        if (qqCardShare == null) {
                            initShare(share -> {
                                qqCardShare = share;
                                qqCardShare.setDialog(loading_share);
                                qqCardShare.QQImage();
                            });
                        } else {
                            qqCardShare.QQImage();
                        }
                        break;
                    case "qrcode":
                        if (qqCodeShare == null) {
                            initShare(share -> {
                                qqCodeShare = share;
                                qqCodeShare.setDialog(loading_share);
                                qqCodeShare.QQImage();
                            });
                        } else {
                            qqCodeShare.QQImage();
                        }
                        break;
                    case "link":
                        getLinkShare();
                        linkShare.QQLink();
                        break;
                }
                break;
            // Same pattern again, with the QqZone calls and the qzone* cache fields.
            case R.id.qzone_linear_activity: //空间
                loading_share.setVisibility(View.VISIBLE);
                switch (type) {
                    case "card":
                        if (qzoneCardShare == null) {
                            initShare(share -> {
                                qzoneCardShare = share;
                                qzoneCardShare.setDialog(loading_share);
                                qzoneCardShare.QqZoneImage();
                            });
                        } else {
                            qzoneCardShare.QqZoneImage();
                        }
                        break;
                    case "qrcode":
                        if (qzoneCodeShare == null) {
                            initShare(share -> {
                                qzoneCodeShare = share;
                                qzoneCodeShare.setDialog(loading_share);
                                qzoneCodeShare.QqZoneImage();
                            });
                        } else {
                            qzoneCodeShare.QqZoneImage();
                        }
                        break;
                    case "link":
                        getLinkShare();
                        linkShare.QqZoneLink();
                        break;
                }
                break;
            case R.id.back_image_activity: //返回
                // Leaves through the base class's Finish().
                Finish();
                break;
            case R.id.tv_save_photo:
                saveSharePhoto();
                break;

        }
    }

    /**
     * Builds the link Share once, from the four fields initCard set, and attaches the shared
     * indicator. If initCard never ran, those fields are passed as null.
     */
    private void getLinkShare() {
        if (linkShare == null) {
            linkShare = new Share(this, shareUrl, imageUrl, shareTitle, shareContent);
            linkShare.setDialog(loading_share);
        }
    }

    /**
     * Disables the save button while the snapshot is rendered and written to local storage, which
     * blocks a double save. If that work throws, nothing is emitted; the button is enabled again
     * and the indicator hidden on the main thread.
     */
    @SuppressLint("CheckResult")
    private void saveSharePhoto() {
        loading_share.setVisibility(View.VISIBLE);
        tv_save_photo.setEnabled(false);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                try {
                    // The bitmap is taken from the whole root layout, so it contains whichever of
                    // the three tab layouts is visible at that moment.
                    Bitmap bitmap = FileMessage.getViewBitmap(rl_share_root);
                    ImgUtil.saveBitmapToLocal(bitmap, ShareActivity.this);
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    // subscribe runs on an IO thread, so the button and indicator are reset
                    // through runOnUiThread.
                    runOnUiThread(() -> {
                        tv_save_photo.setEnabled(true);
                        loading_share.setVisibility(View.GONE);
                    });
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        tv_save_photo.setEnabled(true);
                        loading_share.setVisibility(View.GONE);
                        // Shown only after both the render and the write succeed, together with
                        // re-enabling the button.
                        showToastLong("已保存至/sdcard/DengDealer/photo/");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Makes a Share that holds only the context, renders rl_share_root to a bitmap on an IO
     * thread, and compresses it with DisplayUtil.compressImage. On the main thread it then hides
     * the indicator, gives the bitmap to the Share and passes the Share to the callback. If
     * rendering or compressing throws, nothing is emitted, the indicator is hidden and the
     * callback never runs.
     */
    @SuppressLint("CheckResult")
    private void initShare(onShareReady onShareReady) {
        Share share = new Share(this);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // The view is touched on the main thread, not on this IO thread.
                    runOnUiThread(() -> loading_share.setVisibility(View.VISIBLE));
                    // Takes a fresh snapshot on every call. The caller caches the resulting Share,
                    // though, so each type and platform pair renders only once.
                    emitter.onNext(DisplayUtil.compressImage(FileMessage.getViewBitmap(rl_share_root), 100));
                } catch (Exception e) {
                    // The exception is swallowed here after logging, so the subscriber's accept is
                    // never reached.
                    e.printStackTrace();
                    runOnUiThread(() -> loading_share.setVisibility(View.GONE));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        loading_share.setVisibility(View.GONE);
                        share.setBitmap(bitmap);
                        onShareReady.onReady(share);
                    }
                });
    }

    /**
     * The callback initShare uses to hand back a Share once its bitmap is set, on the main thread.
     */
    private interface onShareReady {
        void onReady(Share share);
    }

    /**
     * Hides the indicator whenever the activity returns to the foreground, whichever job or Share
     * left it visible. The null check covers a resume before finId has bound it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (loading_share != null) {
            loading_share.setVisibility(View.GONE);
        }
    }

    /**
     * Passes every result on to UMShareAPI after the base class has handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
