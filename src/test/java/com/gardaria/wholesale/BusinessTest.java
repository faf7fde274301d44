/*
 * Robolectric tests that drive the dealer's business screens: promoters, commissions and
 * withdrawals, the franchisee system, maintenance, order audits, statistics, goods sorting and the
 * pavilion. Each test logs in through AppHost, reaches a screen from the Me tab of the home screen
 * or by building it directly, acts on it as a user would, and then checks two things: what the
 * screen shows, and what the backend stored, read back by posting to its API with the session's
 * cookie. The text helpers read lists through their adapters, binding every row, so assertions
 * also see rows that are not laid out. A screen started by a tap is only queued by Robolectric, so
 * `started` builds it by hand. Pickers that return results are unwound level by level with
 * `returnResult`.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.user.promoter.PromoterDetailActivity;
import com.gardaria.wholesale.activity.user.promoter.PromoterManagerActivity;
import com.gardaria.wholesale.data.User;

import org.json.JSONObject;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dealer's business screens against the backend stand-in's BusinessArea. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    /**
     * The login screen kept from setUp. The session cookie is read through it, so every backend
     * call in a test depends on setUp having run.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        // Must run before logging in. The first call starts the server and sets the API base
        // property the app reads; later calls reset the server's data, so each test begins from
        // the same state.
        AppHost.startBackend();
        // Blocks until the login screen has stored a non-empty cookie, and throws with the
        // screen's texts if that takes more than ten seconds.
        login = AppHost.logIn("13800000000", "dealer123");
    }

    private String cookie() {
        // Read again on each call rather than cached, so it reflects whatever the login screen's
        // storage holds at that moment.
        return User.getCookie(login);
    }

    /**
     * The texts shown, lists read as their adapters hold them (every row bound, rows past a list's
     * height included, none a list has not laid out again yet).
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new java.util.ArrayList<>();
        rows(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The adapter is used raw, so a holder of any type can be created and bound at any position.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void rows(View view, List<String> texts) {
        // GONE and INVISIBLE subtrees are both skipped, so a hidden tab or popup adds nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The children a list has laid out are never walked. Instead each adapter position gets a
        // fresh holder of that position's view type, bound and then read. An adapter of 11 items
        // therefore yields the texts of 11 rows, however many fit on screen, and rows left stale
        // by a pending layout are not read.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                collect(holder.itemView, texts);
            }
        } else if (view instanceof TextView) {
            collect(view, texts);
        } else if (view instanceof ViewGroup) {
            // Any other group is searched further so that lists nested deeper are found and
            // expanded through their adapters too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Reads one bound row, or a view outside any list. A list nested inside a row is handed back
     * to rows, so lists inside lists are also read through their adapters.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            rows(view, texts);
            return;
        }
        // Texts that are blank after trimming are skipped, so empty labels never pad the result.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void shows(Activity activity, String text) {
        // The condition rebuilds the texts on every poll, and waitFor runs the main looper between
        // polls, so rows bound after a request answers are seen. The failure message is a single
        // snapshot taken when the assertion runs.
        assertTrue(text + " in " + texts(activity), AppHost.waitFor(() -> texts(activity).contains(text), 10000));
    }

    private static void showsNot(Activity activity, String text) {
        // The mirror of shows: it passes once the text has disappeared from every visible view and
        // adapter row within ten seconds.
        assertTrue(text + " still in " + texts(activity), AppHost.waitFor(() -> !texts(activity).contains(text), 10000));
    }

    /**
     * A depth-first search, the view itself first, for the first view with a click listener. It
     * returns null when nothing in the subtree takes clicks.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing the text, its list scrolled to it when its row is not laid out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View reveal(Activity activity, String text) {
        // shows reads adapter rows, so the text may be present only in a row that is not laid out.
        // The window is searched first. If the text is not there, the first row of any list whose
        // bound holder contains it is scrolled into place.
        shows(activity, text);
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        List<RecyclerView> lists = new java.util.ArrayList<>();
        lists(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            // Once a laid-out view is found, any lists still remaining are not searched.
            if (view != null) {
                break;
            }
            RecyclerView.Adapter adapter = list.getAdapter();
            // The loop also ends once a row has produced a view, so only the first matching row of
            // the first matching list is scrolled to.
            for (int i = 0; i < adapter.getItemCount() && view == null; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (AppHost.find(holder.itemView, text) != null) {
                    list.scrollToPosition(i);
                    // Gives the list time to lay out the row at its new position before the window
                    // is searched again.
                    AppHost.settle(300);
                    view = AppHost.find(activity.getWindow().getDecorView(), text);
                    if (view == null) {
                        // a row the list does not lay out here (nested in a fixed-height or paged
                        // view): the row as the adapter binds it, with its listeners
                        view = AppHost.find(holder.itemView, text);
                    }
                }
            }
        }
        // Fails only when neither the window nor any bound row holds the text.
        assertTrue(text + " not shown", view != null);
        return view;
    }

    /**
     * Collects every visible RecyclerView that has an adapter, in pre-order, including lists
     * nested inside other views. Lists with no adapter are left out because reveal reads the
     * adapter of each list.
     */
    private static void lists(View view, List<RecyclerView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Taps the shown text (or the nearest parent that takes clicks). */
    private static void tap(Activity activity, String text) {
        // Climbs from the text to the nearest ancestor that takes clicks. For example, a label
        // with no listener inside a row whose own root has none either: the climb reaches the row
        // root, sees that its parent is the list, and takes the first clickable view inside that
        // row instead of leaving it.
        View view = reveal(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof RecyclerView) {
                // a list row whose click target is a labelled container inside it
                view = clickable(view);
                break;
            }
            view = (View) view.getParent();
        }
        // Also covers a climb that ends at the top of a detached holder from reveal, where no
        // parent is a View, by searching down for a clickable descendant.
        if (!view.hasOnClickListeners()) {
            view = clickable(view);
        }
        view.performClick();
    }

    /** The Me tab of the home screen, filled. */
    private static Activity meTab() {
        // Built fresh for each test. Checking the Me radio button switches the home screen to its
        // Me tab.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        // The dealer's name appears only after the profile request has answered, so waiting for it
        // ensures the tiles are filled before they are tapped.
        shows(home, "测试经销商");
        return home;
    }

    /** The screen of the given class that the activity started last (earlier starts are skipped). */
    private static Activity started(Activity activity, Class<? extends Activity> screen) throws Exception {
        // Robolectric queues every start without running it. This loop consumes starts in order
        // until one names the requested class, so any earlier starts are gone afterwards, and a
        // later lookup for one of them fails.
        Intent intent;
        do {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(screen.getSimpleName() + " not started", intent != null);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        // Builds the screen with the queued intent and takes it through its full lifecycle to
        // resumed, as the system would.
        return AppHost.launch(intent);
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // Mutates the caller's intent so that it names the screen, letting the screen be opened
        // without any screen having started it.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The server's answer to a JSON post on this session (sent as JSON, as the app's requests are). */
    private JSONObject call(String path, String json) throws Exception {
        // Unlike AppHost.call, the body is always sent as JSON with a charset, and the cookie
        // comes from this test's login.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("wholesale.api.base") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Cookie", cookie());
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
            // The pattern \A matches only at the start of input, so next() returns the whole
            // response body as one token.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Clicks the view once it is shown (popups and rows arrive after their requests). */
    private static void click(Activity activity, int id) {
        // isShown requires the view and all of its ancestors to be visible, so the click waits for
        // a popup or row to actually appear and not merely to exist. The message names the id by
        // its resource entry name.
        assertTrue(activity.getResources().getResourceEntryName(id) + " not shown in " + texts(activity),
                AppHost.waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), 10000));
        activity.findViewById(id).performClick();
    }

    /** Picks the item of the latest list dialog. */
    private static void pickInDialog(String item) {
        // Assumes the latest dialog is a support AlertDialog with a list.
        android.support.v7.app.AlertDialog dialog =
                (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so an item of any type matches the text
            // it prints as.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The item is clicked with a null view and with position and id both set to the
                // index, which reaches the dialog's item listener just as a tap would.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not in the dialog");
    }

    /** Hands the result the screen set back to the one that started it for a result. */
    private static void returnResult(Activity from, Activity to, Intent request) {
        // Passes a result to one screen only. A chain of pickers therefore has to be unwound one
        // level at a time, each with the request intent its own level started.
        Shadows.shadowOf(to).receiveResult(request, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }

    private static String toast() {
        // Only the most recent toast is returned, so a later toast replaces an earlier one before
        // a check runs.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static void toasted(String text) {
        // Polls for up to ten seconds, because toasts that follow a request appear only once its
        // answer arrives.
        assertTrue(text + " not toasted (" + toast() + ")", AppHost.waitFor(() -> text.equals(toast()), 10000));
    }

    /**
     * The account setUp logs in with.
     */
    private static final String ME = "13800000000";

    /** Clicks the view with the id inside the list row that shows the text. */
    private static void tapIn(Activity activity, String rowText, int id) {
        // Climbs to the row root, which is the direct child of the list. For a detached holder
        // from reveal it climbs to the top of that holder. The id is then looked up only inside
        // that row, not at its first match in the window.
        View view = reveal(activity, rowText);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
    }

    /** Me tab › 分销商管理: list, search, date-range total, details with the goods tabs. */
    @Test
    public void managePromoters() throws Exception {
        // The date range is read back as text only after the picker's second confirm. The total is
        // the sum the backend returns for the range shown.
        Activity home = meTab();
        tap(home, "分销商管理");
        Activity manager = started(home, PromoterManagerActivity.class);
        shows(manager, "分销商姓名：李分销");
        shows(manager, "分销商姓名：王推广");

        // The search applies only when the search button is clicked, and the other promoter must
        // then disappear.
        type(manager, R.id.et_search, "王");
        manager.findViewById(R.id.searchAction).performClick();
        showsNot(manager, "分销商姓名：李分销");
        shows(manager, "分销商姓名：王推广");

        // the date range: the picker's confirm takes the start (下一步), then the end (确定)
        manager.findViewById(R.id.selectTimeLinear).performClick();
        // One dialog serves both ends of the range, with the same DatePicker reused between the
        // two confirms.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.DatePicker date = picker.findViewById(R.id.datePicker);
        // DatePicker months are zero-based, so 11 is shown as the twelfth month in the text fields
        // checked below.
        date.updateDate(2026, 11, 5);
        AppHost.find(picker.getWindow().getDecorView(), "下一步").performClick();
        date.updateDate(2026, 11, 31);
        AppHost.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertFalse(picker.isShowing());
        assertEquals("2026-12-05", ((TextView) manager.findViewById(R.id.stateTime)).getText().toString());
        assertEquals("2026-12-31", ((TextView) manager.findViewById(R.id.endTime)).getText().toString());
        shows(manager, "¥800.00");

        // findViewById returns the first match, so this opens the details of the first promoter
        // row that is laid out.
        manager.findViewById(R.id.tv_promoter_info).performClick();
        Activity detail = started(manager, PromoterDetailActivity.class);
        shows(detail, "登录账号：13900000002");
        shows(detail, "筒灯 7W 暖光");
    }

    /** A promoter row's edit button opens the editor, which saves the changed fields to the store. */
    @Test
    public void editPromoter() throws Exception {
        Activity home = meTab();
        tap(home, "分销商管理");
        Activity manager = started(home, PromoterManagerActivity.class);
        shows(manager, "分销商姓名：李分销");
        // The row's edit control is found by the label it shows and tapped through its nearest
        // clickable ancestor.
        tap(manager, "Edit promoter");
        Activity edit = started(manager, com.gardaria.wholesale.activity.user.promoter.AddPromoterActivity.class);
        // The editor fills its fields from a request, so the name is polled for before any field
        // is changed.
        assertTrue(AppHost.waitFor(() -> "李分销".equals(((EditText) edit.findViewById(R.id.et_nick_name)).getText().toString()), 10000));
        assertEquals("天目山路 1 号", ((EditText) edit.findViewById(R.id.et_address_detail)).getText().toString());
        type(edit, R.id.et_nick_name, "李大分销");
        type(edit, R.id.et_gain_ratio, "6");
        edit.findViewById(R.id.tv_save_info).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing, 10000));
        // Reads the same promoter back from the backend. A field the test did not change, such as
        // the address, must keep its stored value.
        JSONObject saved = call("franchises/infosc", "{\"id\":\"301\"}").getJSONObject("data");
        assertEquals("李大分销", saved.getString("nickname"));
        assertEquals("6", saved.getString("gain_ratio"));
        assertEquals("天目山路 1 号", saved.getJSONObject("deliver_address").getJSONObject("address").getString("address"));
    }

    /** Me tab › 推广码 shows the code of the tile's link and saves it. */
    @Test
    public void promotionCode() throws Exception {
        Activity home = meTab();
        tap(home, "推广码");
        Activity code = started(home, com.gardaria.wholesale.home.PromoterQRCodeActivity.class);
        // The link reaches the code screen as the "Value" extra of the intent the tile started.
        assertEquals("https://shop.example/promote?code=1001", code.getIntent().getStringExtra("Value"));
        // Gives the screen time to build its code image before it is saved.
        AppHost.settle(2000);
        code.findViewById(R.id.saveAlbum).performClick();
        toasted("已保存至/sdcard/DengDealer/photo/");
    }

    /** Me tab › 佣金管理: totals by state, the list, and the order a commission came from. */
    @Test
    public void commissionOverview() throws Exception {
        Activity home = meTab();
        tap(home, "佣金管理");
        Activity commission = started(home, com.gardaria.wholesale.activity.user.promoter.FranchiseeCommissionActivity.class);
        // Amounts are read from the backend rather than written into the test, so the checks hold
        // for whatever totals its data gives.
        JSONObject info = call("commission/info", "{}").getJSONObject("data");
        shows(commission, info.getString("freezing_amount"));
        shows(commission, info.getString("withdraw_amount"));
        shows(commission, "日志内容：订单 D202612010001 提成");
        shows(commission, "冻结中");
        // Opens the first laid-out commission row.
        click(commission, R.id.ll_commission);
        Activity order = started(commission, com.gardaria.wholesale.activity.user.promoter.CommissionOrderActivity.class);
        shows(order, "订单编号：D202612010001");
        shows(order, "提成金：¥64.00");
        shows(order, "收货地址：浙江省杭州市西湖区天目山路 1 号");
    }

    /** The withdrawal records, one withdrawal's detail and the promoters' share of it. */
    @Test
    public void withdrawalRecords() throws Exception {
        // Opened directly, with no screen starting it.
        Activity records = open(com.gardaria.wholesale.activity.user.promoter.ApplyCashActivity.class, new Intent());
        shows(records, "金额：¥45.00");
        shows(records, "金额：¥300.00");
        click(records, R.id.ll_apply_cash);
        Activity detail = started(records, com.gardaria.wholesale.activity.user.promoter.ApplyLogDetailActivity.class);
        shows(detail, "收款人姓名：测试经销商");
        shows(detail, "¥45.00");
        click(detail, R.id.tv_promoter_commission);
        Activity share = started(detail, com.gardaria.wholesale.activity.user.promoter.CommissionMoneyActivity.class);
        shows(share, "分销商：13900000001");
        // Several screens are started from the records screen in turn; started skips the starts
        // that came before the one requested.
        records.findViewById(R.id.ll_check_promoter).performClick();
        Activity promoters = started(records, com.gardaria.wholesale.activity.user.promoter.PromoterDetailListActivity.class);
        shows(promoters, "分销商：13900000002");
        records.findViewById(R.id.tv_check_commission).performClick();
        Activity commissions = started(records, com.gardaria.wholesale.activity.user.promoter.CommissionDetailActivity.class);
        shows(commissions, "编号：702");

        // a swipe to the end loads the second page: the eleven records, each once
        RecyclerView list = records.findViewById(R.id.lrv_commission_list);
        // Waiting for more than ten items, and then settling before expecting exactly eleven,
        // catches a second page that would otherwise be appended twice.
        AppHost.swipeToEnd(list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 10, 10000));
        AppHost.settle(300);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Withdrawing moves the withdrawable commission into a new record under review. */
    @Test
    public void withdrawCommission() throws Exception {
        Activity records = open(com.gardaria.wholesale.activity.user.promoter.ApplyCashActivity.class, new Intent());
        click(records, R.id.tv_apply_cash);
        Activity withdraw = started(records, com.gardaria.wholesale.activity.user.promoter.CommitApplyCashActivity.class);
        // Read after the screen has opened, so it matches the amount the screen requested.
        String amount = call("commission/info", "{}").getJSONObject("data").getString("withdraw_amount");
        shows(withdraw, "\u00a5" + amount);
        // Lets the screen finish loading before the apply button is used.
        AppHost.settle(1000);
        click(withdraw, R.id.tv_apply_now);
        // The apply button opens a confirmation dialog, and only its confirm sends the request.
        click(withdraw, R.id.warnConfirm);
        assertTrue(AppHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000));
        JSONObject list = call("commission/withdrawlist", "{\"state\":\"1\"}");
        // The new record is the last one in the state 1 list, and it carries the full withdrawable
        // amount.
        assertEquals(amount, list.getJSONArray("data").getJSONObject(list.getJSONArray("data").length() - 1).getString("amount"));
        assertEquals("0.00", call("commission/info", "{}").getJSONObject("data").getString("withdraw_amount"));
    }

    /** Me tab › 提现认证: payee identity and the bank picked province › city › bank › branch. */
    @Test
    public void withdrawalCertification() throws Exception {
        Activity home = meTab();
        tap(home, "提现认证");
        Activity attest = started(home, com.gardaria.wholesale.activity.user.withdraw.WithdrawAttestActivity.class);
        // Lets the form finish loading before its pickers are opened.
        AppHost.settle(1500);
        attest.findViewById(R.id.tv_customer_type).performClick();
        pickInDialog("个人");
        attest.findViewById(R.id.tv_bank_account_type).performClick();
        pickInDialog("借记卡");
        type(attest, R.id.et_signed_name, "测试经销商");
        type(attest, R.id.et_linkman, "张三");
        type(attest, R.id.et_idcard, "330100199001010000");
        type(attest, R.id.et_account_name, "张三");
        type(attest, R.id.et_bank_account_number, "6222000000000099");

        attest.findViewById(R.id.tv_commit).performClick();
        // Checked without waiting, so this validation has to happen before any request is made.
        assertEquals("请选择开户行", toast());

        attest.findViewById(R.id.tv_bank).performClick();
        // Peeked before started consumes the queued start, because the same intent is needed later
        // to hand the result back to this screen.
        Intent request = Shadows.shadowOf(attest).peekNextStartedActivityForResult().intent;
        Activity picker = started(attest, com.gardaria.wholesale.activity.user.withdraw.SelectBrandAccountActivity.class);
        java.util.List<Activity> chain = new java.util.ArrayList<>();
        java.util.List<Intent> requests = new java.util.ArrayList<>();
        // Each level is tapped, the request it started is recorded, the level is kept, and then
        // the next level is built. After three taps the fourth level lists the branches.
        for (String step : new String[]{"浙江省", "杭州市", "工商银行"}) {
            tap(picker, step);
            requests.add(Shadows.shadowOf(picker).peekNextStartedActivityForResult().intent);
            chain.add(picker);
            picker = started(picker, com.gardaria.wholesale.activity.user.withdraw.SelectBrandAccountActivity.class);
        }
        tap(picker, "工商银行西湖支行");
        // Unwound from the deepest level outward. Each level receives the result of the one above
        // it and then becomes the source for the next level down.
        for (int i = chain.size() - 1; i >= 0; i--) {
            returnResult(picker, chain.get(i), requests.get(i));
            picker = chain.get(i);
        }
        returnResult(picker, attest, request);
        shows(attest, "工商银行西湖支行");

        attest.findViewById(R.id.tv_commit).performClick();
        toasted("提交成功");
        JSONObject saved = call("yp/info", "{}").getJSONObject("data");
        assertEquals("工商银行西湖支行", saved.getString("bankname"));
        assertEquals("浙江省", saved.getString("bankprovince"));
        // The personal customer type picked in the dialog is stored as PERSON.
        assertEquals("PERSON", saved.getString("customertype"));
    }

    /** Me tab › 加盟商体系 and its promotion code popup. */
    private Activity franchiseeSystem() throws Exception {
        Activity home = meTab();
        tap(home, "加盟商体系");
        // The franchisee system screen, built from the start its Me tab tile made.
        return started(home, com.gardaria.wholesale.activity.franchisee.FranchiseeSystemActivity.class);
    }

    @Test
    public void franchiseeDashboardCode() throws Exception {
        Activity system = franchiseeSystem();
        // Lets the dashboard finish loading before the popup is opened.
        AppHost.settle(2000);
        system.findViewById(R.id.promoteCodeLinear).performClick();
        // The popup's image is set only after its content arrives, so the test waits for a
        // drawable and not just for the view.
        assertTrue(AppHost.waitFor(() -> system.findViewById(R.id.qrcodeImg) != null
                && ((android.widget.ImageView) system.findViewById(R.id.qrcodeImg)).getDrawable() != null, 10000));
    }

    /** Customers: search, add with province › city › region, edit, delete. */
    @Test
    public void franchiseeCustomers() throws Exception {
        Activity system = franchiseeSystem();
        system.findViewById(R.id.myCustomerLinear).performClick();
        Activity customers = started(system, com.gardaria.wholesale.activity.franchisee.FranchiseeCustomerActivity.class);
        shows(customers, "赵客户");
        shows(customers, "钱客户");
        type(customers, R.id.searchEdit, "钱");
        customers.findViewById(R.id.searchAction).performClick();
        // After searching for the second customer, the first must leave the list.
        showsNot(customers, "赵客户");

        customers.findViewById(R.id.addFranchiseeCustomer).performClick();
        Activity add = started(customers, com.gardaria.wholesale.activity.franchisee.FranchiseeCustomerAddActivity.class);
        type(add, R.id.customerNameEdit, "孔客户");
        type(add, R.id.customerPhoneEdit, "13700000009");
        type(add, R.id.customerDetailEdit, "江南大道 9 号");
        add.findViewById(R.id.saveFranchiseeCustomer).performClick();
        // Checked at once, because saving without a region must fail before any request.
        assertEquals("填选择省市区", toast());
        add.findViewById(R.id.selectFranchiseeCustomer).performClick();
        Activity chooser = started(add, com.gardaria.wholesale.activity.franchisee.ProvinceChooseActivity.class);
        // Each tap starts the next chooser level. Unlike the bank picker, no results are handed
        // back here; the add screen is only expected to show the full region after the last tap.
        for (String place : new String[]{"浙江省", "杭州市"}) {
            tap(chooser, place);
            chooser = started(chooser, com.gardaria.wholesale.activity.franchisee.ProvinceChooseActivity.class);
        }
        tap(chooser, "滨江区");
        shows(add, "浙江省杭州市滨江区");
        add.findViewById(R.id.saveFranchiseeCustomer).performClick();
        assertTrue(AppHost.waitFor(add::isFinishing, 10000));
        // The keyword search on the backend has to find the new customer, with the district and
        // phone that were entered.
        JSONObject added = call("usermanagement/customerlist", "{\"keyword\":\"孔客户\"}").getJSONArray("data").getJSONObject(0);
        assertEquals("滨江区", added.getString("area"));
        assertEquals("13700000009", added.getString("phone"));

        // The customers screen is still alive after the add screen finishes, so the test searches
        // it again for the new customer.
        type(customers, R.id.searchEdit, "孔客户");
        customers.findViewById(R.id.searchAction).performClick();
        shows(customers, "13700000009");
        showsNot(customers, "钱客户");
        tap(customers, "Edit fran customer");
        Activity edit = started(customers, com.gardaria.wholesale.activity.franchisee.FranchiseeCustomerAddActivity.class);
        assertEquals("孔客户", ((EditText) edit.findViewById(R.id.customerNameEdit)).getText().toString());
        // After that search the first laid-out delete button belongs to the new customer. The
        // warning dialog's confirm sends the delete.
        click(customers, R.id.delFranCustomer);
        click(customers, R.id.warnConfirm);
        // Deletion happens in the background. A failed call counts as not yet deleted, so polling
        // continues until the keyword finds nothing.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return call("usermanagement/customerlist", "{\"keyword\":\"孔客户\"}").getJSONArray("data").length() == 0;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        showsNot(customers, "13700000009");
    }

    /** Fans: the list, a message to one fan, and the fan's profile. */
    @Test
    public void franchiseeFans() throws Exception {
        Activity system = franchiseeSystem();
        system.findViewById(R.id.myFansLinear).performClick();
        Activity fans = started(system, com.gardaria.wholesale.activity.franchisee.FranchiseeFansActivity.class);
        shows(fans, "13600000001/孙粉丝");
        shows(fans, "13600000002/周粉丝");
        // The send button opens a popup. Sending with an empty title must give a validation toast
        // at once.
        click(fans, R.id.sendToFans);
        click(fans, R.id.commitSendFans);
        assertEquals("请填写标题", toast());
        ((EditText) fans.findViewById(R.id.msgTitleEdit)).setText("新品到店");
        ((EditText) fans.findViewById(R.id.msgContentEdit)).setText("本周新品九折");
        fans.findViewById(R.id.commitSendFans).performClick();
        toasted("操作成功");
        // The message must be stored first in the list of the fan with that id.
        JSONObject fan = call("usermanagement/fhmemberinfo", "{\"son_id\":\"901\"}").getJSONObject("data");
        assertEquals("新品到店", fan.getJSONArray("messages").getJSONObject(0).getString("title"));

        click(fans, R.id.checkFansDetail);
        Activity profile = started(fans, com.gardaria.wholesale.activity.franchisee.FranchiseeFansInfoActivity.class);
        shows(profile, "会员账号：13600000001/孙粉丝");
        shows(profile, "商品：吸顶灯 圆形 24W");
    }

    /** Installation orders by state; confirming a goods installed completes its order. */
    @Test
    public void installationOrders() throws Exception {
        Activity system = franchiseeSystem();
        system.findViewById(R.id.myDoorInstallLinear).performClick();
        Activity installs = started(system, com.gardaria.wholesale.activity.franchisee.FranchiseeInstallActivity.class);
        shows(installs, "订单号：I202612050002");
        // an order of two goods shows both, each with its confirm button
        type(installs, R.id.searchEdit, "I202612010001");
        installs.findViewById(R.id.searchAction).performClick();
        showsNot(installs, "订单号：I202612050002");
        shows(installs, "吸顶灯 圆形 24W");
        shows(installs, "水晶吊灯 五头");
        View second = AppHost.find(installs.getWindow().getDecorView(), "水晶吊灯 五头");
        while (second.findViewById(R.id.fhConfirmInstall) == null) {
            second = (View) second.getParent();
        }
        assertTrue(second.findViewById(R.id.fhConfirmInstall).isShown());
        // The second order is the only one left, so the first laid-out confirm button belongs to
        // it.
        type(installs, R.id.searchEdit, "I202612050002");
        installs.findViewById(R.id.searchAction).performClick();
        showsNot(installs, "订单号：I202612010001");
        click(installs, R.id.fhConfirmInstall);
        click(installs, R.id.warnConfirm);
        toasted("操作成功");
        // The backend must now list this order under the complete state, and the pending list must
        // drop it.
        JSONObject done = call("usermanagement/fhinstalllist", "{\"order_state\":\"Complete\",\"sokey\":\"I202612050002\"}");
        assertEquals(1, done.getJSONArray("data").length());
        showsNot(installs, "订单号：I202612050002");
    }

    /** Me tab › 维修管理: withdrawable amount, orders by state, customers. */
    private Activity maintainManager() throws Exception {
        Activity home = meTab();
        tap(home, "维修管理");
        // The maintenance manager screen, built from the start its Me tab tile made.
        return started(home, com.gardaria.wholesale.activity.maintain.MaintainManagerActivity.class);
    }

    @Test
    public void maintenanceManager() throws Exception {
        Activity manager = maintainManager();
        // The withdrawable amount is read from the backend, so the check follows its data.
        JSONObject balance = call("maintain/withdrawcount", "{}").getJSONObject("data");
        shows(manager, balance.getString("money"));
        shows(manager, "待报价");
        shows(manager, "订单号:M202612010001");
        // Switches the same screen from the orders view to its customers view.
        manager.findViewById(R.id.consumerLinear).performClick();
        shows(manager, "林女士");
        tap(manager, "林女士");
        Activity trades = started(manager, com.gardaria.wholesale.activity.maintain.MaintainConsumerInfoActivity.class);
        // the customer's transactions
        shows(trades, "订单号:M202612020002");
        // The customer's screen lists only that customer's orders.
        showsNot(trades, "订单号:M202612010001");
    }

    /** Quoting an order: the price sheet of its type, an extra price, the final price kept. */
    @Test
    public void quoteMaintenanceOrder() throws Exception {
        Activity manager = maintainManager();
        tap(manager, "订单号:M202612020002");
        Activity order = started(manager, com.gardaria.wholesale.activity.maintain.MaintainInfoActivity.class);
        shows(order, "基础价");
        shows(order, "最终报价");
        // The quote button opens a popup. The price sheet shows the prices for the order's type.
        click(order, R.id.reportPrice);
        click(order, R.id.priceSheet);
        shows(order, "线路检修");
        // Climbs from the popup's commit button to the container that also holds the extra price
        // row, so that row's title and input can be reached.
        View pop = order.findViewById(R.id.commitFinalPrice);
        while (pop.findViewById(R.id.extraPrice) == null) {
            pop = (View) pop.getParent();
        }
        assertEquals("额外费用", ((TextView) pop.findViewById(R.id.extraPrice).findViewById(R.id.formTitle)).getText().toString());
        assertTrue(pop.findViewById(R.id.extraPrice).findViewById(R.id.formContent).isEnabled());
        // a price begun with its decimal point
        ((EditText) pop.findViewById(R.id.extraPrice).findViewById(R.id.formContent)).setText(".");
        ((EditText) pop.findViewById(R.id.extraPrice).findViewById(R.id.formContent)).setText("20");
        ((EditText) pop.findViewById(R.id.extraPriceDetail).findViewById(R.id.formContent)).setText("更换开关");
        pop.findViewById(R.id.commitFinalPrice).performClick();
        toasted("报价成功");
        JSONObject quoted = call("maintain/orderinfo", "{\"id\":\"1302\"}").getJSONObject("data");
        // Read back from the backend after the toast, so the stored price and the extra detail are
        // what the popup sent.
        assertEquals("100.00", quoted.getString("price"));
        assertEquals("更换开关", quoted.getString("extrapriceinfo"));
        shows(order, "已报价");

        // a finished order can't be quoted: its final price, no quote button
        Intent finished = new Intent(order.getIntent()).putExtra("ID", "1303");
        Activity done = AppHost.launch(finished);
        shows(done, "最终报价：150.00");
        // Reads only laid-out texts: the quote button's label must not be shown anywhere.
        assertFalse(AppHost.visibleTexts(done).contains("Report price"));
    }

    /** Withdrawing the maintenance income, the history and the account balance. */
    @Test
    public void maintenanceWithdrawal() throws Exception {
        Activity manager = maintainManager();
        // Read before withdrawing, because the amount drops to zero afterwards and the history
        // must still show it.
        String money = call("maintain/withdrawcount", "{}").getJSONObject("data").getString("money");
        manager.findViewById(R.id.accountBalance).performClick();
        Activity balance = started(manager, com.gardaria.wholesale.activity.maintain.AccountBalanceActivity.class);
        shows(balance, "150.00");
        manager.findViewById(R.id.toWithdraw).performClick();
        Activity withdraw = started(manager, com.gardaria.wholesale.activity.maintain.MaintainWithdrawActivity.class);
        shows(withdraw, money);
        shows(withdraw, "工商银行杭州分行");
        // The amount is withdrawn in full; the screen closes once the backend accepts.
        withdraw.findViewById(R.id.confirmWithdraw).performClick();
        assertTrue(AppHost.waitFor(withdraw::isFinishing, 10000));
        assertEquals("0.00", call("maintain/withdrawcount", "{}").getJSONObject("data").getString("money"));
        manager.findViewById(R.id.withdrawHistoryLinear).performClick();
        Activity history = started(manager, com.gardaria.wholesale.activity.maintain.WithdrawHistoryActivity.class);
        shows(history, money);
        // The history also lists a withdrawal that was made earlier.
        shows(history, "200.00");
    }

    /** Me tab › 订单审核: pending orders, one order, its audit sent by express. */
    @Test
    public void auditOrder() throws Exception {
        Activity commit = auditCommit();
        // Chooses express delivery before submitting.
        commit.findViewById(R.id.iv_choose_express).performClick();
        JSONObject audited = submitAudit(commit);
        assertEquals("1", audited.getString("is_audit"));
        assertEquals("Express", audited.getString("consign_type"));
    }

    /** Me tab › 订单审核 › the pending order A202612110001 › its audit screen. */
    private Activity auditCommit() throws Exception {
        Activity home = meTab();
        tap(home, "订单审核");
        // Only orders still awaiting audit are listed.
        Activity audit = started(home, com.gardaria.wholesale.order.CheckOrderActivity.class);
        shows(audit, "订单编号：A202612110001");
        shows(audit, "收货地址：浙江省杭州市西湖区学院路 1 号");
        showsNot(audit, "订单编号：A202612130003");
        // The row's container takes the click, not its labels.
        tapIn(audit, "订单编号：A202612110001", R.id.ll_check_order_item);
        Activity order = started(audit, com.gardaria.wholesale.order.CheckOrderInfoActivity.class);
        shows(order, "A202612110001");
        click(order, R.id.tv_check_order);
        Activity commit = started(order, com.gardaria.wholesale.order.CommitCheckOrderActivity.class);
        shows(commit, "A202612110001");
        shows(commit, "快递");
        shows(commit, "物流");
        return commit;
    }

    /** Submits the audit, confirms it and returns the order as the store keeps it. */
    private JSONObject submitAudit(Activity commit) throws Exception {
        // The action button opens a confirmation dialog. The short settle lets that dialog become
        // the latest one before its commit is clicked.
        commit.findViewById(R.id.tv_action).performClick();
        AppHost.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertTrue(AppHost.waitFor(commit::isFinishing, 10000));
        // The order the audit screen was opened for, read back as the backend now holds it.
        return call("auditorder/info", "{\"order_id\":\"1501\"}").getJSONObject("data");
    }

    /** The audit by logistics: a carrier, then the second of its pick-up points, whole on the first screen. */
    @Test
    public void auditOrderByLogisticsToAPickUpPoint() throws Exception {
        Activity commit = auditCommit();
        // openForResult takes the next queued for-result start, so any starts already queued on
        // this screen are drained first. Otherwise it would open one of those and not the pick-up
        // point screen.
        while (Shadows.shadowOf(commit).getNextStartedActivityForResult() != null) {
            // the audit screen itself, started for a result on the way here
        }
        // Selects logistics first; the carrier row then opens a dialog of carriers.
        commit.findViewById(R.id.iv_choose_logistics).performClick();
        click(commit, R.id.ll_logistics_root);
        AppHost.settle(300);
        android.app.Dialog carriers = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Searches the carrier dialog's own window, which is separate from the screen's, and taps
        // the carrier's row.
        AppHost.takingTaps(AppHost.waitForText(carriers.getWindow().getDecorView(), null, "远通物流")).performClick();
        AppHost.openForResult(commit, pick -> {
            View point = AppHost.takingTaps(AppHost.waitForText(pick, 0, "杭州市萧山区新街物流中心 8 号"));
            android.graphics.Rect seen = new android.graphics.Rect();
            // The point has to be entirely on the first screen: its visible rect exists and is as
            // tall as the view, so no scrolling is needed to reach it.
            assertTrue(point.getLocalVisibleRect(seen) && seen.height() == point.getHeight());
            point.performClick();
        });
        shows(commit, "送货地址：杭州市萧山区新街物流中心 8 号");
        JSONObject audited = submitAudit(commit);
        assertEquals("Logistics", audited.getString("consign_type"));
        assertEquals("远通物流", audited.getString("logistics_name"));
        assertEquals("杭州市萧山区新街物流中心 8 号", audited.getString("logistics_address"));
    }

    /**
     * The area order list (tabs of the order states), its filter drawer with a start date,
     * and the area statistics open.
     */
    @Test
    public void areaOrders() throws Exception {
        Activity list = open(com.gardaria.wholesale.order.area.AreaOrderListActivity.class, new Intent());
        shows(list, "待发货");
        // Waits until the filter control is shown before clicking it; the click opens the filter
        // drawer.
        click(list, R.id.areaFilter);
        list.findViewById(R.id.timeStartLinear).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 becomes the third month in the field.
        picker.updateDate(2026, 2, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's listener write the date into the field before it is read.
        AppHost.settle(100);
        assertEquals("2026-03-05", ((TextView) list.findViewById(R.id.timeStart)).getText().toString());
        // Opened directly, as the order list is.
        Activity statistics = open(com.gardaria.wholesale.order.area.AreaOrderStatisticsActivity.class, new Intent());
        shows(statistics, "区域统计");
    }

    /** Me tab tiles: personal statistics by year then month, and the year ranking. */
    @Test
    public void statisticsAndRanking() throws Exception {
        Activity home = meTab();
        tap(home, "消费统计");
        Activity statistics = started(home, com.gardaria.wholesale.home.StatisticsListActivity.class);
        shows(statistics, "2026年");
        shows(statistics, "1000.50");
        // Tapping a year opens that year's months.
        tap(statistics, "2026年");
        shows(statistics, "12月");
        // The home screen is still alive, so its tiles can be tapped again after another screen
        // has opened.
        tap(home, "年度排名");
        Activity rank = started(home, com.gardaria.wholesale.home.RankListActivity.class);
        shows(rank, "杭州灯饰城");
        shows(rank, "测试经销商");
    }

    /** Me tab › 商务经理: the managers, and calling one. */
    @Test
    public void businessManagers() throws Exception {
        Activity home = meTab();
        tap(home, "商务经理");
        Activity managers = started(home, com.gardaria.wholesale.activity.user.busmanager.BusinessManagerActivity.class);
        shows(managers, "吴经理");
        shows(managers, "郑经理");
        // a swipe to the end loads the second page: the last two managers, once
        RecyclerView list = managers.findViewById(R.id.mRv);
        // Waiting for more than twenty items, then settling before expecting exactly twenty-two,
        // catches a second page that would otherwise be appended twice.
        AppHost.swipeToEnd(list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 20, 10000));
        AppHost.settle(300);
        assertEquals(22, list.getAdapter().getItemCount());
        // Granted before the tap, so the app holds the phone permission when the row is tapped.
        Shadows.shadowOf(managers.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tapIn(managers, "郑经理", R.id.phoneNum);
        // The dial is only queued, so its action and number are read from the intent without
        // anything being run.
        Intent call = Shadows.shadowOf(managers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13300000002", call.getDataString());
    }

    /** Me tab › 分货排序: pinned goods first; pin, delete, add goods. */
    @Test
    public void sortManager() throws Exception {
        Activity home = meTab();
        tap(home, "分货排序");
        Activity sort = started(home, com.gardaria.wholesale.home.sort.SortManagerActivity.class);
        shows(sort, "水晶吊灯 五头");
        // Pins the second goods. The backend list must then mark its entry at index 1 with button
        // type "1".
        tapIn(sort, "吸顶灯 圆形 24W", R.id.sortSetAction);
        assertTrue(AppHost.waitFor(() -> {
            try {
                return "1".equals(call("goodssortset/setlist", "{\"type\":\"1\"}").getJSONArray("data")
                        .getJSONObject(1).getString("btnType"));
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // The row's delete control removes that goods from the list.
        tapIn(sort, "水晶吊灯 五头", R.id.delSortSet);
        showsNot(sort, "水晶吊灯 五头");

        sort.findViewById(R.id.sortSetAdd).performClick();
        Activity add = started(sort, com.gardaria.wholesale.home.sort.SortGoodsAddActivity.class);
        type(add, R.id.searchEdit, "筒灯");
        add.findViewById(R.id.searchAction).performClick();
        // The add screen lists the search results, and each row has its own add control.
        tapIn(add, "筒灯 7W 暖光", R.id.addActionIcon);
        assertTrue(AppHost.waitFor(() -> {
            try {
                return call("goodssortset/setlist", "{\"type\":\"1\"}").toString().contains("筒灯 7W 暖光");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    /** Me tab › 体验馆: my pavilion, then edited and sent for review. */
    @Test
    public void pavilion() throws Exception {
        Activity home = meTab();
        tap(home, "体验馆");
        Activity info = started(home, com.gardaria.wholesale.activity.pavilion.PavilionInfoActivity.class);
        shows(info, "明光体验馆");
        shows(info, "联系电话：0571-88880000");
        tap(info, "Pavilion edit");
        Activity edit = started(info, com.gardaria.wholesale.activity.pavilion.PavilionCreateActivity.class);
        ((EditText) edit.findViewById(R.id.shopName).findViewById(R.id.menuFormEdit)).setText("明光灯饰体验馆");
        // Lets the editor finish loading before the map is opened.
        AppHost.settle(1000);
        edit.findViewById(R.id.pavilionMapMark).performClick();
        Intent map = Shadows.shadowOf(edit).getNextStartedActivity();
        // The map is only queued. The URL extra carries the marker position the editor held at
        // that point.
        assertEquals("https://map.shop.example/marker?lng=120.13&lat=30.28", map.getStringExtra("URL"));
        // the map page reports the marked place as SampleWebViewActivity hands it on
        com.threshold.rxbus2.RxBus.getDefault().post(new com.gardaria.wholesale.bean.pavilion.PavilionMapEvent("30.30", "120.20"));
        AppHost.settle(500);
        // Saves the edited pavilion. The backend must then hold the posted coordinates, the new
        // name and the goods id list.
        edit.findViewById(R.id.createAction).performClick();
        toasted("操作成功");
        JSONObject saved = call("pavilion/info", "{}").getJSONObject("data");
        assertEquals("明光灯饰体验馆", saved.getString("shopname"));
        assertEquals("30.30", saved.getString("mapmarkerlat"));
        assertEquals("120.20", saved.getString("mapmarkerlon"));
        assertEquals(2, saved.getJSONArray("goodsidlist").length());
        // The info screen behind the editor must show the new name and the under-review state.
        shows(info, "明光灯饰体验馆");
        shows(info, "审核中");
    }

    /** Me tab › 添加分销商: domain, account, region picked province › city › district; kept in the store. */
    @Test
    public void addPromoter() throws Exception {
        Activity home = meTab();
        tap(home, "添加分销商");
        Activity add = started(home, com.gardaria.wholesale.activity.user.promoter.AddPromoterActivity.class);
        // Checked at once: saving with no domain must fail before any request.
        add.findViewById(R.id.tv_save_info).performClick();
        assertEquals("请填写二级域名", toast());
        add.findViewById(R.id.ll_domain_name).performClick();
        android.app.Dialog domain = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) domain.findViewById(R.id.et_domain_name)).setText("zhoufx");
        // The domain dialog's confirm writes the domain into the form.
        domain.findViewById(R.id.tv_determine).performClick();
        type(add, R.id.et_account, "13900000003");
        type(add, R.id.et_nick_name, "周分销");
        type(add, R.id.et_pwd, "abc123");
        type(add, R.id.et_again_pwd, "abc123");
        type(add, R.id.et_gain_ratio, "7");
        type(add, R.id.et_mobile, "13900000003");
        type(add, R.id.et_receiver, "周六");
        type(add, R.id.et_phone, "13900000003");
        type(add, R.id.et_address_detail, "凤起路 3 号");

        add.findViewById(R.id.ll_set_address).performClick();
        // Peeked before started consumes the start, because the add screen's own request is needed
        // to return the region to it.
        Intent request = Shadows.shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity list = started(add, com.gardaria.wholesale.activity.address.AddListActivity.class);
        java.util.List<Activity> chain = new java.util.ArrayList<>();
        java.util.List<Intent> requests = new java.util.ArrayList<>();
        // Two levels are tapped and each level's request is kept. The third level lists the
        // districts.
        for (String place : new String[]{"浙江省", "杭州市"}) {
            tap(list, place);
            requests.add(Shadows.shadowOf(list).peekNextStartedActivityForResult().intent);
            chain.add(list);
            list = started(list, com.gardaria.wholesale.activity.address.AddListActivity.class);
        }
        tap(list, "西湖区");
        // Unwound from the deepest level outward, just as the bank picker is.
        for (int i = chain.size() - 1; i >= 0; i--) {
            returnResult(list, chain.get(i), requests.get(i));
            list = chain.get(i);
        }
        returnResult(list, add, request);
        // The add screen shows the three region levels joined by spaces.
        shows(add, "浙江省 杭州市 西湖区");

        add.findViewById(R.id.tv_save_info).performClick();
        assertTrue(AppHost.waitFor(add::isFinishing, 10000));
        // Searching by account must find the new promoter with the nickname, domain and district
        // entered above.
        JSONObject added = call("franchises/listsc", "{\"sokey\":\"13900000003\"}").getJSONArray("data").getJSONObject(0);
        assertEquals("周分销", added.getString("nickname"));
        assertEquals("zhoufx", added.getString("domain"));
        assertEquals("西湖区", added.getString("region"));
    }
}
