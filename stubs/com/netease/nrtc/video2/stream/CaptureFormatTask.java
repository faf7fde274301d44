// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.CaptureFormatTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.video2.stream;

final class CaptureFormatTask implements Runnable {

    CaptureFormatTask(VideoSender sender, int width, int height, int framerate) {
    }

    @Override
    public void run() {
    }
}
