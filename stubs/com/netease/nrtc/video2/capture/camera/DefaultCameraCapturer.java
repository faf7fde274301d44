// Stand-in for the NetEase SDK class com.netease.nrtc.video2.capture.camera.DefaultCameraCapturer (not served):
// only the constructor the files in src/main/java/com/netease call; no camera behind it.
package com.netease.nrtc.video2.capture.camera;

import com.netease.nrtc.video2.capture.CameraCapturer;

public class DefaultCameraCapturer extends CameraCapturer {

    public DefaultCameraCapturer(String cameraName, EventsHandler handler, boolean captureToTexture) {
    }
}
