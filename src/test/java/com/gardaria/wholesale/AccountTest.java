/*
 * Tests the account flows end to end through the app's screens under Robolectric, with AppHost's
 * local ShopServer as the backend. Each test logs in through UserLoginActivity and waits for the
 * session cookie, then drives the settings or password screen. It checks both what the app shows
 * and, through direct HTTP calls, what the server now accepts. setUp puts the server data back to
 * the seed, so accounts and passwords start the same in every test.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.user.PasswordEditActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import example.shop.api.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings' log out and changing the password, against the backend stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    private static void typeAndTap(Activity login, String user, String password) {
        // Marks privacy as accepted before tapping, as AppHost.logIn also does.
        User.savePrivacy(login, 1);
        ((EditText) login.findViewById(R.id.userPhone)).setText(user);
        ((EditText) login.findViewById(R.id.userPwd)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
    }

    private static boolean starts(Activity activity, Class<?> next) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        // Peeks rather than takes, so the started intent stays queued for a later
        // getNextStartedActivity.
        return intent != null && next.getName().equals(intent.getComponent().getClassName());
    }

    /** What the server answers a request carrying this cookie. */
    private static int msgcode(String path, String cookie) throws Exception {
        // In these tests msgcode 0 marks a request the server accepted, while ShopServer.NO_LOGIN
        // marks a cookie it no longer knows.
        return AppHost.call(path, "{}", cookie).getInt("msgcode");
    }

    @Test
    public void logOutEndsTheSessionAndClearsTheCookie() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        typeAndTap(login, "13800000000", "dealer123");
        // The login request finishes off the main thread, so the cookie shows up only after
        // waitFor has idled the looper.
        assertTrue(AppHost.waitFor(() -> !User.getCookie(login).isEmpty(), 10000));
        String cookie = User.getCookie(login);
        assertEquals(0, msgcode("member/info", cookie));

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        // Waits until the Me tab shows the dealer name, i.e. its data has arrived, before settings
        // is opened.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("测试经销商"), 10000));
        home.findViewById(R.id.setIcon).performClick();
        // Settings is started for a result, so the request is kept to hand its result back to home
        // later.
        ShadowActivity.IntentForResult toSettings = Shadows.shadowOf(home).getNextStartedActivityForResult();
        Activity settings = AppHost.launch(toSettings.intent);

        settings.findViewById(R.id.exit_text_activity).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that logs out, as the checks after it
        // show.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppHost.waitFor(settings::isFinishing, 10000));
        assertEquals("", User.getCookie(settings));
        // The old cookie is now refused by the server too, not only forgotten by the app.
        assertEquals(ShopServer.NO_LOGIN, msgcode("member/info", cookie));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(settings).getResultCode());
        // Robolectric does not pass results back by itself; handing settings' result to home makes
        // home start the login screen.
        Shadows.shadowOf(home).receiveResult(toSettings.intent, Shadows.shadowOf(settings).getResultCode(),
                Shadows.shadowOf(settings).getResultIntent());
        assertTrue(starts(home, UserLoginActivity.class));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        typeAndTap(login, "13800000001", "dealer456");
        assertTrue(AppHost.waitFor(() -> !User.getCookie(login).isEmpty(), 10000));

        Activity edit = Robolectric.buildActivity(PasswordEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_old_pwd)).setText("dealer456");
        ((EditText) edit.findViewById(R.id.et_new_pwd)).setText("dealer789");
        ((EditText) edit.findViewById(R.id.et_pwd_confirm)).setText("dealer789");
        edit.findViewById(R.id.btn_confirm).performClick();
        // A successful change sends the user to the login screen instead of staying on the form.
        assertTrue(AppHost.waitFor(() -> starts(edit, UserLoginActivity.class), 10000));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Relogs on the login screen that the password screen itself started.
        Activity again = AppHost.launch(Shadows.shadowOf(edit).getNextStartedActivity());
        typeAndTap(again, "13800000001", "dealer456");
        // The old password must now fail with the error text before the new one is tried.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(again).contains("账号或密码错误"), 10000));
        typeAndTap(again, "13800000001", "dealer789");
        assertTrue(AppHost.waitFor(() -> starts(again, HomeActivity.class), 10000));
    }
}
