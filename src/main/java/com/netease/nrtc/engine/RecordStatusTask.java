package com.netease.nrtc.engine;

/**
 * Reports the record status for uid as given; skipped without a handler.
 */
final class RecordStatusTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private long uid;
    private boolean status;

    RecordStatusTask(RtcEngineImpl RtcEngineImpl, long uid, boolean status) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.uid = uid;
        this.status = status;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onUserRecordStatusChange(uid, status);
        }
    }
}
