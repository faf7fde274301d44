package com.gardaria.wholesale;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member's own data reached from the Me tab (jobs 54-61): favourites, coupons, cash coupons,
 * balance statement and payment password, points and footprints, against the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberServiceTest {

    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    private Activity meTab(String user, String password) {
        login = AppHost.logIn(user, password);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        shows(home, "收藏");
        return home;
    }

    private String cookie() {
        return User.getCookie(login);
    }

    private static void shows(Activity activity, String text) {
        assertTrue(text + " in " + AppHost.visibleTexts(activity),
                AppHost.waitFor(() -> AppHost.visibleTexts(activity).contains(text), 10000));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown, or the nearest parent of it that takes taps (a list row). */
    private static void tap(Activity activity, String text) {
        shows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // lets animations started by the tap (a pager's smooth scroll) run to their end
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.settle(300);
    }

    /** The data the server answers a JSON post (as the app sends it) with this session. */
    private JSONArray list(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("wholesale.api.base") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Cookie", cookie());
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        String body = new String(connection.getInputStream().readAllBytes(), "UTF-8");
        return new JSONObject(body).getJSONArray("data");
    }

    /** How many of the goods the cart holds. */
    private int cartNumber(String goodsId) throws Exception {
        JSONArray groups = list("cart/list", "{}");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray lines = groups.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < lines.length(); j++) {
                if (goodsId.equals(lines.getJSONObject(j).getString("goods_id"))) {
                    return lines.getJSONObject(j).getInt("number");
                }
            }
        }
        return 0;
    }

    @Test
    public void favouritesRemoveAndAddToCart() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "收藏");
        Activity favourites = AppHost.next(home);
        shows(favourites, "水晶吊灯 五头");
        shows(favourites, "吸顶灯 圆形 24W");

        favourites.findViewById(R.id.tv_action).performClick();
        tap(favourites, "水晶吊灯 五头");
        favourites.findViewById(R.id.favoritesAddToCart).performClick();
        AppHost.waitFor(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(2, cartNumber("2003"));

        favourites.findViewById(R.id.favoritesDel).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(favourites).contains("水晶吊灯 五头"), 10000));
        JSONArray left = list("member/goodsfavlist", "{}");
        assertEquals(1, left.length());
        assertEquals("2001", left.getJSONObject(0).getString("id"));
    }

    @Test
    public void couponsByStateWithCountsAndUseOpensTheCouponsGoods() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "优惠券");
        Activity coupons = AppHost.next(home);
        shows(coupons, "未使用(2)");
        shows(coupons, "已过期(1)");
        shows(coupons, "明光品牌满减券");
        tap(coupons, "Coupon action");
        android.content.Intent intent = Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.goods.GoodsListActivity", intent.getComponent().getClassName());
        com.gardaria.wholesale.bean.goods.GoodsParams params =
                intent.getParcelableExtra("DATA");
        assertEquals("c301", params.getSearchMap().get("deng2022_coupon_id"));

        JSONArray used = list("func220701/couponlist", "{\"state\":\"used\",\"type\":\"full\"}");
        assertEquals(1, used.length());
        assertEquals("星河满减券", used.getJSONObject(0).getJSONObject("info").getString("name"));
    }

    @Test
    public void balanceStatementShowsTheTotalOfItsLines() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "余额");
        Activity bill = AppHost.next(home);
        shows(bill, "1516.00");
        shows(bill, "线下充值");
        shows(bill, "订单号：D202612100001");
        shows(bill, "退款");
        assertEquals(2, list("func220712/loglist", "{\"type\":\"pay\"}").length());
    }

    @Test
    public void pointsLogShowsTheTotalOfItsLines() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "积分");
        Activity points = AppHost.next(home);
        shows(points, "120");
        shows(points, "下单赠送");
        shows(points, "订单号：D202612010003");
    }

    @Test
    public void footprintsDeleteTheChosenGoods() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "我的足迹");
        Activity track = AppHost.next(home);
        shows(track, "水晶吊灯 五头");
        shows(track, "筒灯 7W 暖光");
        track.findViewById(R.id.tv_search_action).performClick();
        tap(track, "筒灯 7W 暖光");
        tap(track, "Del track");
        tap(track, "Warn confirm");
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(track).contains("筒灯 7W 暖光"), 10000));
        assertEquals(1, list("memberview/goodslist", "{}").length());
        tap(track, "品牌");
        shows(track, "星河");
    }

    @Test
    public void cashCouponsListed() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "现金券");
        Activity cash = AppHost.next(home);
        shows(cash, "300.00");
        shows(cash, "总额: ¥200.00");
    }
}
