/*
 * Runs a live camera QR scanner and turns each recognized code into either a goods detail screen
 * or a popup that shows the raw text. The camera starts spotting in onStart and stops in onStop.
 * Each result arrives through the QRCodeView.Delegate callback onScanQRCodeSuccess, which vibrates
 * and passes the text to handleResult. Codes can also come from a gallery picture: choosePhoto
 * launches a picker with REQUEST_ALBUM, and onActivityResult resolves the picked Uri to a file
 * path and hands it to the same ZBarView to decode. Spotting is restarted from the popup's
 * buttons, and by onStart when the screen returns.
 */
package com.gardaria.wholesale.activity.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.utils.tools.SystemUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QrRecognizeActivity extends MyBaseActivity implements QRCodeView.Delegate {

    @Bind(R.id.zBarView)
    ZBarView mZBarView;

    @Bind(R.id.choosePhoto)
    ImageView choosePhoto;
    @Bind(R.id.openLight)
    ImageView openLight;
    @Bind(R.id.backIcon)
    ImageView backIcon;


    /**
     * Tracks whether openLight has turned the flashlight on, so that each click flips it; it
     * starts false.
     */
    private boolean isOpenFlash;//标识是否打开了闪光灯

    /**
     * Request code that onActivityResult matches to recognise the gallery picker's result.
     */
    private int REQUEST_ALBUM = 101;//打开相册

    /**
     * Clipboard used by showPop's copy action; it is obtained in initData, so showPop relies on
     * initData having run.
     */
    private ClipboardManager cbm;

    private String TAG = "QrRecognizeActivity";
    private AlertDialog.Builder builder;
    private BasePopupView tipsPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_recongnize;
    }

    @Override
    protected void initData() {
        // Registers this activity to receive scan results, ambient brightness changes and
        // camera-open errors.
        mZBarView.setDelegate(this);
        cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }


    /**
     * 启用震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz as feedback for every recognized code, including codes that end in the
        // mismatch popup.
        vibrator.vibrate(200);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's own resources before the activity is torn down.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        backIcon.setOnClickListener(view -> finish());
        choosePhoto.setOnClickListener(view -> {
            // Picks from the external image store, limited to image MIME types; the chosen item's
            // Uri comes back in onActivityResult under REQUEST_ALBUM.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });

        openLight.setOnClickListener(view -> {
            if (isOpenFlash) {
                mZBarView.closeFlashlight();
                isOpenFlash = false;
            } else {
                mZBarView.openFlashlight();
                isOpenFlash = true;
            }
            // The selected state drives the button's look, so it matches isOpenFlash after every
            // toggle.
            openLight.setSelected(isOpenFlash);
        });
    }

    /**
     * 二维码识别成功
     *
     * @param result
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // Any exception while parsing or starting the detail screen falls back to showing the raw
        // text, so the user still sees the result.
        try {
            handleResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            showPop(result);
        }
    }


    /**
     * Opens GoodsDetailActivity when the result is an http or https URL whose host has a "deng."
     * label followed by a 2 to 5 letter suffix, and that carries a numeric goods id. An empty
     * result is ignored, and every other case shows the popup.
     */
    private void handleResult(String result) {
        if (TextUtils.isEmpty(result)) return;
        // matches needs the whole string to fit, so any text before the scheme sends the result to
        // the popup.
        boolean isContain = result.matches("https?://([a-zA-Z0-9\\-_]+\\.)+deng\\.[a-zA-Z]{2,5}/?.*");//是否包含域名
        if (isContain) {
            String count = null;
            Pattern p = null;
            if (result != null) {
                // First candidate is an id query parameter made of digits and preceded by ? or &.
                // For "?id=42&x=1" the match is "?id=42", splitting on "id=" gives ["?", "42"],
                // and count becomes "42".
                p = Pattern.compile("[\\?\\&]id=[0-9]+");
                if (p != null) {
                    Matcher match1 = p.matcher(result);
                    if (match1.find()) {
                        String group = match1.group(0);
                        String split[] = group.split("id=");
                        if (split.length > 1) {
                            count = split[1];
                        }
                    }

                    // Second candidate is digits, then any one character, then "htm". It runs
                    // after the id check and overwrites count, so a URL with both "123.htm" and
                    // "?id=42" yields "123". The split argument is also a regex: "123.htm" split
                    // on ".htm" leaves ["123"].
                    p = Pattern.compile("\\d+.htm");
                    Matcher match2 = p.matcher(result);
                    if (match2.find()) {
                        String group = match2.group(0);
                        String split[] = group.split(".htm");
                        if (split.length > 0) {
                            count = split[0];
                        }
                    }
                }

            } else {
                showPop(result);
                return;
            }
            // count holds digits only, and it is passed as a String extra under "GOODS_ID".
            if (count != null) {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", count);
                startActivity(intent);
            } else {
                showPop(result);
            }
        } else {
            showPop(result);
        }
    }

    /**
     * Confirm dialog that shows the raw content. The confirm action copies the content to the
     * clipboard, and both confirm and cancel call startSpot, so scanning resumes once the dialog
     * closes.
     */
    private void showPop(final String content) {
        new XPopup.Builder(this)
                .asConfirm("内容不匹配", content, "确定", "复制",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ClipData clipData = ClipData.newPlainText("Label", content);
                                cbm.setPrimaryClip(clipData);
                                showToast("已复制到粘贴板");
                                mZBarView.startSpot();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        mZBarView.startSpot();
                    }
                }, false)
                .show();
    }

    /**
     * 环境亮度监听
     *
     * @param b
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {
        // When b is true the low-light hint is appended, and the contains check stops repeated
        // callbacks from stacking it. When b is false, everything from the hint onward is cut off,
        // which restores the earlier tip text.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (b) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }


    /**
     * 扫描开启相机错误
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // The error is only logged; the user is shown no message.
        Log.e(TAG, "打开相机出错");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan rect is shown again whatever the result, including a cancelled pick.
        mZBarView.showScanRect();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM) {
                String picturePath;
                // On MIUI the path comes from getPhotoPathFromMiui, which handles both content and
                // file Uris; elsewhere getPhotoForNormalSystem queries the Uri directly.
                if (SystemUtils.isMIUI()) {
                    picturePath = getPhotoPathFromMiui(data);
                } else {
                    picturePath = getPhotoForNormalSystem(data);
                }
                if (!TextUtils.isEmpty(picturePath)) {
                    // The picture file is decoded by the same view, and its result comes back
                    // through the same delegate callback as a live scan.
                    mZBarView.decodeQRCode(picturePath);
                } else {
                    // An empty path means the query gave no DATA value or the Uri had an
                    // unsupported scheme.
                    showToast("图片读取失败");
                }
            }
        }
    }

    /**
     * 获取小米系统的图片路径
     *
     * @param data
     * @return
     */
    public String getPhotoPathFromMiui(Intent data) {
        // Content Uris are resolved through the MediaStore DATA column and file Uris through their
        // path. Any other scheme, or a query that returns no cursor, gives "". data must be
        // non-null and carry a Uri.
        String picturePath = "";
        Uri originalUri = data.getData();
        String scheme = originalUri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(originalUri, filePathColumn, null, null, null);
            if (null == cursor) {
                return "";
            }
            // Only the first row is read, which is the picked image.
            cursor.moveToFirst();
            picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            picturePath = originalUri.getPath();
        }
        return picturePath;
    }

    /**
     * 从普通系统获取图片的路径
     *
     * @param data
     * @return
     */
    public String getPhotoForNormalSystem(Intent data) {
        // 获取图片路径
        String[] proj = {MediaStore.Images.Media.DATA};
        // data must carry the picked Uri. managedQuery ties the cursor to the activity's
        // lifecycle, so it is not closed here, and a null cursor gives "".
        Uri uri = data.getData();
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        if (null != actualimagecursor) {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            return actualimagecursor.getString(actual_image_column_index);
        } else {
            return "";
        }
    }


}
