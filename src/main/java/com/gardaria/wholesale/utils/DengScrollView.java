/*
 * Forwards vertical scroll changes to one optional listener as a direction flag plus a positive
 * pixel distance. Changes that are only horizontal are never reported.
 */
package com.gardaria.wholesale.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 报告滚动方向与距离的 ScrollView
 */
public class DengScrollView extends ScrollView {

    /**
     * Only one listener is held: setting another replaces it, and null stops the callbacks.
     */
    private RollScrollViewListener rollScrollViewListener;

    public DengScrollView(Context context) {
        super(context);
    }

    public DengScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRollScrollViewListener(RollScrollViewListener listener) {
        this.rollScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset and oldt the previous one; e.g. t=300 and oldt=280
        // give onRollScroll(true, 20).
        if (rollScrollViewListener != null && t != oldt) {
            rollScrollViewListener.onRollScroll(t > oldt, Math.abs(t - oldt));
        }
    }

    public interface RollScrollViewListener {
        /**
         * @param isUp 内容向上滚（手指上滑）
         * @param DY   本次滚动的距离，像素
         */
        void onRollScroll(boolean isUp, float DY);
    }
}
