package com.gardaria.wholesale;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The main screen's tabs (jobs 10, 16, cart and member centre) open filled from the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private void tab(Activity home, int id, String expected) {
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(id);
        assertTrue(expected, AppHost.waitFor(() -> AppHost.visibleTexts(home).contains(expected), 10000));
    }

    @Test
    public void eachTabShowsWhatTheStoreHolds() throws Exception {
        AppHost.startBackend();
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        User.savePrivacy(login, 1);
        ((EditText) login.findViewById(R.id.userPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.userPwd)).setText("dealer123");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> !User.getCookie(login).isEmpty(), 10000));

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, R.id.home_tab_home, "吊灯");
        tab(home, R.id.home_tab_category, "吸顶灯");
        tab(home, R.id.home_tab_cart, "明光");
        tab(home, R.id.home_tab_me, "测试经销商");
    }
}
