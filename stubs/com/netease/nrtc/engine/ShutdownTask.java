// Stand-in for the NetEase SDK class com.netease.nrtc.engine.ShutdownTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.engine;

final class ShutdownTask implements Runnable {

    ShutdownTask(RtcNotifyManager owner) {
    }

    @Override
    public void run() {
    }
}
