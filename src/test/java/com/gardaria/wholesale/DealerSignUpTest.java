package com.gardaria.wholesale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardaria.wholesale.data.User;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering a dealer (job 4) and his certification (job 5). */
@RunWith(RobolectricTestRunner.class)
public class DealerSignUpTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        User.savePrivacy(RuntimeEnvironment.getApplication(), 1);
    }

    private static boolean starts(Activity activity, Class<?> next) {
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

    /** Asks for the SMS code, typing the picture captcha into its dialog. */
    private static void askSmsCode(Activity register, String phone, String captcha) {
        type(register, R.id.accountName, phone);
        register.findViewById(R.id.getCodeTv).performClick();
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
        assertTrue(register.findViewById(R.id.countDown).isShown());
        type(register, R.id.smsCap, "135790");
        type(register, R.id.userPwd, "shop2468");
        type(register, R.id.confirmPwd, "shop2468");
        type(register, R.id.inviteCodeEt, "INV001");
        register.findViewById(R.id.completeRegister).performClick();
        assertTrue(AppHost.waitFor(() -> starts(register, RegisterTipsActivity.class), 10000));
        assertTrue(register.isFinishing());
        Activity tips = AppHost.next(register);
        assertTrue(AppHost.visibleTexts(tips).contains("注册成功"));

        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userPhone, "13900000001");
        type(login, R.id.userPwd, "shop2468");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> starts(login, RegisterTipsActivity.class), 10000));
    }

    @Test
    public void registrationRefusesWrongCodesAndIncompleteForms() throws Exception {
        Activity register = openRegister();
        askSmsCode(register, "13900000002", "0000");
        assertTrue(AppHost.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        askSmsCode(register, "13800000000", "2468");
        assertTrue(AppHost.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));

        type(register, R.id.accountName, "13900000002");
        type(register, R.id.smsCap, "135790");
        type(register, R.id.userPwd, "shop2468");
        type(register, R.id.confirmPwd, "shop2469");
        register.findViewById(R.id.completeRegister).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(register).contains("两次密码不一致"), 5000));

        type(register, R.id.confirmPwd, "shop2468");
        type(register, R.id.inviteCodeEt, "INV001");
        register.findViewById(R.id.completeRegister).performClick();
        // no SMS code was sent to this number
        assertTrue(AppHost.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        askSmsCode(register, "13900000002", "2468");
        assertTrue(AppHost.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(register, R.id.inviteCodeEt, "NOPE");
        register.findViewById(R.id.completeRegister).performClick();
        assertTrue(AppHost.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(register.isFinishing());
    }
}
