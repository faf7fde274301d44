/*
 * A Runnable that sends device event 3002, "start voice send error", to eventHandler when a
 * handler is set.
 */
package com.netease.nrtc.engine;

final class VoiceSendErrorTask implements Runnable {
    private RtcEngineImpl engine;

    VoiceSendErrorTask(RtcEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onDeviceEvent(3002, "start voice send error");
        }
    }
}
