// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.VideoWorker (not served):
// only the members the files in src/main/java/com/netease call; no worker thread behind it.
package com.netease.nrtc.video2.stream;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicLong;

class VideoWorker {

    String tag;
    final AtomicLong lastAliveTime = new AtomicLong();
    final Object handlerLock = new Object();
    Handler handler;

    long getId() {
        return 0L;
    }

    void onWorkerDied() {
    }
}
