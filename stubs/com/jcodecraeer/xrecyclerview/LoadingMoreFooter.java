// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): only the members this
// app calls. The footer row shown while the next page loads, or when there is no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final AVLoadingIndicatorView progress;
    private final TextView text;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private String loadingDoneHint = "加载完成";

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progress = new AVLoadingIndicatorView(context);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(progress);
        addView(text);
        setState(STATE_COMPLETE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setLoadingDoneHint(String hint) {
        loadingDoneHint = hint;
    }

    public void setProgressStyle(int style) {
        // the library's indicator styles are not kept; one spinner serves them all
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progress.setVisibility(VISIBLE);
                text.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                text.setText(loadingDoneHint);
                setVisibility(GONE);
                break;
            case STATE_NOMORE:
                text.setText(noMoreHint);
                progress.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
        }
    }
}
