/*
 * Draws a percentage label, an indicator drawable under it and a rounded progress bar under that,
 * stacked top to bottom. init reads the attributes, builds both paints and calls initProgressText,
 * which turns progress and progressMax into the label text and its bounds. onMeasure and onDraw
 * both read textRect, so initProgressText must have run first. The setters change a value, rebuild
 * the label and invalidate, so the next draw uses the new fill width.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

public class MyProgressBar extends View {

    private String text;
    /**
     * These starting values are replaced in init with 3 dp and 2 dp converted to pixels.
     */
    private int indicatorMarginTop = 5;
    private int indicatorMarginBottom = 3;

    private Paint textPaint;
    private Paint progressPaint;
    private Rect textRect;

    private Drawable indicatorDrawable;

    private int drawableWidth;
    private int drawableHeight;

    private float progress;
    private float progressMax;
    private float progressHeight;

    /**
     * This constructor runs init without attributes, so every value falls back to its default.
     */
    public MyProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Attribute indexes: 0 is the indicator drawable, 1 progress, 2 bar height, 3 max, 4 text
        // color and 5 text size. Missing ones fall back to progress 0, max 100, a 7 dp bar and 10
        // dp text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyProgressBar);

        float textSize = typedArray.getDimension(5, DisplayUtil.dip2px(context, 10));
        progressMax = typedArray.getInteger(3, 100);
        progressHeight = typedArray.getDimension(2, DisplayUtil.dip2px(context, 7));
        progress = typedArray.getInteger(1, 0);
        int color = typedArray.getColor(4, ContextCompat.getColor(context, R.color.black_33));
        indicatorDrawable = typedArray.getDrawable(0);

        // Falling back to a built-in mipmap keeps indicatorDrawable non-null when its intrinsic
        // size is read below.
        if (indicatorDrawable == null) {
            indicatorDrawable = ContextCompat.getDrawable(context, R.mipmap.price_sel_down);
        }

        textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        drawableWidth = indicatorDrawable.getIntrinsicWidth();
        drawableHeight = indicatorDrawable.getIntrinsicHeight();
        indicatorMarginTop = DisplayUtil.dip2px(context, 3);
        indicatorMarginBottom = DisplayUtil.dip2px(context, 2);

        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        progressPaint.setAntiAlias(true);

        // textRect must exist before the first measure, because onMeasure reads its height.
        initProgressText();

    }

    public void setProgress(int progress) {
        this.progress = progress;
        initProgressText();
        invalidate();
    }

    /**
     * The parameter named progress sets the maximum here, not the current value.
     */
    public void setProgressMax(int progress) {
        this.progressMax = progress;
        initProgressText();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, (int) (progressHeight + textRect.height() + indicatorMarginTop + drawableHeight + indicatorMarginBottom));
    }

    private void initProgressText(){
        // The percentage truncates toward zero: progress 37 of max 150 gives 3700 / 150 = 24.67,
        // shown as 24%.
        this.text = ((int) ((progress * 100) / progressMax)) + "%";
        textRect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), textRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int progressRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // The filled width is a share of the width inside the padding, e.g. a 300 px track at 40
        // of 100 gives 120 px.
        int drawProgressWidth = (int) (progressRealWidth * progress / progressMax);

        int textLeft;
        int drawableLeft;
        int progressLeft;
        // When the fill end lies past the label's center offset, the label and the indicator are
        // centered on the fill end. Otherwise both are pinned at fixed offsets near the left. In
        // both cases the bar starts half the label width in.
        if (drawProgressWidth - textRect.centerX() > 0) {
            textLeft = drawProgressWidth - textRect.centerX();
            drawableLeft = drawProgressWidth - (drawableWidth / 2);
            progressLeft = textRect.width() / 2;
        } else {
            textLeft = textRect.centerX();
            drawableLeft = drawableWidth / 2;
            progressLeft = textRect.width() / 2;
        }

        // The baseline sits at the label's bound height, so the text hugs the top of the view.
        canvas.drawText(this.text, textLeft, textRect.height(), textPaint);

        indicatorDrawable.setBounds(drawableLeft, textRect.height() + indicatorMarginTop, drawableLeft + drawableWidth, textRect.height() + indicatorMarginBottom + drawableHeight);
        indicatorDrawable.draw(canvas);

        // One paint is reused: a 1 px stroke first outlines the whole track, then the fill style
        // paints up to drawProgressWidth over it. A corner radius of half the bar height rounds
        // the ends. The stroke style must be set again on each draw, because the fill set below
        // persists.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(1);

        canvas.drawRoundRect(progressLeft, textRect.height() + indicatorMarginTop + drawableHeight + indicatorMarginBottom, progressRealWidth-progressLeft, textRect.height() + indicatorMarginTop + drawableHeight + 2 + progressHeight, progressHeight / 2, progressHeight / 2, progressPaint);

        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(progressLeft, textRect.height() + indicatorMarginTop + drawableHeight + indicatorMarginBottom, drawProgressWidth, textRect.height() + indicatorMarginTop + drawableHeight + 2 + progressHeight, progressHeight / 2, progressHeight / 2, progressPaint);

    }
}
