/*
 * Draws a two-thumb range slider for whole numbers from minScope to maxScope, 0 to 1000 by
 * default. Each thumb is held as the pixel x of its centre; onTouchEvent picks a thumb with
 * getAreaFlag on a press and moves it on each drag, pushing the other thumb ahead of it. onDraw
 * clamps both centres into the track, and drawLowCircle and drawHighCircle turn each x into a
 * value with the scale initOffset derives from the measured width, paint it inside the thumb and
 * store it as the text the two getters return.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

public class CustomerSeekBar extends View {

    //进度条的Padding值
    private int progressPadding = 10;

    /**
     * Thumb diameter in pixels; it also sets the view's height and, through thumbRadiu, how far
     * the track is inset from each side.
     */
    private float thumbSize;
    private float thumbRadiu;
    private int progressOffsetLow;
    private int progressOffsetHigh;

    private int minScope = 0;
    private int maxScope = 1000;

    /**
     * Values shown in the thumbs; they are rewritten only while drawing, so they reflect the last
     * onDraw rather than the last touch.
     */
    private String minText;
    private String maxText;
    private Paint progressPaint;
    private float progressHeight;
    private int progressNormalColor;
    private int progressColor;
    private float scalOffset;
    private Paint thumbPaint;
    private float rightEnd;
    private float totalWidth;
    private int strokeColor;
    private int CLICK_INVAILD = 0;
    private int CLICK_IN_LOW_AREA = 1;
    private int CLICK_IN_HIGH_AREA = 2;
    private int mLastX;
    private int mFlag;
    private int mDownViewX;
    /**
     * While true, onDraw pins the thumbs to the track ends; the first drag clears it and nothing
     * sets it again.
     */
    private boolean drawDefault = true;

    private Paint textPaint;
    private int textColor;
    private float thumbTextSize;
    private float leftStart;
    private float HightCircleX;
    private int CircleY;
    /**
     * Distance from the finger's raw x at the press to each thumb centre, so a dragged thumb keeps
     * the point where it was grabbed.
     */
    private float highOffsetX;
    private float lowOffsetX;
    private float lowCircleX;
    private int lastX;

    public CustomerSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public CustomerSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomerSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomerSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position in R.styleable.CustomerSeekBar, so the numbers 0 to 5
        // must match the order of that styleable's entries.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerSeekBar);
        thumbSize = typedArray.getDimension(3, DisplayUtil.dip2px(context, 44));
        thumbTextSize = typedArray.getDimension(5, DisplayUtil.dip2px(context, 12));
        progressHeight = typedArray.getDimension(1, DisplayUtil.dip2px(context, 5));
        textColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.colorPrimary));
        // progressNormalColor fills the whole track first and progressColor is painted over the
        // parts outside the two thumbs, so the normal colour marks the selected range.
        progressNormalColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));
        progressColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.grey_d9));
        typedArray.recycle();
        thumbRadiu = thumbSize / 2;
        minText = "" + minScope;
        maxText = "" + maxScope;
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        thumbPaint = new Paint();
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.white));
        thumbPaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbPaint.setAntiAlias(true);
        strokeColor = ContextCompat.getColor(context, R.color.black_33);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(thumbTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the thumb diameter plus 5 px whatever the parent asks; initOffset runs
        // afterwards because it reads the width just set.
        setMeasuredDimension(widthMeasureSpec, (int) thumbSize + 5);
        initOffset();
    }

    private void initOffset() {
        int scope = maxScope - minScope;
        // Usable track length: the width minus the padding and one thumb radius at each end, since
        // thumb centres stay within the track.
        totalWidth = getMeasuredWidth() - progressPadding * 2 - 2 * thumbRadiu;
        // Float division; with a width of 1000 px, padding 10 and radius 44, totalWidth is 892 and
        // a 0 to 1000 range gives about 1.121 units per pixel.
        scalOffset = scope / totalWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // progressPaint is shared with the helpers, which set it to progressColor, so its colour
        // is reset here on every pass.
        progressPaint.setColor(progressNormalColor);
        canvas.drawRoundRect(progressPadding + thumbRadiu, getMeasuredHeight() / 2 - progressHeight / 2, getMeasuredWidth() - progressPadding - thumbRadiu, getMeasuredHeight() / 2 + progressHeight / 2, progressHeight / 2, progressHeight / 2, progressPaint);
        CircleY = getMeasuredHeight() / 2;
        leftStart = progressPadding + thumbRadiu;
        rightEnd = getMeasuredWidth() - progressPadding - thumbRadiu;
        if (drawDefault) {
            lowCircleX = leftStart;
        }
        if (drawDefault) {
            HightCircleX = rightEnd;
        }
        // Clamping order: low into the track, high at least one diameter past the left end, high
        // into the track, then low at least one diameter short of the right end. With leftStart
        // 54, rightEnd 946 and radius 44, a low thumb dragged to 950 becomes 946 and then 858.
        if (lowCircleX < leftStart) {
            lowCircleX = leftStart;
        } else if (lowCircleX > rightEnd) {
            lowCircleX = rightEnd;
        }
        if (HightCircleX <= leftStart + 2 * thumbRadiu) {
            HightCircleX = leftStart + 2 * thumbRadiu;
        }
        if (HightCircleX < leftStart) {
            HightCircleX = leftStart;
        } else if (HightCircleX > rightEnd) {
            HightCircleX = rightEnd;
        }
        if (lowCircleX >= rightEnd - 2 * thumbRadiu) {
            lowCircleX = rightEnd - 2 * thumbRadiu;
        }
        drawLowCircle(canvas);
        drawHighCircle(canvas);
    }

    private void drawLowCircle(Canvas canvas) {
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        // 根据进度画出进度条
        canvas.drawRoundRect(progressPadding + thumbRadiu, getMeasuredHeight() / 2 - progressHeight / 2, lowCircleX, getMeasuredHeight() / 2 + progressHeight / 2, progressHeight / 2, progressHeight / 2, progressPaint);
        Rect rect = new Rect();
        // Maps the centre back to a value and truncates toward zero: with the 1.121 scale, a
        // centre at 300 px gives (300 - 54) * 1.121, about 275.8, so the text is minScope + 275.
        int offset = (int) ((lowCircleX - progressPadding - thumbRadiu) * scalOffset);
        // The exact track ends are matched directly and show minScope or maxScope without going
        // through the scale.
        if (lowCircleX == leftStart) {
            minText = "" + minScope;
        } else if (lowCircleX == rightEnd) {
            minText = "" + maxScope;
        } else {
            minText = "" + (minScope + offset);
        }
        //获取进度内容的矩形区域
        textPaint.getTextBounds(minText, 0, minText.length(), rect);
        //设置画笔颜色
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //画出带文字的小圆
        canvas.drawCircle(lowCircleX, CircleY, thumbRadiu, thumbPaint);
        // thumbPaint is shared by both thumbs: the fill pass paints white, then this stroke pass
        // outlines the same circle in strokeColor, so each use sets style and colour first.
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(strokeColor);
        canvas.drawCircle(lowCircleX, CircleY, thumbRadiu, thumbPaint);
        //根据矩形的宽度，去计算出文字的坐标
        float textX = lowCircleX - rect.centerX();
        //计算高度时，去掉下文字的高度，好看点
        float textY = thumbRadiu - rect.centerY();
        //绘制文字
        canvas.drawText(minText, textX, textY, textPaint);
    }

    private void drawHighCircle(Canvas canvas) {
        // Covers the track from the high thumb to the right end in progressColor; the value below
        // uses the same mapping and end cases as the low thumb.
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        // 根据进度画出进度条
        canvas.drawRoundRect(HightCircleX, getMeasuredHeight() / 2 - progressHeight / 2, getMeasuredWidth() - thumbRadiu - progressPadding, getMeasuredHeight() / 2 + progressHeight / 2, progressHeight / 2, progressHeight / 2, progressPaint);
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //设置画笔颜色
        thumbPaint.setColor(Color.WHITE);
        //画出带文字的小圆
        canvas.drawCircle(HightCircleX, CircleY, thumbRadiu, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(strokeColor);
        canvas.drawCircle(HightCircleX, CircleY, thumbRadiu, thumbPaint);
        //设置文字在圆圈的位置
        Rect rect = new Rect();
        int offset = (int) ((HightCircleX - progressPadding - thumbRadiu) * scalOffset);
        if (HightCircleX == leftStart) {
            maxText = "" + minScope;
        } else if (HightCircleX == rightEnd) {
            maxText = "" + maxScope;
        } else {
            maxText = "" + (minScope + offset);
        }
        //获取进度内容的矩形区域
        textPaint.getTextBounds(maxText, 0, maxText.length(), rect);
        //根据矩形的宽度，去计算出文字的坐标
        float textX = HightCircleX - rect.centerX();
        //计算高度时，去掉下文字的高度，好看点
        float textY = thumbRadiu - rect.centerY();
        //绘制文字
        canvas.drawText(maxText, textX, textY, textPaint);
    }

    /**
     * Recomputes the scale and redraws; thumb pixel positions are kept, so the values they show
     * shift to the new range.
     */
    public void setMinScope(int minScope) {
        this.minScope = minScope;
        initOffset();
        invalidate();
    }

    public void setMaxScope(int maxScope) {
        this.maxScope = maxScope;
        initOffset();
        invalidate();
    }

    public String getSeekLowProgress() {
        return minText;
    }

    public String getSeekHighProgress() {
        return maxText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x is used for the drag so the offsets hold however the view is
                // placed; the hit test below uses view-local coordinates.
                lastX = (int) event.getRawX();
                lowOffsetX = lowCircleX - lastX;
                highOffsetX = HightCircleX - lastX;
                // A press off both thumbs yields CLICK_INVAILD, and the moves that follow change
                // nothing.
                mFlag = getAreaFlag(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mFlag == CLICK_IN_LOW_AREA) {
                    // Cleared so onDraw stops snapping the thumbs back to the track ends.
                    drawDefault = false;
                    lowCircleX = event.getRawX() + lowOffsetX;
                    progressOffsetLow = (int) (lowCircleX - progressPadding - thumbRadiu);
                    // Keeps centres at least one diameter apart by pushing the other thumb: with
                    // radius 44, high at 600 and low dragged to 550, the gap of 50 is at most 88,
                    // so high moves to 638; onDraw then clamps both into the track.
                    if (HightCircleX - lowCircleX <= 2 * thumbRadiu) {
                        HightCircleX = lowCircleX + 2 * thumbRadiu;
                    }
                    invalidate();
                } else if (mFlag == CLICK_IN_HIGH_AREA) {
                    drawDefault = false;
                    HightCircleX = event.getRawX() + highOffsetX;
                    progressOffsetHigh = (int) (HightCircleX - progressPadding - thumbRadiu);
                    if (HightCircleX - lowCircleX <= 2 * thumbRadiu) {
                        lowCircleX = HightCircleX - 2 * thumbRadiu;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returning true for every event, the press included, makes this view receive the rest of
        // the gesture even when the press missed both thumbs.
        return true;
    }

    /**
     * Tests a square of side thumbSize around each centre rather than the circle, with open
     * bounds; the low thumb is checked first.
     */
    public int getAreaFlag(MotionEvent event) {
        int flag = CLICK_INVAILD;
        if (((event.getX() > lowCircleX - thumbRadiu) && (event.getX() < lowCircleX + thumbRadiu)) && ((event.getY() > CircleY - thumbRadiu) && (event.getY() < CircleY + thumbRadiu))) {
            flag = CLICK_IN_LOW_AREA;
        } else if (((event.getX() > HightCircleX - thumbRadiu) && (event.getX() < HightCircleX + thumbRadiu)) && ((event.getY() > CircleY - thumbRadiu) && (event.getY() < CircleY + thumbRadiu))) {
            flag = CLICK_IN_HIGH_AREA;
        }
        return flag;
    }

}
