/*
 * A Runnable that forwards a uid's audio mute status, fixed at construction, to the engine's
 * eventHandler when one is set.
 */
package com.netease.nrtc.engine;

final class MuteAudioTask implements Runnable {

    private RtcEngineImpl engine;
    private long uid;
    private boolean status;

    MuteAudioTask(RtcEngineImpl engine, long uid, boolean status) {
        this.engine = engine;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (this.engine.eventHandler != null) {
            this.engine.eventHandler.onUserMuteAudio(this.uid, this.status);
        }

    }
}
