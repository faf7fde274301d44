package com.netease.nrtc.engine;

/**
 * Fires only when rtc_type is 2, and passes the status inverted.
 */
final class MuteVideoTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private long uid;
    private boolean status;

    MuteVideoTask(RtcEngineImpl RtcEngineImpl, long uid, boolean status) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null && RtcEngineImpl.config.rtc_type == 2) {
            RtcEngineImpl.eventHandler.onUserMuteVideo(uid, !status);
        }
    }
}
