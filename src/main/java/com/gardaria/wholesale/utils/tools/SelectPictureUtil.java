/*
 * Starts the album picker or the camera from an Activity and turns the result into a file path.
 * The Activity must pass its onActivityResult arguments to dealImageData on the same instance that
 * started the request, because the camera path exists only in cameraFile. getPath handles three
 * kinds of Uri: document Uris from the media and downloads providers, file Uris read directly, and
 * other content Uris looked up through the DATA column. The two setPhotoFor methods run a similar
 * lookup on a bare Intent; the first checks for file Uris and skips document handling.
 */
package com.gardaria.wholesale.utils.tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.gardaria.wholesale.utils.KoFileUtil;

import java.io.File;

/**
 * 从相册或相机取一张图片，结果在 Activity.onActivityResult 里交给 dealImageData 得到文件路径
 */
public class SelectPictureUtil {

    /**
     * These request codes are matched in dealImageData, so they must not clash with other request
     * codes the same Activity uses.
     */
    public static final int RESULT_CAMERA = 1;
    public static final int RESULT_ALBUM = 2;

    private final Activity activity;
    /**
     * 相机照片的保存位置，每次拍照覆盖
     */
    private File cameraFile;

    public SelectPictureUtil(Activity activity) {
        this.activity = activity;
    }

    public void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, RESULT_ALBUM);
    }

    public void fromCamera() {
        // Falls back to internal app storage when the external files directory is unavailable.
        File dir = activity.getExternalFilesDir("photo");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        cameraFile = new File(dir, "camera_temp.jpg");
        // Deleting the earlier capture keeps a leftover file from being taken for a new photo by
        // the exists check in dealImageData.
        if (cameraFile.exists()) {
            cameraFile.delete();
        }
        Uri uri = KoFileUtil.INSTANCE.fileToUri(activity, cameraFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The flags let the camera app write the photo through the Uri and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, RESULT_CAMERA);
    }

    /**
     * 图片文件路径；取消、非本工具的请求或读取失败时为 null
     */
    public String dealImageData(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a cancelled picker, gives null before the request
        // code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == RESULT_CAMERA) {
            // The camera result is taken from the file chosen in fromCamera, not from the Intent,
            // so it is null if fromCamera was never called on this instance.
            return cameraFile != null && cameraFile.exists() ? cameraFile.getAbsolutePath() : null;
        }
        if (requestCode == RESULT_ALBUM && data != null && data.getData() != null) {
            return getPath(data.getData());
        }
        return null;
    }

    /**
     * 小米系统可能返回 file:// 的 Uri
     */
    public String setPhotoForMiuiSystem(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return query(uri, null, null);
    }

    public String setPhotoForNormalSystem(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return getPath(data.getData());
    }

    private String getPath(Uri uri) {
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 媒体文档的 id 为 "image:123"
                String id = docId.substring(docId.indexOf(':') + 1);
                return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            // The document id from the downloads provider must be numeric so it can be appended to
            // the public downloads Uri; any other id gives null.
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return query(contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Documents from any other provider are not resolved.
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return query(uri, null, null);
    }

    private String query(Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is requested. A null cursor or an empty result gives null, and the
        // cursor is closed in finally either way.
        Cursor cursor = activity.getContentResolver().query(uri, projection, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
