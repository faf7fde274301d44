/*
 * A Runnable that tells eventHandler the first video frame for a uid is available; it is skipped
 * when no handler exists.
 */
package com.netease.nrtc.engine;

final class FirstVideoAvailableTask implements Runnable {
    private RtcEngineImpl engine;
    private long uid;

    FirstVideoAvailableTask(RtcEngineImpl engine, long uid) {
        this.engine = engine;
        this.uid = uid;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onFirstVideoFrameAvailable(uid);
        }
    }
}
