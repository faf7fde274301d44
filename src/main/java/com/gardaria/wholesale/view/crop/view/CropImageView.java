/*
 * Shows an image with a draggable crop window on top and reports where that window sits. The
 * window's four sides are kept in the shared Edge coordinates. Every layout pass measures where
 * the scaled bitmap lies using the image matrix, then resets the window to a 10% inset of that
 * area. A press near a side or corner, as judged by CatchEdgeUtil, selects a handle; each move
 * passes the offset-corrected finger position to that handle and redraws the dimmed outside and
 * corner brackets. Release schedules a delayed callback that gives the region to the listener, the
 * next move cancels a pending one, and the getters turn the same Edge values into bitmap pixels or
 * a cropped Bitmap.
 */
package com.gardaria.wholesale.view.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.view.crop.edge.Edge;
import com.gardaria.wholesale.view.crop.handle.CropWindowEdgeSelector;
import com.gardaria.wholesale.view.crop.util.CatchEdgeUtil;

/**
 * Custom view that provides cropping capabilities to an image.
 */
public class CropImageView extends AppCompatImageView {

    private Paint mCornerPaint;
    private Paint mBorderPaint;
    private Paint mGuidelinePaint;
    private Paint bgPaint;

    //触摸矫正后的点相对于距离当前位置的偏移量，用于精准点击
    private PointF mTouchOffset;

    /**
     * Non-null only from a press that hit a handle until the next release or cancel; moves are
     * ignored while it is null.
     */
    private CropWindowEdgeSelector mPressedCropWindowEdgeSelector; // Holds the cropping window edge selector that was being pressed
    /**
     * Replaced on every layout by getBitmapRect: the view-pixel area of the scaled bitmap, clipped
     * to the view, used as the dimmed region and passed to each handle update.
     */
    public RectF mBitmapRect = new RectF(); // Image view rect

    /**
     * 24dp in pixels, passed to CatchEdgeUtil.getPressedHandle as its radius argument when
     * deciding which handle a press hits.
     */
    public float mScaleRadius;

    private float mBorderThickness;

    private float mCornerThickness;

    private float mCornerLineWidth;

    private float mCornerRadiu;

    private float mCornerLength;

    /**
     * Corner curve size in raw pixels; unlike the other sizes it is not converted from dp, so the
     * corner arcs keep the same pixel size on every screen density.
     */
    private final int radiu = 20;
    private Runnable callRunnable;
    private Handler callHandle;
    /**
     * Delay in milliseconds between release and the crop callback.
     */
    private int callTime = 500;
    private OnCropListener cropListener;

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Sizes are converted from dp once here; the no-argument Handler binds to the looper of the
     * thread that builds the view, so callRunnable runs on that thread.
     */
    private void init(@NonNull Context context) {
        mTouchOffset = new PointF();

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        mBorderPaint.setColor(Color.WHITE);

        mGuidelinePaint = new Paint();
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setAntiAlias(true);
        mGuidelinePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        mGuidelinePaint.setColor(Color.parseColor("#ffffffff"));

        mCornerPaint = new Paint();
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setAntiAlias(true);

        mCornerLineWidth = DisplayUtil.dip2px(context, 4);
        mCornerRadiu = DisplayUtil.dip2px(context, 10);
        mCornerPaint.setStrokeWidth(mCornerLineWidth);
        mCornerPaint.setColor(Color.parseColor("#ffffffff"));

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#99515151"));

        mScaleRadius = DisplayUtil.dip2px(context, 24);
        mBorderThickness = DisplayUtil.dip2px(context, 3);

        mCornerThickness = DisplayUtil.dip2px(context, 5);
        mCornerLength = DisplayUtil.dip2px(context, 20);

        callHandle = new Handler();
        // Reads getCroppedRegion when it runs, not when the finger lifted, so it reports the
        // window as it stands after the delay.
        callRunnable = new Runnable() {
            @Override
            public void run() {
                if (cropListener != null) {
                    cropListener.onCropFinish(getCroppedRegion());
                }
            }
        };
    }


    /**
     * Each layout pass, even with changed false, recomputes the bitmap area and resets the crop
     * window, so any adjustment is replaced by the default inset whenever the view is laid out
     * again.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mBitmapRect = getBitmapRect();
        initCropWindow(mBitmapRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Image first, then the overlay, so the dimming and corners are drawn over the bitmap.
        super.onDraw(canvas);
        drawCorners(canvas);
    }

    /**
     * Paints four bands between mBitmapRect and the crop window: full-width strips above and below
     * and side strips between them, with each crop side shifted left or up by mCornerThickness.
     */
    private void drawBg(@NonNull Canvas canvas) {
        float left = Edge.LEFT.getCoordinate() - mCornerThickness;
        float top = Edge.TOP.getCoordinate() - mCornerThickness;
        float right = Edge.RIGHT.getCoordinate() - mCornerThickness;
        float bottom = Edge.BOTTOM.getCoordinate() - mCornerThickness;
        //上
        canvas.drawRect(mBitmapRect.left, mBitmapRect.top, mBitmapRect.right, top, bgPaint);
        //左
        canvas.drawRect(mBitmapRect.left, top, left, bottom, bgPaint);
        //下
        canvas.drawRect(mBitmapRect.left, bottom, mBitmapRect.right, mBitmapRect.bottom, bgPaint);
        //右
        canvas.drawRect(right, top, mBitmapRect.right, bottom, bgPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first for every event, even when the view is disabled.
        super.onTouchEvent(event);

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false when no handle is hit tells the framework this view does not
                // want the rest of the gesture.
                return onActionDown(event.getX(), event.getY());

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets ancestors intercept touches again once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return onActionUp();

            case MotionEvent.ACTION_MOVE:
                // A move cancels a crop callback still pending from an earlier release, so the
                // listener is called once, after the last adjustment settles.
                callHandle.removeCallbacks(callRunnable);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return onActionMove(event.getX(), event.getY());

            default:
                // Other action codes are not handled.
                return false;
        }
    }

    /**
     * Returns the Rect of the cropped image relative to the source image's dimensions.
     */
    public Rect getImageRect() {
        // Divides by the matrix scale to go from view pixels to bitmap pixels. Example:
        // translation x 40, scale 0.5 and crop left 100 give realX (−40+100)/0.5 = 120; a crop
        // width of 200 becomes 400, clamped to a 480-wide bitmap minus 120, so 360. Returns null
        // unless the drawable is a BitmapDrawable.
        Drawable d = getDrawable();
        if (d != null && d instanceof BitmapDrawable) {
            float[] imgBounds = new float[9];
            Matrix matrix = getImageMatrix();
            matrix.getValues(imgBounds);
            // Get image resizing ratio
            float widthRatio = imgBounds[Matrix.MSCALE_X];
            float heightRatio = imgBounds[Matrix.MSCALE_Y];
            // The image translation is subtracted so the crop coordinates are taken relative to the
            // image's origin before scaling.
            float x = -imgBounds[Matrix.MTRANS_X];
            float y = -imgBounds[Matrix.MTRANS_Y];
            // Get original Bitmap
            Bitmap btm = ((BitmapDrawable) d).getBitmap();
            // Get the size and location of the cropped bitmap
            float realX = (x + Edge.LEFT.getCoordinate()) / widthRatio;
            float realY = (y + Edge.TOP.getCoordinate()) / heightRatio;
            float realWidth = Math.min(Edge.getWidth() / widthRatio, btm.getWidth() - realX);
            float realHeight = Math.min(Edge.getHeight() / heightRatio, btm.getHeight() - realY);
            // The int casts truncate, so fractional pixels at both ends are dropped.
            return new Rect((int) realX, (int) realY, (int) (realX + realWidth), (int) (realY + realHeight));
        }

        return null;
    }

    /**
     * Gets the cropped Bitmap image.
     */
    public Bitmap getCroppedImage() {
        Drawable d = getDrawable();
        if (d != null && d instanceof BitmapDrawable) {
            // Offsets are converted from view pixels to source bitmap pixels using the image
            // matrix, and the size is clamped so it never runs past the bitmap.
            float[] imgBounds = new float[9];
            // Same conversion as getImageRect, written as (edge − translation) / scale.
            getImageMatrix().getValues(imgBounds);
            float x = (Edge.LEFT.getCoordinate() - imgBounds[Matrix.MTRANS_X]) / imgBounds[Matrix.MSCALE_X];
            float y = (Edge.TOP.getCoordinate() - imgBounds[Matrix.MTRANS_Y]) / imgBounds[Matrix.MSCALE_Y];
            Bitmap btm = ((BitmapDrawable) d).getBitmap();
            float width = Math.min(Edge.getWidth() / imgBounds[Matrix.MSCALE_X], btm.getWidth() - x);
            float height = Math.min(Edge.getHeight() / imgBounds[Matrix.MSCALE_Y], btm.getHeight() - y);
            // createBitmap throws if the region starts below zero or has no width or height; the
            // min clamps above only keep it from running past the right and bottom of the bitmap.
            Bitmap cropped = Bitmap.createBitmap(btm, (int) x, (int) y, (int) width, (int) height);
            return cropped;
        }

        return null;
    }

    /**
     * Offsets from the top-left of mBitmapRect in view pixels, not bitmap pixels, ordered left,
     * right, top, bottom. Example: crop left 150, bitmap area left 50 and crop width 200 give x
     * 100, so the entries are 100 and 300.
     */
    public float[] getCroppedRegion() {
        float x = (Edge.LEFT.getCoordinate() - mBitmapRect.left);
        float y = (Edge.TOP.getCoordinate() - mBitmapRect.top);
        return new float[]{x, x + Edge.getWidth(), y, y + Edge.getHeight()};
    }

    /**
     * Gets the bounding rectangle of the bitmap within the ImageView.
     *
     * @return [left, top, right, bottom] relative to the ImageView's dimensions.
     */
    private RectF getBitmapRect() {
        // With no drawable the area is an empty rect at 0,0, so initCropWindow puts all four sides
        // at zero.
        Drawable d = getDrawable();
        if (d == null) {
            return new RectF();
        }
        // Get image matrix values and place them in an array
        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);
        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];
        // Get the final translation for the bitmap image
        final float transX = matrixValues[Matrix.MTRANS_X];
        final float transY = matrixValues[Matrix.MTRANS_Y];
        // Get the final dimensions of the bitmap
        final int imageWidth = d.getIntrinsicWidth();
        final int imageHeight = d.getIntrinsicHeight();
        final int drawableWidth = Math.round(imageWidth * scaleX);
        final int drawableHeight = Math.round(imageHeight * scaleY);
        // Calculate the bounding box of the drawable in the ImageView
        float left = Math.max(transX, 0);
        float top = Math.max(transY, 0);
        float right = Math.min(left + drawableWidth, getWidth());
        float bottom = Math.min(top + drawableHeight, getHeight());

        return new RectF(left, top, right, bottom);
    }

    /**
     * Initializes the cropping window to relative to the canvas sizes.
     */
    private void initCropWindow(@NonNull RectF bitmapRect) {
        // Insets each side by 10% of the area; a 400-wide area starting at 0 gives left 40 and
        // right 360.
        float horizontalPadding = 0.1f * bitmapRect.width();
        float verticalPadding = 0.1f * bitmapRect.height();

        Edge.LEFT.initCoordinate(bitmapRect.left + horizontalPadding);
        Edge.TOP.initCoordinate(bitmapRect.top + verticalPadding);
        Edge.RIGHT.initCoordinate(bitmapRect.right - horizontalPadding);
        Edge.BOTTOM.initCoordinate(bitmapRect.bottom - verticalPadding);
    }

    /**
     * Draws two vertical and two horizontal lines that split the window into thirds; x2 and y2 are
     * measured back from the far side, which is the same as two thirds from the near one.
     */
    private void drawGuidelines(@NonNull Canvas canvas) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Draw vertical guidelines.
        float oneThirdCropWidth = Edge.getWidth() / 3;

        float x1 = left + oneThirdCropWidth;
        canvas.drawLine(x1, top, x1, bottom, mGuidelinePaint);
        float x2 = right - oneThirdCropWidth;
        canvas.drawLine(x2, top, x2, bottom, mGuidelinePaint);

        // Draw horizontal guidelines.
        float oneThirdCropHeight = Edge.getHeight() / 3;

        float y1 = top + oneThirdCropHeight;
        canvas.drawLine(left, y1, right, y1, mGuidelinePaint);
        float y2 = bottom - oneThirdCropHeight;
        canvas.drawLine(left, y2, right, y2, mGuidelinePaint);
    }

    private void drawBorder(@NonNull Canvas canvas) {
        // Insets the rect by half the corner stroke width on each side.
        canvas.drawRect(Edge.LEFT.getCoordinate() + mCornerLineWidth / 2,
                Edge.TOP.getCoordinate() + mCornerLineWidth / 2,
                Edge.RIGHT.getCoordinate() - mCornerLineWidth / 2,
                Edge.BOTTOM.getCoordinate() - mCornerLineWidth / 2,
                mBorderPaint);
    }

    private void drawCorners(@NonNull Canvas canvas) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Dim everything outside the crop window
        Path path = new Path();
        RectF cutRect = new RectF(left, top, right, bottom);
        // The outer rect is clockwise and the window counter-clockwise; with the path's default
        // non-zero winding fill the window becomes a hole, so only the bitmap area outside it is
        // dimmed.
        path.addRect(mBitmapRect, Path.Direction.CW);
        path.addRect(cutRect, Path.Direction.CCW);
        canvas.drawPath(path, bgPaint);

        //左上
        Path p0 = new Path();
        // Each corner is a quadratic curve with its control point on the corner itself, running
        // radiu pixels along each side, which gives a rounded bracket instead of a sharp angle.
        p0.moveTo(left + radiu, top);
        p0.quadTo(left, top, left, top + radiu);
        canvas.drawPath(p0, mCornerPaint);

        //右上
        Path p1 = new Path();
        p1.moveTo(right - radiu, top);
        p1.quadTo(right, top, right, top + radiu);
        canvas.drawPath(p1, mCornerPaint);

        //左下
        Path p2 = new Path();
        p2.moveTo(left, bottom - radiu);
        p2.quadTo(left, bottom, left + radiu, bottom);
        canvas.drawPath(p2, mCornerPaint);

        //右下
        Path p3 = new Path();
        p3.moveTo(right, bottom - radiu);
        p3.quadTo(right, bottom, right - radiu, bottom);
        canvas.drawPath(p3, mCornerPaint);

        // Straight arms of mCornerLength continue from each curve end, starting one pixel back
        // inside the curve so the strokes meet without a gap; the stroke is centred on the window
        // edge, so half its width falls outside the window.
        canvas.drawLine(left, top + radiu - 1, left, top + radiu - 1 + mCornerLength, mCornerPaint);//左上
        canvas.drawLine(left + radiu - 1, top, left + radiu - 1 + mCornerLength, top, mCornerPaint);//左上

        canvas.drawLine(right, top + radiu - 1, right, top + radiu - 1 + mCornerLength, mCornerPaint);//右上
        canvas.drawLine(right - radiu + 1, top, right - radiu + 1 - mCornerLength, top, mCornerPaint);//右上

        canvas.drawLine(left, bottom - radiu + 1, left, bottom - radiu + 1 - mCornerLength, mCornerPaint);//左下
        canvas.drawLine(left + radiu - 1, bottom, left + radiu - 1 + mCornerLength, bottom, mCornerPaint);//左下

        canvas.drawLine(right, bottom - radiu + 1, right, bottom - radiu + 1 - mCornerLength, mCornerPaint);//右下
        canvas.drawLine(right - radiu + 1, bottom, right - radiu + 1 - mCornerLength, bottom, mCornerPaint);//右下
    }

    /**
     * Selects the handle from the window as it stands at the press and keeps it for the whole
     * gesture.
     */
    private boolean onActionDown(float x, float y) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        Log.i("sGetY", y + "");
        Log.i("sEdgeDown", "(" + left + "," + top + "," + right + "," + bottom + ")");

        mPressedCropWindowEdgeSelector = CatchEdgeUtil.getPressedHandle(x, y, left, top, right, bottom, mScaleRadius);

        if (mPressedCropWindowEdgeSelector != null) {
            // 触摸偏移量
            CatchEdgeUtil.getOffset(mPressedCropWindowEdgeSelector, x, y, left, top, right, bottom, mTouchOffset);
            invalidate();
            return true;
        }

        return false;
    }

    private boolean onActionUp() {
        if (mPressedCropWindowEdgeSelector != null) {
            // Schedules the callback instead of calling it, so a move within callTime can cancel
            // it; a press with no move does not cancel it.
            callHandle.postDelayed(callRunnable, callTime);
            // Clearing the handle ends the drag; later moves return false until a press hits a
            // handle again.
            mPressedCropWindowEdgeSelector = null;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier listener; with null, the delayed callback reports nothing.
     */
    public void setCropListener(OnCropListener cropListener) {
        this.cropListener = cropListener;
    }

    private boolean onActionMove(float rawX, float rawY) {
        if (mPressedCropWindowEdgeSelector != null) {
            // Adding the press offset keeps the grabbed edge where it was relative to the finger
            // instead of letting it jump to the touch point.
            float x = rawX + mTouchOffset.x;
            float y = rawY + mTouchOffset.y;
            // The handle moves the shared Edge coordinates; mBitmapRect is passed as the area the
            // window works within.
            mPressedCropWindowEdgeSelector.updateCropWindow(x, y, mBitmapRect);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Receives the array from getCroppedRegion: view-pixel offsets from the bitmap area's
     * top-left, in the order left, right, top, bottom.
     */
    public interface OnCropListener {
        void onCropFinish(float[] region);
    }
}
