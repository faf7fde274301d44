/*
 * getItemOffsets reads each child's span size and span index from its GridLayoutManager params and
 * sets pixel offsets from them. The dp gap is converted to pixels once, in the constructor.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.gardaria.wholesale.utils.tools.DisplayUtil

/**
 * Spacing for the two-column goods grid under a full-width header: a full-span item gets none,
 * a grid item gets the gap (dp) at its top and a half gap on its inner side, the full gap on its
 * outer side.
 */
class MulGridTwoItemDecoration(context: Context, spaceDp: Float) : RecyclerView.ItemDecoration() {

    private val space = DisplayUtil.dip2px(context, spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager or type of layout params gets no offsets.
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // An item that spans every column, such as a header, keeps all offsets at zero.
        if (params.spanSize == manager.spanCount) return
        outRect.top = space
        // Span index 0 is the left column. With a space of 16 px, the left item gets 16 on its
        // left and 8 on its right, and the right item gets 8 and 16. The gap between the two items
        // then equals the edge gap. Integer division drops a pixel for odd values: 15 gives 7 + 7
        // = 14 in the middle.
        if (params.spanIndex == 0) {
            outRect.left = space
            outRect.right = space / 2
        } else {
            outRect.left = space / 2
            outRect.right = space
        }
    }
}
