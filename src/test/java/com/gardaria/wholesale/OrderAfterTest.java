/*
 * Robolectric tests for what follows an order, each driving real screens and then checking the
 * stored state on the backend that AppHost starts. The flows covered are: choosing logistics at
 * checkout, managing the user's own logistics companies, tracking an order line, two review
 * screens, booking orders, a buy-now order's remark, coupon and freight rules, dropping a default
 * platform coupon, and pay links inside the e-shop WebView. setUp starts the backend and logs in
 * before every test, and keeps the session cookie in a field. The call helper uses that cookie, so
 * the backend checks speak for whichever account logged in last. Rows in lists are usually found
 * by their visible text, then by climbing parents to the view holding the wanted button.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.logistics.LogisticsInfoActivity;
import com.gardaria.wholesale.activity.logistics.LogisticsInformationActivity;
import com.gardaria.wholesale.activity.order.CashierActivity;
import com.gardaria.wholesale.activity.order.my.OrderChildActivity;
import com.gardaria.wholesale.activity.user.WebViewActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.CommitCommentActivity;
import com.gardaria.wholesale.goods.comment.GoodsCommentAddActivity;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.unionpay.UPPayAssistEx;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.gardaria.wholesale.AppHost.openForResult;
import static com.gardaria.wholesale.AppHost.waitForText;

/**
 * Logistics of an order, reviews, pay inside the e-shop page and booking
 * orders, against the backend
 * stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAfterTest {

    /**
     * Session cookie of the last login. setUp fills it, and a test that logs in as another account
     * replaces it, so call() then acts for that account.
     */
    private String cookie;

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        cookie = User.getCookie(AppHost.logIn("13800000000", "dealer123"));
    }

    /**
     * Exact match against one visible text, not a substring search.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    /** Posts a JSON body with the session cookie. */
    private JSONObject call(String path, String json) throws Exception {
        return AppHost.call(path, json, cookie);
    }

    /**
     * Opens an order's detail screen. The child order id goes under INTENT_ID in a nested Bundle
     * stored as INTENT_KEY, not as a top-level extra.
     */
    private static Activity orderDetail(String childId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderChildActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ID", childId);
        intent.putExtra("INTENT_KEY", bundle);
        return AppHost.launch(intent);
    }

    @Test
    public void logisticsOrderNeedsACompanyThenTakesOneOfMyLogistics() throws Exception {
        // The stored cookie is overwritten before the second account logs in, and the field is
        // then reset from that login, so later calls use the new account.
        User.saveCookie(RuntimeEnvironment.getApplication(), "");
        cookie = User.getCookie(AppHost.logIn("13800000001", "dealer456"));
        Intent fromCart = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        fromCart.putExtra("CART_ID", "602");
        fromCart.putExtra("Type", "");
        Activity confirm = AppHost.launch(fromCart);
        // The total starts at 386.00. Clicking the logistics option makes it 356.00, which is
        // 30.00 less.
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥386.00"), 10000));
        confirm.findViewById(R.id.logistics_linear_view).performClick();
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥356.00"), 10000));
        // Checking out before a logistics company is chosen must stop with a prompt to choose one.
        // The wait's result is ignored so that the assertion below can print the visible texts
        // when it fails.
        confirm.findViewById(R.id.checkout_text_activity).performClick();
        AppHost.waitFor(() -> shows(confirm, "请选择物流公司"), 5000);
        assertTrue(AppHost.visibleTexts(confirm).toString(), shows(confirm, "请选择物流公司"));

        // Opens the company dialog. The dialog's new_text_fragment entry opens the user's own
        // company list for a result.
        confirm.findViewById(R.id.message_linear_view).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitForText(dialog, null, "顺达物流");
        dialog.findViewById(R.id.new_text_fragment).performClick();
        // Inside the opened list, the row is found by its text and then its parents are climbed
        // until one holds content_frame_item, whose click hands the company back.
        openForResult(confirm, mine -> {
            View row = (View) waitForText(mine, 0, "物流公司：自联物流").getParent();
            while (row.findViewById(R.id.content_frame_item) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.content_frame_item).performClick();
        });
        assertTrue(AppHost.waitFor(() -> shows(confirm, "自联物流"), 10000));
        confirm.findViewById(R.id.checkout_text_activity).performClick();
        // The cashier screen is started with PAY_ORDER_ID. The stored order must show the
        // logistics consign type and the reduced 356.00, proving the lower total was saved.
        assertTrue(AppHost.waitFor(() -> AppHost.starts(confirm, CashierActivity.class), 10000));
        String orderId = Shadows.shadowOf(confirm).getNextStartedActivity().getStringExtra("PAY_ORDER_ID");
        JSONObject order = call("order/info", "{\"id\":\"" + orderId + "\"}").getJSONObject("data");
        assertEquals("物流", order.getString("consign_type_name"));
        assertEquals("356.00", order.getString("money"));
    }

    @Test
    public void myLogisticsCompanyIsAddedEditedAndDeleted() throws Exception {
        // The list starts with the backend's entries; the test adds a third company, edits it and
        // deletes it.
        Activity list = Robolectric.buildActivity(LogisticsInformationActivity.class).setup().get();
        waitForText(list, R.id.logisticsList, "物流公司：城东货运");
        list.findViewById(R.id.addLogistics).performClick();
        openForResult(list, edit -> {
            ((EditText) edit.findViewById(R.id.et_logistics_name)).setText("西湖快运");
            ((EditText) edit.findViewById(R.id.et_logistics_phone)).setText("0571-86660003");
            // The first save has no address, so it must be refused with a toast asking for one.
            // Only after the address is set is the save accepted.
            edit.findViewById(R.id.saveLogistics).performClick();
            assertEquals("请输入物流送货地址", ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.et_logistics_address)).setText("杭州市西湖区留下街道");
            edit.findViewById(R.id.saveLogistics).performClick();
        });
        View row = (View) waitForText(list, R.id.logisticsList, "物流公司：西湖快运").getParent();
        // Climbs from the label's parent until the row holding the edit button is reached.
        while (row.findViewById(R.id.ll_logistics_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_logistics_edit).performClick();
        openForResult(list, edit -> {
            ((EditText) edit.findViewById(R.id.et_logistics_phone)).setText("0571-86660009");
            edit.findViewById(R.id.saveLogistics).performClick();
        });
        waitForText(list, R.id.logisticsList, "联系电话：0571-86660009");
        // The backend now holds three companies. The new one is last, at index 2, after the two
        // that were there before.
        JSONArray stored = call("member/customconsignlist", "{}").getJSONArray("data");
        assertEquals(3, stored.length());
        assertEquals("杭州市西湖区留下街道", stored.getJSONObject(2).getString("address"));

        // The same row view is clicked again to reopen the editor, whose delete button brings the
        // stored count back to two.
        row.findViewById(R.id.ll_logistics_edit).performClick();
        openForResult(list, edit -> edit.findViewById(R.id.deleteLogistics).performClick());
        assertTrue(AppHost.waitFor(() -> !shows(list, "物流公司：西湖快运"), 10000));
        assertEquals(2, call("member/customconsignlist", "{}").getJSONArray("data").length());
    }

    @Test
    public void logisticsOfAnOrderLineIsTracked() throws Exception {
        // Child order 8002 offers tracking. The tracking screen must show the waybill number and
        // both the newest and the oldest entries.
        Activity detail = orderDetail("8002");
        waitForText(detail, R.id.details_list_activity, "查看物流").performClick();
        assertTrue(AppHost.starts(detail, LogisticsInfoActivity.class));
        Activity track = AppHost.next(detail);
        waitForText(track, 0, "【杭州市】快件已到达西湖区营业点，正在派送");
        assertTrue(shows(track, "物流单号：SD10086001"));
        assertTrue(shows(track, "【宁波市】明光灯饰已发货，顺达物流揽收"));
    }

    @Test
    public void receivedGoodsAreReviewedFromTheOrderDetail() throws Exception {
        Activity detail = orderDetail("8003");
        // A review started from the received order 8003 is refused while empty. Once it is
        // submitted, the screen finishes.
        waitForText(detail, R.id.details_list_activity, "去评价").performClick();
        assertTrue(AppHost.starts(detail, GoodsCommentAddActivity.class));
        Activity review = AppHost.next(detail);
        review.findViewById(R.id.tv_action).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.commentEdit)).setText("灯很亮，做工好");
        review.findViewById(R.id.tv_action).performClick();
        assertTrue(AppHost.waitFor(review::isFinishing, 10000));

        JSONArray comments = call("comment/list", "{\"gpid\":\"2003\"}").getJSONArray("data");
        // The newest comment on goods 2003 must be the submitted text, and the order line's state
        // must become Complete.
        assertEquals("灯很亮，做工好", comments.getJSONObject(comments.length() - 1).getString("content"));
        JSONObject order = call("order/info", "{\"id\":\"8003\"}").getJSONObject("data");
        assertEquals("Complete", order.getJSONArray("order_goods_list").getJSONObject(0).getString("state"));
    }

    @Test
    public void bookingOrderIsListedAndOpenedForConfirmation() throws Exception {
        Activity home = Robolectric.buildActivity(com.gardaria.wholesale.activity.main.HomeActivity.class).setup().get();
        ((android.widget.RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        AppHost.tap(home, "预选单");
        Activity books = AppHost.next(home);
        waitForText(books, 0, "预选单编号：YX2026120301");
        // The backend's booking list has two entries, and the screen shows the one whose row is
        // opened below.
        assertEquals(2, call("Bookingorder/list", "{\"page\":\"1\"}").getJSONArray("data").length());
        View row = (View) waitForText(books, 0, "预选单编号：YX2026120301").getParent();
        // Climbs to the row holding the settle button, which must open the order confirmation
        // screen with a total of 276.00.
        while (row.findViewById(R.id.settleBook) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.settleBook).performClick();
        assertTrue(AppHost.starts(books, OrderConfirmActivity.class));
        Activity confirm = AppHost.next(books);
        AppHost.waitFor(() -> shows(confirm, "¥276.00"), 10000);
        assertTrue(AppHost.visibleTexts(confirm).toString(), shows(confirm, "¥276.00"));
    }

    /** Waits for a view with the id in the window, scrolling the list until it is laid out. */
    private static View waitForId(Activity activity, int listId, int id) {
        // Rows far down the ListView are not created until they are scrolled into view. So each
        // failed poll selects one past the last visible position, capped at the last row, and the
        // next poll looks again. For example, with 8 rows and rows 0 to 4 showing, the selection
        // goes to 5, and later it stays at 7. The wait's result is ignored, and the assertTrue
        // below reports a timeout instead.
        ListView list = activity.findViewById(listId);
        AppHost.waitFor(() -> {
            View found = activity.findViewById(id);
            if (found == null || !found.isShown()) {
                list.setSelection(Math.min(list.getLastVisiblePosition() + 1, list.getCount() - 1));
                return false;
            }
            return true;
        }, 10000);
        assertTrue(activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    @Test
    public void remarkCashCouponAndFreightRulesOfABuyNowOrder() throws Exception {
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        // A buy-now order sent as goods_json with two of goods 2001 totals 276.00.
        buyNow.putExtra("goods_json", "[{\"num\":\"2\",\"goods_id\":\"2001\"}]");
        Activity confirm = AppHost.launch(buyNow);
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥276.00"), 10000));

        // The rule link opens a rules screen that must state both the order threshold and the
        // freight charge.
        waitForId(confirm, R.id.details_list_activity, R.id.rule_text_item).performClick();
        Activity rules = AppHost.next(confirm);
        waitForText(rules, 0, "订单不满500元");
        assertTrue(shows(rules, "运费20元"));

        waitForId(confirm, R.id.details_list_activity, R.id.rem_linear_item).performClick();
        // The remark screen returns its text when the right title button is clicked, and the
        // confirmation list must then show it.
        openForResult(confirm, remarks -> {
            ((EditText) remarks.findViewById(R.id.remarks_edit_activity)).setText("请周末送货");
            remarks.findViewById(R.id.right_text_view).performClick();
        });
        waitForText(confirm, R.id.details_list_activity, "请周末送货");

        waitForId(confirm, R.id.details_list_activity, R.id.ll_simple_coupon).performClick();
        // Inside the coupon list, the coupon showing 10.00 is chosen by clicking its cardView,
        // which lowers the total from 276.00 to 266.00.
        openForResult(confirm, coupons -> {
            waitForText(coupons, 0, "有效期：2026-11-01 -2027-01-31");
            View card = waitForText(coupons, 0, "10.00");
            while (card.findViewById(R.id.cardView) == null) {
                card = (View) card.getParent();
            }
            card.findViewById(R.id.cardView).performClick();
        });
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥266.00"), 10000));

        confirm.findViewById(R.id.checkout_text_activity).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.starts(confirm, CashierActivity.class), 10000));
        String orderId = Shadows.shadowOf(confirm).getNextStartedActivity().getStringExtra("PAY_ORDER_ID");
        // The saved order must keep the lowered 266.00 and the remark on its first child order.
        // Coupon 401 must no longer appear among the usable coupons.
        JSONObject master = call("order/info", "{\"id\":\"" + orderId + "\"}").getJSONObject("data");
        assertEquals("266.00", master.getString("money"));
        assertEquals("请周末送货", master.getJSONArray("child_list").getJSONObject(0).getString("order_rem"));
        JSONArray usable = call("member/samplecouponlist", "{\"usable\":\"1\"}").getJSONArray("data");
        assertFalse(usable.toString().contains("\"401\""));
    }

    @Test
    public void legacyReviewScreenReviewsReceivedGoodsOnce() throws Exception {
        // The review screen takes the order line id 8103 as COMMENT_KEY, with an empty image
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.gardaria.wholesale.activity.comment.CommentActivity.class);
        intent.putExtra("COMMENT_KEY", "8103");
        intent.putExtra("COMMENT_IMAGE", "");
        Activity review = AppHost.launch(intent);
        // Submitting with no text must be refused with a toast asking for a review.
        review.findViewById(R.id.right_text).performClick();
        assertEquals("写下您的购物体会或使用中的帮助", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.goods_edit_activity)).setText("亮度够，安装方便");
        review.findViewById(R.id.right_text).performClick();
        assertTrue(AppHost.waitFor(review::isFinishing, 10000));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JSONArray comments = call("comment/list", "{\"gpid\":\"2004\"}").getJSONArray("data");
        assertEquals("亮度够，安装方便", comments.getJSONObject(comments.length() - 1).getString("content"));

        // Reopening with the same intent and submitting again must show that the goods cannot be
        // reviewed, so a line is only reviewed once.
        Activity again = AppHost.launch(intent);
        ((EditText) again.findViewById(R.id.goods_edit_activity)).setText("再评一次");
        again.findViewById(R.id.right_text).performClick();
        assertTrue(AppHost.waitFor(() -> shows(again, "该商品不能评价"), 10000));
    }

    @Test
    public void platformCouponTakenByDefaultCanBeDropped() throws Exception {
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        // One piece of goods 2003 shows 371.00, with a platform coupon already applied.
        buyNow.putExtra("goods_json", "[{\"num\":\"1\",\"goods_id\":\"2003\"}]");
        Activity confirm = AppHost.launch(buyNow);
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥371.00"), 10000));
        waitForId(confirm, R.id.details_list_activity, R.id.ll_deng_coupon).performClick();
        Activity coupons = AppHost.next(confirm);
        View row = waitForText(coupons, 0, "满300减15");
        // Climbs to the direct child of the RecyclerView, the row that holds the click listener.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // Clicking the already-chosen coupon and confirming drops it, so the coupon screen
        // finishes at once and the total rises by 15 to 386.00.
        row.performClick();
        coupons.findViewById(R.id.confirmDengCoupon).performClick();
        assertTrue(coupons.isFinishing());
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥386.00"), 10000));
    }

    @Test
    public void eshopPageUnionPayHandsTheServersTnToThePlugin() throws Exception {
        // Me › 商城 opens the e-shop page the server serves
        Activity home = Robolectric.buildActivity(com.gardaria.wholesale.activity.main.HomeActivity.class).setup().get();
        ((android.widget.RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        // The shop entry starts WebViewActivity with a URL extra. The test fetches that URL itself
        // and expects the page's home text.
        AppHost.tap(home, "商城");
        Intent eshop = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), eshop.getComponent().getClassName());
        String url = eshop.getStringExtra("URL");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(url, new String(in.readAllBytes(), "UTF-8").contains("商城首页"));
        }
        Activity page = AppHost.launch(eshop);
        WebView web = page.findViewById(R.id.webView_normal);
        // lastOrderInfo is cleared first, so the wait below sees only the value this link
        // produces.
        UPPayAssistEx.lastOrderInfo = null;
        // The eshoppay link is consumed, so the method returns true. For order 61 of type uppay,
        // the server's TN61 must reach the UnionPay plugin with mode "00".
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "eshoppay://order=61&type=uppay"));
        assertTrue(AppHost.waitFor(() -> UPPayAssistEx.lastOrderInfo != null, 10000));
        assertEquals("TN61", UPPayAssistEx.lastOrderInfo);
        assertEquals("00", UPPayAssistEx.lastMode);

        // without WeChat on the device the page's WeChat pay asks for it and sends nothing
        com.tencent.mm.opensdk.openapi.WXAPIFactory.lastReq = null;
        // The wxpay link is consumed too, but only a toast asking to install WeChat follows, and
        // no request is sent.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "eshoppay://order=62&type=wxpay"));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, com.tencent.mm.opensdk.openapi.WXAPIFactory.lastReq);
    }

    @Test
    public void legacyReviewTakesACameraPhotoIntoTheGridAndConfirmsSubmit() throws Exception {
        Activity review = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CommitCommentActivity.class));
        assertTrue(shows(review, "发表评价"));
        RecyclerView grid = review.findViewById(R.id.rv_select_picture);
        AppHost.settle(200);
        waitForText(review, 0, "添加实拍图");
        // The grid's first cell is the add-picture cell. Its popup offers taking a photo, which
        // must start the camera for a result.
        grid.getChildAt(0).findViewById(R.id.rl_add_picture).performClick();
        AppHost.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍  照")
                .performClick();
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(review).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera result carries no data. The crop request that follows must use, as its data,
        // the same URI the camera was given in EXTRA_OUTPUT.
        Shadows.shadowOf(review).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(review).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
        Shadows.shadowOf(review).receiveResult(crop.intent, Activity.RESULT_OK, null);
        AppHost.settle(200);
        // After the crop the grid holds two items and the counter reads 1/5.
        assertEquals(2, grid.getAdapter().getItemCount());
        waitForText(review, 0, "1/5");

        // Submitting must show a success message within 5 s.
        review.findViewById(R.id.tv_action).performClick();
        assertTrue(AppHost.waitFor(() -> shows(review, "提交成功"), 5000));
    }
}
