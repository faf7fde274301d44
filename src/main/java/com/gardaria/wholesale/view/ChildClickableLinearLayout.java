/*
 * Lets a LinearLayout keep touches from its children: after setChildClickable(false),
 * onInterceptTouchEvent claims every touch stream, while the default true leaves them to the
 * children.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearLayout extends LinearLayout {

    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is read at each intercept call, so a change applies from the next event.
        return !childClickable;
    }

    public void setChildClickable(boolean clickable) {
        this.childClickable = clickable;
    }
}
