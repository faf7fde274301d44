package com.netease.nrtc.engine;

/**
 * Posts a device event with its type mapped by toRecordErrorCode; skipped when no handler is set.
 */
final class DeviceEventTask implements Runnable {

    private RtcEngineImpl engine;
    private int deviceType;
    private String name;

    DeviceEventTask(RtcEngineImpl engine, int deviceType, String name) {
        this.engine = engine;
        this.deviceType = deviceType;
        this.name = name;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onDeviceEvent(RtcEngineImpl.toRecordErrorCode(deviceType), name);
        }
    }
}
