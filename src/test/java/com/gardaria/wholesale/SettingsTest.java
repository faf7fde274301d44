/*
 * Exercises SetActivity against the backend that setUp starts before each test. Closing an account
 * must end the session on the server and lead to UserLoginActivity, where the old credentials then
 * fail. The second test covers the update check, cache size and clearing, the about link and the
 * privacy dialog.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.gardaria.wholesale.activity.user.SetActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.home.SampleWebViewActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import example.shop.api.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings: closing the account, checking for updates, clearing the cache, about and privacy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so polling with this check does not use up
     * the hop before AppHost.next reads it.
     */
    private static boolean starts(Activity activity, Class<?> next) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && next.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void closedAccountEndsTheSessionAndNoLongerLogsIn() throws Exception {
        Activity login = AppHost.logIn("13800000004", "dealer567");
        // The session cookie is kept before closing, so the server can be asked afterwards whether
        // it still accepts it.
        String cookie = User.getCookie(login);
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.unregisterAccount).performClick();
        assertTrue(AppHost.waitFor(() -> settings.findViewById(R.id.tipsContent) != null, 10000));
        assertEquals("注销后账号将无法再登录\n账号内的余额、积分与优惠券将一并清空",
                ((TextView) settings.findViewById(R.id.tipsContent)).getText().toString());
        View tick = settings.findViewById(R.id.unRegisterSelectLinear);
        // The tick becomes clickable only after a delay, so the test waits for it to be enabled
        // before ticking and confirming.
        assertTrue(AppHost.waitFor(tick::isEnabled, 10000));
        tick.performClick();
        settings.findViewById(R.id.confirmText).performClick();
        assertTrue(AppHost.waitFor(() -> starts(settings, UserLoginActivity.class), 10000));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The kept cookie must now get the server's not-logged-in code from member/info.
        assertEquals(ShopServer.NO_LOGIN, AppHost.call("member/info", "{}", cookie).getInt("msgcode"));

        Activity again = AppHost.next(settings);
        // The login screen opens with an empty phone field. Typing the closed account's
        // credentials must then produce the wrong-account-or-password text.
        assertEquals("", ((EditText) again.findViewById(R.id.userPhone)).getText().toString());
        ((EditText) again.findViewById(R.id.userPhone)).setText("13800000004");
        ((EditText) again.findViewById(R.id.userPwd)).setText("dealer567");
        again.findViewById(R.id.loginTv).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(again).contains("账号或密码错误"), 10000));
    }

    @Test
    public void updatesCacheAboutAndPrivacy() throws Exception {
        AppHost.logIn("13800000000", "dealer123");
        // 4096 bytes in the cache dir show as 4.00KB, since 4096 / 1024 = 4.00.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("4.00KB", ((TextView) settings.findViewById(R.id.cache_text_activity)).getText().toString());

        // the server's version is the app's own
        settings.findViewById(R.id.up_linear_activity).performClick();
        // The update answer comes back through the backend, so the toast is polled.
        assertTrue(AppHost.waitFor(() -> "暂无新版!".equals(ShadowToast.getTextOfLatestToast()), 10000));

        settings.findViewById(R.id.clear_linear_activity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size reads 0K, a different format from 4.00KB.
        assertEquals("0K", ((TextView) settings.findViewById(R.id.cache_text_activity)).getText().toString());

        settings.findViewById(R.id.aboutDengCom).performClick();
        Intent about = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(SampleWebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about entry starts SampleWebViewActivity directly, with a URL extra carrying the app
        // version and platform.
        assertTrue(about.getStringExtra("URL").startsWith("https://m.shop.example/about/?version=2.39&platform=Android"));

        settings.findViewById(R.id.about_linear_activity).performClick();
        // The privacy entry shows a dialog inside the activity. Its cancel view being shown marks
        // the dialog as open, and its WebView must have loaded the privacy page.
        assertTrue(AppHost.waitFor(() -> settings.findViewById(R.id.singleCancel) != null
                && settings.findViewById(R.id.singleCancel).isShown(), 10000));
        WebView page = settings.findViewById(R.id.privacyWebView);
        assertNotNull(page);
        assertEquals("https://m.shop.example/privacy.htm", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
