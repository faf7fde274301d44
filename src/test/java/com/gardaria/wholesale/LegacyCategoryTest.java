/*
 * Hosts category and filter fragments and one adapter that the app does not show, each in a plain
 * FragmentActivity, and checks which goods list or brand screen their taps start and with what
 * filter. Data comes either from the backend (CombinationV2Fragment) or from nested Bundles built
 * by entry and list, where keys such as NAV_LIST and LIST hold child entries. tap finds a text and
 * hits the nearest tappable view around it, started takes the next started intent and checks its
 * class, and goodsFilter flattens a goods list launch's INTENT_KEY bundle into one comparable
 * string. ScreenTool's static MIN, MAX and parameter keep state across taps and tests.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.activity.list.screen.ScreenListActivity;
import com.gardaria.wholesale.activity.main.classify.ClassFragment;
import com.gardaria.wholesale.activity.main.home.ClassificationFragment;
import com.gardaria.wholesale.activity.main.screen.fragment.ClassifyFragment;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.category.CombinationV2Fragment;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.gardaria.wholesale.utils.adapter.screen.ListScreenAdapter;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category and filter screens nothing in the app hosts, hosted here. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCategoryTest {

    /** The first view in the tree that takes taps, or null. */
    private static View tappable(View view) {
        // Depth-first: the view itself, then each child's subtree in order.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text (inside part) as a user would: on the nearest view around it that takes taps
     * (the old cells put their tap frame beside the name).
     */
    private static void tap(Activity activity, View part, String text) {
        // Polled because the text may arrive only after an asynchronous load.
        assertTrue(text + " not in " + AppHost.visibleTexts(activity), AppHost.until(activity, () -> AppHost.find(part, text) != null));
        View view = AppHost.find(part, text);
        // A clickable text is tapped itself; otherwise its own subtree is searched, then each
        // ancestor with its subtree, so a tap frame sitting beside the name in the same cell is
        // found.
        View target = view.isClickable() ? view : tappable(view);
        while (target == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
            target = view.isClickable() ? view : tappable(view);
        }
        // performClick returns true only when a listener ran, so a found but dead view still
        // fails.
        assertTrue(text + " takes no tap", target != null && target.performClick());
    }

    private static void tap(Activity activity, String text) {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** The next activity the host started, checked to be of the given class. */
    private static Intent started(Activity activity, Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand the intent out; the poll ends on the first
        // unread started intent, whatever its class, which the next line then checks.
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName() + " not started", AppHost.until(activity, () -> {
            found[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return found[0] != null;
        }));
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The view of the tab page on show, once the pager has settled on it (it keeps its neighbours laid out too). */
    private static View page(Activity host) {
        ViewPager pager = host.findViewById(R.id.combVp);
        View[] shown = new View[1];
        assertTrue(AppHost.until(host, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // A child is the page on show once the pager has a width, has scrolled to exactly
                // current item times width, and the child's left edge sits there: width 1080 and
                // item 1 give scrollX 1080, so only the child at left 1080 matches.
                if (pager.getWidth() > 0 && pager.getScrollX() == pager.getCurrentItem() * pager.getWidth()
                        && child.getLeft() == pager.getScrollX()) {
                    shown[0] = child;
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
        FragmentActivity host = AppHost.host(filter);
        // one tab per group of categoryv2/filter, each page a drawer of that group's filters
        tap(host, "厨卫照明");
        View kitchen = page(host);
        tap(host, kitchen, "分类");
        View sorts = kitchen.findViewById(R.id.rl_combination);
        // The kitchen page's drawer lists 筒灯 but not 吊灯, showing each page offers only its own
        // group's filters.
        assertTrue(AppHost.until(host, () -> AppHost.find(sorts, "筒灯") != null && AppHost.find(sorts, "吊灯") == null));
        tap(host, "客厅照明");
        View living = page(host);
        tap(host, living, "品牌");
        View drawer = living.findViewById(R.id.rl_combination);
        tap(host, drawer, "星河");
        tap(host, drawer, "Confirm multiple");
        // the live count of the goods matching the page's picks
        assertTrue(AppHost.until(host, () -> AppHost.find(living, "共2件商品") != null));
        AppHost.settle(2500);
        // The count text is itself the link to the goods list.
        tap(host, living, "共2件商品");
        GoodsParams params = (GoodsParams) started(host, GoodsListActivity.class).getParcelableExtra("DATA");
        // The picked brand reaches the list as id 12 with its name as select value.
        assertEquals("12", params.getBrand());
        assertEquals("星河", params.getSelectValue());
    }

    @Test
    public void combinedFilterWithoutSessionGoesToLogin() throws Exception {
        AppHost.startBackend();
        // No logIn here, so the request carries no session.
        FragmentActivity host = AppHost.host(CombinationV2Fragment.Companion.newInstance(false));
        // categoryv2/filter answers 8100001: the login screen opens instead of a message
        started(host, UserLoginActivity.class);
        // The tabs never appear.
        assertTrue(AppHost.find(host.getWindow().getDecorView(), "客厅照明") == null);
    }

    /** A Bundle of the given string pairs, and the list under listKey when given. */
    private static Bundle entry(String listKey, ArrayList<Bundle> list, String... pairs) {
        // pairs are read as key, value, key, value, so their count must be even.
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        // A null listKey makes a leaf entry with no children.
        if (listKey != null) {
            bundle.putParcelableArrayList(listKey, list);
        }
        return bundle;
    }

    private static ArrayList<Bundle> list(Bundle... entries) {
        return new ArrayList<>(Arrays.asList(entries));
    }

    /** The goods list filter (INTENT_KEY: INDEX_TITLE, INTENT_LIST) the host started, as "title|SEARCH,VALUE,TYPE,NAME". */
    private static String goodsFilter(Activity host) {
        Bundle key = started(host, GoodsListActivity.class).getBundleExtra("INTENT_KEY");
        ArrayList<Bundle> filters = key.getParcelableArrayList("INTENT_LIST");
        StringBuilder text = new StringBuilder(key.getString("INDEX_TITLE"));
        // A null list counts as empty, so a launch with a title only flattens to just the title,
        // as for price ranges.
        for (Bundle filter : filters == null ? new ArrayList<Bundle>() : filters) {
            text.append("|").append(filter.getString("SEARCH")).append(",").append(filter.getString("VALUE"))
                    .append(",").append(filter.getString("TYPE")).append(",").append(filter.getString("NAME"));
        }
        return text.toString();
    }

    @Test
    public void oldCategoryPageOpensGoodsOfSortBrandPageAndPriceRange() throws Exception {
        // Three menu entries of NAV_TYPE sort, brand and money; each holds groups, and each group
        // holds the items shown.
        ArrayList<Bundle> nav = list(
                entry("NAV_LIST", list(entry("NAV_LIST", list(
                        entry(null, null, "NAV_NAME", "吸顶灯", "NAV_SEARCH", "Sort", "NAV_VALUE", "5", "TYPE", "分类", "NAV_IMAGE", ""),
                        entry(null, null, "NAV_NAME", "吊灯", "NAV_SEARCH", "Sort", "NAV_VALUE", "6", "TYPE", "分类", "NAV_IMAGE", "")),
                        "NAV_NAME", "灯具分类", "NAV_IMAGE", "")), "NAV_TYPE", "sort", "NAV_NAME", "分类", "NAV_IMAGE", ""),
                entry("NAV_LIST", list(
                        entry("NAV_LIST", list(entry(null, null, "NAV_NAME", "明光", "NAV_SEARCH", "brand", "NAV_VALUE", "11", "NAV_IMAGE", "")), "NAV_NAME", "M"),
                        entry("NAV_LIST", list(entry(null, null, "NAV_NAME", "星河", "NAV_SEARCH", "brand", "NAV_VALUE", "12", "NAV_IMAGE", "")), "NAV_NAME", "X")),
                        "NAV_TYPE", "brand", "NAV_NAME", "品牌", "NAV_IMAGE", ""),
                entry("NAV_LIST", list(entry("NAV_LIST", list(
                        entry(null, null, "NAV_NAME", "100以下", "NAV_IMAGE", ""),
                        entry(null, null, "NAV_NAME", "100-300", "NAV_IMAGE", "")), "NAV_NAME", "价格区间", "NAV_IMAGE", "")),
                        "NAV_TYPE", "money", "NAV_NAME", "价格", "NAV_IMAGE", ""));
        FragmentActivity host = AppHost.host(ClassFragment.newInstance(nav));
        View menu = host.findViewById(R.id.classify_list_fragment);
        // the first entry's grid: a sort opens the goods list of that sort
        tap(host, host.findViewById(R.id.brand_grid_fragment), "吊灯");
        // The first entry's grid is shown without a menu tap; the launch carries SEARCH as sort,
        // though the entry says Sort.
        assertEquals("吊灯|sort,6,分类,吊灯", goodsFilter(host));
        tap(host, menu, "品牌");
        tap(host, host.findViewById(R.id.brand_list_fragment), "星河");
        // A brand opens the brand page with its id in COMMODITY_KEY instead of a goods list.
        Intent brand = started(host, BrandInfoActivity.class);
        assertEquals("12", brand.getStringExtra("COMMODITY_KEY"));
        tap(host, menu, "价格");
        tap(host, host.findViewById(R.id.price_grid_view), "100以下");
        assertEquals("100以下", goodsFilter(host));
        // A range sends a list with its title and no filters, and puts its bounds in ScreenTool:
        // 100以下 gives MIN 0 and MAX 100.
        assertEquals("0-100", ScreenTool.MIN + "-" + ScreenTool.MAX);
        // typed bounds: an empty box is open ("0")
        ((EditText) host.findViewById(R.id.low_edit_view)).setText("150");
        tap(host, "Confirm price");
        // Only the low box filled: 150 and an open high bound, "150-0".
        assertEquals("150-0", goodsFilter(host));
    }

    @Test
    public void homeSubclassGridOpensGoodsButNotTheMoreCell() throws Exception {
        ClassificationFragment grid = ClassificationFragment.newInstance(list(
                entry(null, null, "INDEX_NAME", "筒灯", "INDEX_IMAGE", "", "INDEX_SEARCH", "Sort", "INDEX_VALUE", "7"),
                entry(null, null, "INDEX_NAME", "更多", "INDEX_IMAGE", "", "INDEX_SEARCH", "", "INDEX_VALUE", "valueismore")));
        FragmentActivity host = AppHost.host(grid);
        // the old home's pager shows the page: only then is the grid built
        grid.setUserVisibleHint(true);
        // Tapping the 更多 cell starts nothing, so the next launch read is 筒灯's.
        tap(host, "更多");
        tap(host, "筒灯");
        assertEquals("筒灯|sort,7,分类,筒灯", goodsFilter(host));
    }

    @Test
    public void filterPageSearchesWholeCategoryOrOneBrandOrTypedPrice() throws Exception {
        ArrayList<Bundle> types = list(
                entry("LIST", list(
                        entry(null, null, "NAME", "吸顶灯", "IMAGE", "", "SEARCH", "Sort", "VALUE", "5", "TYPE", "分类"),
                        entry(null, null, "NAME", "筒灯", "IMAGE", "", "SEARCH", "Sort", "VALUE", "7", "TYPE", "分类")),
                        "NAME", "分类", "TITLE", "全部分类", "IMAGE", "", "SEARCH", "Sort", "TYPE", "sort"),
                entry("LIST", list(
                        entry(null, null, "NAME", "明光", "IMAGE", "", "SEARCH", "Brand", "VALUE", "11", "TYPE", "品牌", "TYPE_TITLE", "M"),
                        entry(null, null, "NAME", "星河", "IMAGE", "", "SEARCH", "Brand", "VALUE", "12", "TYPE", "品牌", "TYPE_TITLE", "X")),
                        "NAME", "品牌", "TITLE", "全部品牌", "IMAGE", "", "SEARCH", "Brand", "TYPE", "brand"),
                entry("LIST", list(
                        entry(null, null, "NAME", "100元以下", "IMAGE", "", "VALUE", "100以下"),
                        entry(null, null, "NAME", "300元以上", "IMAGE", "", "VALUE", "300以上")),
                        "NAME", "价格", "TITLE", "价格区间", "IMAGE", "", "SEARCH", "Price", "TYPE", "money"));
        FragmentActivity host = AppHost.host(ClassifyFragment.newInstance(types));
        View menu = host.findViewById(R.id.title_list_fragment);
        View options = host.findViewById(R.id.screen_list_fragment);
        assertTrue(AppHost.until(host, () -> AppHost.find(options, "筒灯") != null));
        // "全部搜索": the whole category shown
        tap(host, "All linaer");
        // "All linaer" searches the whole category: the filter keeps its search and type but has
        // an empty value.
        assertEquals("分类|sort,,分类,分类", goodsFilter(host));
        tap(host, menu, "品牌");
        tap(host, options, "星河");
        assertEquals("星河|brand,12,品牌,星河", goodsFilter(host));
        tap(host, menu, "价格");
        tap(host, options, "300元以上");
        assertEquals("300元以上", goodsFilter(host));
        // 300以上 gives MIN 300 and an open top, 0.
        assertEquals("300-0", ScreenTool.MIN + "-" + ScreenTool.MAX);
        ((EditText) host.findViewById(R.id.max_edit_item)).setText("200");
        tap(host, options, "Confirm edit");
        // Only the high box typed: "0-200", the low bound open.
        assertEquals("0-200", goodsFilter(host));
    }

    @Test
    public void filterListKeepsOneChoicePerCategory() throws Exception {
        // Cleared first because the list is static and may hold picks from earlier tests.
        ScreenTool.parameter = null;
        ArrayList<Bundle> categories = list(
                entry("LIST", list(entry(null, null, "NAME", "明光", "VALUE", "11", "SEARCH", "brand"),
                        entry(null, null, "NAME", "星河", "VALUE", "12", "SEARCH", "brand")), "NAME", "品牌"),
                entry("LIST", list(entry(null, null, "NAME", "吸顶灯", "VALUE", "5", "SEARCH", "sort"),
                        entry(null, null, "NAME", "筒灯", "VALUE", "7", "SEARCH", "sort")), "NAME", "分类"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView rows = new ListView(host);
        ListScreenAdapter adapter = new ListScreenAdapter(host, categories);
        rows.setAdapter(adapter);
        host.setContentView(rows);
        // Picks each brand in turn on the choice screen, which sets RESULT_OK and finishes.
        for (String brand : new String[]{"明光", "星河"}) {
            tap(host, rows, "品牌");
            Activity choices = AppHost.launch(started(host, ScreenListActivity.class));
            assertEquals("品牌", ((TextView) choices.findViewById(R.id.tv_title)).getText().toString());
            ListView list = choices.findViewById(R.id.screenList);
            assertTrue(AppHost.until(choices, () -> AppHost.find(list, brand) != null));
            View row = AppHost.find(list, brand);
            // Clicks through the list with the row's own position, as a tap on the list would.
            list.performItemClick(row, list.getPositionForView(row), 0);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choices).getResultCode());
            assertTrue(choices.isFinishing());
        }
        // the later brand replaced the earlier one; the row shows it
        assertEquals(1, ScreenTool.parameter.size());
        assertEquals("12", ScreenTool.parameter.get(0).getString("VALUE"));
        // Rebinding the rows makes the category row show the current pick.
        adapter.notifyDataSetChanged();
        assertTrue(AppHost.until(host, () -> AppHost.find(rows, "星河") != null));
    }
}
