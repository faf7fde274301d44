/*
 * A Runnable that, when run, forwards the mapped code and the message text to
 * eventHandler.onDeviceEvent. Both values are fixed at construction, and nothing is sent when the
 * engine has no handler.
 */
package com.netease.nrtc.engine;

/**
 * Like DeviceEventTask, but maps the type with toVoiceErrorCode instead.
 */
final class SecondaryDeviceEventTask implements Runnable {

    private RtcEngineImpl engine;
    private int deviceType;
    private String message;

    SecondaryDeviceEventTask(RtcEngineImpl engine, int deviceType, String message) {
        this.engine = engine;
        this.deviceType = deviceType;
        this.message = message;
    }

    public void run() {
        if (engine.eventHandler != null) {
            engine.eventHandler.onDeviceEvent(RtcEngineImpl.toVoiceErrorCode(deviceType), message);
        }
    }
}
