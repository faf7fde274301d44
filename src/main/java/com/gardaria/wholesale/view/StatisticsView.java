/*
 * Draws a pie chart with a name label on each slice and a white disc at the centre, which gives it
 * a ring look. setData stores the list and fills in each item's share of the total, its sweep
 * angle and a colour where none is set, then asks for a redraw. onDraw reads those stored angles
 * together with the size saved by onSizeChanged. The items are changed in place, so the caller's
 * list holds the computed values afterwards.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class StatisticsView extends View {


    private RectF rectF;
    private Paint paint;
    private int w;
    private int h;
    private ArrayList<StatisticsData> statisticsDatas;
    /**
     * Fallback palette, cycled by position for items whose colour is 0; the sixth item (index 5)
     * gets BLUE again.
     */
    private int[] mColors = {Color.BLUE, Color.DKGRAY, Color.CYAN, Color.RED, Color.GREEN};


    public StatisticsView(Context context) {
        super(context);
        initPaint();
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    /**
     * set data
     *
     * @param statisticsDatas
     */
    public void setData(ArrayList<StatisticsData> statisticsDatas) {
        this.statisticsDatas = statisticsDatas;
        initData();

        invalidate();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Paint text size is in pixels, so labels are 30 px whatever the screen density.
        paint.setTextSize(30);
        rectF = new RectF();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw centres and sizes the pie from this stored size; before the first size change
        // both values are 0.
        this.w = w;
        this.h = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the view's centre, so the arc rectangle and the labels use
        // coordinates around 0,0.
        canvas.translate(w / 2, h / 2);
        // The radius is half the shorter side, divided as integers before the cast. A 400x301 view
        // gives 150, so the arc rectangle runs from -150 to 150 on both axes.
        float r1 = (float) (Math.min(w, h) / 2);
        float r2 = (float) (Math.min(w, h) / 2);
        rectF.set(-r1, -r2, r1, r2);
        // Slices start at 0 degrees, which on the canvas points to 3 o'clock, and sweep clockwise
        // one after another.
        float currentAngle = 0;
        if (statisticsDatas != null) {
            for (int i = 0; i < statisticsDatas.size(); i++) {
                StatisticsData statisticsData = statisticsDatas.get(i);
                paint.setColor(statisticsData.getColor());
                canvas.drawArc(rectF, currentAngle, statisticsData.getAngle(), true, paint);
                // This is the slice's middle angle for its label: a slice starting at 90 with a
                // sweep of 60 puts its label at 120 degrees.
                float angle = currentAngle + statisticsData.getAngle() / 2;
                paint.setColor(Color.BLACK);
                // label sits at half the radius on the slice's bisector
                float x = (float) (r2 / 2 * Math.cos(Math.PI * angle / 180));
                float y = (float) (r2 / 2 * Math.sin(Math.PI * angle / 180));
                paint.setColor(Color.YELLOW);
                // With the paint's default left alignment, the text starts at the bisector point
                // rather than being centred on it.
                canvas.drawText(statisticsData.getName(), x, y, paint);
                currentAngle += statisticsData.getAngle();

            }
        }

        paint.setColor(Color.WHITE);
        // The white disc has a third of the radius and is drawn last, so it covers the centre of
        // every slice.
        canvas.drawCircle(0, 0, r1 / 3, paint);


    }

    private void initData() {
        // A null or empty list is left untouched, and onDraw then draws only the centre disc.
        if (statisticsDatas == null || statisticsDatas.size() == 0)
            return;
        float sum = 0;
        for (int i = 0; i < statisticsDatas.size(); i++) {
            StatisticsData statisticsData = statisticsDatas.get(i);
            sum += statisticsData.getValue();
            // A colour of 0 counts as unset, so an item whose colour is transparent black is
            // recoloured from the palette.
            if (statisticsData.getColor() == 0) {
                statisticsData.setColor(mColors[i % mColors.length]);
            }

        }
        for (StatisticsData statisticsData : statisticsDatas) {
            // Example: values 1, 1 and 2 give a sum of 4, percentages of 0.25, 0.25 and 0.5, and
            // angles of 90, 90 and 180.
            float percentage = statisticsData.getValue() / sum;
            statisticsData.setPercentage(percentage);
            statisticsData.setAngle((float) (percentage * 360));
        }

    }


}
