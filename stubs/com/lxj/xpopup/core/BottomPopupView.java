// Stand-in for XPopup (com.lxj:xpopup, not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

/** A full-width popup that slides up from the bottom of the activity. Dragging it down is not kept. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void doShowAnimation() {
        contentFrame.setTranslationY(contentFrame.getHeight() > 0 ? contentFrame.getHeight() : screenHeight(getContext()) / 2f);
        contentFrame.animate().translationY(0).setDuration(250).start();
    }
}
