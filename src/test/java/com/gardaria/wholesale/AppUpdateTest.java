/*
 * Exercises the update screen in its optional and forced forms under Robolectric. Each test starts
 * the backend and saves a privacy value first; openUpdate maps a JSON version payload through Gson
 * onto AppVersion.VerApk and launches UpdateActivity with it as the "DATA" extra. The optional
 * test downloads the package, checks the saved file and the installer intent, then checks that
 * postponing cancels. The forced test checks that refusing finishes the login screen that asked.
 */
package com.gardaria.wholesale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.download.UpdateActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Downloading and installing an app update, optional or forced, as member/ver describes it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        User.savePrivacy(RuntimeEnvironment.getApplication(), 1);
    }

    /** The update screen as the login and settings screens open it for a newer version. */
    private static Activity openUpdate(int forced, String content) throws Exception {
        // Built as JSON and converted with Gson, so the keys go through the same field mapping
        // VerApk gets from a server reply.
        JsonObject apk = new JsonObject();
        apk.addProperty("ver", "2.40");
        apk.addProperty("update_path", System.getProperty("wholesale.api.base") + "download/wholesale-2.40.apk");
        apk.addProperty("is_compel_update", forced);
        apk.addProperty("title", "发现新版本 2.40");
        apk.addProperty("content", content);
        AppVersion.VerApk verApk = new Gson().fromJson(apk, AppVersion.VerApk.class);
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("DATA", verApk));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionalUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The Java literal holds a backslash and an n, not a line break; the next assertion
        // expects a real newline, so the screen turns that sequence into one.
        Activity update = openUpdate(0, "修复若干问题\\n提升稳定性");
        assertEquals("发现新版本 2.40", text(update, R.id.tv_update_title));
        assertEquals("修复若干问题\n提升稳定性", text(update, R.id.tv_update_content));

        update.findViewById(R.id.tv_update_now).performClick();
        assertTrue(AppHost.waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The file name joins "Wholesalev" with the version, so version 2.40 lands as
        // Wholesalev2.40.apk under DengDealer.
        File apk = new File(Environment.getExternalStorageDirectory(), "DengDealer/Wholesalev2.40.apk");
        assertTrue(apk.length() > 0);
        Intent install = Shadows.shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's provider, with external storage named
        // "external", not a file path.
        assertEquals("content://com.gardaria.wholesale.provider/external/DengDealer/Wholesalev2.40.apk",
                install.getData().toString());

        // With empty content the screen falls back to a default prompt in place of release notes.
        Activity later = openUpdate(0, "");
        assertEquals("软件有更新，要下载安装吗？", text(later, R.id.tv_update_content));
        later.findViewById(R.id.tv_update_next).performClick();
        assertTrue(later.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(later).getResultCode());
    }

    @Test
    public void forcedUpdateOnlyOffersToQuitTheApp() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        Activity update = openUpdate(1, "");
        // A forced update with no content shows its own default text and relabels the later button
        // as quit.
        assertEquals("当前版本已停用，请及时更新。", text(update, R.id.tv_update_content));
        assertEquals("退出应用", text(update, R.id.tv_update_next));
        update.findViewById(R.id.tv_update_next).performClick();
        assertTrue(update.isFinishing());
        // the login screen opened it with request code 607
        Shadows.shadowOf(login).callOnActivityResult(607, Shadows.shadowOf(update).getResultCode(), null);
        // Finishing the login screen on this result is how refusing a forced update closes the
        // app.
        assertTrue(login.isFinishing());
    }
}
