/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder at
 * once and asks Glide for the bitmap at the given size. When the bitmap arrives, the callback
 * stores it in that placeholder, sizes its bounds to the bitmap and sets the text again, so the
 * TextView lays out and draws the image.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardaria.wholesale.utils.glide.GlideApp;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

/*
* Html图片加载
*/

public class MyImageGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;
    private int width;
    private int height;
    private URLDrawable urlDrawable = null;

    /**
     * Note the argument order: height comes before width.
     */
    public MyImageGetter(Context context, TextView textView, int height, int width) {
        this.textView = textView;
        this.context = context;
        this.height = height;
        this.width = width;

    }

    @Override
    public Drawable getDrawable(String source) {

        urlDrawable = new URLDrawable();
        //每张图片的加载结果只写入它自己的drawable
        final URLDrawable drawable = urlDrawable;
        GlideApp.with(context)
                .asBitmap()
                .load(source)
                //新的HTML图片内容赋值容器
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //图片渲染完成后,进行赋值drawable,刷新TextView
                        drawable.bitmap = resource;
                        int imgHeight = DisplayUtil.dip2px(context, 14);
                        //设置图片的上下左右边距
                        drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        textView.invalidate();
                        // Setting the same text again makes the TextView run layout again and pick
                        // up the drawable's new bounds; invalidate alone would only redraw.
                        textView.setText(textView.getText());
                    }
                });
        return urlDrawable;
    }

    /**
     * Holds the loaded bitmap and draws it at the top-left corner with this drawable's paint.
     * Until loading finishes, bitmap is null and nothing extra is drawn.
     */
    public class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }


}
