// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): only the members this
// app calls. The pull-to-refresh header row: it grows as the list is pulled down.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final LinearLayout content;
    private final AVLoadingIndicatorView progress;
    private final TextView statusText;
    private final TextView timeText;
    private final int contentHeight;
    private int state = STATE_NORMAL;
    private Date lastRefresh;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    /**
     * Builds no arrow image, unlike the library's header, whose arrow turns as the state moves
     * between pull and release; only the status text shows that change here.
     */
    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        contentHeight = (int) (60 * density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progress = new AVLoadingIndicatorView(context);
        progress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        statusText = new TextView(context);
        timeText = new TextView(context);
        timeText.setTextSize(12);
        timeText.setVisibility(GONE);
        texts.addView(statusText);
        texts.addView(timeText);
        texts.setPadding((int) (10 * density), 0, 0, 0);
        content.addView(progress);
        content.addView(texts);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setProgressStyle(int style) {
        // the library's indicator styles are not kept; one spinner serves them all
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == this.state && statusText.getText().length() > 0) return;
        progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH: statusText.setText("释放立即刷新"); break;
            case STATE_REFRESHING: statusText.setText("正在刷新..."); break;
            case STATE_DONE: statusText.setText("刷新完成"); break;
            default: statusText.setText("下拉刷新");
        }
        if (lastRefresh != null) {
            timeText.setText("上次更新时间：" + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastRefresh));
        }
        this.state = state;
    }

    public int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    /** Follows the finger while the list is pulled down. */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Called when the finger lifts; true when the pull went far enough to refresh. */
    boolean releaseAction() {
        boolean refresh = false;
        if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
        return refresh;
    }

    void startRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(contentHeight);
    }

    public void refreshComplete() {
        lastRefresh = new Date();
        setState(STATE_DONE);
        postDelayed(this::reset, 200);
    }

    void reset() {
        smoothScrollTo(0);
        postDelayed(() -> setState(STATE_NORMAL), 300);
    }

    private void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
