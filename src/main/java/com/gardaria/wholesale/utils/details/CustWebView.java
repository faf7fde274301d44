/*
 * Mirrors CustScrollView for the lower page: a downward finger move while the page cannot scroll
 * any further up clears the disallow-intercept request, so the parent can start pulling back.
 */
package com.gardaria.wholesale.utils.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * DragLayout 下一页里的 WebView：在顶部继续下拉时，把手势交还给 DragLayout 回到上一页
 */
public class CustWebView extends WebView {

    private float lastY;

    public CustWebView(Context context) {
        super(context);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A growing Y means the finger is moving down; canScrollVertically(-1) returning false
            // means the content is at its top.
            if (ev.getY() > lastY && !canScrollVertically(-1)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        lastY = ev.getY();
        return handled;
    }
}
