package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for UMeng analytics' MobclickAgent: the served SDK jar fails the JVM's bytecode
 * verifier, and the analytics service can't be reached here. Only the members this app calls;
 * page visits are not reported anywhere.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
