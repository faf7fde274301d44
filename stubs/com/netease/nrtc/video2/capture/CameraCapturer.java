// Stand-in for the NetEase SDK class com.netease.nrtc.video2.capture.CameraCapturer (not served):
// only the members the files in src/main/java/com/netease call; no camera behind it.
package com.netease.nrtc.video2.capture;

public class CameraCapturer extends VideoCapturer {

    public void switchCamera(SwitchHandler handler) {
    }

    public interface EventsHandler {
    }

    public interface SwitchHandler {
    }
}
