/*
 * Show and hide helpers built on Android view animations. Each In method sets the view VISIBLE
 * first and then plays an XML animation from R.anim. Each Out method plays its animation and sets
 * the view GONE only in onAnimationEnd, so the view stays on screen while it animates.
 * deletePattern shrinks a view's height to nothing over 500 ms before hiding it. Two static
 * helpers stand apart: showProgress toggles a list view's visibility and stopKeyboard hides the
 * soft keyboard. The instance methods share no state, so one instance can serve any number of
 * views.
 */
package com.gardaria.wholesale.utils.animation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;

import com.gardaria.wholesale.R;

/**
 * 动画工具类
 */
public class Animationing {
    /**
     * Visibility is set before the animation starts, because an animation on a GONE view would not
     * be seen.
     */
    public void FadeIn(Activity activity, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_enter));
    }

    /**
     * GONE is applied in onAnimationEnd rather than up front, because hiding the view first would
     * cut the fade off. RightOut, smallRightOut, BottomOut and LeftOut follow the same pattern.
     */
    public void FadeOut(Activity activity, final View view) {
        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_cancel);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOut);
    }

    public void RightIn(Activity activity, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_in));
    }

    public void RightOut(Activity activity, final View view) {
        Animation right_out = AnimationUtils.loadAnimation(activity, R.anim.right_out);
        right_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(right_out);
    }

    public void smallRightIn(Activity activity, View view) {
        view.setVisibility(View.VISIBLE);
        Animation smallRightIn = AnimationUtils.loadAnimation(activity, R.anim.small_right_in);
        view.startAnimation(smallRightIn);
    }

    /**
     * Pairs with smallRightIn. As with the other Out methods, the view keeps its layout space
     * until the animation ends.
     */
    public void smallRightOut(Activity activity, final View view) {
        Animation smallRightOut = AnimationUtils.loadAnimation(activity, R.anim.small_right_out);
        smallRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(smallRightOut);
    }


    /**
     * 删除动画
     */
    public void deletePattern(final View homeItem) {
        // The view is hidden both by collapse's last frame and again by this listener. Its
        // LayoutParams height is not restored, so a view reused after deletePattern, such as a
        // recycled list row, needs its height reset before it is shown again.
        collapse(homeItem, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                homeItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void collapse(final View v, Animation.AnimationListener listener) {
        // Uses the last measured height, so the view must already have been laid out. An
        // unmeasured view gives 0 and collapses from nothing.
        final int initialHeight = v.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view rather than setting its height to 0. Earlier
                // frames scale the height down linearly in interpolated time. With initialHeight
                // 200 and interpolatedTime 0.25, the height is 200 - (int)50.0 = 150; at 0.5 it is
                // 100.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    // requestLayout makes the parent re-measure on each frame, so views laid out
                    // after this one move along as it shrinks.
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // A null listener is allowed and simply skipped.
        if (listener != null) anim.setAnimationListener(listener);
        // The duration is fixed at 500 ms. No interpolator is set, so Animation falls back to
        // AccelerateDecelerateInterpolator and the shrink starts and ends slowly.
        anim.setDuration(500);
        v.startAnimation(anim);
    }

    public void BottomIn(Activity activity, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_in));
    }

    public void BottomOut(Activity activity, final View view) {
        Animation smallRightOut = AnimationUtils.loadAnimation(activity, R.anim.bottom_out);
        smallRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(smallRightOut);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void showProgress(final Activity activity, final boolean show, final View listView, final View progressView) {
        // Only listView is touched: it becomes VISIBLE when show is true and GONE otherwise. A
        // null listView makes the call do nothing.
        if (listView != null)
            listView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    public static void stopKeyboard(Activity activity) {
        // softInputMode packs the state flags and the adjust flags into one int. The equality
        // therefore holds only when both are unspecified, that is, when the whole value is 0. Any
        // adjustResize or adjustPan bit skips the hide.
        int flags = activity.getWindow().getAttributes().softInputMode;
        if (flags == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's token identifies this Activity's window, so the keyboard is hidden
            // whichever child has focus. The call is skipped if the system service lookup returns
            // null.
            if (imm != null)
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void LeftIn(Activity activity, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_in));
    }

    public void LeftOut(Activity activity, final View view) {
        Animation left_out = AnimationUtils.loadAnimation(activity, R.anim.left_out);
        left_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(left_out);
    }
}
