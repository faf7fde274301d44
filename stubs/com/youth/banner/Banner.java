// Stand-in for Banner 1.x (com.youth.banner, 1.x not served): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images given to setImages, each shown by the image loader, with an "n/m"
 * counter; after start() it moves to the next image every delay time, wrapping to the first.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    /**
     * Banner 1.x shows circle indicator dots by default; this stub always shows its number style,
     * an n/m text, instead.
     */
    private final TextView counter;
    private final List<Object> images = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private int delayTime = 2000;
    private boolean started;
    private boolean touching;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!started || images.size() < 2) return;
            // On the last page this smooth-scrolls back past every page to the first, while Banner
            // 1.x pads the pager with copies of the end images so its loop keeps moving forward.
            if (!touching) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(0xFFFFFFFF);
        counter.setShadowLayer(2, 1, 1, 0x80000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            Log.e("Banner", "cannot make " + transformer, e);
        }
        return this;
    }

    /** Shows the images set so far and starts paging. */
    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = imageLoader == null ? new View(getContext()) : imageLoader.createImageView(getContext());
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showCounter();
        started = true;
        removeCallbacks(next);
        postDelayed(next, delayTime);
        return this;
    }

    public void stopAutoPlay() {
        started = false;
        removeCallbacks(next);
    }

    private void showCounter() {
        counter.setText(images.size() > 1 ? (viewPager.getCurrentItem() + 1) + "/" + images.size() : "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Banner 1.x stops auto play on a press and restarts the full delay on release; here the
        // timer keeps running and only skips moves while pressed.
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(next);
            postDelayed(next, delayTime);
        }
    }
}
