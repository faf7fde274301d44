package com.netease.nrtc.engine;

/**
 * Reports a snapshot result; filePath is passed through whether or not success is true.
 */
final class SnapshotTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private long id;
    private boolean success;
    private String filePath;

    SnapshotTask(RtcEngineImpl RtcEngineImpl, long id, boolean success, String filePath) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.id = id;
        this.success = success;
        this.filePath = filePath;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onTakeSnapshotResult(id, success, filePath);
        }
    }
}
