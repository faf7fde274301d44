// Stand-in for the NetEase SDK class com.netease.nrtc.util.concurrent.LatchAwaitTask (not served):
// only the members the files in src/main/java/com/netease call: awaits the latch it is given.
package com.netease.nrtc.util.concurrent;

import java.util.concurrent.CountDownLatch;

public final class LatchAwaitTask implements InterruptibleTask {

    private final CountDownLatch latch;

    public LatchAwaitTask(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void execute() throws InterruptedException {
        latch.await();
    }
}
