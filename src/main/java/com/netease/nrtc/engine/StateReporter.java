/*
 * A HandlerCallback that forwards each state change to onOrientationChanged, passing the engine it
 * was built with together with the new state value.
 */
package com.netease.nrtc.engine;

import android.content.Context;
import android.os.Handler;

import com.netease.nrtc.util.HandlerCallback;

final class StateReporter extends HandlerCallback {
    private RtcEngineImpl RtcEngineImpl;

    StateReporter(RtcEngineImpl RtcEngineImpl, Context context, Handler handler) {
        super(context, handler);
        this.RtcEngineImpl = RtcEngineImpl;
    }

    @Override
    public final void onStateChanged(int state) {
        RtcEngineImpl.onOrientationChanged(RtcEngineImpl, state);
    }
}
