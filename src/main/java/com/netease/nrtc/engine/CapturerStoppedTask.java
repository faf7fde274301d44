/*
 * A Runnable that tells the engine's eventHandler the video capturer stopped, or does nothing
 * without a handler.
 */
package com.netease.nrtc.engine;

final class CapturerStoppedTask implements Runnable {

    private RtcEngineImpl engine;

    CapturerStoppedTask(RtcEngineImpl engine) {
        this.engine = engine;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onVideoCapturerStopped();
        }
    }
}
