/*
 * A Runnable that hands the recorded file paths and the result code to eventHandler.onRecordEnd,
 * skipping this when no handler is set.
 */
package com.netease.nrtc.engine;

final class RecordEndTask implements Runnable {

    private RtcEngineImpl engine;
    private String[] files;
    private int result;

    RecordEndTask(RtcEngineImpl engine, String[] files, int result) {
        this.engine = engine;
        this.files = files;
        this.result = result;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onRecordEnd(files, result);
        }

    }
}
