// Stand-in for the NetEase SDK class com.netease.nrtc.video2.capture.VideoCapturer (not served):
// only the members the files in src/main/java/com/netease call; no camera behind it.
package com.netease.nrtc.video2.capture;

import android.content.Context;

public class VideoCapturer {

    public void initialize(CaptureHelper helper, Context context, CapturerObserver observer) {
    }

    public void startCapture(int width, int height, int framerate) {
    }

    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    public void stopCapture() throws InterruptedException {
    }

    public void dispose() {
    }
}
