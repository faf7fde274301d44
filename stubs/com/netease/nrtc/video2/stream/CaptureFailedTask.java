// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.CaptureFailedTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.video2.stream;

final class CaptureFailedTask implements Runnable {

    CaptureFailedTask(VideoSender sender) {
    }

    @Override
    public void run() {
    }
}
