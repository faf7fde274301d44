/*
 * Drives the home page's promotions end to end under Robolectric, against the backend that AppHost
 * starts. It covers the once-a-day pop-up advert, the big-screen advert's float button on goods
 * lists, the rebate goods list's sorting and filter drawer, and the team-buy periods. Every test
 * enters through openHome, which logs in, can mark today's pop-up as already shown, and waits for
 * the home data before any tap. Screen hops are followed either with AppHost.next or by reading
 * the shadow's queue of started activities.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Home pop-up and big-screen adverts, limited-time / rebate goods and team-buy
 * goods, reached from the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Computed once, when the class loads, in the same yyyy-MM-dd form that User stores. A run
     * that crosses midnight therefore compares against the earlier day.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /**
     * The day must be saved after logging in and before HomeActivity is built, so the activity
     * already sees it when it starts. The wait, up to 10 s, for the rebate heading makes sure home
     * content has loaded before callers tap anything.
     */
    private Activity openHome(boolean advertShownToday) throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        if (advertShownToday) {
            User.saveShowAdvertDay(login, TODAY);
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("限时返利"), 10000));
        return home;
    }

    /**
     * True only when first is present and its first occurrence comes before second's. A missing
     * second gives indexOf -1, so the result is false. For ["118.00", "178.00"], before(texts,
     * "118.00", "178.00") is 0 < 1, so true.
     */
    private static boolean before(List<String> texts, String first, String second) {
        return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void homePopupShowsOnceADayAndTheBigScreenAdvertIsKept() throws Exception {
        // Opened with no day recorded, so the pop-up must appear, and showing it must record
        // today.
        Activity home = openHome(false);
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.popBanner) != null, 10000));
        assertEquals(TODAY, User.getShowAdvertDay(home));
        // its first page links to temai://
        View page = clickableImage((ViewGroup) home.findViewById(R.id.popBanner));
        assertNotNull(page);
        page.performClick();
        assertEquals("com.gardaria.wholesale.goods.SaleGoodsActivity",
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the big-screen advert: welcome image and the goods screens' float button data
        assertTrue(AppHost.waitFor(() -> User.getFloatBean(home) != null, 10000));
        // The float data arrives separately from the pop-up, so it is polled. url_main is the link
        // that the left half of the float button follows in the next test.
        assertEquals("teambuy://", User.getFloatBean(home).getUrl_main());
        assertEquals("https://img.shop.example/ad/welcome.png", User.WelcomeImage(home));

        // opened again the same day: no pop-up
        Activity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits 1.5 s so that a pop-up shown after loading would have had time to appear. Without
        // the wait, the null check could pass only because nothing had loaded yet.
        AppHost.settle(1500);
        assertNull(again.findViewById(R.id.popBanner));
    }

    @Test
    public void goodsListFloatButtonFollowsTheBigScreenAdvertsLinks() throws Exception {
        Activity home = openHome(true);
        // The float data is awaited before opening the list, because the list's float button is
        // built from it.
        assertTrue(AppHost.waitFor(() -> User.getFloatBean(home) != null, 10000));
        HomePageTest.tap(home, "吸顶灯", R.id.bPageRv);
        Activity list = AppHost.next(home);
        View floatView = list.findViewById(R.id.floatView);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // the buoy image as if loaded from the image server, so the button has its width
        ImageView button = (ImageView) ((ViewGroup) floatView).getChildAt(0);
        // An 80×80 bitmap gives the button a known intrinsic size, so its halves split at x = 40.
        button.setImageBitmap(android.graphics.Bitmap.createBitmap(80, 80, android.graphics.Bitmap.Config.ARGB_8888));
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width comes from the 80-pixel
        // bitmap.
        button.measure(0, 0);
        // left half: url_main teambuy://, right half: url_minor temai://
        tapAt(button, 10);
        assertEquals("com.gardaria.wholesale.goods.GroupGoodsActivity",
                Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        tapAt(button, 70);
        assertEquals("com.gardaria.wholesale.goods.SaleGoodsActivity",
                Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Records where the touch went down, then clicks. The button's click handling must choose the
     * link from that down position, because no ACTION_UP is sent and performClick carries no
     * coordinates.
     */
    private static void tapAt(View view, float x) {
        // The arguments are downTime 0, eventTime 0, ACTION_DOWN, x, y = 10 and metaState 0. y
        // only has to fall inside the 80-pixel height.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        view.performClick();
    }

    @Test
    public void rebateGoodsSortAndFilter() throws Exception {
        Activity home = openHome(true);
        HomePageTest.tap(home, "更多返利", 0);
        Activity sale = AppHost.next(home);
        // Waiting until the five-head chandelier card can be scrolled to shows that the list has
        // loaded. On failure, the message lists the screen's visible texts.
        assertTrue(AppHost.visibleTexts(sale).toString(),
                AppHost.waitFor(() -> AppHost.scrollTo(sale, R.id.rv_goods, "水晶吊灯 五头").contains("水晶吊灯 五头"), 10000));
        // the sort bar sits above the goods, every card shows as the list scrolls
        int[] bar = new int[2];
        int[] goods = new int[2];
        sale.findViewById(R.id.ll_price_filter).getLocationInWindow(bar);
        sale.findViewById(R.id.rv_goods).getLocationInWindow(goods);
        // Index 1 of getLocationInWindow is the y coordinate, so the sort bar's top must lie above
        // the list's top.
        assertTrue(bar[1] < goods[1]);
        List<String> texts = AppHost.scrollTo(sale, R.id.rv_goods, null);
        assertTrue(texts.toString(), texts.contains("限时特卖") && texts.contains("吸顶灯 圆形 24W")
                && texts.contains("吸顶灯 方形 36W") && texts.contains("省20.00"));

        // price: ascending, then descending
        sale.findViewById(R.id.ll_price_filter).performClick();
        // After one click, prices must read ascending: 118.00, then 178.00, then 336.00. Each
        // before call gathers the list's texts afresh through scrollTo.
        assertTrue(AppHost.waitFor(() -> before(AppHost.scrollTo(sale, R.id.rv_goods, null), "118.00", "178.00")
                && before(AppHost.scrollTo(sale, R.id.rv_goods, null), "178.00", "336.00"), 10000));
        // A second click on the same bar flips the order to descending, so 336.00 must now come
        // before 178.00.
        sale.findViewById(R.id.ll_price_filter).performClick();
        assertTrue(AppHost.visibleTexts(sale).toString(),
                AppHost.waitFor(() -> before(AppHost.scrollTo(sale, R.id.rv_goods, null), "336.00", "178.00"), 10000));

        // filter panel: price range 100-300 shows its match count, confirm narrows the list
        sale.findViewById(R.id.ll_open_navigation).performClick();
        // the drawer's slide animation runs while drawing, which Robolectric doesn't: finish it
        ((android.support.v4.widget.DrawerLayout) sale.findViewById(R.id.drawer_goods))
                .openDrawer(sale.findViewById(R.id.rl_navigation), false);
        AppHost.settle(100);
        // Before any range is picked, the drawer's count heading shows all four goods.
        assertTrue(AppHost.visibleTexts(sale).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(sale).contains("（4件商品）"), 10000));
        android.widget.ExpandableListView groups = (android.widget.ExpandableListView) sale.findViewById(R.id.expandListView);
        // Group 2, the third group, holds the price ranges. Expanding and selecting it brings its
        // children into view so the tap below can find the 100-300 entry.
        groups.expandGroup(2);
        groups.setSelectedGroup(2);
        // Gives the ExpandableListView time to lay out the newly shown children.
        AppHost.settle(200);
        HomePageTest.tap(sale, "100-300元", R.id.expandListView);
        // Picking the range updates the count to 2 before anything is confirmed.
        assertTrue(AppHost.visibleTexts(sale).toString(),
                AppHost.waitFor(() -> AppHost.visibleTexts(sale).contains("（2件商品）"), 10000));
        // Confirming applies the filter to the list: the chandelier drops out and the round 24W
        // ceiling lamp stays.
        sale.findViewById(R.id.ll_confirm_filter).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.scrollTo(sale, R.id.rv_goods, null).contains("水晶吊灯 五头"), 10000));
        assertTrue(AppHost.scrollTo(sale, R.id.rv_goods, "吸顶灯 圆形 24W").contains("吸顶灯 圆形 24W"));

        // a goods card opens its detail
        HomePageTest.tap(sale, "吸顶灯 圆形 24W", R.id.rv_goods);
        // The card's detail intent carries the goods id as a string extra.
        Intent detail = Shadows.shadowOf(sale).getNextStartedActivity();
        assertEquals("2001", detail.getStringExtra("GOODS_ID"));
    }

    @Test
    public void teamBuyShowsThisPeriodAndTheNext() throws Exception {
        Activity home = openHome(true);
        HomePageTest.tap(home, "拼团", R.id.bPageRv);
        Activity group = AppHost.next(home);
        // Waiting for the last card to scroll into reach shows that the period's list has loaded.
        assertTrue(AppHost.waitFor(() -> AppHost.scrollTo(group, R.id.xRv_group, "【星河】水晶吊灯 五头").contains("【星河】水晶吊灯 五头"), 10000));
        List<String> texts = AppHost.scrollTo(group, R.id.xRv_group, null);
        // Each expected text must appear somewhere in the list: the period banner and number, its
        // date, goods names, group sizes and sold counts.
        for (String expected : new String[]{"团购大促销", "本期拼团进行中", "第12期", "12月20日", "【明光】筒灯 7W 暖光",
                "100成团", "已成交37", "10成团"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }

        // The earlier full scroll may have left the list at another position, so it is scrolled
        // back to the chandelier before the tap.
        AppHost.scrollTo(group, R.id.xRv_group, "【星河】水晶吊灯 五头");
        HomePageTest.tap(group, "【星河】水晶吊灯 五头", R.id.xRv_group);
        assertEquals("2003", Shadows.shadowOf(group).getNextStartedActivity().getStringExtra("GOODS_ID"));

        // The next-period icon opens a new screen. The absent 7W downlight shows that this screen
        // lists the next period's goods, not the current period's.
        group.findViewById(R.id.iv_next_group).performClick();
        Activity next = AppHost.next(group);
        assertTrue(AppHost.waitFor(() -> AppHost.scrollTo(next, R.id.xRv_group, "【明光】吸顶灯 圆形 24W").contains("【明光】吸顶灯 圆形 24W"), 10000));
        texts = AppHost.scrollTo(next, R.id.xRv_group, null);
        assertTrue(texts.toString(), texts.contains("团购下期预告") && texts.contains("第13期")
                && texts.contains("【星河】吸顶灯 方形 36W") && !texts.contains("【明光】筒灯 7W 暖光"));
    }

    /**
     * A pre-order depth-first search. An ImageView without listeners is passed over, since it has
     * no children to search. null comes back when no clickable image exists at any depth.
     */
    private static View clickableImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = clickableImage((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
