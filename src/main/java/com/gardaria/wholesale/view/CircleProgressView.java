/*
 * Custom View that draws a grey full ring, an orange arc for the current percent, and the percent
 * text centred inside. setPercent clamps the value and calls invalidate. onDraw recomputes the
 * square ring bounds from the current size on every draw, so the ring follows any resize.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上画进度弧，中间显示百分比
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int percent;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are fixed in the constructor from display metrics: 4 dp for the ring, and 14 sp
        // for the text, so the text follows the user's font scale.
        strokeWidth = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 进度 0~100，超出范围按边界值
     */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float half = strokeWidth / 2;
        // The ring fills the largest centred square and is inset by half the stroke so the stroke
        // stays inside the view. A 200 x 100 view with an 8 px stroke gets the oval from 54,4 to
        // 146,96.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#F55F0C"));
        // Starting at -90 degrees puts zero at the top. The sweep is percent × 3.6 degrees
        // clockwise, so 25 gives a quarter circle.
        canvas.drawArc(oval, -90, percent * 360f / 100, false, ringPaint);

        // ascent is negative and descent positive, so subtracting their average from the centre
        // puts the text's vertical middle on the view's centre line.
        float baseline = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(percent + "%", getWidth() / 2f, baseline, textPaint);
    }
}
