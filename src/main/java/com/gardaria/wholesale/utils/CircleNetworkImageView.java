/*
 * ImageView that draws its bitmap as a circle sized to the view width. onDraw passes a bitmap
 * drawable's bitmap to toRoundCorner and draws the result at the origin, and other drawable types
 * fall back to normal ImageView drawing. toRoundCorner paints a filled circle, then draws the
 * centered square crop of the source over it with SRC_IN, so only pixels inside the circle remain.
 */
package com.gardaria.wholesale.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义圆形头像
 */

public class CircleNetworkImageView extends ImageView {
    private Paint paint = new Paint();
    private Bitmap mBitmap;

    public CircleNetworkImageView(Context context) {
        super(context);

    }

    public CircleNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // 1.获取图片
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }

        // 2.转换成bitmap
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (null != bitmap) {
                mBitmap = toRoundCorner(bitmap, getWidth());
                // Reset clears the SRC_IN mode that toRoundCorner leaves on the shared paint;
                // without it the bitmap would be composited against the view's own canvas.
                paint.reset();
                paint.setAntiAlias(true);
                canvas.drawBitmap(mBitmap, 0, 0, paint); // 开始画图
            }
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 获取圆形位图
     *
     * @param bitmap :原图位图
     * @param edge   :所在的宽度
     * @return 圆形位图
     */
    private Bitmap toRoundCorner(Bitmap bitmap, int edge) {
        // 宽度是控件的宽度（要装圆形图片的空的画布的大小）
        // 高度是控件的宽度（为了做成正方形）
        Bitmap roundConerBitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConerBitmap); // 画布
        paint.setAntiAlias(true); // 抗锯齿

        // 获取原图宽高中最小值
        int min = (bitmap.getWidth() > bitmap.getHeight()) ? bitmap.getHeight() : bitmap.getWidth();
        // 1.先画一个圆装图片（注意这个edge）
        canvas.drawCircle(edge / 2, edge / 2, edge / 2, paint);

        // 2.只保留与圆重叠的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 截取原图中间的正方形区域
        int left = (bitmap.getWidth() - min) / 2;
        int top = (bitmap.getHeight() - min) / 2;
        // For a 200x100 source, min is 100, left 50, top 0, right 150 and bottom 100, giving the
        // centered 100x100 square.
        int right = bitmap.getWidth() - left;
        int bottom = bitmap.getHeight() - top;

        Rect rectF = new Rect(left, top, right, bottom);

        // 3.把原图画进去
        canvas.drawBitmap(bitmap, rectF, new Rect(0, 0, edge, edge), paint);
        return roundConerBitmap;
    }
}
