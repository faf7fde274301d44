/*
 * Turns images into Base64 strings, decodes image files at reduced size, and writes bitmaps to a
 * photo folder on external storage. Every Bitmap-to-Base64 path goes through toBase64, which
 * JPEG-encodes at a given quality; the public encoders differ only in quality and in whether the
 * bitmap is scaled first. decodeBitmap measures the file before the real decode, and
 * getAlbumBitmap fixes its limit at 1024.
 */
package com.gardaria.wholesale.utils.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片的读取、保存与 Base64 编码
 */
public class ImgUtil {

    /**
     * 保存图片的目录：/sdcard/DengDealer/photo/
     */
    private static final String PHOTO_DIR = "DengDealer" + File.separator + "photo";

    /**
     * 拍照搜图上传前的长边上限（像素）
     */
    private static final int CAMERA_MAX_SIDE = 1024;

    /**
     * 文件内容的 Base64（不换行）
     */
    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the file length when the call starts. The loop keeps reading
        // until the buffer is full or the stream ends, since one read may return fewer bytes than
        // asked.
        byte[] buffer = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += read;
            }
        } finally {
            // Closed in finally so the stream is released even if a read throws.
            in.close();
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * JPEG（质量 100）的 Base64
     */
    public static String bitmaptoString(Bitmap bitmap) {
        return toBase64(bitmap, 100);
    }

    /**
     * 拍照图片先把长边缩到 CAMERA_MAX_SIDE 以内，再按 JPEG 质量 80 编码为 Base64
     */
    public static String getCamareBase64(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longSide = Math.max(width, height);
        Bitmap scaled = bitmap;
        if (longSide > CAMERA_MAX_SIDE) {
            // Example: 3000 x 2000 gives a scale of 1024 / 3000 ≈ 0.341, so the result is 1024 x
            // 683. Images whose long side is already within the limit are encoded unscaled.
            float scale = CAMERA_MAX_SIDE * 1f / longSide;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        return toBase64(scaled, 80);
    }

    /**
     * 按 2 的幂采样解码，使长边不超过 maxSide
     */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills only outWidth and outHeight, so the full image is never loaded
        // just to measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample until the long side fits: 4000 px with maxSide 1024 tries 1 and 2 and
        // stops at 4, which decodes to 1000 px.
        while (longSide / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 相册图片，长边不超过 1024 像素
     */
    public static Bitmap getAlbumBitmap(String path) {
        return decodeBitmap(path, 1024);
    }

    /**
     * 以当前时间为文件名保存为 JPEG，并通知媒体库；返回保存的路径
     */
    public static String saveBitmapToLocal(Bitmap bitmap, Activity activity) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), PHOTO_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The millisecond timestamp is the file name, so two saves in the same millisecond write
        // the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // The scan broadcast lets the media library pick up the new file so it appears among the
        // device's images.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    private static String toBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // NO_WRAP keeps the whole encoding on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
