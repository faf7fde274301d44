/*
 * Tests password reset from the login screen against the backend that AppHost starts. A number and
 * picture captcha are entered to request an SMS code, then a new password is submitted, and the
 * reset screen's result is handed back to the login screen. Login then rejects the old password
 * and accepts the new one. A second test feeds the reset screen bad numbers, captchas,
 * confirmations and SMS codes, and checks each refusal.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardaria.wholesale.activity.login.PasswordResetActivity;
import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Before
    public void setUp() throws Exception {
        // The privacy flag is saved as 1 before any screen starts.
        AppHost.startBackend();
        User.savePrivacy(RuntimeEnvironment.getApplication(), 1);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Compares against the latest toast; calling equals on the expected text also copes with there
     * being no toast yet.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Shows the picture captcha for the number and asks for the SMS code with the given captcha. */
    private static void askSmsCode(Activity reset, String mobile, String captcha) {
        // Clearing the image first means the wait below sees a newly loaded captcha, not an
        // earlier one. Tapping the image reloads it, and the code request is sent only after it
        // arrives.
        type(reset, R.id.et_mobile, mobile);
        ((ImageView) reset.findViewById(R.id.iv_img_code)).setImageDrawable(null);
        reset.findViewById(R.id.iv_img_code).performClick();
        assertTrue(AppHost.waitFor(() -> ((ImageView) reset.findViewById(R.id.iv_img_code)).getDrawable() != null, 10000));
        type(reset, R.id.et_img_code, captcha);
        reset.findViewById(R.id.tv_get_code).performClick();
    }

    @Test
    public void newPasswordLogsInAfterTheReset() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPwd).performClick();
        // Forgetting the password starts the reset screen for a result; the intent is kept so the
        // result can be delivered back later.
        ShadowActivity.IntentForResult toReset = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PasswordResetActivity.class.getName(), toReset.intent.getComponent().getClassName());
        Activity reset = AppHost.launch(toReset.intent);
        askSmsCode(reset, "13800000005", "2468");
        assertTrue(AppHost.waitFor(() -> toast("短信验证码已发送"), 10000));
        // After a code is sent, the get-code button is disabled.
        assertFalse(reset.findViewById(R.id.tv_get_code).isEnabled());
        type(reset, R.id.et_sms_code, "135790");
        type(reset, R.id.et_new_pwd, "newpass888");
        type(reset, R.id.et_pwd_confirm, "newpass888");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.waitFor(reset::isFinishing, 10000));
        // Robolectric does not route the result by itself; the reset screen's result code and
        // intent are passed to the login screen by hand.
        Shadows.shadowOf(login).receiveResult(toReset.intent, Shadows.shadowOf(reset).getResultCode(),
                Shadows.shadowOf(reset).getResultIntent());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(login).contains("重置密码成功"), 5000));

        type(login, R.id.userPhone, "13800000005");
        type(login, R.id.userPwd, "dealer567");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(login).contains("账号或密码错误"), 10000));
        type(login, R.id.userPwd, "newpass888");
        login.findViewById(R.id.loginTv).performClick();
        // Success is judged by the login screen starting HomeActivity. peek leaves the intent
        // queued, so it can be read twice in one check.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null
                && HomeActivity.class.getName().equals(
                Shadows.shadowOf(login).peekNextStartedActivity().getComponent().getClassName()), 10000));
    }

    @Test
    public void resetRefusesUnknownNumbersAndWrongCodes() throws Exception {
        Activity reset = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        // A seven-digit number is refused locally before any request, so the toast is checked
        // without waiting.
        type(reset, R.id.et_mobile, "1380000");
        reset.findViewById(R.id.tv_get_code).performClick();
        assertTrue(toast("请输入正确的手机号"));
        // Each later refusal comes from the backend, hence the waits: first an unregistered
        // number, then a wrong captcha.
        askSmsCode(reset, "13911112222", "2468");
        assertTrue(AppHost.waitFor(() -> toast("该手机号未注册"), 10000));
        askSmsCode(reset, "13800000005", "1111");
        assertTrue(AppHost.waitFor(() -> toast("图形验证码错误"), 10000));

        // A password mismatch is caught locally, without a request.
        type(reset, R.id.et_sms_code, "135790");
        type(reset, R.id.et_new_pwd, "abc12345");
        type(reset, R.id.et_pwd_confirm, "abc12346");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toast("两次密码不一致"));
        type(reset, R.id.et_pwd_confirm, "abc12345");
        // With matching passwords, a wrong SMS code is refused by the backend and the screen stays
        // open.
        type(reset, R.id.et_sms_code, "000000");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.waitFor(() -> toast("短信验证码错误"), 10000));
        assertFalse(reset.isFinishing());
    }
}
