/*
 * Stacks its first two children vertically, each sized to the layout, and shows one at a time by
 * offsetting both together. A drag starts only for a vertical move past the touch slop, toward the
 * other page, when the current page has nothing left to scroll in that direction. onTouchEvent
 * then moves the pages with the finger, and on release settle animates to either the current page
 * or the other one. onNextPage, dragging and settleAnimator are shared by the layout, touch and
 * animation code, and onNextPage flips only when a turning animation ends.
 */
package com.gardaria.wholesale.utils.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的拖拽布局（商品详情 / 图文详情）。两个子 View 各占满一屏，
 * 上一页滚到底后继续上拉翻到下一页，下一页在顶部继续下拉回到上一页。
 * 拖动超过 100dp 或甩动够快才翻页，翻页完成后通知对应的监听。
 */
public class DragLayout extends ViewGroup {

    /**
     * Compared with VelocityTracker output computed per 1000 ms, so the unit is pixels per second;
     * positive values mean moving down.
     */
    private static final int FLING_VELOCITY = 2000;// px/s

    /**
     * The minimum finger travel before a drag can start, scaled for the device.
     */
    private final int touchSlop;
    /**
     * 100dp in pixels, e.g. 200px at density 2. This is the drag distance needed to turn a page
     * without a fling.
     */
    private final int distThreshold;
    private View topView, bottomView;
    /**
     * true when the lower page is the resting page; at that rest position the upper page's top is
     * at -height.
     */
    private boolean onNextPage;
    private boolean dragging;
    /**
     * The press position, and the last Y already applied to the pages, which makes each move
     * incremental.
     */
    private float downX, downY, lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    private ShowNextPageNotifier nextPageListener;
    private ShowTopPageNotifier topPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        distThreshold = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public void setTopPageListener(ShowTopPageNotifier topPageListener) {
        this.topPageListener = topPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children 0 and 1 are used. If either is missing, layout and interception do
        // nothing.
        topView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both children get exactly the layout's size, so each page fills one screen.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (topView == null || bottomView == null) {
            return;
        }
        int height = b - t;
        int top = onNextPage ? -height : 0;
        // During a drag or a settle animation the current offset is kept, so a layout pass does
        // not snap the pages back to a rest position.
        if (dragging || (settleAnimator != null && settleAnimator.isRunning())) {
            top = topView.getTop();
        }
        topView.layout(0, top, r - l, top + height);
        // bottomView always sits directly below topView.
        bottomView.layout(0, top + height, r - l, top + 2 * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                // Each new gesture starts undecided.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent instead of to the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is created lazily and recycled at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child consumed the press, so the drag check has to run here as
                // well.
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    moveBy(ev.getY() - lastY);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(velocityTracker.getYVelocity());
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Always true, so that once a press reaches this view the rest of the gesture comes here
        // too.
        return true;
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Nothing happens until the move exceeds the slop and is more vertical than horizontal.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // New drags are ignored while the pages are still settling.
        if (settleAnimator != null && settleAnimator.isRunning()) {
            return;
        }
        // On the upper page only an upward pull (dy < 0) counts, and only when its content is at
        // the bottom. On the lower page only a downward pull counts, and only when its content is
        // at the top.
        boolean canDrag = onNextPage ? dy > 0 && !canScroll(bottomView, -1)
                : dy < 0 && !canScroll(topView, 1);
        if (canDrag) {
            dragging = true;
            // Starting from the current Y stops the slop distance from being applied as a sudden
            // jump.
            lastY = ev.getY();
        }
    }

    /**
     * 上下两页一起移动，限制在两页的范围内
     */
    private void moveBy(float dy) {
        int height = getHeight();
        // Keeps the upper page's top within [-height, 0]. E.g. height 1000, top -950 and dy -80
        // give -1030, clamped to -1000, so the offset is -50.
        int newTop = (int) Math.max(-height, Math.min(0, topView.getTop() + dy));
        offsetPages(newTop - topView.getTop());
    }

    private void offsetPages(int offset) {
        topView.offsetTopAndBottom(offset);
        bottomView.offsetTopAndBottom(offset);
    }

    private void settle(float velocityY) {
        int height = getHeight();
        int pageTop = onNextPage ? -height : 0;
        // Distance from the resting position. It is negative when pulled up from the upper page
        // and positive when pulled down from the lower page.
        int moved = topView.getTop() - pageTop;
        // Example at density 2: on the upper page with its top at -250, moved is -250 < -200, so
        // the page turns. On the lower page, a 150px pull down at 500 px/s passes neither test, so
        // it settles back.
        final boolean turn = onNextPage ? (moved > distThreshold || velocityY > FLING_VELOCITY)
                : (moved < -distThreshold || velocityY < -FLING_VELOCITY);
        final int target = turn ? (onNextPage ? 0 : -height) : pageTop;
        settleAnimator = ValueAnimator.ofInt(topView.getTop(), target);
        settleAnimator.setDuration(250);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Offsets by the difference from the current top, so both pages move together to
                // each animated value.
                offsetPages((int) animation.getAnimatedValue() - topView.getTop());
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation does not turn the page, onNextPage is unchanged and no
                // listener is notified.
                if (!turn) {
                    return;
                }
                onNextPage = !onNextPage;
                if (onNextPage && nextPageListener != null) {
                    nextPageListener.onDragNext();
                } else if (!onNextPage && topPageListener != null) {
                    topPageListener.onDragTop();
                }
            }
        });
        settleAnimator.start();
    }

    /**
     * view 或它可见的子孙能否向 direction（1 向下，-1 向上）继续滚动
     */
    private static boolean canScroll(View view, int direction) {
        // Any visibility other than VISIBLE counts as unable to scroll, for this view and its
        // whole subtree.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Searches the descendants depth-first and stops at the first one that can scroll. A
        // nested list inside a page therefore blocks the page turn until it reaches its end.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 翻到下一页
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    /**
     * 回到上一页
     */
    public interface ShowTopPageNotifier {
        void onDragTop();
    }
}
