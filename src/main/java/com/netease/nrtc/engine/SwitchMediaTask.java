/*
 * A Runnable that reports a uid's media switch: type 2 calls onUserSwitchToVideo, and any other
 * type calls onUserSwitchToAudio. Nothing is sent without a handler.
 */
package com.netease.nrtc.engine;

final class SwitchMediaTask implements Runnable {

    private RtcEngineImpl engine;
    private int type;
    private long uid;

    SwitchMediaTask(RtcEngineImpl engine, int type, long uid) {
        this.engine = engine;
        this.type = type;
        this.uid = uid;
    }

    public void run() {
        if (engine.eventHandler != null) {
            if (type == 2) {
                engine.eventHandler.onUserSwitchToVideo(uid);
            } else {
                engine.eventHandler.onUserSwitchToAudio(uid);
            }
        }
    }
}
