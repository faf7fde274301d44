/*
 * Provides folders under a DengDealer directory on external storage, a time-based file name, and
 * bitmap helpers for drawables, resources and views. The three folder methods share one pattern:
 * create the parent if it is missing, then the child, because mkdir makes only one level.
 * saveBitmap takes a folder and a name, such as those from the folder methods and
 * InstantPhotoFile, and returns a file Uri.
 */
package com.gardaria.wholesale.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件夹路径及图片文件工具
 */
public class FileMessage {

    /**
     * 消息创建的图片文件夹
     * @return 返回文件夹
     */
    public File setMessageFile(){
        File file = new File(Environment.getExternalStorageDirectory() + "/DengDealer");
        // mkdir's result is not checked, so the returned File can name a folder that does not
        // exist, for example when external storage is unavailable.
        if (!file.exists()){
            file.mkdir();  //创建文件
        }
        File file_message = new File(file, "Message");
        if (!file_message.exists()){
            file_message.mkdir();
        }

        return file_message;
    }

    /**
     * 获取现在的时间重命名图片名字
     * @return 返回重命名图片名字
     */
    public String InstantPhotoFile(){

        // The name has second resolution, so two calls in the same second yield the same name and
        // saving both into one folder keeps only the last.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(new Date(System.currentTimeMillis()));
        // MD5 of the 14-digit timestamp, with .jpg appended.
        String time_photo = JavaMdFive.getMD5(time) + ".jpg";
        return time_photo;
    }

    /**
     * 缓存文件夹空间
     * @return 返回缓存文件夹
     */
    public static File CacheFile(){
        File file = new File(Environment.getExternalStorageDirectory() + "/DengDealer");
        if (!file.exists()){
            file.mkdir();  //创建文件
        }
        File file_cache = new File(file, "imgCache");
        if (!file_cache.exists()){
            file_cache.mkdir();
        }
        return file_cache;
    }

    /**
     * 图片接收的保存文件
     * @return 返回分享文件夹
     */
    public static File setFile(){
        File file = new File(Environment.getExternalStorageDirectory() + "/DengDealer");
        if (!file.exists()){
            file.mkdir();
        }

        File shareFile = new File(file, "share");
        if (!shareFile.exists()){
            shareFile.mkdir();
        }
        return shareFile;
    }

    /**
     * Drawable转换为Bitmap（仅支持BitmapDrawable）
     * @deprecated
     */
    @Deprecated
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // Any Drawable that is not a BitmapDrawable makes this cast throw ClassCastException.
        BitmapDrawable mBmpDawable = (BitmapDrawable)drawable;
        Bitmap bitmap = mBmpDawable.getBitmap();
        return bitmap;
    }

    /**
     * 将资源图片转换为Bitmap
     * @param context 调用这个类的界面上下文
     * @param resourcesId 图片资源id
     * @return 返回图片
     */
    public static Bitmap resourcesToBitmap(Context context, int resourcesId){
        // decodeResource returns null if the resource cannot be decoded as an image.
        return BitmapFactory.decodeResource(context.getResources(),resourcesId);
    }

    /**
     * 保存图片
     * @param bitmap 图片
     * @param name 保存图片的名字
     * @param file 保存图片在哪个文件夹
     * @return 返回保存图片的路径
     */
    public static Uri saveBitmap(Bitmap bitmap, String name,File file){
        Uri images = null;
        File saveFile = new File(file, name);
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            // Writes JPEG at quality 100 whatever extension name has, and an existing file with
            // that name is replaced.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,saveImgOut);
            //存储完成后关闭输出流
            saveImgOut.flush();
            saveImgOut.close();
            images = Uri.fromFile(saveFile);
        } catch (FileNotFoundException e) {
            // I/O failures return null instead of a Uri.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return images;
    }

    /**
     * 将view转换为bitmap（保存图片的时候用）
     * @param view 要转换的view
     * @return 返回bitmap
     */
    public static Bitmap getViewBitmap(View view){
        // 启用DrawingCache并创建位图
        view.clearFocus();
        // Dropping focus and the pressed state keeps their highlights out of the captured image.
        view.setPressed(false);
        // 判断是否开启了缓存
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        // The original cache settings are saved so they can be restored after capture. A nonzero
        // background color means an existing cache was drawn with it, so that cache is discarded
        // and rebuilt on a transparent (0) background.
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        // 生成缓存
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // getDrawingCache returns null when the cache cannot be built, for example for a view of
        // zero size.
        if (bitmap == null) {
            return null;
        }
        // Makes the result from the cache before destroyDrawingCache below releases the cache
        // bitmap.
        bitmap = Bitmap.createBitmap(bitmap); // 将 DrawingCache转换为位图
        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

}
