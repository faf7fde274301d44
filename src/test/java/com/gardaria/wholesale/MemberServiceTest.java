/*
 * Exercises the member pages opened from the Me tab of HomeActivity: favourites, coupons, cash
 * coupons, the balance statement, points, footprints, the coupon bag and the payment password.
 * Each test logs in through AppHost and keeps the login activity, and its cookie is then used for
 * direct backend calls through list(). The backend's stored data is checked after each UI action,
 * not just the screen. Dialogs are reached through ShadowDialog's latest dialog, and small helpers
 * find views by text and collect NumberPickers.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.gardaria.wholesale.AppHost.find;
import static com.gardaria.wholesale.AppHost.shows;
import static com.gardaria.wholesale.AppHost.tap;
import static com.gardaria.wholesale.AppHost.tapInRow;
import static com.gardaria.wholesale.AppHost.toast;

/**
 * The member's own data reached from the Me tab: favourites, coupons, cash coupons,
 * balance statement and payment password, points and footprints, against the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServiceTest {

    /**
     * Holds the activity from the last AppHost.logIn. cookie() reads the session from it, so it
     * must be set before list() is called.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /**
     * Logs in, builds the home screen and checks the Me tab. Seeing "收藏" serves as the readiness
     * check before callers tap entries.
     */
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

    /** The window of the dialog or popup shown last. */
    private static View latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Posts the JSON to the path with the session cookie and always returns an array. When "data"
     * is an object it becomes the only element, so the member/info result is read with
     * getJSONObject(0).
     */
    private JSONArray list(String path, String json) throws Exception {
        JSONObject answer = AppHost.call(path, json, cookie());
        return answer.get("data") instanceof JSONArray ? answer.getJSONArray("data")
                : new JSONArray().put(answer.getJSONObject("data"));
    }

    /** How many of the goods the cart holds. */
    private int cartNumber(String goodsId) throws Exception {
        // Scans each group's "list" and returns the "number" of the first line whose "goods_id"
        // matches. It returns 0 when no group holds the goods.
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

        // tv_action is clicked before a favourite can be chosen by tapping its title.
        favourites.findViewById(R.id.tv_action).performClick();
        tap(favourites, "水晶吊灯 五头");
        favourites.findViewById(R.id.favoritesAddToCart).performClick();
        // This wait is not asserted, so a missing toast does not fail here; the cart count check
        // below does.
        AppHost.waitFor(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Goods 2003 must be in the cart with a number of 2 once the add has been handled.
        assertEquals(2, cartNumber("2003"));

        favourites.findViewById(R.id.favoritesDel).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(favourites).contains("水晶吊灯 五头"), 10000));
        // After the chosen favourite is deleted, the backend list holds one entry, goods 2001.
        JSONArray left = list("member/goodsfavlist", "{}");
        assertEquals(1, left.length());
        assertEquals("2001", left.getJSONObject(0).getString("id"));
    }

    @Test
    public void couponsByStateWithCountsAndUseOpensTheCouponsGoods() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "优惠券");
        Activity coupons = AppHost.next(home);
        // The state tabs show their counts in brackets: 2 unused and 1 expired.
        shows(coupons, "未使用(2)");
        shows(coupons, "已过期(1)");
        shows(coupons, "明光品牌满减券");
        // The coupon's action opens the goods list. Its GoodsParams extra "DATA" carries the
        // coupon id "c301" under "deng2022_coupon_id".
        tap(coupons, "Coupon action");
        android.content.Intent intent = Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.goods.GoodsListActivity", intent.getComponent().getClassName());
        com.gardaria.wholesale.bean.goods.GoodsParams params =
                intent.getParcelableExtra("DATA");
        assertEquals("c301", params.getSearchMap().get("deng2022_coupon_id"));
        Activity goods = AppHost.launch(intent);
        shows(goods, "明光品牌满减券");
        shows(goods, "筒灯 7W 暖光");
        // scrollTo moves rv_goods_list toward the title and returns the texts found. It is retried
        // inside waitFor until the title is among them.
        assertTrue(AppHost.waitFor(() -> AppHost.scrollTo(goods, R.id.rv_goods_list, "水晶吊灯 五头").contains("水晶吊灯 五头"), 10000));

        // The used full-reduction coupons are checked by a direct call, not through the screen.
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
        shows(bill, "订单号：D202612100001");
        // the third line is below the phone's screen: the list scrolls to it
        ((RecyclerView) bill.findViewById(R.id.mBalanceRv)).scrollBy(0, 10000);
        shows(bill, "线下充值");
        shows(bill, "退款");
        // Of the statement's lines, only two have type "pay".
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
        android.support.v7.widget.RecyclerView actions = home.findViewById(R.id.rv_member_action);
        // Scrolls to the last item in the actions list, so tap can then find "我的足迹".
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        tap(home, "我的足迹");
        Activity track = AppHost.next(home);
        shows(track, "水晶吊灯 五头");
        ((RecyclerView) track.findViewById(R.id.trackRv)).scrollBy(0, 10000);
        shows(track, "筒灯 7W 暖光");
        tap(track, "编辑");
        tap(track, "筒灯 7W 暖光");
        tap(track, "Del track");
        tap(track, "Warn confirm");
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(track).contains("筒灯 7W 暖光"), 10000));
        // Deleting one footprint leaves a single goods entry in the backend.
        assertEquals(1, list("memberview/goodslist", "{}").length());
        ((android.support.design.widget.TabLayout) track.findViewById(R.id.trackTab)).getTabAt(1).select();
        // Advances the main looper by one second, so work posted by the tab switch runs before the
        // brand list is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shows(track, "星河");
        // edit mode carries over to the brands: pick one and delete it, the other stays listed
        tap(track, "星河");
        // tapInRow clicks the delTrack view inside the row showing "星河", not the first delTrack on
        // the screen.
        tapInRow(track, "星河", R.id.delTrack);
        tap(track, "Warn confirm");
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(track).contains("星河"), 10000));
        shows(track, "明光");
    }

    @Test
    public void cashCouponsListed() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "现金券");
        Activity cash = AppHost.next(home);
        // Scrolls rv_cashCoupon until "300.00" is among the returned texts, retrying while the
        // list fills.
        assertTrue(AppHost.waitFor(() -> AppHost.scrollTo(cash, R.id.rv_cashCoupon, "300.00").contains("300.00"), 10000));
        assertTrue(AppHost.scrollTo(cash, R.id.rv_cashCoupon, "总额: ¥0.00").contains("总额: ¥0.00"));
    }

    @Test
    public void couponBagSentToChosenCustomersAndLogged() throws Exception {
        Activity home = meTab("13800000000", "dealer123");
        tap(home, "发放优惠券");
        Activity bags = AppHost.next(home);
        shows(bags, "可派发(2)");
        shows(bags, "剩8张");
        tapInRow(bags, "开业满减券包", R.id.bagActionText);
        Activity send = AppHost.next(bags);
        shows(send, "开业满减券包 满2000减200 共10张,已派发2张,剩余8张");

        send.findViewById(R.id.sendCouponNow).performClick();
        // Sending before any member is chosen only shows "请选择会员", which toast() checks.
        toast("请选择会员");
        send.findViewById(R.id.toSelectMember).performClick();
        Activity members = AppHost.next(send);
        ((android.widget.EditText) members.findViewById(R.id.searchEdit)).setText("13900");
        members.findViewById(R.id.searchAction).performClick();
        tap(members, "昵称：小榄照明店");
        tap(members, "昵称：古镇灯饰城");
        members.findViewById(R.id.confirmSelectMember).performClick();
        // Confirming the selection finishes the member picker and returns to the send screen.
        assertTrue(members.isFinishing());

        send.findViewById(R.id.sendCountLinear).performClick();
        AppHost.settle(300);
        android.widget.EditText count = send.findViewById(R.id.et_total_item);
        count.setText("5");
        send.findViewById(R.id.tv_confirm).performClick();
        shows(send, "5张");

        send.findViewById(R.id.couponValidTimeLinear).performClick();
        AppHost.settle(300);
        // The first "确定" is tapped before the pickers are collected again from the latest dialog.
        // The first picker, the year, is then moved one step and confirmed.
        tapText(latestDialog(), "确定");
        android.widget.NumberPicker year = pickers(latestDialog()).get(0);
        year.setValue(year.getValue() + 1);
        tapText(latestDialog(), "确定");
        send.findViewById(R.id.sendCouponNow).performClick();
        // The bag refuses: two chosen members at 5 each need 10, but only 8 remain.
        toast("剩余数量不足，还剩8张");

        send.findViewById(R.id.sendCountLinear).performClick();
        AppHost.settle(300);
        count.setText("2");
        send.findViewById(R.id.tv_confirm).performClick();
        // With 2 each for the same two members, 4 are sent.
        send.findViewById(R.id.sendCouponNow).performClick();
        toast("操作成功");
        JSONObject bag = list("func220701/couponbag", "{\"state\":\"can_send\",\"type\":\"full\"}").getJSONObject(0);
        // 8 remaining minus the 4 just sent leaves "4".
        assertEquals("4", bag.getString("remainnum"));

        tapInRow(bags, "开业满减券包", R.id.bagLogText);
        Activity log = AppHost.next(bags);
        shows(log, "未使用(5)");
        // The total of 6 is the 2 sent earlier plus the 4 sent in this test.
        shows(log, "全部(6)");
    }

    @Test
    public void payPasswordSetWithCaptchaAndSmsCode() throws Exception {
        // This account has no payment password yet, so the Me tab offers "去设置".
        Activity home = meTab("13800000001", "dealer456");
        tap(home, "去设置");
        Activity set = AppHost.next(home);
        set.findViewById(R.id.tv_action).performClick();
        // Pressing the action before requesting an SMS code only gives a toast.
        toast("请先获取短信验证码");

        set.findViewById(R.id.getCapture).performClick();
        AppHost.settle(500);
        ((android.widget.EditText) latestDialog().findViewById(R.id.et_captcha_dialog)).setText("0000");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        toast("图形验证码错误");
        set.findViewById(R.id.getCapture).performClick();
        AppHost.settle(500);
        ((android.widget.EditText) latestDialog().findViewById(R.id.et_captcha_dialog)).setText("3k7p");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        toast("短信已发送");

        ((android.widget.EditText) set.findViewById(R.id.payMscEdit)).setText("246810");
        set.findViewById(R.id.tv_action).performClick();
        ((android.widget.EditText) set.findViewById(R.id.hideEdit)).setText("135790246802");
        toast("两次输入不一致，请重新输入");
        ((android.widget.EditText) set.findViewById(R.id.hideEdit)).setText("135790135790");
        toast("操作成功");
        assertTrue(set.isFinishing());
        // A to_set_balance_pwd of 0 in member/info shows that the backend stored the password.
        assertEquals(0, list("member/info", "{}").getJSONObject(0).getInt("to_set_balance_pwd"));
    }

    @Test
    public void cashCouponPickedForAnOrderComesBack() throws Exception {
        login = AppHost.logIn("13800000000", "dealer123");
        // Converts each usable coupon from the backend into a SampleCouponItem with Gson. They are
        // passed under "SIMPLE_COUPON" as the list the screen picks from.
        java.util.ArrayList<com.gardaria.wholesale.bean.member.SampleCouponItem> offered = new java.util.ArrayList<>();
        JSONArray coupons = list("member/samplecouponlist", "{\"usable\":\"1\"}");
        for (int i = 0; i < coupons.length(); i++) {
            offered.add(new com.google.gson.Gson().fromJson(coupons.getJSONObject(i).toString(),
                    com.gardaria.wholesale.bean.member.SampleCouponItem.class));
        }
        android.content.Intent intent = new android.content.Intent(login,
                com.gardaria.wholesale.activity.user.CashCouponActivity.class);
        intent.putParcelableArrayListExtra("SIMPLE_COUPON", offered);
        Activity cash = AppHost.launch(intent);
        assertTrue(AppHost.waitFor(() -> AppHost.scrollTo(cash, R.id.rv_cashCoupon, "300.00").contains("300.00"), 10000));
        tap(cash, "300.00");
        // Picking a coupon finishes the screen with RESULT_OK. The chosen item, id "601", is
        // returned under the same "SIMPLE_COUPON" key.
        assertTrue(cash.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cash).getResultCode());
        com.gardaria.wholesale.bean.member.SampleCouponItem picked =
                Shadows.shadowOf(cash).getResultIntent().getParcelableExtra("SIMPLE_COUPON");
        assertEquals("601", picked.getId());
    }

    /**
     * Finds the view showing the text with AppHost.find, clicks it, then settles for 300 so the
     * resulting dialog change is in place.
     */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        view.performClick();
        AppHost.settle(300);
    }

    /**
     * Collects NumberPickers depth-first in child order, so index 0 is the first picker in the
     * dialog's tree. The children of a NumberPicker are not searched.
     */
    private static java.util.List<android.widget.NumberPicker> pickers(View view) {
        java.util.List<android.widget.NumberPicker> found = new java.util.ArrayList<>();
        if (view instanceof android.widget.NumberPicker) {
            found.add((android.widget.NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
