// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.LatchedRunnable (not served):
// only the constructor the files in src/main/java/com/netease call: runs the runnable, then counts the latch down.
package com.netease.nrtc.video2.stream;

import java.util.concurrent.CountDownLatch;

final class LatchedRunnable extends com.netease.nrtc.util.thread.LatchedRunnable {

    LatchedRunnable(VideoSender sender, Runnable runnable, CountDownLatch latch) {
        super(runnable, latch);
    }
}
