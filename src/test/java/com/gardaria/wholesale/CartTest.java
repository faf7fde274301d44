/*
 * Drives the cart screen under Robolectric against the backend AppHost starts, then checks the
 * screen's rows against the server's cart/list data fetched through call. Each test must run
 * AppHost.startBackend and logIn and set cookie before any call or screen. cartScreen reaches the
 * cart through the goods detail page. The first test covers quantity change, the group total, the
 * supplier contact page, check-out, deletion in edit mode and the switch to the booking cart. The
 * second checks the toasts for checking out with nothing chosen and for going below a minimum
 * quantity.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.order.OrderConfirmActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.net.URLEncoder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart: supplier groups, quantity, select and total, delete, booking cart, check-out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Session cookie from the logged-in activity; every call sends it, so it must be set before
     * call, add or lines run.
     */
    private String cookie;

    /** Posts the fields as the form body the stand-in also takes. */
    private JSONObject call(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields come as name, value pairs, so the loop steps by two. For
        // "num","5","type","Preheat" the body is num=5&type=Preheat, each value URL-encoded and no
        // & before the first pair.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return AppHost.call(path, form.toString(), cookie);
    }

    private void add(String type, String goodsJson) throws Exception {
        // A msgcode of 0 is what the test accepts as a successful add.
        assertEquals(0, call("cart/add", "goods_json", goodsJson, "type", type).getInt("msgcode"));
    }

    /** The cart lines of that type by goods id: {goods_id: line}. */
    private JSONObject lines(String type) throws Exception {
        JSONObject byGoods = new JSONObject();
        // data holds groups that each carry a list of lines; keying by goods_id flattens them, so
        // a goods id in two groups keeps only the last line read.
        JSONArray groups = call("cart/list", "type", type).getJSONArray("data");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray list = groups.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < list.length(); j++) {
                byGoods.put(list.getJSONObject(j).getString("goods_id"), list.getJSONObject(j));
            }
        }
        return byGoods;
    }

    /** The cart row holding the text, scrolled into view, or null. */
    private static View findRow(Activity cart, String text) {
        RecyclerView rows = cart.findViewById(R.id.rv_group_cart);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // RecyclerView only binds holders for rows in view, so each position is scrolled to
            // and given time to lay out; a holder still unbound gives null and that position is
            // passed over.
            rows.scrollToPosition(position);
            AppHost.settle(50);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            if (holder != null && AppHost.find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View row(Activity cart, String text) {
        View row = findRow(cart, text);
        // Fails the test, naming the text, when no row holds it.
        assertTrue(text + " in the cart", row != null);
        return row;
    }

    /** The cart screen as the goods detail's cart button opens it. */
    private Activity cartScreen() throws Exception {
        // A bare activity serves only as the starting point for the routing call.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouting.INSTANCE.toGoodsDetailActivity(from, "2001");
        Activity detail = AppHost.next(from);
        detail.findViewById(R.id.ll_goods_cart).performClick();
        Activity cart = AppHost.next(detail);
        // The list loads after the screen opens, so this waits up to 10 seconds for the adapter to
        // have rows.
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rv_group_cart)).getAdapter().getItemCount() > 0, 10000));
        // Drains the started-activity queue so later getNextStartedActivity checks see only what
        // the test itself starts.
        while (Shadows.shadowOf(cart).getNextStartedActivity() != null) {
            // what was started on the way here
        }
        return cart;
    }

    @Test
    public void cartChangesQuantitySumsTheChosenDeletesAndChecksOut() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        cookie = User.getCookie(login);
        // Puts two of goods 2004 in the normal cart, whose type is the empty string, so the square
        // light is there to delete later.
        add("", "[{\"goods_id\":\"2004\",\"num\":\"2\"}]");

        Activity cart = cartScreen();
        row(cart, "明光");
        row(cart, "星河");
        // a full cart: no empty-cart view, nothing reading "Cart none"
        assertFalse(cart.findViewById(R.id.shopping_frame_fragment).isShown());
        assertFalse(AppHost.visibleTexts(cart).contains("Cart none"));

        // one more of the round light: kept by the store
        int round = lines("").getJSONObject("2001").getInt("number");
        row(cart, "吸顶灯 圆形 24W").findViewById(R.id.tv_increase).performClick();
        assertTrue(AppHost.waitFor(() -> String.valueOf(round + 1).equals(((TextView) row(cart, "吸顶灯 圆形 24W")
                .findViewById(R.id.tv_total_num)).getText().toString()), 10000));
        assertEquals(round + 1, lines("").getJSONObject("2001").getInt("number"));

        // choosing the 明光 group sums its goods
        row(cart, "明光").findViewById(R.id.iv_group_choose_state).performClick();
        AppHost.settle(300);
        // The expected total is 128.0 times the new count at two decimals, so a count of 4 must
        // read ¥512.00.
        assertEquals(String.format("¥%.2f", 128.0 * (round + 1)),
                ((TextView) cart.findViewById(R.id.total_text_view)).getText().toString());

        // the 明光 group's contact: its supplier's service people and hours
        row(cart, "明光").findViewById(R.id.tv_contact).performClick();
        Activity service = AppHost.next(cart);
        AppHost.shows(service, "09:00-18:00");
        AppHost.shows(service, "小李");

        // check-out hands the chosen cart lines on to order confirmation
        cart.findViewById(R.id.settlement_text_view).performClick();
        Intent confirm = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(lines("").getJSONObject("2001").getString("cart_id"), confirm.getStringExtra("CART_ID"));
        assertEquals("", confirm.getStringExtra("Type"));

        // edit mode: delete the square light
        cart.findViewById(R.id.tv_action).performClick();
        row(cart, "明光").findViewById(R.id.iv_group_choose_state).performClick();
        row(cart, "吸顶灯 方形 36W").findViewById(R.id.iv_child_choose_state).performClick();
        cart.findViewById(R.id.settlement_text_view).performClick();
        assertTrue(AppHost.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The server must drop only goods 2004 and keep 2001.
        assertFalse(lines("").has("2004"));
        assertTrue(lines("").has("2001"));
        // Waits for the list to refresh so the deleted row is gone from the screen too.
        assertTrue(AppHost.waitFor(() -> findRow(cart, "吸顶灯 方形 36W") == null, 10000));

        // the booking cart
        cart.findViewById(R.id.tv_cart_book).performClick();
        assertTrue(AppHost.waitFor(() -> findRow(cart, "筒灯 7W 暖光") != null, 10000));
        // The booking cart must not show the normal cart's round light.
        assertTrue(findRow(cart, "吸顶灯 圆形 24W") == null);
    }

    @Test
    public void cartShowsItsOwnMessagesForNoChoiceAndTheMinimumQuantity() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        cookie = User.getCookie(login);
        // the booking cart's downlight at its minimum of 5
        assertEquals(0, call("cart/update", "cart_id", lines("Preheat").getJSONObject("2002").getString("cart_id"),
                "num", "5", "type", "Preheat").getInt("msgcode"));
        // The booking line sits exactly at its minimum, so one reduce would go below it.
        Activity cart = cartScreen();

        cart.findViewById(R.id.settlement_text_view).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Nothing chosen means nothing started; the queue, drained by cartScreen, stays empty.
        assertTrue(Shadows.shadowOf(cart).getNextStartedActivity() == null);

        cart.findViewById(R.id.tv_cart_book).performClick();
        // The booking cart must show two adapter items before its rows are touched.
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rv_group_cart)).getAdapter().getItemCount() == 2, 10000));
        int before = lines("Preheat").getJSONObject("2002").getInt("number");
        row(cart, "筒灯 7W 暖光").findViewById(R.id.tv_reduce).performClick();
        assertEquals("该商品5件起购", ShadowToast.getTextOfLatestToast());
        // Gives any update the reduce might have sent time to reach the server before the count is
        // compared.
        AppHost.settle(500);
        assertEquals(before, lines("Preheat").getJSONObject("2002").getInt("number"));
    }
}
