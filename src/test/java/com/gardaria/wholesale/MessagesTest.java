/*
 * Drives the dealer app's message screens under Robolectric against a backend started through
 * AppHost: the Me tab's message button and list, the notice list, a push message's confirm popup,
 * and the customer-service web page. Each test logs in the same dealer account and acts on real
 * activities and views. It then checks both the visible texts and the JSON that AppHost.call gets
 * back from the backend with the session cookie. Started screens are read from Robolectric's queue
 * of started intents, so the helpers at the end empty or search that queue before each check.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.notice.NoticeActivity;
import com.gardaria.wholesale.bean.PushMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.view.PushTipsPop;
import com.lxj.xpopup.XPopup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Message centre, legacy notices, a push message's route and the
 * customer-service web page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Looks a push message up by id on the first page of ten. It gives null when the message is
     * not on that page, and callers treat that like any other failure while they keep polling.
     */
    private static JSONObject message(String cookie, String id) throws Exception {
        JSONArray list = AppHost.call("multipled/listpushmsg", "{\"page\":\"1\",\"limit\":\"10\"}", cookie).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static Activity home(Activity login) {
        // Records today's date, formatted as yyyy-MM-dd, through User.saveShowAdvertDay before the
        // home activity is built and set up. The login activity serves only as the Context for
        // that call.
        User.saveShowAdvertDay(login, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void messageCentreOpensAMessageAndMarksItRead() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        String cookie = User.getCookie(login);
        Activity home = home(login);
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        // Waits up to 10000 ms for the Me tab's button texts to appear after the tab switch.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("我的消息"), 10000));
        // the button carries the store's unread count
        assertTrue(AppHost.until(home, () -> {
            // The badge must be shown and read exactly "1"; a hidden badge or any other count
            // keeps the poll going.
            TextView badge = actionButton(home, "我的消息").findViewById(R.id.msgCount);
            return badge.isShown() && "1".equals(badge.getText().toString());
        }));
        actionButton(home, "我的消息").performClick();
        Activity list = AppHost.next(home);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(list).contains("订单已发货"), 10000));
        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("新品上架") && texts.contains("您的订单 D2026121001 已发货"));
        // Only opening the list has happened so far, so the backend must still count one unread
        // message.
        assertEquals(1, AppHost.call("multipled/countnotreadpushmsg", "{}", cookie).getInt("data"));

        HomePageTest.tap(list, "订单已发货", R.id.msgRv);
        // The tap starts the goods detail screen, and the push's target id is passed on as
        // GOODS_ID.
        Intent goods = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("com.gardaria.wholesale.goods.GoodsDetailActivity", goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("GOODS_ID"));
        // Marking the message read happens after the tap, so this polls the backend. Any exception
        // counts as not yet, including the one from calling getString on a null result.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return "1".equals(message(cookie, "501").getString("isread"));
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertEquals(0, AppHost.call("multipled/countnotreadpushmsg", "{}", cookie).getInt("data"));
    }

    @Test
    public void noticesListOpenAndDelete() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        // The notice list is built directly; the login above supplies only the session that the
        // list request uses.
        Activity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(notices).contains("价格调整通知"), 10000));
        assertTrue(AppHost.visibleTexts(notices).contains("春节发货安排"));

        AppHost.tap(notices, "春节发货安排");
        Activity content = AppHost.next(notices);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(content).contains("春节期间 1 月 20 日至 2 月 5 日暂停发货。"), 10000));

        // findViewById returns the first delete icon in the tree. The checks below expect it to
        // belong to 春节发货安排, leaving notice 602 as the only one on the backend.
        notices.findViewById(R.id.iv_delete_notice).performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.visibleTexts(notices).contains("春节发货安排"), 10000));
        JSONArray left = AppHost.call("message/list", "{\"page\":\"1\",\"page_size\":\"20\"}", User.getCookie(login)).getJSONArray("data");
        assertEquals(1, left.length());
        assertEquals("602", left.getJSONObject(0).getString("id"));
    }

    @Test
    public void pushMessageAsksForLoginThenOpensItsLink() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        String cookie = User.getCookie(login);
        Activity home = home(login);
        // Gives the home screen 1500 ms for its start-up work before the session is ended.
        AppHost.settle(1500);
        // the session has ended: the push's confirm goes through login first
        AppHost.call("member/logoff", "{}", cookie);
        PushMsg push = new PushMsg();
        push.title = "订单已发货";
        push.summary = "您的订单 D2026121001 已发货";
        push.extraMap = new ArrayMap<>();
        push.extraMap.put("pushmsgid", "501");
        push.extraMap.put("dengvalue", "item://key=2001");
        // Empties the queue of started screens, so that waitStarted below sees only what the
        // confirm click starts.
        drainStarted(home);
        new XPopup.Builder(home).asCustom(new PushTipsPop(home, push, null)).show();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("您的订单 D2026121001 已发货"), 10000));
        // The popup's confirm view is searched for in the home window's decor view, where the
        // popup is shown.
        home.getWindow().getDecorView().findViewById(R.id.confirmText).performClick();
        Intent toLogin = waitStarted(home, "com.gardaria.wholesale.promotion.UserLoginActivity");
        assertNotNull("login is not handed the push", toLogin.getParcelableExtra("DATA"));
        Activity relogin = AppHost.launch(toLogin);

        ((android.widget.EditText) relogin.findViewById(R.id.userPhone)).setText("13800000000");
        ((android.widget.EditText) relogin.findViewById(R.id.userPwd)).setText("dealer123");
        // Clears what the login screen started on its own, so the next wait finds only the home
        // screen that the login starts.
        drainStarted(relogin);
        relogin.findViewById(R.id.loginTv).performClick();
        Activity again = AppHost.launch(waitStarted(relogin, HomeActivity.class.getName()));
        // The push survives the round trip: login hands its DATA extra on to the new home screen.
        // That home screen then opens the goods detail for 2001 without another tap.
        PushMsg carried = again.getIntent().getParcelableExtra("DATA");
        assertNotNull("no push handed on", carried);
        Intent goods = waitStarted(again, "com.gardaria.wholesale.goods.GoodsDetailActivity");
        assertEquals("2001", goods.getStringExtra("GOODS_ID"));
        // The read mark is checked with the new session's cookie, since the old one was logged
        // off.
        String newCookie = User.getCookie(again);
        assertTrue(AppHost.waitFor(() -> {
            try {
                return "1".equals(message(newCookie, "501").getString("isread"));
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    @Test
    public void customerServicePageHandsLinksToTheApp() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Activity home = home(login);
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        AppHost.tap(home, "在线客服");
        Activity im = AppHost.next(home);
        WebView web = im.findViewById(R.id.imWebView);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The page address must carry a target type, the platform and, as its last parameter, the
        // IM token im-1001.
        assertTrue(url, url.contains("target_type=") && url.contains("platform=android") && url.endsWith("token=im-1001"));

        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // A goods page link is not loaded in the web view; the number in its path, 2003, becomes
        // the GOODS_ID of a started screen.
        client.shouldOverrideUrlLoading(web, "https://m.shop.com/goods/2003.htm");
        assertEquals("2003", Shadows.shadowOf(im).getNextStartedActivity().getStringExtra("GOODS_ID"));
        // CALL_PHONE is granted first, and the call intent is only looked for after a 300 ms
        // settle.
        Shadows.shadowOf(im.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        client.shouldOverrideUrlLoading(web, "tel:4008001234");
        AppHost.settle(300);
        Intent call = Shadows.shadowOf(im).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        // A link that is neither a goods page, tel: nor dengcom stays inside the web view and
        // becomes its last loaded URL.
        client.shouldOverrideUrlLoading(web, "https://kefu.example/chat/help.html");
        assertEquals("https://kefu.example/chat/help.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // A dengcom link closes the customer-service screen.
        client.shouldOverrideUrlLoading(web, "dengcom://type=100");
        assertTrue(im.isFinishing());
    }

    @Test
    public void customerServiceFilePickingAnswersThePage() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.logIn("13800000000", "dealer123");
        Shadows.shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // with the IM token but no stored customer record the page is the service rooms
        assertTrue(AppHost.waitFor(() -> !User.getImToken(login).isEmpty(), 10000));
        login.getSharedPreferences(User.start_file, android.content.Context.MODE_PRIVATE).edit().remove("hxcustomser").commit();
        PageRouting.INSTANCE.toImWebView(login, false);
        Activity im = AppHost.next(login);
        WebView web = im.findViewById(R.id.imWebView);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("target_type=service_rooms&token=im-1001"));
        java.util.List<Object> answers = new java.util.ArrayList<>();
        // Every value the page's callback receives is kept in answers, so the test can count the
        // calls and see each value.
        android.webkit.ValueCallback<android.net.Uri[]> page = answers::add;

        // the page asks for a file: album or camera, the album's picker is started
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(im).contains("相 册"), 10000));
        assertTrue(AppHost.visibleTexts(im).contains("拍 照"));
        HomePageTest.tap(im, "相 册", 0);
        // Choosing the album starts a picker for a result, and its intent carries ACTION_PICK.
        Intent pick = Shadows.shadowOf(im).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the picker comes back without a picture: the page is answered with none
        Shadows.shadowOf(im).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick must answer the page exactly once.
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }

    /** The Me tab's action button with this name (the view its click listener is on). */
    private static android.view.View actionButton(Activity home, String name) {
        // Searches the window's view tree breadth-first. At each view, findViewById also looks
        // through that view's descendants. A view counts only when it holds both ll_member_action
        // and a tv_action_name with the exact name, and when its parent is a RecyclerView, which
        // picks out a list item rather than an enclosing container. If no view in the tree
        // matches, an AssertionError is thrown.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(home.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            TextView label = view.findViewById(R.id.tv_action_name);
            if (view.findViewById(R.id.ll_member_action) != null
                    && label != null && name.equals(label.getText().toString())
                    && view.getParent() instanceof android.support.v7.widget.RecyclerView) {
                return view.findViewById(R.id.ll_member_action);
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static void drainStarted(Activity activity) {
        // Waits 300 ms so that screens started by pending work are queued, then takes every queued
        // intent off the queue.
        AppHost.settle(300);
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // screens started earlier are not this test's concern
        }
    }

    /** Waits for the activity to start the named screen (others it starts are skipped). */
    private static Intent waitStarted(Activity activity, String className) {
        // The lambda cannot assign a local variable, so the matching intent is passed out through
        // a one-element array.
        Intent[] found = new Intent[1];
        assertTrue(className + " not started", AppHost.waitFor(() -> {
            // Each poll takes every intent queued so far and drops those for other screens or with
            // no component. An intent skipped here is gone for later polls and later callers.
            for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null;
                    next = Shadows.shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000));
        // The assertion has failed already if nothing matched within 10000 ms, so this value is
        // never null.
        return found[0];
    }
}
