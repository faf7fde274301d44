/*
 * A grid layout manager whose smooth scroll to an item runs a LinearSmoothScroller whose timing is
 * computed for at most 2000 pixels, so long jumps finish no slower than a 2000-pixel scroll.
 */
package com.gardaria.wholesale.utils.layout

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView

@Deprecated("会触发全部重刷进而导致图片刷新显得卡顿，改为先scrollToPosition到最近再smoothScrollToPosition")
class KSmoothGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The RecyclerView must be non-null because its context builds the scroller, and the !!
        // throws otherwise.
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
            override fun calculateTimeForScrolling(dx: Int): Int {
                // Distances over 2000 are clamped before the base timing, e.g. dx 5000 is timed as
                // 2000 while dx 800 is timed unchanged.
                return super.calculateTimeForScrolling(if (dx > 2000) 2000 else dx)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)

    }

}
