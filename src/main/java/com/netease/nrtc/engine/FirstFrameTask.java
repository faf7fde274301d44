package com.netease.nrtc.engine;

/**
 * Reports the first rendered frame for uid; skipped without a handler.
 */
final class FirstFrameTask implements Runnable {
    private RtcEngineImpl RtcEngineImpl;
    private long uid;

    FirstFrameTask(RtcEngineImpl RtcEngineImpl, long uid) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.uid = uid;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onFirstVideoFrameRendered(uid);
        }
    }
}
