/*
 * Drives the order screens end to end under Robolectric against the backend that AppHost starts,
 * and checks each UI step against what that backend has stored, read back through JSON calls.
 * setUp starts the backend and logs a dealer in, keeping the session cookie in a field that call()
 * sends, so the tests can read orders, cart and addresses as that dealer. Each test walks screens
 * in sequence: confirmation to cashier to result, Me tab to order lists and details, address list
 * to editor. AppHost.next picks up the screen the previous one started. buyNow creates an order
 * straight through the backend, so a test can begin from a fresh unpaid master order.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioGroup;
import com.gardaria.wholesale.activity.address.AddressActivity;
import com.gardaria.wholesale.activity.main.HomeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.activity.balance.BalanceCombinePayActivity;
import com.gardaria.wholesale.activity.order.CashierActivity;
import com.gardaria.wholesale.activity.order.fragment.OrderListFragment;
import com.gardaria.wholesale.activity.order.my.OrderChildActivity;
import com.gardaria.wholesale.activity.order.my.OrderMasterActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.order.PayResultActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.gardaria.wholesale.AppHost.openForResult;
import static com.gardaria.wholesale.AppHost.pickRegion;
import static com.gardaria.wholesale.AppHost.waitForText;

/**
 * Order confirmation, cashier and payment, against the backend stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Session cookie of the last dealer logged in. setUp fills it and the cart test replaces it,
     * so call() always queries as that account.
     */
    private String cookie;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before logIn, which goes through it; the cookie is then
        // read from the logged-in activity.
        AppHost.startBackend();
        cookie = User.getCookie(AppHost.logIn("13800000000", "dealer123"));
    }

    private static boolean shows(Activity activity, String text) {
        // Matches whole visible strings only, so a shorter or longer text on screen does not count
        // as shown.
        return AppHost.visibleTexts(activity).contains(text);
    }

    /** Posts a JSON body with the session cookie. */
    private JSONObject call(String path, String json) throws Exception {
        // Uses the cookie field, so it only works after setUp has logged in.
        return AppHost.call(path, json, cookie);
    }

    /** Types the payment password into the pop-up the screen shows and confirms it. */
    private static void enterPayPassword(Activity activity, String password) {
        View root = activity.getWindow().getDecorView();
        // The pop-up appears asynchronously after the pay tap, so this waits up to five seconds
        // for its edit field; the test fails if it never shows.
        assertTrue(AppHost.waitFor(() -> root.findViewById(R.id.popHideEdit) != null, 5000));
        ((EditText) root.findViewById(R.id.popHideEdit)).setText(password);
        root.findViewById(R.id.popConfirm).performClick();
    }

    @Test
    public void cartOrderIsConfirmedCreatedAndPaidWithTheBalance() throws Exception {
        // Clears the saved cookie before logging in as a second dealer, so the cart order belongs
        // to that account. The field is replaced too, so later call() checks see that dealer's
        // order and cart.
        User.saveCookie(RuntimeEnvironment.getApplication(), "");
        cookie = User.getCookie(AppHost.logIn("13800000001", "dealer456"));
        Intent fromCart = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        fromCart.putExtra("CART_ID", "601");
        fromCart.putExtra("Type", "");
        Activity confirm = AppHost.launch(fromCart);
        // Content loads asynchronously; waiting for the total first ensures the rest of the header
        // is filled before it is read.
        assertTrue(AppHost.waitFor(() -> shows(confirm, "¥276.00"), 10000));
        List<String> texts = AppHost.visibleTexts(confirm);
        assertTrue(texts.toString(), texts.contains("收货人：王五"));
        ListView lines = confirm.findViewById(R.id.details_list_activity);
        // Scrolls past the header views to the first goods row, so its name and line price become
        // visible texts.
        lines.setSelection(lines.getHeaderViewsCount());
        assertTrue(AppHost.waitFor(() -> shows(confirm, "吸顶灯 圆形 24W"), 5000));
        texts = AppHost.visibleTexts(confirm);
        assertTrue(texts.toString(), texts.contains("¥20.00"));

        // Checkout starts the cashier only after the order is created, hence the wait rather than
        // an immediate check.
        confirm.findViewById(R.id.checkout_text_activity).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.starts(confirm, CashierActivity.class), 10000));
        Activity cashier = AppHost.next(confirm);
        // The pay-type list fills asynchronously; the label's parent row holds the selectable
        // ll_pay_type view that picks balance payment.
        assertTrue(AppHost.waitFor(() -> AppHost.find(cashier.getWindow().getDecorView(), "余额支付") != null, 10000));
        ((View) AppHost.find(cashier.getWindow().getDecorView(), "余额支付").getParent())
                .findViewById(R.id.ll_pay_type).performClick();
        // With balance chosen, paying opens the password pop-up that enterPayPassword fills.
        cashier.findViewById(R.id.tv_pay).performClick();
        enterPayPassword(cashier, "123456");
        assertTrue(AppHost.waitFor(() -> AppHost.starts(cashier, PayResultActivity.class), 10000));

        Activity result = AppHost.next(cashier);
        assertTrue(AppHost.waitFor(() -> shows(result, "支付成功"), 10000));
        // The result screen receives the new order's id in its "ID" extra; the backend is then
        // asked for that order.
        String orderId = result.getIntent().getStringExtra("ID");
        JSONObject info = call("order/info", "{\"id\":\"" + orderId + "\"}");
        JSONObject order = info.getJSONObject("data");
        assertEquals("ToBeShipped", order.getString("order_state"));
        assertEquals("276.00", order.getString("money"));
        JSONArray cart = call("cart/list", "{\"type\":\"\"}").getJSONArray("data");
        assertFalse(cart.toString().contains("\"cart_id\":\"601\""));

        // The result screen's bottom action leads to the master order screen.
        result.findViewById(R.id.bottomAction).performClick();
        assertTrue(AppHost.starts(result, OrderMasterActivity.class));
    }

    /** Opens the Me tab of the home screen and taps one of its order rows. */
    private static Activity myOrdersFromMeTab(int row) throws Exception {
        // setup() drives the activity through its lifecycle. Waiting for the dealer name shows the
        // Me tab has loaded its profile before a row is tapped.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        assertTrue(AppHost.waitFor(() -> shows(home, "测试经销商"), 10000));
        home.findViewById(row).performClick();
        // Returns the screen the tapped row started.
        return AppHost.next(home);
    }

    @Test
    public void anOrderToReceiveIsOpenedFromMyOrdersAndItsGoodsReceived() throws Exception {
        // The receipt row opens the list filtered to orders awaiting receipt. Order 8002 is listed
        // there and 8003 is not, which shows the list is filtered by state.
        Activity myOrders = myOrdersFromMeTab(R.id.receipt_linear_fragment);
        View row = waitForText(myOrders, 0, "订单编号：DD202612018002");
        assertTrue(shows(myOrders, "待收货"));
        assertFalse(shows(myOrders, "订单编号：DD202612018003"));
        ((View) row.getParent()).findViewById(R.id.click_linear_list_item).performClick();
        // Tapping the row's click area opens the child order detail.
        assertTrue(AppHost.starts(myOrders, OrderChildActivity.class));
        Activity detail = AppHost.next(myOrders);
        waitForText(detail, R.id.details_list_activity, "子订单号：DD202612018002");
        waitForText(detail, R.id.details_list_activity, "确认收货").performClick();
        // Confirming receipt asks first in an AlertDialog; only its positive button sends the
        // change.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // "去评价" replaces the receipt action once the state has changed, so its appearance marks
        // the reload.
        waitForText(detail, R.id.details_list_activity, "去评价");
        JSONObject order = call("order/info", "{\"id\":\"8002\"}").getJSONObject("data");
        // Both the goods line and the order itself must carry the new state.
        assertEquals("TheReceiptOfGoods", order.getJSONArray("order_goods_list").getJSONObject(0).getString("state"));
        assertEquals("TheReceiptOfGoods", order.getString("order_state"));
    }

    /**
     * Replaces the whole text of the EditText with the given id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addressIsAddedWithTheRegionPickerThenEditedAndDeleted() throws Exception {
        Activity addresses = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        waitForText(addresses, 0, "张三");
        waitForText(addresses, R.id.address_list_activity, "江苏省南京市鼓楼区中山路 8 号");
        // Counts stored addresses first, so the new address is expected at index before, appended
        // at the end.
        int before = call("member/addrlist", "{}").getJSONArray("data").length();
        addresses.findViewById(R.id.add_btn_activity).performClick();
        // openForResult runs the lambda on the editor the add button started and hands the
        // editor's result back to the list.
        openForResult(addresses, edit -> {
            type(edit, R.id.consignee_edit_activity, "李四");
            type(edit, R.id.phone_edit_activity, "13900000009");
            type(edit, R.id.street_edit_activity, "江南大道 8 号");
            // The region row opens the picker; its three choices fill the address text, joined by
            // spaces.
            edit.findViewById(R.id.address_linear_activity).performClick();
            pickRegion(edit, "浙江省", "杭州市", "滨江区");
            assertEquals("浙江省 杭州市 滨江区", ((TextView) edit.findViewById(R.id.address_text_activity)).getText().toString());
            edit.findViewById(R.id.save_btn_activity).performClick();
        });
        waitForText(addresses, 0, "李四");
        JSONArray stored = call("member/addrlist", "{}").getJSONArray("data");
        // One more stored entry, and it is the last, at index before.
        assertEquals(before + 1, stored.length());
        JSONObject place = stored.getJSONObject(before).getJSONObject("address");
        assertEquals("滨江区", place.getString("region"));
        assertEquals("江南大道 8 号", place.getString("address"));

        ListView list = addresses.findViewById(R.id.address_list_activity);
        // Taps list position before, which the test takes as the row of the newly added address.
        list.performItemClick(null, before, 0);
        openForResult(addresses, edit -> {
            // The editor opens prefilled with the saved consignee, so only the street is changed.
            assertEquals("李四", ((EditText) edit.findViewById(R.id.consignee_edit_activity)).getText().toString());
            type(edit, R.id.street_edit_activity, "江南大道 10 号");
            edit.findViewById(R.id.save_btn_activity).performClick();
        });
        // The list shows region and street run together without spaces, so this text confirms the
        // edited street was saved.
        waitForText(addresses, 0, "浙江省杭州市滨江区江南大道 10 号");

        list.performItemClick(null, before, 0);
        openForResult(addresses, edit -> {
            // right_text is the delete action; it only removes the address after its dialog is
            // confirmed.
            edit.findViewById(R.id.right_text).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        // The row disappears and the stored count is back to before.
        assertTrue(AppHost.waitFor(() -> !shows(addresses, "李四"), 10000));
        assertEquals(before, call("member/addrlist", "{}").getJSONArray("data").length());
    }

    /** Buys one goods at once through the stand-in; the master order created. */
    private JSONObject buyNow(String goodsId) throws Exception {
        // goods_json is a JSON array carried as a string value, hence the double escaping. It buys
        // one unit of the given goods.
        JSONObject created = call("order/create",
                "{\"mode\":\"buy\",\"goods_json\":\"[{\\\"num\\\":\\\"1\\\",\\\"goods_id\\\":\\\"" + goodsId + "\\\"}]\"}");
        // msgcode 0 means the order was created; the response is used as the failure message.
        assertEquals(created.toString(), 0, created.getInt("msgcode"));
        // Reads the created order_id back, returning the full master order with its child_list.
        return call("order/info", "{\"id\":\"" + created.getJSONObject("data").getString("order_id") + "\"}")
                .getJSONObject("data");
    }

    @Test
    public void unpaidMasterOrderIsOpenedFromItsShopOrderAndCancelled() throws Exception {
        // The first child of the new master order is the shop order the unpaid list shows.
        JSONObject master = buyNow("2002");
        JSONObject child = master.getJSONArray("child_list").getJSONObject(0);
        Activity myOrders = myOrdersFromMeTab(R.id.payment_linear_fragment);
        // on the page the screen opened on (待付款), not only on 全部 beside it
        android.support.v4.view.ViewPager pager = myOrders.findViewById(R.id.container);
        android.support.v4.app.Fragment[] shown = new android.support.v4.app.Fragment[1];
        assertTrue(AppHost.waitFor(() -> {
            for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) myOrders)
                    .getSupportFragmentManager().getFragments()) {
                if (page instanceof OrderListFragment && page.getUserVisibleHint() && page.getView() != null) {
                    shown[0] = page;
                }
            }
            return shown[0] != null;
        }, 10000));
        // The current page must be the unpaid page the row opened on.
        assertEquals("待付款", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Searches only inside the visible fragment's view, so a row on the neighbouring page
        // cannot satisfy it.
        View row = AppHost.waitForText(shown[0].getView(), null, "订单编号：" + child.getString("order_number"));
        ((View) row.getParent()).findViewById(R.id.click_linear_list_item).performClick();
        Activity detail = AppHost.next(myOrders);
        // "主单支付" on the child detail leads to the master order screen.
        waitForText(detail, 0, "主单支付").performClick();
        Activity masterScreen = AppHost.next(detail);
        assertTrue(masterScreen instanceof OrderMasterActivity);
        // The master screen lists the master number, its child and the total.
        waitForText(masterScreen, R.id.details_list_activity, "主订单号：" + master.getString("order_number"));
        waitForText(masterScreen, R.id.details_list_activity, "子订单号：" + child.getString("order_number"));
        waitForText(masterScreen, R.id.details_list_activity, "¥109.00");

        // Cancelling needs dialog confirmation; the master screen then finishes.
        masterScreen.findViewById(R.id.cancel_text_activity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(masterScreen::isFinishing, 10000));
        // Cancelling the master order cancels its child and the child's goods line, read here by
        // the child's id.
        JSONObject cancelled = call("order/info", "{\"id\":\"" + child.getString("id") + "\"}").getJSONObject("data");
        assertEquals("Cancel", cancelled.getString("order_state"));
        assertEquals("Cancel", cancelled.getJSONArray("order_goods_list").getJSONObject(0).getString("state"));
    }

    @Test
    public void balanceTooSmallPaysTogetherWithAlipayAfterTheRightPassword() throws Exception {
        JSONObject master = buyNow("2003");
        Intent toMaster = new Intent(RuntimeEnvironment.getApplication(), OrderMasterActivity.class);
        Bundle bundle = new Bundle();
        // OrderMasterActivity reads the order id from a Bundle stored under INTENT_KEY, with the
        // id under INTENT_ID.
        bundle.putString("INTENT_ID", master.getString("id"));
        toMaster.putExtra("INTENT_KEY", bundle);
        Activity masterScreen = AppHost.launch(toMaster);
        waitForText(masterScreen, 0, "立即支付").performClick();
        Activity cashier = AppHost.next(masterScreen);
        ((View) waitForText(cashier, 0, "余额支付").getParent()).findViewById(R.id.ll_pay_type).performClick();
        cashier.findViewById(R.id.tv_pay).performClick();
        // With balance chosen for this order, paying moves to the combined-payment screen at once,
        // with no password pop-up.
        assertTrue(AppHost.starts(cashier, BalanceCombinePayActivity.class));

        Activity combine = AppHost.next(cashier);
        // The combined screen shows both amounts once loaded; the second is checked only after the
        // first appears.
        waitForText(combine, 0, "¥71.00");
        assertTrue(AppHost.visibleTexts(combine).toString(), shows(combine, "¥300.00"));
        combine.findViewById(R.id.confirmCombinePay).performClick();
        // A wrong password only shows a toast and leaves the screen open, so the confirm button is
        // tapped again for the retry.
        enterPayPassword(combine, "654321");
        assertTrue(AppHost.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        combine.findViewById(R.id.confirmCombinePay).performClick();
        enterPayPassword(combine, "123456");
        // After success the screen finishes having started two activities, in no fixed order. The
        // one with no component is the implicit ACTION_VIEW intent; the other is the result
        // screen.
        assertTrue(AppHost.waitFor(combine::isFinishing, 10000));
        Intent first = Shadows.shadowOf(combine).getNextStartedActivity();
        Intent second = Shadows.shadowOf(combine).getNextStartedActivity();
        Intent alipay = first.getComponent() == null ? first : second;
        Intent result = first.getComponent() == null ? second : first;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        // The view intent's data is URL-encoded, so "order_id=<id>" appears with '=' written as
        // %3D.
        assertTrue(alipay.getDataString(), alipay.getDataString().contains("order_id%3D" + master.getString("id")));

        // After payment the first pay-type entry for the order reads 0.00, while the order stays
        // in ToBeProcessed rather than moving on.
        JSONArray types = call("order/paytypelist", "{\"order_id\":\"" + master.getString("id") + "\"}").getJSONArray("data");
        assertEquals("0.00", types.getJSONObject(0).getString("money"));
        assertEquals("ToBeProcessed", call("order/info", "{\"id\":\"" + master.getString("id") + "\"}")
                .getJSONObject("data").getString("order_state"));

        // leaving the result reloads the master order: still one address, order and total block
        android.widget.ListView lines = masterScreen.findViewById(R.id.details_list_activity);
        // Keeps the current adapter, so a reload can be detected by the adapter being replaced.
        android.widget.ListAdapter before = lines.getAdapter();
        // Backing out of the result screen makes the master screen reload.
        AppHost.launch(result).onBackPressed();
        assertTrue(AppHost.waitFor(() -> lines.getAdapter() != before, 10000));
        // Two headers and one footer after the reload show the reload did not add the address,
        // order and total views a second time.
        assertEquals(2, lines.getHeaderViewsCount());
        assertEquals(1, lines.getFooterViewsCount());
    }

    @Test
    public void myOrdersAreSearchedByKeywordAndFilteredByTime() throws Exception {
        // The order row opens the list of all orders.
        Activity myOrders = myOrdersFromMeTab(R.id.order_linear_fragment);
        // the list fills the screen from the top: more than one order row shows
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(myOrders).stream().filter(t -> t.startsWith("订单编号：")).count() > 1, 10000));
        ((EditText) myOrders.findViewById(R.id.et_search)).setText("DD202612018003");
        // Searching by order number must narrow the list to exactly that one row.
        myOrders.findViewById(R.id.tv_search_order).performClick();
        waitForText(myOrders, 0, "订单编号：DD202612018003");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(myOrders).stream().filter(t -> t.startsWith("订单编号：")).count() == 1, 10000));

        // The filter picks a period with no orders; confirming shows the empty-data toast and the
        // row disappears.
        myOrders.findViewById(R.id.orderSearchIcon).performClick();
        ((View) waitForText(myOrders, 0, "2025年").getParent()).performClick();
        myOrders.findViewById(R.id.confirmOrderFilter).performClick();
        assertTrue(AppHost.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(shows(myOrders, "订单编号：DD202612018003"));

        // Picking the period that holds the order brings its row back.
        myOrders.findViewById(R.id.orderSearchIcon).performClick();
        ((View) waitForText(myOrders, 0, "2026年12月").getParent()).performClick();
        myOrders.findViewById(R.id.confirmOrderFilter).performClick();
        waitForText(myOrders, 0, "订单编号：DD202612018003");
    }
}
