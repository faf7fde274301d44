// Stand-in for BannerView (ezy.ui:bannerview, not served): only the members this app calls.
package ezy.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through views the ViewFactory makes from the data list, one page per item, in an inner
 * ViewPager (getViewPager()). While auto play is on, after the first delay it moves to the next
 * page every interval, wrapping from the last page to the first; a touch holds it.
 */
public class BannerView<Item> extends RelativeLayout {
    public interface ViewFactory<Item> {
        View create(Item item, int position, ViewGroup container);
    }

    private final ViewPager viewPager;
    private final List<Item> dataList = new ArrayList<>();
    private ViewFactory<Item> factory;
    private long delay = 5000;
    private long interval = 5000;
    private boolean isAuto = true;
    private boolean started;
    private boolean touching;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = dataList.size();
            if (!started || !isAuto || count < 2) return;
            if (!touching) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, interval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = factory.create(dataList.get(position), position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewFactory(ViewFactory<Item> factory) {
        this.factory = factory;
    }

    public void setDataList(List<Item> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        viewPager.getAdapter().notifyDataSetChanged();
        if (viewPager.getCurrentItem() >= dataList.size()) viewPager.setCurrentItem(0, false);
    }

    /** Wait before the first automatic page change (ms). */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /** Time between automatic page changes (ms). */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    public void start() {
        stop();
        started = true;
        postDelayed(next, delay);
    }

    public void stop() {
        started = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
