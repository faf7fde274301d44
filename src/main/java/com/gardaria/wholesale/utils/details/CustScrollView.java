/*
 * After ScrollView handles each event, an upward finger move made while the content is already at
 * its bottom clears the disallow-intercept request. The parent DragLayout can then take over the
 * drag on later events.
 */
package com.gardaria.wholesale.utils.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * DragLayout 上一页里的 ScrollView：滚到底部后继续上滑时，把手势交还给 DragLayout 翻到下一页
 */
public class CustScrollView extends ScrollView {

    private float lastY;

    public CustScrollView(Context context) {
        super(context);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first so that normal scrolling still happens, including the disallow request
        // ScrollView makes when it starts dragging.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (ev.getY() < lastY && !canScrollVertically(1)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // lastY is updated on every event, including the press, so the first move is compared
        // against the press point.
        lastY = ev.getY();
        return handled;
    }
}
