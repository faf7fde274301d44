/*
 * A Runnable that reports the first rendered video frame for a uid to eventHandler, if one is set.
 */
package com.netease.nrtc.engine;

final class FirstFrameTask implements Runnable {
    private RtcEngineImpl engine;
    private long uid;

    FirstFrameTask(RtcEngineImpl engine, long uid) {
        this.engine = engine;
        this.uid = uid;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onFirstVideoFrameRendered(uid);
        }
    }
}
