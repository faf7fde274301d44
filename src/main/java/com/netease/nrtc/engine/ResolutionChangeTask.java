/*
 * A Runnable that delivers a new frame width, height and rotation for the given id to
 * eventHandler. The values are captured when the task is built, and nothing is sent if no handler
 * is set.
 */
package com.netease.nrtc.engine;

final class ResolutionChangeTask implements Runnable {

    private RtcEngineImpl engine;
    private long id;
    private int width;
    private int height;
    private int rotation;

    ResolutionChangeTask(RtcEngineImpl engine, long id, int width, int height, int rotation) {
        this.engine = engine;
        this.id = id;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onVideoFrameResolutionChanged(id, width, height, rotation);
        }
    }
}
