package com.netease.nrtc.engine;

/**
 * Type 2 reports a switch to video; any other type reports a switch to audio.
 */
final class SwitchMediaTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private int type;
    private long uid;

    SwitchMediaTask(RtcEngineImpl RtcEngineImpl, int type, long uid) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.type = type;
        this.uid = uid;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            if (type == 2) {
                RtcEngineImpl.eventHandler.onUserSwitchToVideo(uid);
            } else {
                RtcEngineImpl.eventHandler.onUserSwitchToAudio(uid);
            }
        }
    }
}
