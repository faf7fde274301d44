// Stand-in for the NetEase SDK class com.netease.nrtc.engine.SendTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nrtc.engine;

import java.util.List;

final class SendTask implements Runnable {

    SendTask(RtcNotifyManager owner, RtcNotifyManager.NotifyType type, List targets, RtcNotifyManager.SyncStatus status) {
    }

    @Override
    public void run() {
    }
}
