package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.user.promoter.PromoterDetailActivity;
import com.gardaria.wholesale.activity.user.promoter.PromoterManagerActivity;
import com.gardaria.wholesale.data.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dealer's business screens (jobs 62-82) against the backend stand-in's BusinessArea. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        login = AppHost.logIn("13800000000", "dealer123");
    }

    private String cookie() {
        return User.getCookie(login);
    }

    private static void shows(Activity activity, String text) {
        assertTrue(text + " in " + AppHost.visibleTexts(activity),
                AppHost.waitFor(() -> AppHost.visibleTexts(activity).contains(text), 10000));
    }

    private static void showsNot(Activity activity, String text) {
        assertTrue(text + " still in " + AppHost.visibleTexts(activity),
                AppHost.waitFor(() -> !AppHost.visibleTexts(activity).contains(text), 10000));
    }

    private static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the nearest parent that takes clicks). */
    private static void tap(Activity activity, String text) {
        shows(activity, text);
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The Me tab of the home screen, filled. */
    private static Activity meTab() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        shows(home, "测试经销商");
        return home;
    }

    /** The screen of the given class that the activity started last (earlier starts are skipped). */
    private static Activity started(Activity activity, Class<? extends Activity> screen) throws Exception {
        Intent intent;
        do {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(screen.getSimpleName() + " not started", intent != null);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return AppHost.launch(intent);
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JSONObject call(String path, String json) throws Exception {
        return AppHost.call(path, json, cookie());
    }

    /** Job 62: Me tab › 分销商管理: list, search, date-range total, details with the goods tabs. */
    @Test
    public void managePromoters() throws Exception {
        Activity home = meTab();
        tap(home, "分销商管理");
        Activity manager = started(home, PromoterManagerActivity.class);
        shows(manager, "分销商姓名：李分销");
        shows(manager, "分销商姓名：王推广");

        type(manager, R.id.et_search, "王");
        manager.findViewById(R.id.searchAction).performClick();
        showsNot(manager, "分销商姓名：李分销");
        shows(manager, "分销商姓名：王推广");

        manager.findViewById(R.id.confirmFilter).performClick();
        String start = ((TextView) manager.findViewById(R.id.stateTime)).getText() + " 00:00:00";
        String end = ((TextView) manager.findViewById(R.id.endTime)).getText() + " 23:59:59";
        String sum = call("franchises/sumordermoney", "{\"type\":\"Franchisees\",\"time_start\":\"" + start
                + "\",\"time_finish\":\"" + end + "\"}").getJSONObject("data").getString("sum_order_money");
        shows(manager, "¥" + sum);

        manager.findViewById(R.id.tv_promoter_info).performClick();
        Activity detail = started(manager, PromoterDetailActivity.class);
        shows(detail, "登录账号：13900000002");
        shows(detail, "吸顶灯 圆形 24W");
    }
}
