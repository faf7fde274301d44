/*
 * A Runnable that reports a uid's recording status change to the engine's eventHandler; it does
 * nothing without a handler.
 */
package com.netease.nrtc.engine;

final class RecordStatusTask implements Runnable {

    private RtcEngineImpl engine;
    private long uid;
    private boolean status;

    RecordStatusTask(RtcEngineImpl engine, long uid, boolean status) {
        this.engine = engine;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onUserRecordStatusChange(uid, status);
        }
    }
}
