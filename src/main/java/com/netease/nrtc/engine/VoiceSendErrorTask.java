package com.netease.nrtc.engine;

/**
 * Always reports device event 3002 with a fixed message; skipped without a handler.
 */
final class VoiceSendErrorTask implements Runnable {
    private RtcEngineImpl RtcEngineImpl;

    VoiceSendErrorTask(RtcEngineImpl RtcEngineImpl) {
        this.RtcEngineImpl = RtcEngineImpl;
    }

    @Override
    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onDeviceEvent(3002, "start voice send error");
        }
    }
}
