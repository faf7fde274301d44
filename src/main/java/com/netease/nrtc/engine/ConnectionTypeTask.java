/*
 * A Runnable that passes the connection type captured at construction to the engine's
 * eventHandler, skipping delivery when no handler is set.
 */
package com.netease.nrtc.engine;

final class ConnectionTypeTask implements Runnable {

    private RtcEngineImpl engine;
    private int connectionType;

    ConnectionTypeTask(RtcEngineImpl engine, int connectionType) {
        this.engine = engine;
        this.connectionType = connectionType;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onConnectionTypeChanged(connectionType);
        }
    }
}
