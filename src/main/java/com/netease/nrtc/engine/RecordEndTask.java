package com.netease.nrtc.engine;

/**
 * Passes the file list and result code to the handler; skipped without one.
 */
final class RecordEndTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private String[] files;
    private int result;

    RecordEndTask(RtcEngineImpl RtcEngineImpl, String[] files, int result) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.files = files;
        this.result = result;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onRecordEnd(files, result);
        }

    }
}
