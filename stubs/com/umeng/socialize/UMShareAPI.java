// Stand-in for UMeng share (com.umeng.socialize, not served): only the members this app calls.
// A plain stand-in: there is no share service here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Platform apps report back through here; with no platform SDK there is nothing to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
