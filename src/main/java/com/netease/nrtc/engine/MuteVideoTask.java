/*
 * A Runnable that reports a uid's video mute change only when a handler exists and config.rtc_type
 * is 2. It passes the inverted status, so true is delivered as false.
 */
package com.netease.nrtc.engine;

final class MuteVideoTask implements Runnable {

    private RtcEngineImpl engine;
    private long uid;
    private boolean status;

    MuteVideoTask(RtcEngineImpl engine, long uid, boolean status) {
        this.engine = engine;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (engine.eventHandler != null && engine.config.rtc_type == 2) {
            engine.eventHandler.onUserMuteVideo(uid, !status);
        }
    }
}
