package com.netease.nrtc.engine;

/**
 * Reports that the capturer stopped; skipped without a handler.
 */
final class CapturerStoppedTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;

    CapturerStoppedTask(RtcEngineImpl RtcEngineImpl) {
        this.RtcEngineImpl = RtcEngineImpl;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onVideoCapturerStopped();
        }
    }
}
