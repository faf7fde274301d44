/*
 * A grid layout manager whose only change is the speed of smooth scrolling; the three constructors
 * pass their arguments straight to GridLayoutManager.
 */
package com.gardaria.wholesale.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

/**
 * GridLayoutManager，平滑滚动时使用自定义的滚动速度。
 */
public class SmoothGridLayoutManager extends GridLayoutManager {


    public SmoothGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);


    }

    public SmoothGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);

    }

    public SmoothGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

    }

    /**
     * Called by RecyclerView.smoothScrollToPosition. A new scroller is built for every request and
     * aimed at the given adapter position.
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //每像素滚动耗时（毫秒）
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, which works out to 5 ms per inch of screen
                // against the default LinearSmoothScroller's 25. At 480 dpi this gives about
                // 0.0104 ms per pixel, so 960 pixels take about 10 ms.
                return 5f / (float) displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);

    }
}
