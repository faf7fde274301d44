/*
 * Drives the launcher and login screens under Robolectric and checks where each run leads. With no
 * saved cookie the splash screen hands over to login. A correct phone and password store a cookie
 * beginning "D_L_M=" and start HomeActivity. A wrong password leaves the user on the login screen
 * with no cookie. A saved cookie skips login, and the privacy popup can be accepted only after its
 * tick becomes enabled. Results are read both from the intents each screen starts and from what
 * User stores for the context.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.main.SplashActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, privacy policy and login against the backend stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before every test, so AppHost.startBackend is called before any screen is built or any
     * login is sent.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /** With no saved cookie the launcher goes to the login screen. */
    private Activity openLogin() throws Exception {
        // setup() takes the splash activity through create, start and resume, so by the next line
        // the intent it started is already queued.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity removes the intent from the shadow's queue, and that same intent
        // is then passed to AppHost.launch.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity login = AppHost.launch(next);
        // the privacy popup was accepted on an earlier run
        User.savePrivacy(login, 1);
        return login;
    }

    /**
     * Fills both fields by id and clicks the login button. Callers check the outcome inside
     * AppHost.waitFor rather than asserting right away.
     */
    private void typeAndTap(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.userPhone)).setText(user);
        ((EditText) login.findViewById(R.id.userPwd)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
    }

    @Test
    public void loginSavesTheCookieAndOpensHomeWithItsTabs() throws Exception {
        Activity login = openLogin();
        typeAndTap(login, "13800000000", "dealer123");
        // peekNextStartedActivity leaves the intent queued, so it can be polled repeatedly here
        // and still taken with getNextStartedActivity for the launch below.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null
                && HomeActivity.class.getName().equals(
                Shadows.shadowOf(login).peekNextStartedActivity().getComponent().getClassName()), 10000));
        // The cookie is checked only after the home intent appears, so the login result has been
        // handled by this point.
        assertTrue(User.getCookie(login).startsWith("D_L_M="));

        Activity home = AppHost.launch(Shadows.shadowOf(login).getNextStartedActivity());
        // Only the first label is waited for; the second is asserted at once, so both must be
        // visible by the same point.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("吊灯"), 10000));
        assertTrue(AppHost.visibleTexts(home).contains("推荐"));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStaysAndThePasswordShowsOnlyOnAsk() throws Exception {
        Activity login = openLogin();
        typeAndTap(login, "13800000000", "wrong");
        // The error text is awaited first, so the checks that follow see the screen after the
        // login attempt has been answered.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(login).contains("账号或密码错误"), 10000));
        EditText pwd = login.findViewById(R.id.userPwd);
        // The password starts masked; after tapping "Show pwd" the field no longer uses
        // PasswordTransformationMethod.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        AppHost.tap(login, "Show pwd");
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // No started activity and an empty cookie together show that a failed login stays on this
        // screen and stores nothing.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals("", User.getCookie(login));
    }

    @Test
    public void savedCookieGoesStraightHome() {
        // The cookie is written to the application context before the splash screen is built, so
        // the launcher finds it and starts HomeActivity instead of login.
        User.saveCookie(RuntimeEnvironment.getApplication(), "D_L_M=saved");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyPolicyIsAcceptedAfterTheCountdownAndTick() throws Exception {
        // Unlike openLogin, this test never calls savePrivacy, so the agree and tick views exist
        // on the login screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity login = AppHost.launch(Shadows.shadowOf(splash).getNextStartedActivity());
        View agree = login.findViewById(R.id.agreeText);
        View tick = login.findViewById(R.id.privacySelectLinear);
        assertFalse(agree.isEnabled());
        // The tick stays disabled at first. The 15000 limit here is longer than the 10000 used for
        // login waits.
        assertTrue(AppHost.waitFor(tick::isEnabled, 15000));
        tick.performClick();
        assertTrue(agree.isEnabled());
        agree.performClick();
        // Lets the popup close before the stored flag is read and the view tree is searched.
        AppHost.settle(500);
        assertEquals(1, User.getPrivacy(login));
        // agreeText no longer being found shows that the popup was removed after agreeing.
        assertNull(login.findViewById(R.id.agreeText));
    }
}
