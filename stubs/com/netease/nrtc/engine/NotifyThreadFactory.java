// Stand-in for the NetEase SDK class com.netease.nrtc.engine.NotifyThreadFactory (not served):
// only the constructor the files in src/main/java/com/netease call; it hands out plain threads.
package com.netease.nrtc.engine;

import java.util.concurrent.ThreadFactory;

final class NotifyThreadFactory implements ThreadFactory {

    NotifyThreadFactory(RtcNotifyManager owner) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
