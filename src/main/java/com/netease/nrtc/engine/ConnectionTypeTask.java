package com.netease.nrtc.engine;

/**
 * Passes the connection type through unchanged; skipped when no handler is set.
 */
final class ConnectionTypeTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private int connectionType;

    ConnectionTypeTask(RtcEngineImpl RtcEngineImpl, int connectionType) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.connectionType = connectionType;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onConnectionTypeChanged(connectionType);
        }
    }
}
