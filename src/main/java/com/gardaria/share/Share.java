/*
 * Sends a web link or an image to WeChat, WeChat Moments, QQ or QZone through the Umeng
 * ShareAction builder. Every constructor first registers app credentials and file provider
 * authorities with the static PlatformConfig, then stores the activity and, depending on the
 * overload, link fields and an image. Link methods combine webUrl, title, content and the optional
 * image thumbnail into a UMWeb. Image methods send only the stored image. The shared listener
 * shows the dialog view while a share runs and hides it when the share finishes, fails or is
 * cancelled.
 */
package com.gardaria.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class Share {

    /**
     * Optional progress view; when null, the listener callbacks skip the visibility changes.
     */
    private View dialog;
    /**
     * Serves as the thumbnail for link shares and as the whole payload for image shares; each
     * constructor or setter that builds a UMImage replaces the previous one.
     */
    private UMImage image;
    private Activity activity;
    private String webUrl, title, content;
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (dialog != null) {
                dialog.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (dialog != null) {
                dialog.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (dialog != null) {
                dialog.setVisibility(View.GONE);
            }
            // Logs the throwable's message and shows a long toast on the stored activity.
            Log.e("Share","分享失败" + throwable.getMessage());
            Toast.makeText(activity,"分享失败",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (dialog != null) {
                dialog.setVisibility(View.GONE);
            }
        }
    };

    public View getDialog() {
        return dialog;
    }

    public void setDialog(View dialog) {
        this.dialog = dialog;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public UMShareListener getUmShareListener() {
        return umShareListener;
    }

    /**
     * Replacing the listener also drops the dialog toggling and the failure toast, because those
     * live only in the default listener.
     */
    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    public Share(Activity activity,String webUrl,String iconUrl,String title,String content) {

        initPlatformConfig();
        this.activity = activity;
        this.webUrl = webUrl;
        // An empty or null iconUrl leaves image null, so link shares go out without a thumbnail.
        if (!TextUtils.isEmpty(iconUrl)) {

            // Matches "png" anywhere in the URL, not only in the extension. For example, "a.png"
            // becomes "a.png?x-oss-process=image/resize,w_192,h_192/format,png", while "a.jpg"
            // gets the same resize with format,jpg.
            if (iconUrl.contains("png")) {
                iconUrl += "?x-oss-process=image/resize,w_192,h_192/format,png";
            } else {
                iconUrl += "?x-oss-process=image/resize,w_192,h_192/format,jpg";
            }

            this.image = new UMImage(activity, iconUrl);
        }
        this.content = content;

        this.title = title;
    }

    public Share(Activity activity) {

        this.activity = activity;
        initPlatformConfig();
    }

    public Share(Activity activity, String pictureUrl) {

        this.activity = activity;
        initPlatformConfig();
        this.image = new UMImage(activity, pictureUrl);
    }

    public void setImage(String pictureUrl) {
        this.image = new UMImage(activity, pictureUrl);
    }

    /**
     * The link methods read webUrl, title, content and image when they are called, so any setter
     * calls must come before them.
     */
    public void WeChatLink(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(getLinkWeb(webUrl,title))
                .withText(content)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * The title comes from the parameter, while the description always comes from the content
     * field.
     */
    public UMWeb getLinkWeb(String url,String title){
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (image!= null) {
            web.setThumb( image); // 缩略图
        }
        web.setDescription(content); // 描述
        return web;
    }
    public void WeChatCircleLink(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(getLinkWeb(webUrl, title))
                .withText(content)
                .setCallback(umShareListener)
                .share();
    }
    public void QQLink(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(getLinkWeb(webUrl, title))
                .withText(content)
                .setCallback(umShareListener)
                .share();
    }
    public void QqZoneLink(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(getLinkWeb(webUrl, title))
                .withText(content)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Only the Uri's path is used to build a File, so the Uri must point at a local file path.
     */
    public Share(Activity activity,Uri pictureUrl) {
        this.activity = activity;
        initPlatformConfig();
        image = new UMImage(activity,new File(pictureUrl.getPath()));
    }

    /**
     * Called before any ShareAction is built, because the Umeng platforms read their keys and file
     * provider from the static PlatformConfig.
     */
    private void initPlatformConfig() {
        String wxAppId = "YOUR_WX_APP_ID";
        String APP_SECRET = "YOUR_WX_APP_SECRET";
        String FILE_PROVIDER = "com.gardaria.wholesale.provider";

        String QQ_APP_ID = "YOUR_QQ_APP_ID";
        String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
        String QQ_FILE_PROVIDER = "com.gardaria.wholesale.provider";
        PlatformConfig
                .setWeixin(wxAppId,APP_SECRET);
        PlatformConfig.setWXFileProvider(FILE_PROVIDER);

        PlatformConfig
                .setQQZone(QQ_APP_ID,QQ_APP_KEY);
        PlatformConfig.setQQFileProvider(QQ_FILE_PROVIDER);
    }

    /**
     * Builds the image from an in-memory bitmap instead of a URL or a file.
     */
    public void setBitmap(Bitmap bitmap) {
        this.image = new UMImage(activity, bitmap);
    }

    /**
     * The image methods pass image as the only media, so it must be set first by a constructor,
     * setImage or setBitmap.
     */
    public void WeChatImage(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }
    public void WeChatCircleImage(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }
    public void QQImage(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }
    public void QqZoneImage(){
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }
}
