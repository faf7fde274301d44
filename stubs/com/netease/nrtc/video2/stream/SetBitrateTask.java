// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.SetBitrateTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.video2.stream;

final class SetBitrateTask implements Runnable {

    SetBitrateTask(VideoSender sender, int bitrate) {
    }

    @Override
    public void run() {
    }
}
