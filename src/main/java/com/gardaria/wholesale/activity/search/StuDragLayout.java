/*
 * Lets a title view be dragged, flung or nested-scrolled vertically between the top of this layout
 * and a lower position that leaves the minimum height showing, with the RecyclerView always laid
 * out right under it. ViewDragHelper moves the title on direct drags, while onNestedScroll moves
 * both views by the scroll the list itself reports. When a drag is released or a nested scroll
 * stops, the title snaps to one end through smoothToTop or smoothToBottom, and computeScroll
 * drives that animation frame by frame. hasToBottom remembers the chosen end so onLayout can keep
 * both views there after a relayout.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class StuDragLayout extends LinearLayout implements NestedScrollingParent {
    private ViewDragHelper dragHelper;
    private View dragTitleView;//滑动的view
    public RecyclerView goodsListRv;//商品Rv的view
    public TextView hotText, saleText;
    private int dragRvHeight;//下拉RecyclerView 的高度
    private int totalHeight;//布局的测量高度
    private boolean hasToBottom;
    private int titleTopBound, titleBottomBound;//滑动的view 滑动的边界值
    private int rvTopBound, rvBottomBound;//滑动的view 滑动的边界值 覆盖上尽量接近titleView
    private int dragTitleHeight;//下拉的title view 的高度
    private int minHeight;//最小高度
    private SoutuResultAdapter goodsListAdapter;
    private int startTop;//滚动前 title view的top值

    public StuDragLayout(Context context) {
        super(context);
        initView();
    }

    public StuDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StuDragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds come from measured sizes. For example, with a total of 1000, a minimum of 200 and
        // a title of 100, the title moves between 0 and 800 and the list top between 100 and 900,
        // always one title height below the title.
        dragRvHeight = goodsListRv.getMeasuredHeight();
        dragTitleHeight = dragTitleView.getMeasuredHeight();
        totalHeight = getMeasuredHeight();
        minHeight = getMinimumHeight();
        titleTopBound = 0;//滑动至上部图片区的高度
        titleBottomBound = totalHeight - minHeight;//滑动至下部tab条区的高度
        rvTopBound = dragTitleHeight;//滑动至上部图片区的高度
        rvBottomBound = titleBottomBound + dragTitleHeight;//滑动至下部tab条区的高度
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The linear pass above puts both children back at the top, so when the bottom end was
        // chosen they are placed again at the bottom bounds.
        if (dragTitleView != null && hasToBottom) {
            dragTitleView.layout(l, titleBottomBound, r, titleBottomBound + dragTitleHeight);
            goodsListRv.layout(l, rvBottomBound, r, rvBottomBound + dragRvHeight);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout, since onMeasure reads the measured heights
        // of these two views.
        dragTitleView = findViewById(R.id.dragTitleView);
        goodsListRv = (RecyclerView) findViewById(R.id.dragRv);
    }


    private void initView() {
        // Every constructor calls this before inflation, so the callback only reads the view
        // fields when a touch arrives.
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                //指定capturedView可以移动
                return child == dragTitleView;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                int finalTop;
                // Clamps the title to its range: a top of -30 gives 0, and 900 with a bottom bound
                // of 800 gives 800.
                finalTop = Math.min(Math.max(titleTopBound, top), titleBottomBound);
                return finalTop;

            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Places the list directly under the title at each drag step, so the two move
                // together.
                goodsListRv.layout(left, top + dragTitleHeight, getWidth(), top + dragTitleHeight + dragRvHeight);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // A release with no vertical speed snaps to the nearer end: with a bottom bound of
                // 800, a top of 450 is past 400 and goes to the bottom.
                if (yvel == 0) {
                    if (dragTitleView.getTop() > titleBottomBound / 2) {
                        smoothToBottom();
                    } else {
                        smoothToTop();
                    }
                } else if (yvel > 0) {
                    //下滑
                    smoothToBottom();
                } else if (yvel < 0) {
                    //上滑
                    smoothToTop();
                }
            }
        });
    }

    public void smoothToTop() {
        hasToBottom = false;
        // smoothSlideViewTo returns true only when the view still has to move; the posted
        // invalidate leads to computeScroll, which runs the slide.
        if (dragHelper.smoothSlideViewTo(dragTitleView, getPaddingLeft(), 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void smoothToBottom() {
        hasToBottom = true;
        //平滑移动到底部
        if (dragHelper.smoothSlideViewTo(dragTitleView, getPaddingLeft(), titleBottomBound)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int top = dragTitleView.getTop();
        //限制点超过toTopView,不派发
        if (ev.getY() < top && (top == titleTopBound || top == titleBottomBound)) return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each call moves the slide one frame on; a new frame is posted until settling ends.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }


    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {

    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Saves the title top so onStopNestedScroll can tell which way the scroll went.
        startTop = dragTitleView.getTop();
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


    @Override
    public void onStopNestedScroll(View target) {
        int top = dragTitleView.getTop();
        if (top == startTop) {
            return;
        }
        if (top - startTop > 0) {//滚动偏移距离大于0 则为向下滑动 否则为向上滑动
            // A downward scroll needs only a third of the range to snap down: with a bottom bound
            // of 800, a top of 300 is past 266 and goes to the bottom.
            if (top > titleBottomBound / 3) {
                smoothToBottom();
            } else {
                smoothToTop();
            }
        } else {
            smoothToTop();
        }
    }

    class SoutuResultAdapter extends SolidRVBaseAdapter<String> {

        public SoutuResultAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public void onBindDataToView(SolidCommonViewHolder holder, String student, int position) {
            // Shows each string item in the stuText view of the item_stu_test row layout.
            holder.setText(R.id.stuText, student);
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.item_stu_test;
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        int top = dragTitleView.getTop();

        // Scroll the list could not use moves both views the other way: with the list at its top,
        // a pull with dyUnconsumed of -50 lowers the title by 50.
        int finalTop = top - dyUnconsumed;
        int finalRvTop = goodsListRv.getTop() - dyUnconsumed;
        // When the list consumed an upward scroll and the title is not at the top, the title and
        // list also rise by that amount.
        if (dyUnconsumed == 0 && dyConsumed > 0 && top > titleTopBound) {
            finalTop = top - dyConsumed;
            finalRvTop = goodsListRv.getTop() - dyConsumed;

        }

        // Positions outside the bounds are skipped, not clamped, and each view is checked on its
        // own, so the title and list can stop at different offsets.
        if (finalTop >= titleTopBound && finalTop <= titleBottomBound) {
            dragTitleView.layout(getLeft(), finalTop, getWidth(), finalTop + dragTitleHeight);
        }
        if (finalRvTop >= rvTopBound && finalRvTop <= rvBottomBound) {
            goodsListRv.layout(getLeft(), finalRvTop, getWidth(), finalRvTop + dragRvHeight);
        }
    }
}
