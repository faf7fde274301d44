package com.netease.nrtc.engine;

/**
 * Posts a device event with its type mapped by toDeviceEvent; skipped when no handler is set.
 */
final class DeviceEventTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private int deviceType;
    private String name;

    DeviceEventTask(RtcEngineImpl RtcEngineImpl, int deviceType, String name) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.deviceType = deviceType;
        this.name = name;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onDeviceEvent(RtcEngineImpl.toRecordErrorCode(deviceType), name);
        }
    }
}
