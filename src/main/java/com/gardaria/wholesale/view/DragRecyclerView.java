/*
 * Lets a RecyclerView pass on upward finger moves once the list can scroll no further toward its
 * end: such moves are not intercepted, and every other event goes through RecyclerView's own
 * intercept logic. lastY holds the y of the previous event.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragRecyclerView extends RecyclerView {

    private float lastY;

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Screen y grows downward, so a negative dy means the finger moved up; the int
                // cast turns moves under one pixel into 0.
                int dy = (int) (y - lastY);
                lastY = y;
                // A finger moving up while the list is already at its bottom end is not intercepted.
                if (dy < 0 && !canScrollVertically(1)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
