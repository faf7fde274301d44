/*
 * A Runnable that delivers a uid's reported frame rate to the engine's eventHandler, or does
 * nothing if none is set.
 */
package com.netease.nrtc.engine;

final class FpsReportTask implements Runnable {

    private RtcEngineImpl engine;
    private long uid;
    private int fps;

    FpsReportTask(RtcEngineImpl engine, long uid, int fps) {
        this.engine = engine;
        this.uid = uid;
        this.fps = fps;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onVideoFpsReported(uid, fps);
        }
    }
}
