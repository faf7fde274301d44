package com.netease.nrtc.engine;

/**
 * Reports the first available frame for uid; skipped without a handler.
 */
final class FirstVideoAvailableTask implements Runnable {
    private RtcEngineImpl RtcEngineImpl;
    private long uid;

    FirstVideoAvailableTask(RtcEngineImpl RtcEngineImpl, long uid) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.uid = uid;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onFirstVideoFrameAvailable(uid);
        }
    }
}
