/*
 * Shrinks an image file on disk and writes it as a JPEG into a folder the caller gives. Compressed
 * turns the byte size into megabytes and picks a JPEG quality from one-megabyte bands. It then
 * asks lessenUriImage for a bitmap subsampled against a 1280-pixel height and compresses that
 * bitmap. The output name is the MD5 of the source path plus the source extension, so compressing
 * the same path twice overwrites one file. Exceptions inside the write step end as a null return.
 */
package com.gardaria.wholesale.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 *用于压缩图片的文件
 */
public class CompressedImage {

    /**
     * 压缩图片，按图片大小分梯度用JPEG的方式以不同品质进行压缩
     * @param size 文件大小（字节）
     * @param image_path 图片的路径
     * @param file 图片所要存放的文件
     * @return 返回缓存图片的路径
     */
    public static Uri Compressed(double size,String image_path,File file){
        Uri images = null;
        // Bytes to megabytes: 2621440 / 1024 / 1024 = 2.5. Each test below subtracts n and
        // compares with 1, so band n holds sizes below n+1 MB. 2.5 fails the first test (1.5) and
        // passes the second (0.5), which gives quality 90. Zero or negative sizes land in the
        // first band.
        double images_size = size/1024/1024; //图片大小(M)
        //小于2M,以80%品质压缩
        if (images_size-1<1){
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            // The name built above is the MD5 of the full path plus everything from its last dot.
            // A path with no dot makes substring(-1) throw before the try, so that exception
            // reaches the caller instead of becoming null.
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // Under 2 MB the quality is 80. The stream gets JPEG bytes even when the name
                // keeps a source extension such as .png.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,80,fos); //图片压缩

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);
            } catch (Exception e) {
                // Any exception here, including the NullPointerException from lessenUriImage on an
                // undecodable file, makes the method return null.
                e.printStackTrace();
                return null;
            }
        }else if (images_size-2<1){ //小于3M,以90%品质压缩
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else  if (images_size - 3 <1){  //小于4M,以70%品质压缩
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,70,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else if (images_size - 4 < 1){
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // Under 5 MB: quality 55.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,55,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else if (images_size -5 <1){
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // Under 6 MB: quality 90.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else if (images_size-6 <1){
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // Under 7 MB: quality 90.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else if (images_size - 7 <1){
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // Under 8 MB: quality 80.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,80,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else {
            //压缩的文件名称
            String camera_file_name = JavaMdFive.getMD5(image_path) + image_path.substring(image_path.lastIndexOf("."));
            File picture_file_path = new File(file, camera_file_name);
            try {
                FileOutputStream fos = new FileOutputStream(picture_file_path);
                //压缩的图片
                Bitmap sourceBitmap = lessenUriImage(image_path);
                // 8 MB and above: quality 70.
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG,70,fos);

                fos.flush();
                fos.close();

                images = Uri.fromFile(picture_file_path);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }


        return images;
    }



    /**
     * 按图片高度（以1280为基准）缩小采样解码图片
     * @param file 图片路径
     * @return 返回压缩的图片
     */
    public static Bitmap lessenUriImage(String file){
        Bitmap bit = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills options.outWidth and outHeight. With inJustDecodeBounds set,
        // decodeFile allocates no pixels and returns null, so bit is overwritten below.
        options.inJustDecodeBounds = true;
        bit = BitmapFactory.decodeFile(file,options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        // The sample factor comes from height alone and is truncated. A 3000-pixel-high image
        // gives 3000/1280 = 2.34, which becomes 2, so both sides are halved. Anything under 1280
        // gives 0, which is raised to 1 (full size). Width plays no part.
        int be = (int)(h/(float)1280);
        if(be<=0)be = 1;
        // The decoder rounds a factor that is not a power of two down, so 3 acts as 2.
        options.inSampleSize = be;
        bit = BitmapFactory.decodeFile(file,options);

        // If the file cannot be decoded, decodeFile returns null and this line throws
        // NullPointerException, which Compressed catches and turns into a null Uri.
        int w = bit.getWidth();
        int hig = bit.getHeight();
        System.out.println(w+" "+hig);
        return bit;
    }
}
