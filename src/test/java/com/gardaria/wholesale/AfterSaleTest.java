/*
 * Tests the after-sale and complaint screens reached from the Me tab, logged in as the first
 * seeded dealer. Each test walks the screens through AppHost helpers, starting every next activity
 * from the intent its predecessor queued. It then checks what was stored by posting to the
 * server's list and info endpoints with the login screen's cookie. setUp resets the server data,
 * so counts such as one open case or three complaints come from the seed plus the test's own
 * submissions.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.gardaria.wholesale.AppHost.find;
import static com.gardaria.wholesale.AppHost.shows;
import static com.gardaria.wholesale.AppHost.tap;
import static com.gardaria.wholesale.AppHost.tapInRow;
import static com.gardaria.wholesale.AppHost.toast;

/**
 * After-sale cases and complaints from the Me tab: the list by state, applying for
 * after-sale, following a case up, and filing and viewing complaints, against the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /**
     * Set by meTab and null before it, so list and the order intent work only after meTab has run.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /**
     * Logs in, opens home on the Me tab and waits for the dealer name, so the tab's entries are
     * ready to tap.
     */
    private Activity meTab() {
        login = AppHost.logIn("13800000000", "dealer123");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        shows(home, "测试经销商");
        return home;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the picture chooser the activity started last with a small picture file. */
    private static void pickPicture(Activity activity) throws Exception {
        // Takes rather than peeks the last start for a result, so two picks need two picker
        // requests.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Fails early if the tap started something other than a picker.
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.getAction());
        // A temporary file holding a few fixed bytes; nothing here checks the picture's contents.
        java.io.File picture = java.io.File.createTempFile("evidence", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Delivering the result directly runs the activity's onActivityResult with the file's URI,
        // as if the user had picked it.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen count too.
     */
    private static int items(Activity activity, int recycler) {
        return ((android.support.v7.widget.RecyclerView) activity.findViewById(recycler)).getAdapter().getItemCount();
    }

    /**
     * Posts the JSON with the login cookie to the same API base the app uses and returns data as
     * an array; an answer holding a single object is wrapped in a one-element array, so info and
     * list endpoints are read alike.
     */
    private JSONArray list(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("wholesale.api.base") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Cookie", User.getCookie(login));
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        String body = new String(connection.getInputStream().readAllBytes(), "UTF-8");
        JSONObject answer = new JSONObject(body);
        return answer.get("data") instanceof JSONArray ? answer.getJSONArray("data")
                : new JSONArray().put(answer.getJSONObject("data"));
    }

    @Test
    public void applyForAfterSaleWithReasonAndReturnLogistics() throws Exception {
        Activity home = meTab();
        home.findViewById(R.id.afterSaleLinear).performClick();
        Activity services = AppHost.next(home);
        shows(services, "订单编号：D202612010003");
        // Taps the second action button in that product's row, which opens the choice of
        // after-sale type.
        tapInRow(services, "吸顶灯 圆形 24W", R.id.actionSecond);

        Activity types = AppHost.next(services);
        shows(types, "订单编号：D202612010003");
        tap(types, "退货退款");
        Activity apply = AppHost.next(types);
        shows(apply, "购物数：5件");

        apply.findViewById(R.id.reasonSelectLinear).performClick();
        Activity reasons = AppHost.next(apply);
        tap(reasons, "商品破损");
        reasons.findViewById(R.id.confirmReason).performClick();
        shows(apply, "商品破损");

        ((android.support.v7.widget.RecyclerView) apply.findViewById(R.id.uploadImgRv)).getChildAt(0).performClick();
        // After the first upload cell is tapped, waits for the chooser to come up and then taps
        // its picture option.
        AppHost.settle(300);
        tap(apply, "图  片");
        pickPicture(apply);
        // The upload list holds two items once the picked picture has been added.
        assertTrue(AppHost.waitFor(() -> items(apply, R.id.uploadImgRv) == 2, 10000));

        type(apply, R.id.reasonEdit, "两个灯罩有裂纹");
        // Asks for 6 of the 5 bought so that submitting is refused with the quantity toast, then
        // enters a valid 2.
        type(apply, R.id.countNum, "6");
        apply.findViewById(R.id.commitApply).performClick();
        toast("申请数量不能大于购买数");
        type(apply, R.id.countNum, "2");

        apply.findViewById(R.id.logisticsName).performClick();
        Activity companies = AppHost.next(apply);
        tap(companies, "顺丰速运");
        shows(apply, "顺丰速运");
        type(apply, R.id.logisticsNum, "SF1234567");
        apply.findViewById(R.id.commitApply).performClick();
        toast("提交成功");

        // Filters open cases by the product text; exactly one match shows a single case was
        // created.
        JSONArray open = list("aftersalesservice/listserviceorder", "{\"type\":\"Processing\",\"sokey\":\"吸顶灯\"}");
        assertEquals(1, open.length());
        // Reads the case back by the id from the list to check each field the form sent.
        JSONObject created = list("aftersalesservice/infoserviceorder",
                "{\"id\":\"" + open.getJSONObject(0).getString("id") + "\"}").getJSONObject(0);
        assertEquals("2", created.getString("number"));
        // The reason picked by its label is stored as an enum name.
        assertEquals("Damaged", created.getJSONObject("applicationreason").getString("enum"));
        assertEquals("两个灯罩有裂纹", created.getJSONArray("message").getJSONObject(0).getString("text"));
        assertEquals(1, created.getJSONArray("message").getJSONObject(0).getJSONArray("picture").length());
        // Company and tracking number are stored together in one string, separated by a space.
        assertEquals("顺丰速运 SF1234567", created.getJSONArray("applicantlogistics").getJSONObject(0).getString("company"));
    }

    @Test
    public void followUpACaseWithEvidenceLogisticsAndFinish() throws Exception {
        Activity home = meTab();
        home.findViewById(R.id.afterSaleLinear).performClick();
        Activity services = AppHost.next(home);
        // Opens the case that is already being processed in the seed data.
        tap(services, "售后处理中，点击查看");
        Activity detail = AppHost.next(services);
        shows(detail, "服务号：SH8801");
        shows(detail, "请寄回破损的灯罩，收到后退款");
        shows(detail, "商家处理");

        // Climbs from the evidence text to the nearest ancestor holding a picture list, i.e. that
        // message's own entry.
        View evidence = find(detail.getWindow().getDecorView(), "到货时一个灯罩碎了");
        while (evidence.findViewById(R.id.reasonImgRv) == null) {
            evidence = (View) evidence.getParent();
        }
        android.support.v7.widget.RecyclerView shown = evidence.findViewById(R.id.reasonImgRv);
        // Two media items: the first opens a picture dialog and the second a video player.
        assertEquals(2, shown.getAdapter().getItemCount());
        shown.getChildAt(0).findViewById(R.id.imgIv).performClick();
        android.app.Dialog pictures = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pictures.isShowing());
        assertEquals(2, ((android.support.v4.view.ViewPager) pictures.findViewById(R.id.vp_images)).getAdapter().getCount());
        pictures.dismiss();
        shown.getChildAt(1).performClick();
        android.support.v4.app.FragmentActivity player = (android.support.v4.app.FragmentActivity) AppHost.next(detail);
        // The player fragment appears only after the looper has run, so the test waits for it
        // before reading its arguments.
        assertTrue(AppHost.waitFor(() -> player.getSupportFragmentManager().findFragmentById(R.id.videoContainer) != null, 10000));
        com.gardaria.wholesale.bean.after.AliVideoPlayToken.AliVideoPlayTokenData played = player.getSupportFragmentManager()
                .findFragmentById(R.id.videoContainer).getArguments().getParcelable("VIDEO_DATA");
        assertEquals("play-v8801", played.getPlayAuth());
        assertEquals("v8801", played.getVideoMeta().getVideoId());

        detail.findViewById(R.id.addEvidence).performClick();
        // Saving with an empty description must be refused with a toast.
        detail.findViewById(R.id.saveNote).performClick();
        toast("请填写具体补充描述");
        type(detail, R.id.reasonEdit, "补充：外箱也有压痕");
        detail.findViewById(R.id.saveNote).performClick();
        toast("提交成功");
        JSONObject service = list("aftersalesservice/infoserviceorder", "{\"id\":\"8801\"}").getJSONObject(0);
        // The stored case now has three messages, the two it had plus the new note.
        assertEquals(3, service.getJSONArray("message").length());

        // Reopens the detail with a copy of its intent so it loads again and shows the saved note.
        Activity again = AppHost.launch(new android.content.Intent(detail.getIntent()));
        shows(again, "补充：外箱也有压痕");
        tap(again, "添加物流");
        Activity add = AppHost.next(again);
        // Submitting without a company is refused first.
        add.findViewById(R.id.commitLogistics).performClick();
        toast("请选择物流");
        add.findViewById(R.id.logisticsName).performClick();
        Activity companies = AppHost.next(add);
        tap(companies, "中通快递");
        type(add, R.id.logisticsNum, "ZT778899");
        add.findViewById(R.id.commitLogistics).performClick();
        toast("提交成功");
        // Back on the detail screen the new number is shown, so it refreshed after the add screen
        // closed.
        shows(again, "ZT778899");

        again.findViewById(R.id.finishNote).performClick();
        toast("操作成功");
        // Finishing moves this case to Finished, making two finished cases with the one already in
        // the seed.
        assertEquals(2, list("aftersalesservice/listserviceorder", "{\"type\":\"Finished\"}").length());
    }

    @Test
    public void complaintsListFileAndView() throws Exception {
        Activity home = meTab();
        home.findViewById(R.id.userComplain).performClick();
        Activity complaints = AppHost.next(home);
        // The seeded complaints are listed with their content, brand and model.
        shows(complaints, "内容：发货太慢，催了三次");
        shows(complaints, "品牌名称：星河");
        shows(complaints, "商品型号：MG-102");

        complaints.findViewById(R.id.complainOther).performClick();
        Activity commit = AppHost.next(complaints);
        // An empty content is refused before anything is filed.
        commit.findViewById(R.id.commitComplaint).performClick();
        toast("请填写投诉内容");
        type(commit, R.id.complainContent, "配送员态度不好");
        ((android.support.v7.widget.RecyclerView) commit.findViewById(R.id.uploadImgRv)).getChildAt(0)
                .findViewById(R.id.addLinear).performClick();
        pickPicture(commit);
        assertTrue(AppHost.waitFor(() -> items(commit, R.id.uploadImgRv) == 2, 10000));
        commit.findViewById(R.id.commitComplaint).performClick();
        toast("提交成功");
        shows(complaints, "内容：配送员态度不好");
        JSONArray mine = list("complaint/list", "{}");
        // Three complaints now, the newest first and carrying the one picture.
        assertEquals(3, mine.length());
        assertEquals(1, mine.getJSONObject(0).getJSONArray("image").length());

        tap(complaints, "内容：发货太慢，催了三次");
        Activity detail = AppHost.next(complaints);
        shows(detail, "已督促商家加快发货");
        shows(detail, "发货太慢，催了三次");

        // a complaint about an order, from the order's detail
        android.content.Intent toOrder = new android.content.Intent(login,
                com.gardaria.wholesale.activity.order.my.OrderChildActivity.class);
        // The order screen is started directly, with order 8004 nested in a Bundle under
        // INTENT_KEY, instead of through the order list.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("INTENT_ID", "8004");
        toOrder.putExtra("INTENT_KEY", bundle);
        Activity order = AppHost.launch(toOrder);
        // The complaint entry may be absent or hidden until the order has loaded, so both are
        // waited for.
        assertTrue(AppHost.waitFor(() -> order.findViewById(R.id.complainMenuLinear) != null
                && order.findViewById(R.id.complainMenuLinear).getVisibility() == android.view.View.VISIBLE, 10000));
        order.findViewById(R.id.complainMenuLinear).performClick();
        Activity aboutOrder = AppHost.next(order);
        type(aboutOrder, R.id.complainContent, "少发了一个灯罩");
        aboutOrder.findViewById(R.id.commitComplaint).performClick();
        // This screen closes itself on success rather than going back to a list.
        assertTrue(AppHost.waitFor(aboutOrder::isFinishing, 10000));
        // The newest complaint is linked to order 8004.
        assertEquals("8004", list("complaint/list", "{}").getJSONObject(0).getJSONArray("order").getJSONObject(0).getString("id"));
    }

    /**
     * Opens the complaint kind, picks the row showing the text in its target picker (which closes on
     * the tap), sees what the screen then names, files the content and returns the complaint stored.
     */
    private JSONObject fileThroughPicker(Activity complaints, int kind, String row, String named, String content) throws Exception {
        complaints.findViewById(kind).performClick();
        Activity commit = AppHost.next(complaints);
        // The picker dialog opens together with the commit screen, so it is the latest dialog.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The row may still be loading, so it is waited for inside the dialog's own window, then
        // the tappable row is clicked.
        AppHost.takingTaps(AppHost.waitForText(picker.getWindow().getDecorView(), null, row)).performClick();
        AppHost.settle(300);
        assertFalse(picker.isShowing());
        shows(commit, named);
        type(commit, R.id.complainContent, content);
        // the toast of an earlier complaint must not stand for this one's
        org.robolectric.shadows.ShadowToast.reset();
        commit.findViewById(R.id.commitComplaint).performClick();
        toast("提交成功");
        // The newest complaint comes first in the list.
        return list("complaint/list", "{}").getJSONObject(0);
    }

    @Test
    public void complaintsAboutABrandAndAnOrderNameTheirPickedTarget() throws Exception {
        Activity home = meTab();
        home.findViewById(R.id.userComplain).performClick();
        Activity complaints = AppHost.next(home);
        shows(complaints, "品牌名称：星河");

        // Each filing passes the row to tap and the text the screen must then show; for an order
        // both are the order number line.
        JSONObject aboutBrand = fileThroughPicker(complaints, R.id.complainBrand, "明光", "品牌名称：明光", "灯罩颜色与图片不符");
        assertEquals("明光", aboutBrand.getJSONArray("brand").getJSONObject(0).getString("name"));
        JSONObject aboutOrder = fileThroughPicker(complaints, R.id.complainOrder,
                "订单编号：DD202612018004", "订单编号：DD202612018004", "发票一直没有寄出");
        assertEquals("8004", aboutOrder.getJSONArray("order").getJSONObject(0).getString("id"));
    }
}
