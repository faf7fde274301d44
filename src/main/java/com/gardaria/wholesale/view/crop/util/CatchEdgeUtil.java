/*
 * Decides which part of the crop window a touch hits and how far the touch lies from that part's
 * exact position. getPressedHandle yields the CropWindowEdgeSelector for a press, or null for a
 * miss, and getOffset then fills a caller-supplied PointF with the gap for that selector. Both
 * take the window's bounds as plain floats and never read Edge themselves.
 */
package com.gardaria.wholesale.view.crop.util;

import android.graphics.PointF;

import com.gardaria.wholesale.view.crop.handle.CropWindowEdgeSelector;

/**
 * 判断触点落在裁剪框的哪一处，以及触点与该处的偏移
 */
public class CatchEdgeUtil {

    /**
     * 按角、边、中间的顺序取 radius 范围内的第一个；都不在时返回 null
     */
    public static CropWindowEdgeSelector getPressedHandle(float x, float y, float left, float top,
                                                          float right, float bottom, float radius) {
        // Corners are tested first because a corner's square overlaps both adjoining side bands:
        // with radius 20, a touch 5 px from the top-left corner gives TOP_LEFT, not TOP or LEFT.
        if (near(x, y, left, top, radius)) {
            return CropWindowEdgeSelector.TOP_LEFT;
        }
        if (near(x, y, right, top, radius)) {
            return CropWindowEdgeSelector.TOP_RIGHT;
        }
        if (near(x, y, left, bottom, radius)) {
            return CropWindowEdgeSelector.BOTTOM_LEFT;
        }
        if (near(x, y, right, bottom, radius)) {
            return CropWindowEdgeSelector.BOTTOM_RIGHT;
        }
        // The comparisons are strict, so a touch exactly on the left or right line has inX false
        // and can match only a vertical side outside the corner squares.
        boolean inX = x > left && x < right;
        boolean inY = y > top && y < bottom;
        if (inX && Math.abs(y - top) <= radius) {
            return CropWindowEdgeSelector.TOP;
        }
        if (inX && Math.abs(y - bottom) <= radius) {
            return CropWindowEdgeSelector.BOTTOM;
        }
        if (inY && Math.abs(x - left) <= radius) {
            return CropWindowEdgeSelector.LEFT;
        }
        if (inY && Math.abs(x - right) <= radius) {
            return CropWindowEdgeSelector.RIGHT;
        }
        // Reached only when the touch is inside the window but farther than radius from every
        // side.
        if (inX && inY) {
            return CropWindowEdgeSelector.CENTER;
        }
        return null;
    }

    /**
     * 按住处的准确位置减去触点，存入 touchOffset，拖动时加回去，使框不跳到手指下
     */
    public static void getOffset(CropWindowEdgeSelector selector, float x, float y, float left, float top,
                                 float right, float bottom, PointF touchOffset) {
        // An axis that the chosen handle does not move keeps an offset of 0.
        float touchOffsetX = 0;
        float touchOffsetY = 0;
        switch (selector) {
            case TOP_LEFT:
                touchOffsetX = left - x;
                touchOffsetY = top - y;
                break;
            case TOP_RIGHT:
                touchOffsetX = right - x;
                touchOffsetY = top - y;
                break;
            case BOTTOM_LEFT:
                touchOffsetX = left - x;
                touchOffsetY = bottom - y;
                break;
            case BOTTOM_RIGHT:
                touchOffsetX = right - x;
                touchOffsetY = bottom - y;
                break;
            case LEFT:
                touchOffsetX = left - x;
                break;
            case TOP:
                touchOffsetY = top - y;
                break;
            case RIGHT:
                touchOffsetX = right - x;
                break;
            case BOTTOM:
                touchOffsetY = bottom - y;
                break;
            case CENTER:
                // Example: left 100, right 300 and touch x 180 give 200 - 180 = 20.
                touchOffsetX = (right + left) / 2 - x;
                touchOffsetY = (top + bottom) / 2 - y;
                break;
        }
        touchOffset.x = touchOffsetX;
        touchOffset.y = touchOffsetY;
    }

    private static boolean near(float x, float y, float handleX, float handleY, float radius) {
        return Math.abs(x - handleX) <= radius && Math.abs(y - handleY) <= radius;
    }
}
