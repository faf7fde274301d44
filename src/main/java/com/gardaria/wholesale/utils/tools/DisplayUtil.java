/*
 * Collects static helpers that read display metrics, convert units, pick a camera preview size,
 * shrink bitmaps, drive the soft keyboard and status bar, and run a two-view flip animation. No
 * state is shared between calls; each method looks up the Android services or Resources it needs.
 * Keyboard hiding relies on findActivity to unwrap any ContextWrapper, so it works from a wrapped
 * Context as well as from an Activity. toast simply forwards to ToastUtil.
 */
package com.gardaria.wholesale.utils.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 屏幕尺寸、单位换算、键盘、状态栏等显示相关的工具
 */
public class DisplayUtil {

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px instead of truncating to 27.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 不需要 Context 的屏幕宽度
     */
    public static int getDisplayWidth() {
        // These two read the system Resources rather than a Context's, so they can be called where
        // no Context is at hand.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 包含导航栏在内的真实屏幕尺寸 {宽, 高}
     */
    public static int[] getReadDisplaySize(Context context) {
        // Returns null when the window service is unavailable, so callers must check before
        // indexing the array.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Point point = new Point();
        // The real size counts the area of the system bars, so it can be larger than the values
        // from getDisplayWidth and getDisplayHeight.
        wm.getDefaultDisplay().getRealSize(point);
        return new int[]{point.x, point.y};
    }

    /**
     * 可显示内容的高度：屏幕高度减去状态栏
     */
    public static int getMostShowHeight(Context context) {
        // Uses the Context's screen height but the system-wide status bar height; for example,
        // 1920 - 72 gives 1848 px.
        return getDisplayHeight(context) - getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's status bar dimension by name; when the resource is absent the id
        // is 0 and the height is reported as 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 后置摄像头支持的预览尺寸中，宽高比最接近竖屏 width x height 的一个（尺寸按横屏给出），
     * 比例相同时取面积最接近的。无法打开相机时返回 null。
     */
    public static Camera.Size getOptimalPreviewSize(int width, int height) {
        Camera camera = null;
        try {
            // Opening the camera can throw when it is busy or not permitted. The catch turns that
            // into null, and finally always releases an opened camera so other code can open it.
            camera = Camera.open();
            if (camera == null) {
                return null;
            }
            List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
            if (sizes == null || sizes.isEmpty()) {
                return null;
            }
            // Normalising to long side over short side lets a portrait request be compared with
            // landscape preview sizes: 1080 x 1920 gives a target of 1920 / 1080 ≈ 1.778.
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            double targetRatio = (double) longSide / shortSide;
            Camera.Size optimal = null;
            double minRatioDiff = Double.MAX_VALUE;
            long minAreaDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
                // Products are taken in long so large sizes cannot overflow int.
                long areaDiff = Math.abs((long) size.width * size.height - (long) longSide * shortSide);
                // A size must beat the best ratio by more than 0.01 to win outright; ratios within
                // 0.01 count as a tie, and the smaller area difference breaks it. With target
                // 1.778 and area 2,073,600, 1280x720 and 1920x1080 tie on ratio, and 1920x1080
                // wins with area difference 0 against 1,152,000.
                if (ratioDiff < minRatioDiff - 0.01
                        || (Math.abs(ratioDiff - minRatioDiff) <= 0.01 && areaDiff < minAreaDiff)) {
                    optimal = size;
                    minRatioDiff = ratioDiff;
                    minAreaDiff = areaDiff;
                }
            }
            return optimal;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按 JPEG 质量逐步压缩，直到不超过 maxKb，再解码回 Bitmap
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is checked in whole kilobytes because integer division drops the remainder, so
        // 204,900 bytes counts as 200 KB and passes a 200 KB limit. Quality steps down 100, 90, …
        // 10, so there are at most nine re-encodings, and the result may still exceed maxKb at
        // quality 10.
        while (baos.toByteArray().length / 1024 > maxKb && quality > 10) {
            // reset drops the previous attempt's bytes so each pass measures only the new
            // encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // The result is a fresh decode of the JPEG bytes, so it carries the compression loss; the
        // input bitmap is not replaced.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void toast(String msg) {
        ToastUtil.show(msg);
    }

    public static void hideKeyboard(Context context) {
        // With no Activity anywhere in the context chain there is no window to take a token from,
        // so nothing happens.
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token, so the keyboard
        // can be hidden anyway.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        // showSoftInput is asked for this specific view, so the view is made focusable and given
        // focus first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 浅色状态栏（深色图标）或恢复默认
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists only from API 23 (M), so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light bit, keeping any other system UI
        // flags already set.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明导航栏，内容延伸到导航栏下
     */
    public static void transNavi(Activity activity) {
        Window window = activity.getWindow();
        // The flag is added to the window and never cleared here.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * 绕 X 轴翻转：hideView 转到 90° 后隐藏，showView 从 -90° 转回 0° 显示，各占 time 的一半
     */
    public static void FlipAnimatorXViewShow(final View hideView, final View showView, long time) {
        // Integer division: an odd time such as 301 ms gives 150 ms per half.
        final long half = time / 2;
        ObjectAnimator out = ObjectAnimator.ofFloat(hideView, "rotationX", 0f, 90f).setDuration(half);
        final ObjectAnimator in = ObjectAnimator.ofFloat(showView, "rotationX", -90f, 0f).setDuration(half);
        // The second rotation starts only from this end listener, so the two halves run one after
        // the other rather than together.
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
                // Resetting the rotation leaves hideView upright for the next time it is shown.
                hideView.setRotationX(0f);
                showView.setVisibility(View.VISIBLE);
                in.start();
            }
        });
        out.start();
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext until it reaches an Activity; a context that is not a
        // ContextWrapper, or a chain with no Activity in it, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
