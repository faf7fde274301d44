// Stand-in for XPopup (com.lxj:xpopup, not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

/** A popup centred over the activity, at most 80% of the screen wide unless a subclass says otherwise. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (screenWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    protected void doShowAnimation() {
        contentFrame.setScaleX(0.85f);
        contentFrame.setScaleY(0.85f);
        contentFrame.setAlpha(0f);
        contentFrame.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }
}
