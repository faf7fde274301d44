/*
 * Robolectric tests that drive the goods detail screen against a backend started by AppHost, as a
 * logged-in dealer. They cover choosing a SKU and count and buying, freight per delivery address,
 * sharing, contacting the seller, favourites, reviews and pictures, conditional goods, booking
 * goods, tabs and add-to-cart, plus two detail fragments hosted on their own. Every test but the
 * last starts the backend and logs in, then opens the screen through openDetail, so the intent is
 * the one the routing code builds. Screen state is read through the visible-text helpers, while
 * cart and favourite state is read back from the server with the login cookie. That lets
 * assertions compare counts before and after rather than fixed numbers.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.details.commodity.ExhibitionFragment;
import com.gardaria.wholesale.activity.details.details.DetailsWabFragment;
import com.gardaria.wholesale.activity.imageshow.ShowImageActivity;
import com.gardaria.wholesale.activity.imageshow.VideoPlayActivity;
import com.gardaria.wholesale.activity.share.ShareActivity;
import com.gardaria.wholesale.bean.goods.GoodsShareV2;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.ConditionalGoodsActivity;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.order.OrderConfirmActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods detail, SKU, freight, share and reviews. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** Whether some visible text of the activity contains the part. */
    private static boolean shows(Activity activity, String part) {
        // Matches on substring, so a part such as "快递费:8.00" is found inside a longer label; an
        // empty text list gives false.
        for (String text : AppHost.visibleTexts(activity)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void waitShows(Activity activity, String part) {
        // On failure the message holds the part sought and every text seen, so a missing label can
        // be told from one worded slightly differently.
        assertTrue(part + " in " + AppHost.visibleTexts(activity),
                AppHost.waitFor(() -> shows(activity, part), 10000));
    }

    /** Opens the detail screen as a tapped goods card does (PageRouting.toGoodsDetailActivity). */
    private static Activity openDetail(String gpid) throws Exception {
        // A bare, set-up Activity serves as the caller so the routing code gets a real context;
        // Robolectric only records what it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouting.INSTANCE.toGoodsDetailActivity(from, gpid);
        // The recorded intent is checked to target GoodsDetailActivity before AppHost.launch
        // builds that screen from it.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.launch(next);
    }

    /** The number of the member's cart line of the goods in the cart of that type, 0 if none. */
    private static int inCart(Activity activity, String type, String gpid) throws Exception {
        // Reads the cart of the given type with the member's cookie: the tests pass "" for the
        // normal cart and "Preheat" for the booking cart. The data is an array of groups, each
        // with a "list" of lines, and the first line whose goods_id equals gpid gives its number.
        // When no group holds the goods the result is 0, so a first add is checked as 0 to 1.
        JSONObject answer = AppHost.call("cart/list", "type=" + type, User.getCookie(activity));
        JSONArray groups = answer.getJSONArray("data");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray lines = groups.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < lines.length(); j++) {
                if (lines.getJSONObject(j).getString("goods_id").equals(gpid)) {
                    return lines.getJSONObject(j).getInt("number");
                }
            }
        }
        return 0;
    }

    /**
     * Opens goods 2001, switches the SKU sheet to 方形, checks that spec's price and direct-buy
     * button, and works the count with plus, reselect, minus and the keypad. It then buys into the
     * order confirmation and closes the sheet to see the detail for that SKU.
     */
    @Test
    public void skuDialogPicksAnotherSpecAndCountThenReloadsTheDetail() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2001");
        waitShows(detail, "【明光】吸顶灯 圆形 24W");
        AppHost.settle(1000);

        detail.findViewById(R.id.ll_choose_sku).performClick();
        AppHost.settle(500);
        // The sheet is looked up by its fragment tag "sku", and its dialog's decor view is the
        // root for text searches, because the sheet has its own window, not the activity's.
        DialogFragment sku = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku");
        View sheet = sku.getDialog().getWindow().getDecorView();
        AppHost.find(sheet, "方形").performClick();
        AppHost.settle(500);
        TextView model = sku.getDialog().findViewById(R.id.model_text_fragment);
        // The model text changes only after the new spec's data arrives, so it is awaited rather
        // than read straight away.
        assertTrue(AppHost.waitFor(() -> model.getText().toString().contains("MG-104"), 5000));
        // 方形 shows its own price tiers and is bought at once
        assertTrue(AppHost.find(sheet, "¥178.00") != null);
        TextView buy = sku.getDialog().findViewById(R.id.buy_btn_fragment);
        assertEquals("立即购买", buy.getText().toString());
        sku.getDialog().findViewById(R.id.plus_image_fragment).performClick();
        AppHost.find(sheet, "方形").performClick(); // the chosen spec again redraws the rows; the count stays
        AppHost.settle(500);
        TextView count = sku.getDialog().findViewById(R.id.num_text_fragment);
        // One plus from the starting count gives 2, and the redraw caused by reselecting 方形 must
        // not reset it.
        assertEquals("2", count.getText().toString());
        // back at the least count, a count typed on the keypad is where minus steps down from
        sku.getDialog().findViewById(R.id.reduce_image_fragment).performClick();
        // Tapping the count opens a keypad dialog, taken as the latest dialog. The 5 confirmed
        // there becomes the count, so the next minus gives 4 rather than stepping from the earlier
        // value.
        count.performClick();
        android.app.Dialog keypad = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) keypad.findViewById(R.id.et_total_item)).setText("5");
        keypad.findViewById(R.id.tv_confirm).performClick();
        sku.getDialog().findViewById(R.id.reduce_image_fragment).performClick();
        assertEquals("4", count.getText().toString());
        // Buying starts OrderConfirmActivity; it is launched separately because Robolectric only
        // records the intent.
        buy.performClick();
        Intent confirm = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Activity order = AppHost.launch(confirm);
        waitShows(order, "收货人：张三");
        android.widget.ListView lines = order.findViewById(R.id.details_list_activity);
        // Selects the first row after the header views, so the goods line, and not only the
        // consignee header, is on screen before its text is awaited.
        lines.setSelection(lines.getHeaderViewsCount());
        waitShows(order, "吸顶灯 方形 36W");

        // closing the sheet on another SKU shows that goods

        sku.getDialog().findViewById(R.id.cancel_image_fragment).performClick();
        // The sheet still holds 方形 after the order screen, so cancelling it leaves the detail on
        // that SKU, titled 【星河】 rather than the 【明光】 title shown at first.
        waitShows(detail, "【星河】吸顶灯 方形 36W");
    }

    @Test
    public void freightFollowsTheChosenAddressAndTheRulesOpen() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2001");
        // The fee for the default address, 8.00, is awaited first, so each later fee is compared
        // against a page that has loaded.
        waitShows(detail, "快递费:8.00");

        detail.findViewById(R.id.ll_address_list).performClick();
        AppHost.settle(500);
        // The freight dialog is found by the tag "freight" and fetched again before each later use
        // rather than kept.
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("freight");
        RecyclerView rows = picker.getDialog().findViewById(R.id.rv_address_list);
        // Three address rows are expected. Choosing the second, the Nanjing address, moves the fee
        // to 10.00, and the third is the one the server declines.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("江苏省南京市鼓楼区中山路 8 号",
                ((TextView) rows.getChildAt(1).findViewById(R.id.address_text_item)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.choice_linaer_item).performClick();
        waitShows(detail, "快递费:10.00");
        assertTrue(shows(detail, "江苏省南京市鼓楼区中山路 8 号"));

        // a province the shop does not deliver to: the server's message, the fee left as it was
        detail.findViewById(R.id.ll_address_list).performClick();
        AppHost.settle(500);
        picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("freight");
        rows = picker.getDialog().findViewById(R.id.rv_address_list);
        rows.getChildAt(2).findViewById(R.id.choice_linaer_item).performClick();
        // The toast carries the server's refusal, and the fee label must still read 10.00 from the
        // previous choice.
        assertTrue(AppHost.waitFor(() -> "该地区暂不配送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(shows(detail, "快递费:10.00"));

        // another place, picked in the region picker: its province's fee, the place without a street
        detail.findViewById(R.id.ll_address_list).performClick();
        AppHost.settle(500);
        picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("freight");
        // tv_choose_other leads to the region picker, which AppHost.pickRegion fills with
        // province, city and district; the address then shows as the three joined.
        picker.getDialog().findViewById(R.id.tv_choose_other).performClick();
        AppHost.pickRegion(detail, "浙江省", "杭州市", "西湖区");
        waitShows(detail, "浙江省杭州市西湖区");
        waitShows(detail, "快递费:8.00");

        // The freight rule link opens another activity, taken with AppHost.next; it must show both
        // the over-500 line and the under-500 line.
        detail.findViewById(R.id.tv_check_freight_rule).performClick();
        Activity postage = AppHost.next(detail);
        waitShows(postage, "订单满500元");
        assertTrue(shows(postage, "订单不满500元"));
    }

    @Test
    public void detailHandsOnShareContactFavouriteReviewAndImages() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2001");
        // Waiting for the review count ensures the review preview has loaded before it is tapped
        // further down.
        waitShows(detail, "共3条点评");
        AppHost.settle(500);

        // share: the share screen gets the goods' share cards
        detail.findViewById(R.id.iv_share_button).performClick();
        Intent share = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share cards travel as a parcelable under "DATA", and card 1's URL carries the goods
        // id 2001.
        GoodsShareV2 cards = share.getParcelableExtra("DATA");
        assertEquals("http://shop.example/goods.aspx?id=2001", cards.getCard1().getUrl());
        Activity card = AppHost.launch(share);
        AppHost.shows(card, "吸顶灯 圆形 24W");
        AppHost.shows(card, "日销 35 件");
        // the QR tab shows the QR code in place of the card, and saves that picture
        AppHost.tap(card, "Qrcode");
        // After the QR tab the daily-sales view is hidden and the QR image shown, so the picture
        // saved next shows the QR layout.
        assertFalse(card.findViewById(R.id.card_persell_day).isShown());
        assertTrue(card.findViewById(R.id.qrcode_qrcode_image_view).isShown());
        AppHost.tap(card, "Save photo");
        AppHost.toast("已保存至/sdcard/DengDealer/photo/");
        // The first file in the photo folder is decoded, and its height must equal that of
        // rl_share_root, which ties the picture to that root view.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DengDealer/photo").listFiles();
        assertEquals(card.findViewById(R.id.rl_share_root).getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());

        // contact the seller: the brand's service page
        detail.findViewById(R.id.ll_service).performClick();
        Activity service = AppHost.next(detail);
        waitShows(service, "明光灯饰");
        assertTrue(shows(service, "专注家居照明"));
        waitShows(service, "商品数：2");

        // favourite toggled, and back again: the store keeps each state
        String was = AppHost.call("goods/info", "goods_id=2001", User.getCookie(detail))
                .getJSONObject("data").getString("isfavorite");
        // `was` holds isfavorite as the server reported it before any tap. The first tap must flip
        // it ("1" to "0", anything else to "1"), and the second must restore it.
        detail.findViewById(R.id.ll_set_collection).performClick();
        assertTrue(AppHost.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("1".equals(was) ? "0" : "1", AppHost.call("goods/info", "goods_id=2001", User.getCookie(detail))
                .getJSONObject("data").getString("isfavorite"));
        detail.findViewById(R.id.ll_set_collection).performClick();
        // The server is polled inside waitFor, and any exception from the call counts as not yet,
        // so a failing call only shows up as a timeout.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return was.equals(AppHost.call("goods/info", "goods_id=2001", User.getCookie(detail))
                        .getJSONObject("data").getString("isfavorite"));
            } catch (Exception e) {
                return false;
            }
        }, 10000));

        // a review of the preview opens on its own
        RecyclerView reviews = detail.findViewById(R.id.goodDetailCommRv);
        // The first child of the preview list is the first review, and tapping it opens a separate
        // review screen.
        reviews.getChildAt(0).performClick();
        Activity review = AppHost.next(detail);
        waitShows(review, "亮度足，安装方便");

        // a review's video plays with the auth the stand-in gives for it
        reviews.scrollToPosition(1);
        AppHost.settle(300);
        // Position 1 was scrolled to and settled first so that its view holder exists. Tapping its
        // video frame starts VideoPlayActivity with "v-501" under "Value".
        reviews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commentVideoFrame).performClick();
        Intent play = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v-501", play.getStringExtra("Value"));
        android.support.v4.app.FragmentActivity player = (android.support.v4.app.FragmentActivity) AppHost.launch(play);
        // The player counts as ready once a fragment sits in videoContainer.
        assertTrue(AppHost.waitFor(() -> player.getSupportFragmentManager().findFragmentById(R.id.videoContainer) != null, 10000));

        // a gallery picture opens full-screen with all pictures
        detail.findViewById(R.id.show_image_fragment).performClick();
        Intent full = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen intent carries all gallery pictures, two here, as the "LIST" entry of
        // the "INTENT_KEY" bundle.
        assertEquals(2, full.getBundleExtra("INTENT_KEY").getStringArrayList("LIST").size());
        AppHost.launch(full);
    }

    @Test
    public void goodsWithConditionalGoodsAskForThemBeforeAdding() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2003");
        // Goods 2003 has two conditional goods and shows a dealer-price label.
        waitShows(detail, "该商品共有2件关联商品可选，点击去查看");
        assertTrue(shows(detail, "[经销价]"));
        int before = inCart(detail, "", "2003");
        // Drains every intent started while opening and loading, so the next
        // getNextStartedActivity returns only the one caused by the add-to-cart dialog.
        while (Shadows.shadowOf(detail).getNextStartedActivity() != null) {
            // what was started on the way here
        }

        detail.findViewById(R.id.tv_addTo_cart).performClick();
        // Adding to cart shows an AlertDialog instead of adding. Its positive button leads to
        // ConditionalGoodsActivity with Type "NONE".
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        Intent pick = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ConditionalGoodsActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("NONE", pick.getStringExtra("Type"));
        AppHost.settle(500);
        // The cart count for 2003 is unchanged, so accepting the dialog only navigates.
        assertEquals(before, inCart(detail, "", "2003"));
    }

    @Test
    public void bookingGoodsGoToTheBookingCartByTheMinimum() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2002");
        waitShows(detail, "最低购买5件");
        AppHost.settle(500);
        // Both carts are read first: the booking tap must add the minimum of 5 to the Preheat cart
        // and leave the normal cart as it was.
        int before = inCart(detail, "Preheat", "2002");
        int normal = inCart(detail, "", "2002");

        View book = detail.findViewById(R.id.tv_addTo_cart_book);
        assertEquals(View.VISIBLE, book.getVisibility());
        book.performClick();
        assertTrue(AppHost.waitFor(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(before + 5, inCart(detail, "Preheat", "2002"));
        assertEquals(normal, inCart(detail, "", "2002"));
    }

    @Test
    public void detailShowsGoodsTabsAndAddsToCart() throws Exception {
        AppHost.startBackend();
        AppHost.logIn("13800000000", "dealer123");
        GoodsDetailActivity detail = (GoodsDetailActivity) openDetail("2001");
        waitShows(detail, "【明光】吸顶灯 圆形 24W");
        waitShows(detail, "快递费:8.00");
        waitShows(detail, "共3条点评");
        assertTrue(shows(detail, "形状：圆形  功率：24W"));
        assertTrue(shows(detail, "¥118.00"));

        TabLayout tabs = detail.findViewById(R.id.tabLayout_goods_info);
        // Tab 2 holds the specification text (亚克力) and tab 3 the reviews; the review total is read
        // through the activity's viewPager field.
        tabs.getTabAt(2).select();
        waitShows(detail, "亚克力");
        tabs.getTabAt(3).select();
        TextView total = detail.viewPager.findViewById(R.id.commentTotal);
        assertTrue(AppHost.waitFor(() -> "共3条点评".equals(total.getText().toString()), 10000));
        // the three reviews fit one page: scrolling to the end ends the list
        android.support.v7.widget.RecyclerView reviews = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.gardaria.wholesale.goods.comment.GoodsCommentFragment).findFirst().get()
                .getView().findViewById(R.id.commentRv);
        // The comment list is taken from the GoodsCommentFragment among the manager's fragments;
        // swiping it to the end must show the end-of-list label.
        AppHost.swipeToEnd(reviews);
        waitShows(detail, "没有更多了");

        int before = inCart(detail, "", "2001");
        detail.findViewById(R.id.tv_addTo_cart).performClick();
        // Polls until the normal cart holds exactly one more of 2001 than before; exceptions from
        // the call count as not yet.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return inCart(detail, "", "2001") == before + 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    /**
     * The legacy detail fragments, which nothing hosts, in a plain activity. Each loads the
     * HTML it is given and drops its spinner when the page is done; the web details page waits
     * until it becomes the visible page, as in a pager.
     */
    @Test
    public void legacyDetailFragmentsShowTheirHtml() {
        String html = "<p>灯罩：亚克力</p>";
        ExhibitionFragment exhibition = ExhibitionFragment.newInstance(html);
        android.support.v4.app.FragmentActivity host = AppHost.host(exhibition);
        // initView is called directly after hosting, and the HTML given to newInstance must be
        // what the WebView last loaded as data.
        exhibition.initView();
        WebView page = exhibition.getView().findViewById(R.id.details_web_fragment);
        assertEquals(html, Shadows.shadowOf(page).getLastLoadData().data);
        // Calling the WebViewClient's onPageFinished by hand plays the end of loading, which must
        // hide pb_exhibition.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertEquals(View.GONE, exhibition.getView().findViewById(R.id.pb_exhibition).getVisibility());

        DetailsWabFragment details = DetailsWabFragment.newInstance(html);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, details).commitNow();
        WebView web = details.getView().findViewById(R.id.details_web_fragment);
        // Nothing is loaded with a base URL until setUserVisibleHint(true). After that the same
        // HTML is loaded, and finishing the page hides pb_detailWeb.
        assertNull(Shadows.shadowOf(web).getLastLoadDataWithBaseURL());
        details.setUserVisibleHint(true);
        assertEquals(html, Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(View.GONE, details.getView().findViewById(R.id.pb_detailWeb).getVisibility());
    }
}
