/*
 * Opens the main screen after login and switches its bottom tabs through their RadioGroup, waiting
 * up to ten seconds per tab for a text that only that tab's loaded content shows.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.widget.RadioGroup;

import com.gardaria.wholesale.activity.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The main screen's tabs (home, category, cart and member centre) open filled from the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private void tab(Activity home, int id, String expected) {
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(id);
        assertTrue(expected, AppHost.waitFor(() -> AppHost.visibleTexts(home).contains(expected), 10000));
    }

    @Test
    public void eachTabShowsWhatTheStoreHolds() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, R.id.home_tab_home, "吊灯");
        tab(home, R.id.home_tab_category, "吸顶灯");
        tab(home, R.id.home_tab_cart, "明光");
        // the supplier's header row leaves its goods on the first screen
        assertTrue(AppHost.visibleTexts(home).contains("吸顶灯 圆形 24W"));
        tab(home, R.id.home_tab_me, "测试经销商");
    }
}
