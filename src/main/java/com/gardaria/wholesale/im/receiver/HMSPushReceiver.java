/*
 * Receives push tokens from the Huawei push service through the PushReceiver token callback and
 * checks that each one is non-empty.
 */
package com.gardaria.wholesale.im.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

public class HMSPushReceiver extends PushReceiver {

    private static final String TAG = "HMSPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        if (token != null && !token.equals("")) {
        }
    }


}
