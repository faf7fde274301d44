/*
 * Screen for writing a goods review with a grid of chosen photos. A tap on the add cell opens a
 * bottom popup that offers album or camera. Either source ends in the system crop activity, and a
 * successful crop adds the cropped image Uri to the picture adapter. The imageUri field carries
 * the current image between steps: it first names the temp file or the picked image, then
 * cropPicture replaces it with the crop output before the crop result comes back. Request codes
 * tie each onActivityResult call to the step that started it.
 */
package com.gardaria.wholesale.goods;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommitCommentActivity extends MyBaseActivity implements View.OnClickListener, SelectPictureAdapter.onItemClickListener {

    /**
     * The camera and the picker write to this single file; each crop is saved to its own file.
     */
    private static final String TEMP = "temp.jpg";
    /**
     * Request codes that onActivityResult switches on; one method passes each of them to
     * startActivityForResult.
     */
    private static final int TAKE_PHOTO = 100;
    private static final int CROP_PHOTO = 101;
    private static final int CHOOSE_PHOTO = 102;

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_action)
    TextView tv_action;

    @Bind(R.id.iv_show)
    ImageView iv_show;

    @Bind(R.id.rv_select_picture)
    RecyclerView pictureAdapter;

    @Bind(R.id.ll_commit_rootView)
    LinearLayout ll_rootView;

    private SelectPictureAdapter selectPictureAdapter;
    /**
     * Shared between the launch and result steps; by the time a CROP_PHOTO result arrives it holds
     * the crop file set by cropPicture.
     */
    private Uri imageUri;
    private PopupWindow selectPop;

    /**
     * Handed to SelectPictureAdapter as its backing list.
     */
    private List<Uri> pictureList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_comment;
    }

    @Override
    protected void initData() {
        tv_title.setText("发表评价");
        tv_action.setText("提交");
        tv_action.setVisibility(View.VISIBLE);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four columns of picture cells.
        pictureAdapter.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter.setItemAnimator(new DefaultItemAnimator());
        selectPictureAdapter = new SelectPictureAdapter(this, pictureList);
        pictureAdapter.setAdapter(selectPictureAdapter);
        // The activity receives addNew and delete callbacks from the adapter.
        selectPictureAdapter.setItemClickListener(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_action:
                commitComment();
                break;
        }
    }

    private void commitComment() {
        showSnack(iv_back, "提交成功");
    }

    @Override
    public void addNew(int position) {
        // Every add-cell tap goes through the chooser popup.
        showPopWindow();
    }

    @Override
    public void delete(int position) {
        if (selectPictureAdapter != null) {
            // Removal goes through the adapter; the null check covers a call made before
            // initRecyclerView has run.
            selectPictureAdapter.delete(position);
        }
    }

    /**
     * 拍照或者相册的弹窗
     */
    private void showPopWindow() {
        // The popup and its listeners are built once, on first use, and reused after that.
        if (selectPop == null) {
            View contentView = LayoutInflater.from(CommitCommentActivity.this).inflate(R.layout.popup_select
                    , null);
            selectPop = new PopupWindow(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            selectPop.setContentView(contentView);
            // A transparent background drawable, together with setOutsideTouchable, lets outside
            // touches dismiss the popup on older Android versions.
            selectPop.setBackgroundDrawable(new ColorDrawable(0));
            selectPop.setFocusable(true);
            selectPop.setOutsideTouchable(true);
            selectPop.setAnimationStyle(R.style.pop_bottom_in);
            final TextView tv_album = (TextView) contentView.findViewById(R.id.tv_select_item1);
            final TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_select_item2);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_select_cancel);
            tv_album.setText("相  册");
            tv_camera.setText("拍  照");
            tv_cancel.setText("取  消");
            tv_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPop.dismiss();
                    getPhotoFromAlbum();
                }
            });
            tv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPop.dismiss();
                    getPhotoFromCamera();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPop.dismiss();
                }
            });
            selectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming applied on show: alpha returns to 1 however the popup was
                    // dismissed, including by an outside touch.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        int swMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        selectPop.setSoftInputMode(swMode);
        // Acts as a toggle: a call while the popup is showing dismisses it, and the dismiss
        // listener then restores the window alpha.
        if (selectPop.isShowing()) {
            selectPop.dismiss();
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Window alpha 0.7 dims the screen behind the popup until it is dismissed.
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);
            selectPop.showAtLocation(ll_rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 从相册获取图片
     */
    private void getPhotoFromAlbum() {
        // The temp file is recreated empty before the picker opens; a failed createNewFile is
        // ignored and the flow goes on.
        File outputImage = new File(Environment.getExternalStorageDirectory(), TEMP);
        if (outputImage.exists()) {
            outputImage.delete();
        }

        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.gardaria.wholesale.provider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }

        // ACTION_GET_CONTENT returns the chosen image in the result Intent's data, which the
        // CHOOSE_PHOTO handling reads; imageUri is replaced there.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    /**
     * 从相机获取图片
     */
    private void getPhotoFromCamera() {
        File outputImage = new File(Environment.getExternalStorageDirectory(), TEMP);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // Uses the same temp file as the album path: any earlier temp image is deleted and an
            // empty file is created for the camera to write.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.gardaria.wholesale.provider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to imageUri, and the TAKE_PHOTO handling crops imageUri
        // without reading the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancel, ends the flow at that step and leaves
        // the picture list unchanged.
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    cropPicture();
                }
                break;

            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (selectPictureAdapter != null) {
                        // imageUri here is the crop output Uri set in cropPicture, so the adapter
                        // receives the cropped file.
                        selectPictureAdapter.addNew(imageUri);
                    }
                }
                break;

            case CHOOSE_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        // The picked image is turned into a file Uri before cropping; the
                        // cropper writes its output to a separate file.
                        imageUri = handleImageOnKitkat(data);
                        cropPicture();
                    }
                }
                break;

        }
    }

    /**
     * 解析相册返回的图片地址
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private Uri handleImageOnKitkat(Intent data) {
        // Resolves the picked Uri to a file path where it can: media documents by their image id,
        // download documents by their numeric id, plain content Uris by a query, and file Uris by
        // their path.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:id; for example image:42 gives the id 42
                // and the selection _id=42.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are usually numeric; a non-numeric id leaves imagePath null.
                try {
                    // The numeric id becomes the last path segment of the public downloads Uri;
                    // for example, id 15 is appended as /15.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // When no branch resolves a path, the picked Uri is used as it is.
        if (imagePath == null) {
            return uri;
        }
        // A resolved path is wrapped the same way as the temp files: a FileProvider Uri from N on,
        // a file Uri below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, "com.gardaria.wholesale.provider", new File(imagePath));
        } else {
            return Uri.fromFile(new File(imagePath));
        }
    }

    /**
     * 开始裁剪图片
     */
    private void cropPicture() {
        // Starts the crop action on the current imageUri, asking for a square crop written to a
        // new file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX and aspectY of 1 ask for a square crop.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        // A time-stamped name gives each crop its own file, such as crop_ followed by the
        // milliseconds, so earlier crops in the picture list are not overwritten.
        File cropImage = new File(Environment.getExternalStorageDirectory(), "crop_" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // imageUri is switched to the crop output only after setDataAndType has taken the
            // source Uri; swapping these steps would crop from the empty output file.
            imageUri = FileProvider.getUriForFile(this, "com.gardaria.wholesale.provider", cropImage);
        } else {
            imageUri = Uri.fromFile(cropImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Putting the output Uri in ClipData makes the read and write grant flags cover it as well
        // as the data Uri, so the crop app may write the FileProvider file.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, imageUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 解析图片
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Queries all columns with the given selection; a null cursor or an empty result leaves
        // path null.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The DATA column holds the row's file path.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 显示图片
     */
    private void displayImage(String imagePath) {
        // A null path shows a snackbar on the root layout and nothing is decoded; otherwise the
        // file is decoded at full size into iv_show.
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            iv_show.setImageBitmap(bitmap);
        } else {
            showSnack(ll_rootView, "获取失败");
        }
    }
}
