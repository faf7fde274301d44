package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.category.CombinationV2Fragment;
import com.gardaria.wholesale.goods.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category and filter screens nothing in the app hosts (jobs 17 and 26), hosted here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LegacyCategoryTest {

    /** Runs the main looper (drawing frames, so drawers settle) until the condition holds. */
    private static boolean until(Activity activity, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.RGB_565);
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
            if (condition.getAsBoolean()) {
                return true;
            }
            AppHost.settle(20);
        }
        return condition.getAsBoolean();
    }

    /** Taps the text (inside part) as a user would: on the nearest view that takes clicks. */
    private static void tap(Activity activity, View part, String text) {
        assertTrue(text + " not in " + AppHost.visibleTexts(activity), until(activity, () -> AppHost.find(part, text) != null));
        View view = AppHost.find(part, text);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text + " takes no tap", view.performClick());
    }

    private static void tap(Activity activity, String text) {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** A plain FragmentActivity showing the fragment as its content. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The next activity the host started, checked to be of the given class. */
    private static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName() + " not started", until(activity, () -> {
            found[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return found[0] != null;
        }));
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The view of the tab page on show (the pager keeps its neighbours laid out too). */
    private static View page(Fragment pager) {
        View[] shown = new View[1];
        assertTrue(until(pager.getActivity(), () -> {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page.getUserVisibleHint() && page.getView() != null) {
                    shown[0] = page.getView();
                }
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void combinedFilterTabsCountAndOpenGoodsList() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        CombinationV2Fragment filter = CombinationV2Fragment.Companion.newInstance(false);
        FragmentActivity host = host(filter);
        // one tab per group of categoryv2/filter, each page a drawer of that group's filters
        tap(host, "厨卫照明");
        View kitchen = page(filter);
        tap(host, kitchen, "分类");
        View sorts = kitchen.findViewById(R.id.rl_combination);
        assertTrue(until(host, () -> AppHost.find(sorts, "筒灯") != null && AppHost.find(sorts, "吊灯") == null));
        tap(host, "客厅照明");
        View living = page(filter);
        tap(host, living, "品牌");
        View drawer = living.findViewById(R.id.rl_combination);
        tap(host, drawer, "星河");
        tap(host, drawer, "Confirm multiple");
        // the live count of the goods matching the page's picks
        assertTrue(until(host, () -> AppHost.find(living, "共2件商品") != null));
        AppHost.settle(2500);
        tap(host, living, "共2件商品");
        GoodsParams params = (GoodsParams) started(host, GoodsListActivity.class).getParcelableExtra("DATA");
        assertEquals("12", params.getBrand());
        assertEquals("星河", params.getSelectValue());
    }
}
