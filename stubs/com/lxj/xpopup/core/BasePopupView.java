// Stand-in for XPopup (com.lxj:xpopup, not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup shown over the activity's content: a dimmed full-size layer holding one content frame.
 * The first show() builds the content (getImplLayoutId() inflated into the frame) and calls
 * onCreate(); later show() calls reuse it. Back and a touch outside the content dismiss it,
 * unless the builder turned that off.
 */
public abstract class BasePopupView extends FrameLayout {
    /**
     * Removes the popup at once, with no exit animation; XPopup plays its dismiss animation first
     * and detaches the view only when that animation ends.
     */
    private static final int SHADOW = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentFrame;
    private View implView;
    private boolean created;
    private boolean showing;
    private final Rect hit = new Rect();

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = limit(widthMeasureSpec, getMaxWidth(), getPopupWidth());
                // content laid out match_parent takes the whole width the popup allows
                if (implView != null && implView.getLayoutParams() != null
                        && implView.getLayoutParams().width == LayoutParams.MATCH_PARENT
                        && MeasureSpec.getMode(width) == MeasureSpec.AT_MOST) {
                    width = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width), MeasureSpec.EXACTLY);
                }
                super.onMeasure(width, limit(heightMeasureSpec, getMaxHeight(), getPopupHeight()));
            }
        };
        contentFrame.setClickable(true); // touches on the content never reach the outside handler
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int max, int exact) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return size > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec)) : spec;
    }

    /** Layout of the popup's content; subclasses override it. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; by default inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, false);
    }

    /** Where the content frame sits and how wide it is. */
    protected abstract LayoutParams contentLayoutParams();

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Called once, when the content exists; find and wire views here. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Animates the content in; the frame is laid out when this runs. */
    protected void doShowAnimation() {
        contentFrame.setAlpha(0f);
        contentFrame.animate().alpha(1f).setDuration(200).start();
    }

    public View getPopupContentView() {
        return contentFrame;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (!created) {
            created = true;
            implView = createImplView();
            if (implView != null) contentFrame.addView(implView);
            addView(contentFrame, contentLayoutParams());
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW : 0);
        if (getBackground() != null) {
            getBackground().setAlpha(0);
            ValueAnimator fade = ValueAnimator.ofInt(0, 255).setDuration(200);
            fade.addUpdateListener(a -> { if (getBackground() != null) getBackground().setAlpha((Integer) a.getAnimatedValue()); });
            fade.start();
        }
        requestFocus();
        post(() -> {
            doShowAnimation();
            onShow();
            if (popupInfo.autoOpenSoftInput) openSoftInput();
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        hideSoftInput();
        contentFrame.animate().cancel();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    /** Dismisses, then runs the given task. */
    public void dismissWith(Runnable afterDismiss) {
        // The task runs straight after the immediate removal; XPopup keeps the task and runs it
        // only once the dismiss animation has finished.
        dismiss();
        if (afterDismiss != null) afterDismiss.run();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    private void openSoftInput() {
        EditText edit = popupInfo.autoFocusEditText ? findEditText(contentFrame) : null;
        if (edit == null) return;
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static int screenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    static int screenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            contentFrame.getHitRect(hit);
            if (!hit.contains((int) event.getX(), (int) event.getY()) && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true; // the popup is modal: nothing under it gets touches
    }
}
