/*
 * Keeps the crop window's four coordinates as shared mutable state on the enum constants, so every
 * caller reads and writes the same single rectangle. Callers set all four with initCoordinate
 * before use. Dragging then goes through adjustCoordinate, which clamps a side against the image
 * bounds and the opposite side, or through offset, which shifts a side without any clamping.
 * getWidth and getHeight derive the size from the current coordinates.
 */
package com.gardaria.wholesale.view.crop.edge;

import android.graphics.RectF;

/**
 * 裁剪框的四条边。坐标保存在枚举常量上，整个应用同时只有一个裁剪框。
 */
public enum Edge {

    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * 裁剪框的最小边长，像素
     */
    public static final int MIN_CROP_LENGTH_PX = 80;

    private float mCoordinate;

    public void initCoordinate(float coordinate) {
        mCoordinate = coordinate;
    }

    public float getCoordinate() {
        return mCoordinate;
    }

    /**
     * 把这条边移到 x 或 y（左右边取 x，上下边取 y），限制在 imageRect 之内，
     * 并与对边保持至少 MIN_CROP_LENGTH_PX
     */
    public void adjustCoordinate(float x, float y, RectF imageRect) {
        switch (this) {
            case LEFT:
                // Example: image left 0, RIGHT at 300 and touch x 250 give min(250, 220) = 220, so
                // the left side stops 80 px before the right one.
                mCoordinate = Math.max(imageRect.left, Math.min(x, RIGHT.getCoordinate() - MIN_CROP_LENGTH_PX));
                break;
            case TOP:
                mCoordinate = Math.max(imageRect.top, Math.min(y, BOTTOM.getCoordinate() - MIN_CROP_LENGTH_PX));
                break;
            case RIGHT:
                mCoordinate = Math.min(imageRect.right, Math.max(x, LEFT.getCoordinate() + MIN_CROP_LENGTH_PX));
                break;
            case BOTTOM:
                mCoordinate = Math.min(imageRect.bottom, Math.max(y, TOP.getCoordinate() + MIN_CROP_LENGTH_PX));
                break;
        }
    }

    public void offset(float distance) {
        mCoordinate += distance;
    }

    public static float getWidth() {
        return RIGHT.getCoordinate() - LEFT.getCoordinate();
    }

    public static float getHeight() {
        return BOTTOM.getCoordinate() - TOP.getCoordinate();
    }
}
