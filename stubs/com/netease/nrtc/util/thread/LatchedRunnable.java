// Stand-in for the NetEase SDK class com.netease.nrtc.util.thread.LatchedRunnable (not served):
// only the members the files in src/main/java/com/netease call: runs the runnable, then counts the latch down.
package com.netease.nrtc.util.thread;

import java.util.concurrent.CountDownLatch;

public class LatchedRunnable implements Runnable {

    private final Runnable runnable;
    private final CountDownLatch latch;

    public LatchedRunnable(Runnable runnable, CountDownLatch latch) {
        this.runnable = runnable;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            latch.countDown();
        }
    }
}
