/*
 * Sends the given registration string to the server under the "member.UpdatePushMsgNumber" action
 * through a Servicer and ignores both its success and its failure result.
 */
package com.gardaria.wholesale.data.push;

import android.app.Activity;

import com.gardaria.wholesale.data.servicer.Servicer;

public class PushId {
    public void setPushId(final Activity activity,String registration) {
        new Servicer() {
            @Override
            public void onMySuccess(String content) {}

            @Override
            public void onMyFailure(Throwable ex) {}
        }.PushId("member.UpdatePushMsgNumber", registration);
    }
}
