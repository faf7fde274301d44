package com.netease.nrtc.engine;

/**
 * Like DeviceEventTask, but maps the type with toSecondaryDeviceEvent instead.
 */
final class SecondaryDeviceEventTask implements Runnable {

    private RtcEngineImpl RtcEngineImpl;
    private int deviceType;
    private String message;

    SecondaryDeviceEventTask(RtcEngineImpl RtcEngineImpl, int deviceType, String message) {
        this.RtcEngineImpl = RtcEngineImpl;
        this.deviceType = deviceType;
        this.message = message;
    }

    public void run() {
        if (RtcEngineImpl.eventHandler != null) {
            RtcEngineImpl.eventHandler.onDeviceEvent(RtcEngineImpl.toVoiceErrorCode(deviceType), message);
        }
    }
}
