/*
 * Builds on AppHost's launch and screen helpers; the native graphics mode makes Robolectric draw
 * real pixels, which the screenshot needs. Only one hop is followed: the launcher activity and, if
 * it started another, that next screen.
 */
package com.gardaria.wholesale;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README: "Start"): runs the app under Robolectric, its host here. Starts the backend
 * stand-in, launches the manifest's launcher activity, follows it to the screen it opens, prints
 * that screen's visible texts and saves a screenshot. Not a test: surefire runs it only when named
 * with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = AppHost.launch(launcher);
        // Takes the first intent the launcher started. Any screens the second activity opens are
        // not followed.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = AppHost.launch(next);
        }
        // Waits 1.5 s so that data loaded after start-up shows in the printed texts and the
        // picture.
        AppHost.settle(1500);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory the run uses.
        File png = AppHost.screenshot(activity, new File("target/start/screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
