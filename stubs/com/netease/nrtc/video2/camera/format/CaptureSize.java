// Stand-in for the NetEase SDK class com.netease.nrtc.video2.camera.format.CaptureSize (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.camera.format;

public class CaptureSize {

    public CaptureSize(int width, int height) {
    }
}
