// Stand-in for the NetEase SDK class com.netease.nrtc.util.concurrent.ThreadJoinTask (not served):
// only the members the files in src/main/java/com/netease call: joins the thread it is given.
package com.netease.nrtc.util.concurrent;

public final class ThreadJoinTask implements InterruptibleTask {

    private final Thread thread;

    public ThreadJoinTask(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void execute() throws InterruptedException {
        thread.join();
    }
}
