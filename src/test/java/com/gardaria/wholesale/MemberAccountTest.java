/*
 * Checks login results beyond the basic flow. After a successful login it verifies the member
 * fields User stores, and that a new login screen is filled with the last phone and password. It
 * also checks the three values in the service contact dialog, and that an uncertified dealer is
 * sent to RegisterTipsActivity with no cookie. setUp marks privacy accepted on the application
 * before any activity is built, so the login screen opens without its popup.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.RegisterTipsActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What is left of login: remembered credentials, member flags, service dialog, code 700001. */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        User.savePrivacy(RuntimeEnvironment.getApplication(), 1);
    }

    /**
     * Builds UserLoginActivity directly instead of going through the splash screen, then fills
     * both fields and submits.
     */
    private static Activity login(String user, String password) {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userPhone)).setText(user);
        ((EditText) login.findViewById(R.id.userPwd)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
        return login;
    }

    /**
     * Peeks at the queued intent instead of taking it, so it can run many times inside waitFor and
     * the intent stays available to AppHost.next. It returns false while nothing has been started.
     */
    private static boolean starts(Activity activity, Class<?> next) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && next.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void loginKeepsTheMemberFlagsAndTheNextLoginScreenIsFilledIn() {
        Activity login = login("13800000002", "dealer234");
        assertTrue(AppHost.waitFor(() -> starts(login, HomeActivity.class), 10000));
        Context app = RuntimeEnvironment.getApplication();
        // Account 13800000002 must come back with member id "1003", every flag "1", IM token
        // "im-token-1003" and customer-service id "kefu1003".
        assertEquals("1003", User.getMemberId(app));
        assertEquals("1", User.getIsDealerClerk(app));
        assertEquals("1", User.getIs_certification(app));
        assertEquals("1", User.getIsShowDealerClerkSystem(app));
        assertEquals("im-token-1003", User.getImToken(app));
        assertEquals("kefu1003", User.getHxCustomer(app).getEasemobid());

        // A second login screen, built after the first login succeeded, must show the same phone
        // and password in its fields.
        Activity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.userPhone)).getText().toString());
        assertEquals("dealer234", ((EditText) again.findViewById(R.id.userPwd)).getText().toString());
    }

    @Test
    public void contactShowsTheServiceNumbers() {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.contactLinear).performClick();
        // Waits until the latest dialog both exists and is showing before reading its three text
        // views.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.phone_text_view)).getText().toString());
        assertEquals("shop-service", ((TextView) dialog.findViewById(R.id.wechat_text_view)).getText().toString());
        assertEquals("10000", ((TextView) dialog.findViewById(R.id.qq_text_view)).getText().toString());
    }

    @Test
    public void uncertifiedDealerGetsTheRegistrationTipsInsteadOfHome() throws Exception {
        Activity login = login("13800000006", "dealer345");
        assertTrue(AppHost.waitFor(() -> starts(login, RegisterTipsActivity.class), 10000));
        // The empty cookie shows that this login outcome does not store a session, even though an
        // activity is started.
        assertEquals("", User.getCookie(login));
        Activity tips = AppHost.next(login);
        assertTrue(AppHost.visibleTexts(tips).contains("注册成功"));
        assertTrue(AppHost.visibleTexts(tips).contains("去认证"));
    }
}
