/*
 * A linear layout manager whose smooth scroll to an item runs a LinearSmoothScroller timed for at
 * most 2000 pixels, so long jumps take no longer than a 2000-pixel scroll.
 */
package com.gardaria.wholesale.utils.layout

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView

@Deprecated("会触发全部重刷进而导致图片刷新显得卡顿，改为先scrollToPosition到最近再smoothScrollToPosition")
class KSmoothLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
            override fun calculateTimeForScrolling(dx: Int): Int {
                // Clamping changes only the timing, not the target, e.g. dx 3500 is timed like
                // 2000 pixels.
                return super.calculateTimeForScrolling(if (dx > 2000) 2000 else dx)
            }
        }
        // The target is set before startSmoothScroll, and the state argument is not read.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)

    }
}
