/*
 * Lets the user drag the child with id cropImage up and down, with ViewDragHelper taking over
 * touches that start on it. The child's top at the first layout is the lowest it can go. How high
 * it can go depends on how far the bitmap reaches past the part of the screen above the bottom
 * third.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.view.crop.view.CropImageView;

public class CropDragLayout extends LinearLayout {
    private ViewDragHelper dragHelper;
    private boolean firstLayout;
    private int firstTop;

    private CropImageView cropImg;
    private int coverHeight;
    private int maxHeight;
    private boolean hasLayout;

    public CropDragLayout(Context context) {
        super(context);
        initView();
    }

    public CropDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropDragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CropDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cropImg = (CropImageView) findViewById(R.id.cropImage);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // firstTop is recorded only on the first layout pass, so later layouts after a drag don't
        // move the reference point.
        if (!firstLayout) {
            firstLayout = true;
            firstTop = cropImg.getTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception is handed to the drag helper so that a drag on cropImg is taken from the
        // children; onTouchEvent returns true to keep getting the rest of the gesture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    private void initView() {
        // coverHeight is a third of the display height, rounded down by integer division;
        // maxHeight is the display height minus the status bar.
        coverHeight = DisplayUtil.getDisplayHeight(getContext()) * 1 / 3;
        maxHeight = DisplayUtil.getDisplayHeight(getContext()) - DisplayUtil.getStatusBarHeight();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only cropImg can be captured; drags on other children are ignored.
                return child == cropImg;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The returned top never goes above firstTop. move is how far the bitmap's bottom,
                // placed at firstTop, reaches past maxHeight - coverHeight. Example: a display of
                // 1800 with a 60 status bar gives coverHeight 600 and a limit of 1140. With
                // firstTop 100 and a bitmap rect 1400 tall, move is 360, so top is clamped to
                // [-360, 100]. A rect 2000 tall gives move 960, but the bound stops at -600. If
                // move is 0 or less, the view stays at firstTop.
                int topTemp = firstTop;
                int move = (int) (cropImg.mBitmapRect.bottom - cropImg.mBitmapRect.top + firstTop - (maxHeight - coverHeight));
                int topMin = 0;
                if (move > 0) {
                    topMin = Math.max(-move, -coverHeight);
                } else {
                    topMin = 0;
                }
                if (topMin != 0) {
                    topTemp = Math.min(Math.max(top, topMin), topTemp);
                }
                return topTemp;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
            }
        });
    }

}
