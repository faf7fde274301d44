/*
 * Drives the app's catalogue screens end to end in Robolectric against a backend that each test
 * starts through AppHost, logging in first and then working the home, goods list, search, filter,
 * brand and photo-search screens. The helpers find, tap and shows locate visible text on screen,
 * and opened follows the intents a screen starts into newly launched activities. order and collect
 * read the goods list one row at a time, scrolling the RecyclerView and idling the main looper, so
 * that each test can check ranking after sorts and filters. Several tests also check backend state
 * directly through AppHost.call with the login's cookie.
 */
package com.gardaria.wholesale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.customer.ServiceInfoActivity;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.activity.brand.SupplierInfoActivity;
import com.gardaria.wholesale.activity.list.BrandActivity;
import com.gardaria.wholesale.activity.list.BrandStreetActivity;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.search.SearchActivity;
import com.gardaria.wholesale.activity.search.SearchCropActivity;
import com.gardaria.wholesale.activity.search.SouTuActivity;
import com.gardaria.wholesale.activity.search.SoutuHistoryActivity;
import com.gardaria.wholesale.goods.BrandListActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Categories, goods list, search and brands under the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** The first visible view showing text, or null. */
    private static View find(View view, String text) {
        // Depth-first and pre-order: a hidden view ends the search of its whole subtree, so a
        // visible child under a hidden parent never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is compared whole after trimming, so padding is ignored but a view whose text
        // only contains the wanted text does not match.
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

    /** The screen of the given class that the activity started (skipping others started earlier). */
    private static Activity opened(Activity activity, Class<? extends Activity> screen) throws Exception {
        // A one-element array lets the lambda record the match, since it can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName() + " not started", AppHost.until(activity, () -> {
            // Drains the queue of started intents and discards intents for other screens; once a
            // match is found, the update expression yields null, so no further intent is pulled
            // and later ones stay queued.
            for (Intent intent = Shadows.shadowOf(activity).getNextStartedActivity(); intent != null && found[0] == null;
                 intent = found[0] == null ? Shadows.shadowOf(activity).getNextStartedActivity() : null) {
                // Intents without a component, such as implicit ones, are skipped rather than
                // dereferenced.
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        }));
        // The matched intent goes to AppHost.launch, and that gives the running target screen.
        return AppHost.launch(found[0]);
    }

    /** Taps the text as a user would: on the nearest view that takes clicks. */
    private static void tap(Activity activity, String text) {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown inside the given part of the screen. */
    private static void tap(Activity activity, View part, String text) {
        // The failure message lists every visible text, so a missing label can be told apart from
        // a renamed one.
        assertTrue(text + " not in " + AppHost.visibleTexts(activity), AppHost.until(activity, () -> find(part, text) != null));
        // find runs again here because the view may have been rebuilt while waiting, and the
        // assertion fails when performClick reports that no listener took the tap.
        assertTrue(text + " takes no tap", AppHost.takingTaps(find(part, text)).performClick());
    }

    private static void shows(Activity activity, String text) {
        assertTrue(text + " not in " + AppHost.visibleTexts(activity),
                AppHost.until(activity, () -> AppHost.visibleTexts(activity).contains(text)));
    }

    @Test
    public void categoryTabOpensGoodsListOfTheSort() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        // setup() drives HomeActivity through create, start and resume, so its views are laid out
        // before the tab is switched.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_category);
        tap(home, "吸顶灯");
        Activity list = opened(home, GoodsListActivity.class);
        shows(list, "吸顶灯 圆形 24W");
        assertEquals("吸顶灯", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The list includes the recommendation header, so the expected sequences show where the
        // header sits: for the ceiling-lamp sort, two matching goods come first, then the header,
        // then the other two.
        String[] names = {"筒灯 7W 暖光", "吸顶灯 圆形 24W", "吸顶灯 方形 36W", "水晶吊灯 五头", "为你推荐"};
        // the sort's goods by sales, then the others recommended
        assertTrue(AppHost.until(list, () -> order(list, names).equals(Arrays.asList(
                "吸顶灯 圆形 24W", "吸顶灯 方形 36W", "为你推荐", "筒灯 7W 暖光", "水晶吊灯 五头"))));

        // the style and price-range filters
        tap(home, "风格");
        tap(home, "欧式");
        // Each filter starts a fresh goods list from home, and opened picks the newest one out of
        // the started intents.
        Activity styled = opened(home, GoodsListActivity.class);
        assertTrue(AppHost.until(styled, () -> order(styled, names).equals(Arrays.asList(
                "水晶吊灯 五头", "为你推荐", "筒灯 7W 暖光", "吸顶灯 圆形 24W", "吸顶灯 方形 36W"))));
        tap(home, "价格");
        tap(home, "0-100元");
        Activity cheap = opened(home, GoodsListActivity.class);
        assertTrue(AppHost.until(cheap, () -> order(cheap, names).equals(Arrays.asList(
                "筒灯 7W 暖光", "为你推荐", "吸顶灯 圆形 24W", "吸顶灯 方形 36W", "水晶吊灯 五头"))));
        // the tab's 品牌 lists every brand beside the nav
        tap(home, "品牌");
        // The brand list sits beside the navigation on home itself, so these checks read home
        // rather than a new screen.
        shows(home, "明光");
        shows(home, "星河");
    }

    private static Activity goodsList(String sokey) throws Exception {
        // The query travels as a GoodsParams extra under "DATA"; an empty sokey gives the
        // unfiltered list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class);
        GoodsParams params = new GoodsParams();
        params.setSokey(sokey);
        intent.putExtra("DATA", params);
        return AppHost.launch(intent);
    }

    @Test
    public void searchFromGoodsListWithHotWordsSuggestionsAndHistory() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Activity list = goodsList("");
        list.findViewById(R.id.searchGoodsLinear).performClick();
        Activity search = opened(list, SearchActivity.class);
        shows(search, "筒灯");
        ((EditText) search.findViewById(R.id.search_edit_activity)).setText("吊");
        // Typing a fragment shows matching goods as suggestions before any search is made.
        shows(search, "水晶吊灯 五头");
        ((EditText) search.findViewById(R.id.search_edit_activity)).setText("星河");
        search.findViewById(R.id.action_text_activity).performClick();
        Activity found = opened(search, GoodsListActivity.class);
        shows(found, "水晶吊灯 五头");
        assertEquals("星河", ((TextView) found.findViewById(R.id.tv_toolbar_title)).getText().toString());
        found.findViewById(R.id.searchGoodsLinear).performClick();
        Activity again = opened(found, SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.history_grid_activity);
        assertTrue(AppHost.until(again, () -> history.getChildCount() > 0));
        // The first history cell holds the last submitted term.
        assertEquals("星河", ((TextView) history.getChildAt(0).findViewById(R.id.content_text_grid_item)).getText().toString());
        // the pause after typing 吊 fetched suggestions but kept no history
        assertEquals(1, history.getAdapter().getItemCount());

        // the Enter key of a hardware keyboard (down, then up) searches once
        EditText key = again.findViewById(R.id.search_edit_activity);
        key.setText("筒灯");
        // A key-down and a key-up are sent as separate events, so a handler that searched on both
        // would start two lists and fail the count below.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        int searches = 0;
        // Every started intent is drained, and only goods-list starts are counted.
        for (Intent started; (started = Shadows.shadowOf(again).getNextStartedActivity()) != null; ) {
            searches += GoodsListActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, searches);
    }

    @Test
    public void filterDrawerCountsAndNarrowsTheList() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Activity list = goodsList("");
        shows(list, "吸顶灯 圆形 24W");
        list.findViewById(R.id.ll_open_navigation).performClick();
        // Later taps are scoped to the drawer's group container, because the same category and
        // brand labels can also appear in list rows.
        View groups = list.findViewById(R.id.rl_combination);
        tap(list, "分类");
        tap(list, groups, "吸顶灯");
        // The drawer's count button updates after each choice: two goods after the category, one
        // after adding the brand.
        shows(list, "共2件商品");
        tap(list, "品牌");
        tap(list, groups, "星河");
        tap(list, groups, "Confirm multiple");
        shows(list, "共1件商品");
        AppHost.settle(2500);
        tap(list, "共1件商品");
        shows(list, "吸顶灯 方形 36W");
        // The title joins the chosen category and brand with a hyphen.
        assertEquals("吸顶灯-星河", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void brandStreetOpensShopPage() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The brand-street scheme URL is routed through UrlBaseRule.filterUrl, which opens the
        // brand list.
        UrlBaseRule.filterUrl(home, "brandstreet://", "");
        Activity brands = opened(home, BrandListActivity.class);
        shows(brands, "明光");
        ((RecyclerView) brands.findViewById(R.id.xRv_brand_list)).scrollToPosition(3);
        shows(brands, "华彩");
        ((EditText) brands.findViewById(R.id.search_edit_view)).setText("华彩");
        // Typing the full name hides the other brands; the loop waits until the first brand's
        // label is gone.
        assertTrue(AppHost.until(brands, () -> !AppHost.visibleTexts(brands).contains("明光")));
        ((EditText) brands.findViewById(R.id.search_edit_view)).setText("星");
        // A single character already narrows the list enough to leave the wanted brand tappable.
        tap(brands, "星河");
        Activity shop = opened(brands, BrandInfoActivity.class);
        shows(shop, "星河照明有限公司");
        // The shop page writes the goods count with an ASCII colon, while the service page below
        // uses a full-width one; each is matched literally.
        shows(shop, "商品数:2");
        shows(shop, "【星河】水晶吊灯 五头");

        // contact the brand: the shop's supplier's service people
        shop.findViewById(R.id.contactBrand).performClick();
        // The contact button opens the service screen of the shop's supplier, which lists hours,
        // people and phone numbers.
        Activity service = opened(shop, ServiceInfoActivity.class);
        shows(service, "商品数：2");
        shows(service, "08:30-17:30");
        shows(service, "小赵");
        shows(service, "电话:0760-3333001");
    }

    @Test
    public void supplierCardDials() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierInfoActivity.class);
        Bundle bundle = new Bundle();
        // The brand id is wrapped in a Bundle nested under "INTENT_KEY", not set as a top-level
        // extra.
        bundle.putString("BRAND_ID", "11");
        intent.putExtra("INTENT_KEY", bundle);
        Activity card = AppHost.launch(intent);
        shows(card, "明光照明有限公司");
        shows(card, "0760-2222003");
        // The call permission is granted beforehand so that the click starts a call intent
        // directly.
        Shadows.shadowOf(card.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The click goes to the call row inside the after-sale phone block, and the resulting tel:
        // URI is checked exactly.
        card.findViewById(R.id.saleAfterPhone).findViewById(R.id.callLinear).performClick();
        Intent call = Shadows.shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0760-2222002", call.getDataString());
    }

    @Test
    public void photoFromAlbumFindsGoodsByCategory() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageRouting.INSTANCE.toSouTu(home);
        Activity souTu = opened(home, SouTuActivity.class);
        File photo = new File(souTu.getCacheDir(), "lamp.png");
        // A solid-colour 400 by 400 PNG in the cache directory acts as the album photo.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        souTu.findViewById(R.id.fromAlbum).performClick();
        // The album button starts a pick for a result; the shadow returns that request so it can
        // be answered.
        Intent pick = Shadows.shadowOf(souTu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the file Uri with RESULT_OK stands in for the user choosing the photo, which
        // leads on to the crop-search screen.
        Shadows.shadowOf(souTu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Activity crop = opened(souTu, SearchCropActivity.class);
        shows(crop, "【明光】吸顶灯 圆形 24W");
        // Tapping a category in the crop screen replaces the results rather than adding to them.
        tap(crop, "筒灯");
        shows(crop, "【明光】筒灯 7W 暖光");
        assertTrue(!AppHost.visibleTexts(crop).contains("【明光】吸顶灯 圆形 24W"));
        JSONObject history = AppHost.call("goodsv2/listimagesearchhistory", "{}", User.getCookie(login));
        // The newest history entry is named by the day of the search, in the ISO form
        // LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), history.getJSONArray("data").getJSONObject(0).getString("name"));
    }

    @Test
    public void photoSearchHistoryOpensAndDeletes() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Intent intent = new Intent(login, SouTuActivity.class);
        Activity souTu = AppHost.launch(intent);
        souTu.findViewById(R.id.searchHistory).performClick();
        Activity history = opened(souTu, SoutuHistoryActivity.class);
        // The entry the backend already holds is listed by its date.
        shows(history, "2026-12-10");
        // The action, select-all and delete clicks run in that order; the delete then removes
        // every entry.
        history.findViewById(R.id.tv_action).performClick();
        history.findViewById(R.id.chooseAllLinear).performClick();
        history.findViewById(R.id.deleteHistory).performClick();
        assertTrue(AppHost.until(history, () -> history.findViewById(R.id.searchEmpty).getVisibility() == View.VISIBLE));
        assertFalse(AppHost.visibleTexts(history).contains("2026-12-10"));
        JSONObject left = AppHost.call("goodsv2/listimagesearchhistory", "{}", User.getCookie(login));
        // The backend no longer holds any history for this login.
        assertEquals(0, left.getJSONArray("data").length());
    }

    @Test
    public void legacyBrandStreetListsMakersAndOpensShop() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Activity street = AppHost.launch(new Intent(login, BrandStreetActivity.class));
        tap(street, "星河");
        Activity shop = opened(street, BrandInfoActivity.class);
        shows(shop, "【星河】水晶吊灯 五头");
        // The street screen's list is expected to show a maker the tap did not open.
        AppHost.waitForText(street, R.id.street_list_activity, "华彩灯饰厂");
    }

    /** The texts of the goods list's rows, among the given ones, scrolling it down row by row as a user would. */
    private static List<String> order(Activity activity, String... texts) {
        // getItemCount is read again on each pass, so rows added while scrolling are still
        // counted; a missing adapter gives an empty result.
        RecyclerView list = activity.findViewById(R.id.rv_goods_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper lets row i be laid out; if it is still
            // unbound, findViewHolderForAdapterPosition gives null and the row is skipped.
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                List<String> rowTexts = new ArrayList<>();
                collect(row.itemView, rowTexts);
                // retainAll keeps only the given texts, in the row's own order, so other labels
                // such as prices drop out.
                rowTexts.retainAll(Arrays.asList(texts));
                shown.addAll(rowTexts);
            }
        }
        // Scrolling back to the top leaves the list where later taps expect to find it.
        list.scrollToPosition(0);
        return shown;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped, as in find, so rows show only what a user could read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every visible TextView is added trimmed, whether or not a caller wants it.
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void priceSortAndTypeChipReorderAndNarrowTheList() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        Activity list = goodsList("");
        shows(list, "筒灯 7W 暖光");
        AppHost.settle(2500);
        // The price sort gives the ascending order of the four goods, with no recommendation
        // header among the rows.
        list.findViewById(R.id.ll_price_filter).performClick();
        String[] names = {"筒灯 7W 暖光", "吸顶灯 圆形 24W", "吸顶灯 方形 36W", "水晶吊灯 五头", "为你推荐"};
        assertTrue(order(list, names).toString(), AppHost.until(list, () -> order(list, names).equals(
                Arrays.asList("筒灯 7W 暖光", "吸顶灯 圆形 24W", "吸顶灯 方形 36W", "水晶吊灯 五头"))));
        AppHost.settle(2500);
        // The type chip puts the two matching goods first, then the header, then the rest.
        tap(list, "吸顶灯");
        assertTrue(order(list, names).toString(), AppHost.until(list,
                () -> order(list, names).equals(Arrays.asList("吸顶灯 圆形 24W", "吸顶灯 方形 36W",
                        "为你推荐", "筒灯 7W 暖光", "水晶吊灯 五头"))));
    }

    @Test
    public void emptySearchAndEmptyDeleteAreRefused() throws Exception {
        AppHost.startBackend();
        // A second account is used, so this test's history starts apart from the first login's.
        Activity login = AppHost.logIn("13800000001", "dealer456");
        PageRouting.INSTANCE.toSearchActivity(login);
        Activity search = opened(login, SearchActivity.class);
        // Searching with the field empty is refused with a toast, and no list is opened.
        search.findViewById(R.id.action_text_activity).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // a photo searched before (the stand-in reads a body posted without a JSON type as a form)
        AppHost.call("goodsv2/uploadImagesearch", "image=" + URLEncoder.encode("data:image/jpeg;base64,AAAA", "UTF-8"),
                User.getCookie(login));
        Activity history = AppHost.launch(new Intent(login, SoutuHistoryActivity.class));
        // The tips view becomes visible once the history list has loaded with content.
        assertTrue(AppHost.until(history, () -> history.findViewById(R.id.searchTips).getVisibility() == View.VISIBLE));
        history.findViewById(R.id.tv_action).performClick();
        // Delete is clicked in edit mode without selecting anything, so the only outcome expected
        // is the prompt toast.
        history.findViewById(R.id.deleteHistory).performClick();
        assertTrue(AppHost.until(history, () -> "请选择要删除的记录".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject left = AppHost.call("goodsv2/listimagesearchhistory", "{}", User.getCookie(login));
        // The single entry is still there on the backend.
        assertEquals(1, left.getJSONArray("data").length());
    }

    @Test
    public void legacyBrandPageShowsMakerAndGoods() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Intent intent = new Intent(login, BrandActivity.class);
        // Brand mode with key "11" uses the same brand id as the supplier card test; the page
        // shows that brand's sales, goods count and goods.
        intent.putExtra("COMMODITY_KEY_SEARCH", "brand");
        intent.putExtra("COMMODITY_KEY", "11");
        Activity brand = AppHost.launch(intent);
        shows(brand, "明光照明有限公司");
        shows(brand, "销量: 155");
        shows(brand, "商品: 2");
        shows(brand, "【明光】筒灯 7W 暖光");
    }
}
