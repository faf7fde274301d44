// Stand-in for the NetEase SDK class com.netease.nrtc.util.concurrent.CallableTask (not served):
// only the members the files in src/main/java/com/netease call: runs the callable, keeps its result, then counts the latch down.
package com.netease.nrtc.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableTask implements Runnable {

    private final FutureResult result;
    private final Callable<?> callable;
    private final CountDownLatch latch;

    public CallableTask(FutureResult result, Callable<?> callable, CountDownLatch latch) {
        this.result = result;
        this.callable = callable;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            result.value = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            latch.countDown();
        }
    }
}
