package com.netease.nrtc.engine;

/**
 * Reports whether the capturer started; skipped when no handler is set.
 */
final class CapturerStartedTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private boolean status;

    CapturerStartedTask(RtcEngineImpl RtcEngineImpl, boolean status) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.status = status;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onVideoCapturerStarted(status);
        }
    }
}
