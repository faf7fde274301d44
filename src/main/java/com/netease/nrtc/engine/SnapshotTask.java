/*
 * A Runnable that reports a snapshot outcome for an id to the engine's eventHandler, with the
 * success flag and the file path given at construction. It is skipped when no handler is set.
 */
package com.netease.nrtc.engine;

final class SnapshotTask implements Runnable {

    private RtcEngineImpl engine;
    private long id;
    private boolean success;
    private String filePath;

    SnapshotTask(RtcEngineImpl engine, long id, boolean success, String filePath) {
        this.engine = engine;
        this.id = id;
        this.success = success;
        this.filePath = filePath;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onTakeSnapshotResult(id, success, filePath);
        }
    }
}
