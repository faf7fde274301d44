/*
 * A RelativeLayout that hosts one floating child, its first child, which the user can drag up and
 * down between topMargin and bottomMargin and sideways but not past the left edge. ViewDragHelper
 * moves the child. When a drag ends, the child snaps to the right edge. After hideTime it slides
 * right by half its width. initFloatData loads the stored bean, shows the layout once its image
 * has loaded, and sends a tap to one of two URLs depending on which half was touched.
 * onFinishInflate sets mView, so it must run before initFloatData or setImageUrl.
 */
package com.gardaria.wholesale.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.member.BuoydataBean;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.listener.OnGlideShowSimpleListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

public class FloatDragView extends RelativeLayout {

    private View mView;
    private ViewDragHelper mDragHelper;
    /**
     * X of the last ACTION_DOWN inside the child, in the child's own coordinates, read later by
     * the click handler.
     */
    private int clickDragX;
    /**
     * False from the moment a drag starts until handleViewRelease runs; onTouchEvent only feeds
     * the drag helper while it is false.
     */
    private boolean hasRelease = true;
    private BuoydataBean mData;
    private int topMargin;
    private int bottomMargin;

    public FloatDragView(Context context) {
        this(context, null);
    }

    public FloatDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initFloatData(){
        // With no stored bean, the method returns before the touch and click listeners are
        // attached.
        mData = User.getFloatBean(getContext());
        if (mData == null) return;

        String image_buoy = mData.getImage_buoy();

        if (!TextUtils.isEmpty(image_buoy)
                && mView != null
                && mView instanceof ImageView) {

            // Showtime is in seconds, so 5 becomes a 5000 ms delay before the partial slide.
            hideTime = mData.getShowtime() * 1000;
            ImageLoaderUtil.showWithCallback(getContext(), image_buoy, ((ImageView) mView), new OnGlideShowSimpleListener() {
                @Override
                public void onSuccess() {
                    setVisibility(VISIBLE);
                    handleViewPart(false);
                }
            });
        }

        // Returning false leaves the event unconsumed, so the click listener below still fires.
        mView.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                clickDragX = (int) event.getX();
            }
            return false;
        });

        mView.setOnClickListener(v -> handleDragClickEvent());
    }

    private void handleDragClickEvent(){
        String url;
        // With a width of 200, a touch at x 80 opens url_main, and x 100 or more opens url_minor.
        if(clickDragX < mView.getMeasuredWidth()/2){
            url = mData.getUrl_main();
        }else{
            url = mData.getUrl_minor();
        }

        if(!TextUtils.isEmpty(url)){
            UrlBaseRule.matchUrl(getContext(), url);
        }
    }

    private void initView(){
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the floating child can be captured; any other children stay fixed.
                return child == mView;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if(state == ViewDragHelper.STATE_DRAGGING){
                    hasRelease = false;
                }else if(!hasRelease && state == ViewDragHelper.STATE_IDLE){
                    handleViewRelease();
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight() + topMargin;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                // With height 1000, child height 100 and bottomMargin 50, top is capped at 850;
                // anything above topMargin is pulled back down to topMargin.
                if (top > getHeight() - child.getMeasuredHeight() - bottomMargin){
                    top = getHeight() - child.getMeasuredHeight() - bottomMargin;
                } else if (top < topMargin){
                    top = topMargin;
                }

                return top;
            }

            /**
             * 手指释放的时候会调用此方法
             */
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                handleViewRelease();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                //不允许拖出左边缘
                return left < 0 ? 0 : left;
            }
        });

        //左边缘检测
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 处理释放事件
     */
    private void handleViewRelease() {
        hasRelease = true;

        // 吸附到右侧边缘
        int x = getWidth() - mView.getMeasuredWidth();
        int y = mView.getTop();
        // smoothSlideViewTo returns false when the child is already there, and in that case no
        // partial-hide timer is scheduled.
        if (mDragHelper.smoothSlideViewTo(mView, x, y)) {
            ViewCompat.postInvalidateOnAnimation(this);

            handleViewPart(false);
        }
    }

    private void slideTo(View view, int finalX, int finalY) {
        if (mDragHelper.smoothSlideViewTo(view, finalX, finalY)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Resetting on up or cancel and not intercepting lets the child receive the event and
        // register its click.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragHelper.cancel();
            return false;
        }

        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (hasRelease) {
            return false;
        }

        mDragHelper.processTouchEvent(event);
        return true;
    }

    private boolean hasLayout = false;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 只在首次布局时摆放子View，避免拖动后的位置被重置
        if (!hasLayout) {
            hasLayout = true;

            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the child one step of the settle animation; invalidate keeps
        // computeScroll running until the slide is done.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //当布局中所有子View都加载完

        mView = getChildAt(0);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mView.getLayoutParams();

        // The bottom margin is 61.8% of the display height; on a display 2000 px tall that is
        // 1236.
        layoutParams.bottomMargin = (int)(DisplayUtil.getDisplayHeight() * 0.618);

        mView.setLayoutParams(layoutParams);
    }

    public void setImageUrl(String url){
        // This only has an effect when the child is an ImageView, and loading restarts the
        // partial-slide timer.
        if (mView != null && mView instanceof ImageView) {
            ImageLoaderUtil.showWithNoHolder(getContext(), url, ((ImageView) mView));

            handleViewPart(false);
        }
    }

    /**
     * Delay in milliseconds; 3000 unless initFloatData replaces it with the bean's showtime.
     */
    private int hideTime = 3000;
    private Runnable showRunnable;

    // 延时后将视图滑出一半（或保持原位）
    private void handleViewPart(boolean keepPosition) {
        // The runnable is built only once, so it keeps the keepPosition value from the first call.
        if(showRunnable == null) {
            showRunnable = () -> {
                // Moving the left edge by half the width, for example from 880 to 980 with width
                // 200, pushes half the child beyond the right edge of a 1080-wide parent.
                if(!keepPosition) slideTo(mView, mView.getLeft() + mView.getMeasuredWidth()/2, mView.getTop());
                else slideTo(mView, mView.getLeft(), mView.getTop());
            };
        }

        // Removing the pending runnable first makes repeated calls restart the delay, so only one
        // slide runs.
        mView.removeCallbacks(showRunnable);
        mView.postDelayed(showRunnable, hideTime);
    }

}
