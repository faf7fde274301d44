// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.SenderInitTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.video2.stream;

final class SenderInitTask implements Runnable {

    SenderInitTask(VideoSender sender) {
    }

    @Override
    public void run() {
    }
}
