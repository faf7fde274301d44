// Stand-in for Huawei HMS push (com.huawei.hms, not served): only the members this app calls.
// A plain stand-in: there is no push service here, so no token ever arrives.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Ignores every intent here, so onToken is never called; HMS dispatches received tokens to
 * onToken.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    /** Called with the push token; the push service would deliver it. */
    public void onToken(Context context, String token, Bundle extras) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
