package com.netease.nrtc.engine;

/**
 * Sends the same 3002 event and message as VoiceSendErrorTask.
 */
final class VoiceSendErrorFallbackTask implements Runnable {
    private RtcEngineImpl RtcEngineImpl;

    VoiceSendErrorFallbackTask(RtcEngineImpl RtcEngineImpl) {
        this.RtcEngineImpl = RtcEngineImpl;
    }

    @Override
    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onDeviceEvent(3002, "start voice send error");
        }
    }
}
