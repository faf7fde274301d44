// Stand-in for the NetEase SDK class com.netease.nrtc.rec.RecEngineNative (not served):
// only the members the files in src/main/java/com/netease call; no native record engine behind it (init fails).
package com.netease.nrtc.rec;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class RecEngineNative {

    final Lock lock = new ReentrantLock();
    int refCount;
    long nativeRecEngine;

    boolean init(String path) {
        return false;
    }

    void dispose() {
    }
}
