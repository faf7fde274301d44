/*
 * Tests the personal profile screen, opened from the Me tab, after logging a dealer in through
 * AppHost. Each field is changed in its own editor, started for a result. edit() runs that round
 * trip: open, change, save, wait for finish, then pass the editor's result back, since Robolectric
 * does not deliver it. The test checks the profile screen and then the stored member info. A
 * second test opens the editors directly and checks that empty or malformed values are refused and
 * the editor stays open.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardaria.wholesale.activity.main.HomeActivity;
import com.gardaria.wholesale.activity.user.PersonalSettingsActivity;
import com.gardaria.wholesale.activity.user.change.BirthdayActivity;
import com.gardaria.wholesale.activity.user.change.ChangeActivity;
import com.gardaria.wholesale.data.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Editing the personal profile, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        // Each test logs in itself, so setup only starts the backend.
        AppHost.startBackend();
    }

    /**
     * Reads the current text of the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the row's editor, lets the test edit it, and hands its result back to the profile. */
    private static void edit(Activity profile, int row, java.util.function.Consumer<Activity> change) throws Exception {
        profile.findViewById(row).performClick();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        Activity editor = AppHost.launch(opened.intent);
        change.accept(editor);
        editor.findViewById(R.id.end).performClick();
        assertTrue(AppHost.waitFor(editor::isFinishing, 10000));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(profile).callOnActivityResult(opened.requestCode,
                Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
    }

    @Test
    public void editedProfileIsShownAndKept() throws Exception {
        // The cookie is kept so the stored member info can be read at the end.
        Activity login = AppHost.logIn("13800000002", "dealer234");
        String cookie = User.getCookie(login);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tab_group)).check(R.id.home_tab_me);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("资料经销商"), 10000));
        home.findViewById(R.id.set_linear_fragment).performClick();
        // The profile screen is started as a plain activity, not for a result.
        Intent toProfile = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalSettingsActivity.class.getName(), toProfile.getComponent().getClassName());
        Activity profile = AppHost.launch(toProfile);
        // Waiting for the nickname ensures the profile loaded before the other fields are read.
        assertTrue(AppHost.waitFor(() -> "资料经销商".equals(text(profile, R.id.tv_nickname)), 10000));
        assertEquals("男", text(profile, R.id.tv_gender));
        assertEquals("dealer2@example.com", text(profile, R.id.tv_email));
        assertEquals("13800000002", text(profile, R.id.tv_mobile));

        edit(profile, R.id.ll_nickname, editor -> {
            assertEquals("资料经销商", ((EditText) editor.findViewById(R.id.value_edit_activity)).getText().toString());
            ((EditText) editor.findViewById(R.id.value_edit_activity)).setText("灯饰新昵称");
        });
        assertTrue(AppHost.waitFor(() -> "灯饰新昵称".equals(text(profile, R.id.tv_nickname)), 10000));
        edit(profile, R.id.ll_email, editor ->
                ((EditText) editor.findViewById(R.id.value_edit_activity)).setText("new@example.com"));
        assertTrue(AppHost.waitFor(() -> "new@example.com".equals(text(profile, R.id.tv_email)), 10000));
        edit(profile, R.id.ll_gender, editor -> editor.findViewById(R.id.female_linear_activity).performClick());
        assertTrue(AppHost.waitFor(() -> "女".equals(text(profile, R.id.tv_gender)), 10000));
        edit(profile, R.id.ll_birthday, editor -> {
            editor.findViewById(R.id.birthday_linear_activity).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so month index 4 shows as 5, and the editor
            // writes the date without zero padding.
            picker.updateDate(1988, 4, 20);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppHost.waitFor(() -> "1988-5-20".equals(text(editor, R.id.birthday_text_activity)), 5000));
        });
        assertTrue(AppHost.waitFor(() -> "1988-5-20".equals(text(profile, R.id.tv_birthday)), 10000));

        // The avatar row asks for a picture for a result. The Base64 bytes are written to head.png
        // in the cache directory, and that file's URI is returned as the picked image.
        profile.findViewById(R.id.ll_head).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        File photo = new File(profile.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAFAAAAAeCAIAAAA0IQ7mAAAAPklEQVR4nO3PAQ0AIAzAsPtXhixcnGS0CrY5n5nXAdsM1xmuM1xnuM5wneE6w3WG6wzXGa4zXGe4znCd4boLcnX6PKZaKhkAAAAASUVORK5CYII=", 0));
        }
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Upload success is only visible as a toast.
        assertTrue(AppHost.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        JSONObject member = AppHost.call("member/info", "{}", cookie).getJSONObject("data");
        assertEquals("灯饰新昵称", member.getString("nickname"));
        assertEquals("new@example.com", member.getString("email"));
        // Choosing female is stored as sex "0".
        assertEquals("0", member.getString("sex"));
        assertEquals("1988-5-20", member.getString("birthday"));
        // The stored head image name starts with "head/1003_".
        assertTrue(member.getString("head_image").startsWith("head/1003_"));
    }

    @Test
    public void editorsRefuseEmptyAndMalformedValues() throws Exception {
        AppHost.logIn("13800000002", "dealer234");
        // A whitespace-only value is refused at once with a toast; a malformed address shows a
        // visible message and the editor stays open.
        Activity email = Robolectric.buildActivity(ChangeActivity.class, new Intent()
                .putExtra("CHANGE_KEY", "CHANGE_EMAIL").putExtra("CHANGE_VALUE", "a@example.com")).setup().get();
        ((EditText) email.findViewById(R.id.value_edit_activity)).setText("  ");
        email.findViewById(R.id.end).performClick();
        assertEquals("修改值不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.value_edit_activity)).setText("not-an-address");
        email.findViewById(R.id.end).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(email).contains("请输入正确的邮箱地址"), 5000));
        assertFalse(email.isFinishing());

        // A phone value of five digits is refused with a visible message.
        Activity phone = Robolectric.buildActivity(ChangeActivity.class, new Intent()
                .putExtra("CHANGE_KEY", "CHANGE_PHONE").putExtra("CHANGE_VALUE", "")).setup().get();
        ((EditText) phone.findViewById(R.id.value_edit_activity)).setText("12345");
        phone.findViewById(R.id.end).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(phone).contains("请输入正确的电话号码"), 5000));

        // Saving without choosing a date shows the birthday tip from resources, and the screen
        // does not finish.
        Activity birthday = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        birthday.findViewById(R.id.end).performClick();
        assertEquals(birthday.getString(R.string.operation_tips_birthday), ShadowToast.getTextOfLatestToast());
        assertFalse(birthday.isFinishing());
    }
}
