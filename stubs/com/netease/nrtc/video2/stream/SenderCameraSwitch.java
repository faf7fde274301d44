// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.SenderCameraSwitch (not served):
// only the constructor the files in src/main/java/com/netease call; no camera behind it, so no events come.
package com.netease.nrtc.video2.stream;

import com.netease.nrtc.video2.capture.CameraCapturer;

final class SenderCameraSwitch implements CameraCapturer.SwitchHandler {

    SenderCameraSwitch(VideoSender sender) {
    }
}
