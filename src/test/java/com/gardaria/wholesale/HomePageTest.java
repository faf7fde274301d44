package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.gardaria.wholesale.AppHost.find;

/**
 * The configurable home page and the links of its blocks, against the
 * stand-in's home tabs (store-home.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private Activity home;

    @Before
    public void openHome() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        // The home pop-up advert is left out here: it was shown today already.
        User.saveShowAdvertDay(login, new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date()));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(home).toString(),
                AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("为你推荐")
                        || AppHost.visibleTexts(home).contains("吸顶灯 圆形 24W")
                        || AppHost.visibleTexts(home).contains("广州灯饰展馆"), 10000));
        AppHost.settle(300);
    }

    @Test
    public void everyBlockOfTheTabShowsAndTheGoodsListFilters() {
        List<String> texts = AppHost.visibleTexts(home);
        // buttons, category tiles, picture block, goods banner, brand strip, pavilion, rebate, team buy
        for (String expected : new String[]{"吸顶灯", "限时订货", "拼团", "筒灯", "精选专区", "¥89.00", "¥356.00",
                "品牌馆", "明光", "星河", "明光照明", "广州灯饰展馆", "限时返利", "更多返利", "¥118.00", "¥178.00",
                "三人成团", "¥79.00", "¥329.00"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }

        // the endless goods list under the blocks: first page of all goods
        RecyclerView goods = goodsList();
        assertEquals(1 + 4, goods.getAdapter().getItemCount());
        // a swipe down the list hides the buttons; the scroll-to-top button brings them back
        goods.scrollBy(0, 10000);
        AppHost.settle(200);
        assertFalse(AppHost.visibleTexts(home).contains("限时订货"));
        home.findViewById(R.id.scrollTop).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("限时订货"), 10000));
        goods.scrollToPosition(4);
        AppHost.settle(200);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("【星河】吸顶灯 方形 36W"));

        // a list-type chip filters the goods by its key/value
        goods.scrollToPosition(0);
        AppHost.settle(200);
        tap(home, "吊灯", R.id.listTypeRv);
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 2, 10000));
        goods.scrollToPosition(1);
        AppHost.settle(200);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("【星河】水晶吊灯 五头"));
    }

    @Test
    public void blockLinksLeadWhereTheyRoute() throws Exception {
        // button 吸顶灯: its title as wide as its text (not cut to the icon's width);
        // itemlist://gsortid=5&name=吸顶灯 -> goods list filtered by gsortid
        TextView title = (TextView) find(home.findViewById(R.id.bPageRv), "吸顶灯");
        assertEquals(title.getPaint().measureText("吸顶灯") + title.getTotalPaddingLeft() + title.getTotalPaddingRight(),
                title.getWidth(), 1);
        tap(home, "吸顶灯", R.id.bPageRv);
        Intent list = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.goods.GoodsListActivity", list.getComponent().getClassName());
        GoodsParams params = list.getParcelableExtra("DATA");
        assertEquals("吸顶灯", params.getSelectValue());
        assertEquals("5", params.getSearchMap().get("gsortid"));
        AppHost.shows(AppHost.launch(list), "吸顶灯 圆形 24W");

        // category tile 筒灯
        tap(home, "筒灯", R.id.sortRv);
        GoodsParams tile = Shadows.shadowOf(home).getNextStartedActivity().getParcelableExtra("DATA");
        assertEquals("7", tile.getSearchMap().get("gsortid"));

        // button 限时订货 (temai://) and the rebate block's "more" open the limited-time goods
        tap(home, "限时订货", R.id.bPageRv);
        assertEquals("com.gardaria.wholesale.goods.SaleGoodsActivity", nextClass());
        tap(home, "更多返利", 0);
        assertEquals("com.gardaria.wholesale.goods.SaleGoodsActivity", nextClass());

        // button 拼团 (teambuy://) opens the team-buy goods
        tap(home, "拼团", R.id.bPageRv);
        assertEquals("com.gardaria.wholesale.goods.GroupGoodsActivity", nextClass());

        // a rebate goods cell without a link opens its goods detail
        tap(home, "¥178.00", R.id.homeRebate);
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.goods.GoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals("2004", detail.getStringExtra("GOODS_ID"));

        // the brand strip's "more brands"
        tap(home, "More brands", 0);
        assertEquals("com.gardaria.wholesale.goods.BrandListActivity", nextClass());

        // the first banner page: itemlist://name=新品上架
        View banner = home.findViewById(R.id.bannerView);
        assertNotNull(banner);
        View page = firstImage((ViewGroup) banner);
        assertTrue(page.performClick());
        GoodsParams newGoods = Shadows.shadowOf(home).getNextStartedActivity().getParcelableExtra("DATA");
        assertEquals("新品上架", newGoods.getSelectValue());
    }

    @Test
    public void eachTabLoadsItsOwnZone() {
        // the second tab (吊灯): a single picture, a second-style banner and the titled goods list
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.homeVp)).setCurrentItem(1);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("吊灯精选"), 10000));
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("客厅餐厅都合适"));
    }

    /** The old home page, which nothing hosts, in a plain activity: buttons, brands, search and scan. */
    @Test
    public void oldHomePageShowsButtonsAndBrandsAndOpensSearchAndScan() throws Exception {
        home = AppHost.host(new com.gardaria.wholesale.home.NewHomeFragment());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("拼团"), 10000));
        RecyclerView brands = (RecyclerView) home.findViewById(R.id.rv_brand_list);
        assertTrue(AppHost.waitFor(() -> brands.getAdapter() != null, 10000));
        int shown = brands.getAdapter().getItemCount() - 1;
        assertEquals(Math.min(7, AppHost.call("brand/list", "{}", User.getCookie(home)).getJSONArray("data").length()), shown);
        AppHost.settle(200);
        brands.getChildAt(0).findViewById(R.id.iv_image_brand).performClick();
        Intent brand = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.activity.brand.BrandInfoActivity", brand.getComponent().getClassName());

        tap(home, "拼团", R.id.homeButtonRv);
        assertEquals("com.gardaria.wholesale.goods.GroupGoodsActivity", nextClass());
        home.findViewById(R.id.tv_search).performClick();
        assertEquals("com.gardaria.wholesale.activity.search.SearchActivity", nextClass());
        Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home.findViewById(R.id.iv_scan).performClick();
        assertEquals("com.gardaria.wholesale.activity.qrcode.QrRecognizeActivity", nextClass());
    }

    private String nextClass() {
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent.getComponent().getClassName();
    }

    private RecyclerView goodsList() {
        return (RecyclerView) home.findViewById(R.id.homeGoodsRv);
    }

    private static View firstImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageView && child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = firstImage((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text (inside the view with the given id, or anywhere when 0): the nearest view
     * with a click listener from the text up.
     */
    static void tap(Activity activity, String text, int within) {
        View root = within == 0 ? activity.getWindow().getDecorView() : activity.findViewById(within);
        assertNotNull("no view " + within, root);
        View view = find(root, text);
        assertNotNull(text + " not shown", view);
        while (!view.hasOnClickListeners()) {
            assertTrue(text + " is not clickable", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(100);
    }
}
