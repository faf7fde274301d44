/*
 * Draws a horizontal line through the vertical middle of a text view. Its color and stroke width
 * are read once from styled attributes into one Paint that every draw reuses.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.gardaria.wholesale.R;

public class LineTextView extends AppCompatTextView {

    private Paint paint;

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LineTextView);

        // index 0: line color, index 1: line width
        int color = t.getColor(0, Color.BLACK);
        // With no attribute set the color is black and the width is 1, which getDimension treats
        // as pixels.
        float width = t.getDimension(1, 1);

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);

        t.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The line is drawn before super.onDraw, so the text paints over it. Its y is half the
        // measured height in integer division, e.g. 49 px tall gives y 24.
        canvas.drawLine(0, getMeasuredHeight() / 2, getMeasuredWidth(),
                getMeasuredHeight() / 2, paint);

        super.onDraw(canvas);
    }

}
