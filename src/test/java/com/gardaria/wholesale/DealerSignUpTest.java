/*
 * Walks the dealer registration and certification screens under Robolectric, against the backend
 * that setUp starts before each test after storing the privacy setting. Registration runs from the
 * login screen to the register form, asks for an SMS code through a captcha dialog, and lands on
 * the tips screen. Certification runs from tips into the attest form, through a chain of area
 * pickers and photo uploads from camera or album, and ends under review. Helpers wait on toasts
 * and started intents and walk view trees for text. authInfo posts straight to the server to check
 * what it stored.
 */
package com.gardaria.wholesale;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.activity.address.AddListActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.AttestActivity;
import com.gardaria.wholesale.promotion.RegisterTipsActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.gardaria.wholesale.promotion.UserRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering a dealer and his certification. */
@RunWith(RobolectricTestRunner.class)
public class DealerSignUpTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // The privacy setting is stored before any screen is built, so every test starts with it
        // already saved.
        User.savePrivacy(RuntimeEnvironment.getApplication(), 1);
    }

    private static boolean starts(Activity activity, Class<?> next) {
        // peek leaves the intent queued, so AppHost.next can still launch it afterwards.
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && next.getName().equals(intent.getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens registration from the login screen. */
    private static Activity openRegister() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.registerTextView).performClick();
        return AppHost.next(login);
    }

    /**
     * The screen of the given class the activity started last, skipping what it started before
     * (the album, the camera, the permission request).
     */
    private static Activity opened(Activity activity, Class<?> next) throws Exception {
        // This drains the started intents in order and discards non-matching ones. It launches the
        // first intent of the class and throws an AssertionError once the queue runs out without a
        // match.
        for (Intent intent = Shadows.shadowOf(activity).getNextStartedActivity(); intent != null;
             intent = Shadows.shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null && next.getName().equals(intent.getComponent().getClassName())) {
                return AppHost.launch(intent);
            }
        }
        throw new AssertionError(next.getSimpleName() + " was not started");
    }

    /** Asks for the SMS code, typing the picture captcha into its dialog. */
    private static void askSmsCode(Activity register, String phone, String captcha) {
        type(register, R.id.accountName, phone);
        register.findViewById(R.id.getCodeTv).performClick();
        // The captcha is typed only after the dialog exists and its image has been drawn. The
        // outcome of confirming arrives as a toast, which callers wait for.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_captcha_dialog)).getDrawable() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_captcha_dialog)).setText(captcha);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void registeredDealerSeesTheTipsAndLogsInToThemUntilCertified() throws Exception {
        Activity register = openRegister();
        askSmsCode(register, "13900000001", "2468");
        assertTrue(AppHost.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The countdown shows once the code has been sent.
        assertTrue(register.findViewById(R.id.countDown).isShown());
        type(register, R.id.smsCap, "135790");
        type(register, R.id.userPwd, "shop2468");
        type(register, R.id.confirmPwd, "shop2468");
        type(register, R.id.inviteCodeEt, "INV001");
        register.findViewById(R.id.completeRegister).performClick();
        assertTrue(AppHost.waitFor(() -> starts(register, RegisterTipsActivity.class), 10000));
        // The register screen finishes itself as it starts the tips screen.
        assertTrue(register.isFinishing());
        Activity tips = AppHost.next(register);
        assertTrue(AppHost.visibleTexts(tips).contains("注册成功"));

        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userPhone, "13900000001");
        type(login, R.id.userPwd, "shop2468");
        login.findViewById(R.id.loginTv).performClick();
        // An account that is not yet certified is sent back to the tips screen after login.
        assertTrue(AppHost.waitFor(() -> starts(login, RegisterTipsActivity.class), 10000));
    }

    @Test
    public void registrationRefusesWrongCodesAndIncompleteForms() throws Exception {
        Activity register = openRegister();
        // A wrong captcha and an already registered phone are each refused by their own toast.
        askSmsCode(register, "13900000002", "0000");
        assertTrue(AppHost.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        askSmsCode(register, "13800000000", "2468");
        assertTrue(AppHost.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));

        type(register, R.id.accountName, "13900000002");
        type(register, R.id.smsCap, "135790");
        type(register, R.id.userPwd, "shop2468");
        type(register, R.id.confirmPwd, "shop2469");
        register.findViewById(R.id.completeRegister).performClick();
        // A password mismatch is shown as visible text on the form, not as a toast.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(register).contains("两次密码不一致"), 5000));

        type(register, R.id.confirmPwd, "shop2468");
        type(register, R.id.inviteCodeEt, "INV001");
        register.findViewById(R.id.completeRegister).performClick();
        // no SMS code was sent to this number
        assertTrue(AppHost.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        askSmsCode(register, "13900000002", "2468");
        assertTrue(AppHost.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An unknown invite code is refused, and the register screen stays open.
        type(register, R.id.inviteCodeEt, "NOPE");
        register.findViewById(R.id.completeRegister).performClick();
        assertTrue(AppHost.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(register.isFinishing());
    }

    /** The certification data the server holds for the member (memberdc/infoauth, posted as the app does). */
    private static JSONObject authInfo(String memberId) throws Exception {
        // The base URL comes from the wholesale.api.base system property. The body is {"memberid":
        // id} as JSON, and only the reply's "data" object is returned.
        HttpURLConnection connection = (HttpURLConnection)
                new URL(System.getProperty("wholesale.api.base") + "memberdc/infoauth").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("memberid", memberId).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes Scanner read the whole response as one token.
            return new JSONObject(in.useDelimiter("\\A").next()).getJSONObject("data");
        }
    }

    /** A plain grey PNG, as a picked photo. */
    private static File photo(File file) throws Exception {
        // The parent directories are created first, because the camera's external photo directory
        // may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAFAAAAAeCAIAAAA0IQ7mAAAAPklEQVR4nO3PAQ0AIAzAsPtXhixcnGS0CrY5n5nXAdsM1xmuM1xnuM5wneE6w3WG6wzXGa4zXGe4znCd4boLcnX6PKZaKhkAAAAASUVORK5CYII=", 0));
        }
        return file;
    }

    private static TextView textView(View view, String text) {
        // The match is exact and untrimmed, and unlike CatalogTest's find, visibility is not
        // checked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps province, city and district in the chain of area pickers and hands the result back. */
    private static void pickArea(Activity attest, String... names) throws Exception {
        // Each picker is launched from the result intent its parent started. opened[0] comes from
        // the attest screen, and each later entry comes from the picker before it.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[names.length];
        Activity[] pickers = new Activity[names.length];
        opened[0] = Shadows.shadowOf(attest).getNextStartedActivityForResult();
        for (int i = 0; i < names.length; i++) {
            Activity picker = AppHost.launch(opened[i].intent);
            pickers[i] = picker;
            String name = names[i];
            assertTrue(AppHost.waitFor(() -> textView(picker.getWindow().getDecorView(), name) != null, 10000));
            textView(picker.getWindow().getDecorView(), name).performClick();
            if (i + 1 < names.length) {
                opened[i + 1] = Shadows.shadowOf(picker).getNextStartedActivityForResult();
            }
        }
        // each picker hands its result to the one that opened it (the pickers' intents look alike
        // to receiveResult, so the request codes are given)
        for (int i = names.length - 1; i >= 0; i--) {
            assertTrue(pickers[i].isFinishing());
            Activity parent = i > 0 ? pickers[i - 1] : attest;
            Shadows.shadowOf(parent).callOnActivityResult(opened[i].requestCode,
                    Shadows.shadowOf(pickers[i]).getResultCode(), Shadows.shadowOf(pickers[i]).getResultIntent());
        }
    }

    /** Taps a picture slot, chooses album or camera in the sheet and returns a photo from there. */
    private static void upload(Activity attest, int slot, boolean camera) throws Exception {
        attest.findViewById(slot).performClick();
        // This gives the choice sheet time to appear before the latest dialog is read.
        AppHost.settle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(camera ? R.id.cameraBtn : R.id.albumBtn).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(attest).getNextStartedActivityForResult();
        Intent result = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
            // For the camera, the photo is written where the capture is expected, and the result
            // intent stays empty. For the album, the result carries the URI of a cache file named
            // after the slot.
            photo(new File(attest.getExternalFilesDir("photo"), "camera_temp.jpg"));
        } else {
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            result.setData(Uri.fromFile(photo(new File(attest.getCacheDir(), "shop" + slot + ".png"))));
        }
        Shadows.shadowOf(attest).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(attest).contains("上传成功"), 10000));
        // After the upload is confirmed, further time passes before the next step.
        AppHost.settle(3500);
    }

    @Test
    public void dealerSubmitsHisCertificationAndItIsUnderReview() throws Exception {
        // CAMERA is granted up front, so the camera choice starts the capture directly instead of
        // asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userPhone, "13800000003");
        type(login, R.id.userPwd, "dealer345");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> starts(login, RegisterTipsActivity.class), 10000));
        Activity tips = AppHost.next(login);
        tips.findViewById(R.id.goAttest).performClick();
        Activity attest = AppHost.next(tips);
        assertTrue(AppHost.visibleTexts(attest).contains("13800000003"));

        type(attest, R.id.comNameEt, "天河灯饰商行");
        type(attest, R.id.saleMoneyEt, "500万");
        type(attest, R.id.contactEt, "王经理");
        type(attest, R.id.contactTelEt, "13800000003");
        type(attest, R.id.addressDetailEt, "天河路1号");
        attest.findViewById(R.id.commitAuth).performClick();
        // Submitting without an area is refused before any photo is checked.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(attest).contains("请选择省市区"), 5000));
        attest.findViewById(R.id.addressProvince).performClick();
        pickArea(attest, "广东省", "广州市", "天河区");
        // The picker chain's result fills the field with the three names joined by spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) attest.findViewById(R.id.addressProvince)).getText().toString());
        upload(attest, R.id.licenseIcon, true);
        upload(attest, R.id.shopIcon1, false);
        attest.findViewById(R.id.commitAuth).performClick();
        // A single shop photo is refused; the form asks for a second one.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(attest).contains("请上传第二张店铺照片"), 5000));
        upload(attest, R.id.shopIcon2, false);
        attest.findViewById(R.id.commitAuth).performClick();
        assertTrue(AppHost.waitFor(attest::isFinishing, 10000));
        // opened skips the album and camera intents the attest screen started before and launches
        // the tips screen.
        Activity review = opened(attest, RegisterTipsActivity.class);
        assertTrue(AppHost.visibleTexts(review).contains("认证资料审核中"));

        // 1004 is the member id the test expects for the account that logged in. The server should
        // hold it under review with one licence image and two shop images.
        JSONObject auth = authInfo("1004");
        assertEquals("Auditing", auth.getJSONObject("audittype").getString("enum"));
        assertEquals("天河灯饰商行", auth.getString("comname"));
        assertEquals("天河区", auth.getJSONObject("shopaddress").getString("region"));
        assertEquals(1, auth.getJSONArray("oss_yinye_img_name").length());
        assertEquals(2, auth.getJSONArray("oss_shop_img_name").length());

        // under review: the form opens filled in and can no longer be sent
        review.findViewById(R.id.goAttest).performClick();
        Activity again = AppHost.next(review);
        assertTrue(AppHost.waitFor(() -> "天河灯饰商行".equals(
                ((EditText) again.findViewById(R.id.comNameEt)).getText().toString()), 10000));
        assertEquals("广东省 广州市 天河区", ((TextView) again.findViewById(R.id.addressProvince)).getText().toString());
        // While under review, the submit button is hidden and the fields are disabled.
        assertFalse(again.findViewById(R.id.commitAuth).isShown());
        assertFalse(again.findViewById(R.id.comNameEt).isEnabled());
    }
}
