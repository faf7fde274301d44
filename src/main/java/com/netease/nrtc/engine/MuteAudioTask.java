package com.netease.nrtc.engine;

/**
 * Reports the mute status for uid as given; skipped without a handler.
 */
final class MuteAudioTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private long uid;
    private boolean status;

    MuteAudioTask(RtcEngineImpl RtcEngineImpl, long uid, boolean status) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (this.RtcEngineImpl.eventHandler != null) {
            this.RtcEngineImpl.eventHandler.onUserMuteAudio(this.uid, this.status);
        }

    }
}
