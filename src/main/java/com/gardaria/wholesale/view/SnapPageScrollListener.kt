/*
 * Turns scrolling in a RecyclerView with a SnapHelper into pager-style callbacks. onPageSelected
 * fires when the snapped item's adapter position changes. onPageScrolled reports a page index with
 * an offset fraction and pixel count. The helper is picked up lazily from the view's fling
 * listener on the first scroll. currentPosition is shared with onScrollStateChanged, which reports
 * a zero offset when scrolling goes idle.
 */
package com.gardaria.wholesale.view

import android.support.annotation.CallSuper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View

abstract class SnapPageScrollListener : RecyclerView.OnScrollListener() {

    protected var snapHelper: SnapHelper? = null

    /**
     * -1 equals RecyclerView.NO_POSITION, so idle events are ignored until a snapped page has been
     * seen.
     */
    var currentPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager

        if (null == snapHelper) {
            // SnapHelper.attachToRecyclerView installs the helper as the fling listener, which is
            // how it is found here.
            val flingListener = recyclerView.onFlingListener
            if (flingListener is SnapHelper) {
                snapHelper = flingListener
            }
        }

        var snapedView: View? = null
        var position = RecyclerView.NO_POSITION
        if (null != layoutManager) {
            snapedView = snapHelper!!.findSnapView(layoutManager)
            if (null != snapedView) {
                position = layoutManager.getPosition(snapedView)
            }
        }

        // No snap view means no page can be named, so no callback fires for this scroll step.
        if (position == RecyclerView.NO_POSITION) { //leak while fling
            return
        }

        // onPageSelected fires only on a change of snapped position, not on every scroll step.
        if (currentPosition != position) {
            currentPosition = position
            onPageSelected(currentPosition)
        }

        // This is the distance the snapped view still has to travel to its snap point, divided by
        // its size along the scroll axis. For example, a width of 1000 and a distance of -250 give
        // an offset of -0.25.
        val distanceToSnap = snapHelper!!.calculateDistanceToFinalSnap(layoutManager!!, snapedView!!)
        var positionOffset = 0f
        var positionOffsetPixels = 0
        if (null != distanceToSnap) {
            if (layoutManager.canScrollHorizontally()) {
                positionOffset = distanceToSnap[0].toFloat() / snapedView.width
                positionOffsetPixels = distanceToSnap[0]
            } else {
                positionOffset = distanceToSnap[1].toFloat() / snapedView.height
                positionOffsetPixels = distanceToSnap[1]
            }
        }
        if (positionOffset <= 0) { //move to right
            // A non-positive distance reports the snapped page itself, so -250 becomes
            // onPageScrolled(position, 0.25f, 250).
            onPageScrolled(position, Math.abs(positionOffset), Math.abs(positionOffsetPixels))
        } else {//move to left
            // A positive distance reports against the previous page instead, using that view's
            // distance. If the previous view is not laid out, the zero array leaves both offsets
            // at 0.
            position--
            val previousView = layoutManager.findViewByPosition(position)

            positionOffset = 0f
            positionOffsetPixels = 0
            var distance: IntArray? = IntArray(2)
            if (null != previousView) {
                distance = snapHelper!!.calculateDistanceToFinalSnap(layoutManager, previousView)
            }
            // offsets are measured against the size of the snapped page
            if (null != distance)
                if (layoutManager.canScrollHorizontally()) {
                    positionOffset = distance[0].toFloat() / snapedView.width
                    positionOffsetPixels = distance[0]
                } else {
                    positionOffset = distance[1].toFloat() / snapedView.height
                    positionOffsetPixels = distance[1]
                }
            onPageScrolled(position, Math.abs(positionOffset), Math.abs(positionOffsetPixels))
        }


    }

    @CallSuper
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (currentPosition == RecyclerView.NO_POSITION) return

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Once scrolling stops, this reports the current page with no offset so listeners
            // settle exactly on it.
            onPageScrolled(currentPosition, 0f, 0)
        }
    }

    abstract fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    abstract fun onPageSelected(position: Int)
}
