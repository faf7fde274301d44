package com.gardaria.wholesale;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.goods.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Categories, goods list, search and brands (jobs 16-26) under the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** The first visible view showing text, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: on the nearest view that takes clicks. */
    private static void tap(Activity activity, String text) {
        assertTrue(text, AppHost.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null, 10000));
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        StringBuilder path = new StringBuilder();
        for (View v = find(activity.getWindow().getDecorView(), text); v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            path.append(v.getClass().getSimpleName()).append(v.getId() > 0 ? activity.getResources().getResourceEntryName(v.getId()) : "").append(" < ");
        }
        assertTrue(text + " takes no tap " + path, view.performClick());
    }

    private static void shows(Activity activity, String text) {
        assertTrue(text + " not in " + AppHost.visibleTexts(activity),
                AppHost.waitFor(() -> AppHost.visibleTexts(activity).contains(text), 10000));
    }

    @Test
    public void categoryTabOpensGoodsListOfTheSort() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_category);
        tap(home, "吸顶灯");
        Activity list = AppHost.next(home);
        assertEquals(GoodsListActivity.class, list.getClass());
        shows(list, "吸顶灯 圆形 24W");
        System.out.println(AppHost.visibleTexts(list));
    }
}
