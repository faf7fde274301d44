/*
 * A Runnable that reports the video capturer's start result to the engine's eventHandler; it does
 * nothing when no handler is set.
 */
package com.netease.nrtc.engine;

final class CapturerStartedTask implements Runnable {

    private RtcEngineImpl engine;
    private boolean status;

    CapturerStartedTask(RtcEngineImpl engine, boolean status) {
        this.engine = engine;
        this.status = status;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onVideoCapturerStarted(status);
        }
    }
}
