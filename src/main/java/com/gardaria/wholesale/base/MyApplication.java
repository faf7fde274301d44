/*
 * Holds process-wide values that other code reads statically: one shared Gson instance, the
 * build's version name and the application context captured at start-up.
 */
package com.gardaria.wholesale.base;

import android.app.Application;
import android.content.Context;

import com.gardaria.wholesale.BuildConfig;
import com.google.gson.Gson;

/**
 * The app's Application (named in the manifest): the shared Gson, the version sent as "ver"
 * with every request, and the application context.
 */
public class MyApplication extends Application {

    public static Gson gson = new Gson();
    public static String ver = BuildConfig.VERSION_NAME;
    /**
     * Set only in onCreate, so getContext returns null if it is called before the Application has
     * been created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
