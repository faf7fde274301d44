package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.UserLoginActivity;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import example.shop.api.ShopServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the backend stand-in: one server for the whole JVM, the
 * app pointed at it through the wholesale.api.base setting.
 */
public final class AppHost {

    private static ShopServer server;

    private AppHost() {
    }

    /**
     * Starts the stand-in once and points the app at it; later calls start its data over from the
     * seed (the app keeps its base URL for the whole run).
     */
    public static synchronized void startBackend() throws Exception {
        // FileProvider keeps the roots it resolved first for the JVM, i.e. an earlier test's
        // storage directories; let it resolve this test's
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (server != null) {
            server.reset();
            return;
        }
        server = new ShopServer();
        server.start();
        System.setProperty("wholesale.api.base", server.getBaseUrl());
        System.setProperty("wholesale.legacy.base", server.getLegacyUrl());
    }

    /**
     * Logs in through the login screen as a user does (privacy already accepted) and waits for the
     * session cookie; returns the login screen.
     */
    public static Activity logIn(String user, String password) {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        User.savePrivacy(login, 1);
        ((EditText) login.findViewById(R.id.userPhone)).setText(user);
        ((EditText) login.findViewById(R.id.userPwd)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
        if (!waitFor(() -> !User.getCookie(login).isEmpty(), 10000)) {
            throw new AssertionError("login of " + user + " failed: " + visibleTexts(login));
        }
        return login;
    }

    /** Posts a JSON (or form) body to a dealer API path with the given cookie; the server's answer. */
    public static JSONObject call(String path, String json, String cookie) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(System.getProperty("wholesale.api.base") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Cookie", cookie);
        connection.setRequestProperty("Content-Type",
                json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            for (int c = in.read(); c >= 0; c = in.read()) {
                body.write(c);
            }
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    /** The activity the given one started last, started as the system would. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        }
        return launch(intent);
    }

    /** Whether the screen the activity started last (not yet taken) is of the class. */
    public static boolean starts(Activity activity, Class<?> next) {
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && next.getName().equals(intent.getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on as time passes and drawing
     * frames (the screens post delayed work: typing debounce; a drawer slides in computeScroll).
     */
    public static boolean until(Activity activity, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.RGB_565);
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
            if (condition.getAsBoolean()) {
                return true;
            }
            settle(20);
        }
        return condition.getAsBoolean();
    }

    /** Lets pending requests finish for a while. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A plain FragmentActivity showing the fragment as its content (for screens nothing in the app hosts). */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The texts a user sees in the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible TextView in the tree showing exactly the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that the activity shows the text within ten seconds. */
    public static void shows(Activity activity, String text) {
        assertTrue(text + " in " + visibleTexts(activity), waitFor(() -> visibleTexts(activity).contains(text), 10000));
    }

    /** Scrolls a pull-to-refresh list to its end (past its refresh header and footer rows) and lets it come to rest, as a user's swipe to load more does. */
    public static void swipeToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() + 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Swipes the list up from its top, half a screen at a time, until the text shows (null: to the end); the texts seen. */
    public static List<String> scrollTo(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> seen = new ArrayList<>(AppHost.visibleTexts(activity));
        while (!seen.contains(text) && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            seen.addAll(AppHost.visibleTexts(activity));
        }
        return seen;
    }

    /** Asserts that a toast shows the text within ten seconds. */
    public static void toast(String text) {
        assertTrue(text + " toast, not " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Taps the text shown, or the nearest parent of it that takes taps (a list row). */
    public static void tap(Activity activity, String text) {
        shows(activity, text);
        takingTaps(find(activity.getWindow().getDecorView(), text)).performClick();
        // lets animations started by the tap (a pager's smooth scroll) run to their end
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(300);
    }

    /** The view, or the nearest parent of it that takes taps (a list row). */
    public static View takingTaps(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view with the id in the list row that shows the text. */
    public static void tapInRow(Activity activity, String text, int id) {
        shows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        settle(300);
    }

    /** Waits for a text in the activity's window, scrolling the list with the id (0: none) when the text is further down. */
    public static View waitForText(Activity activity, int listId, String text) {
        return waitForText(activity.getWindow().getDecorView(),
                listId == 0 ? null : (ListView) activity.findViewById(listId), text);
    }

    /**
     * Waits for a text in the window (or a dialog's), scrolling the list when the text is further
     * down. The text may sit in a drawer that is still sliding open: drawers slide only as frames are
     * drawn, so their hidden state is not checked here.
     */
    public static View waitForText(View root, ListView list, String text) {
        waitFor(() -> {
            View found = withText(root, text);
            if (found == null && list != null) {
                list.setSelection(Math.min(list.getLastVisiblePosition() + 1, list.getCount() - 1));
            }
            return found != null;
        }, 10000);
        View found = withText(root, text);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        assertTrue(text + " not in " + texts, found != null);
        return found;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts what the activity started for a result, runs it through the steps and hands its result back. */
    public static Activity openForResult(Activity parent, Steps steps) throws Exception {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(parent).getNextStartedActivityForResult();
        assertTrue(parent.getClass().getSimpleName() + " started nothing", request != null);
        Activity child = launch(request.intent);
        steps.accept(child);
        assertTrue(waitFor(child::isFinishing, 10000));
        // by the request's own code: receiveResult matches intents without their extras, so it
        // can't tell the levels of a picker apart
        ReflectionHelpers.callInstanceMethod(parent, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Shadows.shadowOf(child).getResultCode()),
                ReflectionHelpers.ClassParameter.from(Intent.class, Shadows.shadowOf(child).getResultIntent()));
        return child;
    }

    /** Picks a region in the picker level the activity opened, one level per name. */
    public static void pickRegion(Activity parent, String... names) throws Exception {
        openForResult(parent, picker -> {
            waitForText(picker, 0, names[0]).performClick();
            if (names.length > 1) {
                pickRegion(picker, java.util.Arrays.copyOfRange(names, 1, names.length));
            }
        });
    }

    public interface Steps {
        void accept(Activity activity) throws Exception;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
