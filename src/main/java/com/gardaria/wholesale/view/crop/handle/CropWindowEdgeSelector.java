/*
 * Maps each touchable spot of the crop window to the Edge constants it moves: a corner moves one
 * horizontal and one vertical side, a side handle moves one, and CENTER moves all four together.
 * updateCropWindow is the single entry for a drag step and hands the clamping to Edge or to
 * moveCenter, so the Edge coordinates must already hold the current window.
 */
package com.gardaria.wholesale.view.crop.handle;

import android.graphics.RectF;

import com.gardaria.wholesale.view.crop.edge.Edge;

/**
 * 按住的是裁剪框的哪一处：四个角、四条边或中间。角与边移动相应的边，中间整体平移。
 */
public enum CropWindowEdgeSelector {

    TOP_LEFT(Edge.LEFT, Edge.TOP),
    TOP_RIGHT(Edge.RIGHT, Edge.TOP),
    BOTTOM_LEFT(Edge.LEFT, Edge.BOTTOM),
    BOTTOM_RIGHT(Edge.RIGHT, Edge.BOTTOM),
    LEFT(Edge.LEFT, null),
    TOP(null, Edge.TOP),
    RIGHT(Edge.RIGHT, null),
    BOTTOM(null, Edge.BOTTOM),
    CENTER(null, null);

    private final Edge horizontalEdge;// 左或右，随 x 移动
    private final Edge verticalEdge;// 上或下，随 y 移动

    CropWindowEdgeSelector(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * 按触点 (x, y) 更新裁剪框，裁剪框始终在 imageRect 之内
     */
    public void updateCropWindow(float x, float y, RectF imageRect) {
        if (this == CENTER) {
            moveCenter(x, y, imageRect);
            return;
        }
        // Each side reads only the coordinate of its own axis, so passing both x and y is
        // harmless.
        if (horizontalEdge != null) {
            horizontalEdge.adjustCoordinate(x, y, imageRect);
        }
        if (verticalEdge != null) {
            verticalEdge.adjustCoordinate(x, y, imageRect);
        }
    }

    /**
     * 中心移到 (x, y)，碰到图片边缘时停住
     */
    private static void moveCenter(float x, float y, RectF imageRect) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float dx = x - (left + Edge.RIGHT.getCoordinate()) / 2;
        float dy = y - (top + Edge.BOTTOM.getCoordinate()) / 2;
        // The shift is clamped so neither side leaves the image: with left at 10 on an image
        // starting at 0, a wanted dx of -30 becomes max(-10, ...) = -10.
        dx = Math.max(imageRect.left - left, Math.min(dx, imageRect.right - Edge.RIGHT.getCoordinate()));
        dy = Math.max(imageRect.top - top, Math.min(dy, imageRect.bottom - Edge.BOTTOM.getCoordinate()));
        Edge.LEFT.offset(dx);
        Edge.RIGHT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.BOTTOM.offset(dy);
    }
}
