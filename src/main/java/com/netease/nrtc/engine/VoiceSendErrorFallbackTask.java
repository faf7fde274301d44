/*
 * A Runnable that reports device event 3002 with a fixed voice-send error message, if the engine
 * has an eventHandler.
 */
package com.netease.nrtc.engine;

final class VoiceSendErrorFallbackTask implements Runnable {
    private RtcEngineImpl engine;

    VoiceSendErrorFallbackTask(RtcEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onDeviceEvent(3002, "start voice send error");
        }
    }
}
