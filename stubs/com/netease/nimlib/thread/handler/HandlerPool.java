// Stand-in for the NetEase SDK class com.netease.nimlib.thread.handler.HandlerPool (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.thread.handler;

import android.os.Handler;

public final class HandlerPool {

    private static final HandlerPool INSTANCE = new HandlerPool();

    public static HandlerPool getInstance() {
        return INSTANCE;
    }

    public Handler getHandler(String name) {
        return null;
    }
}
