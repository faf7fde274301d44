// Stand-in for the NetEase SDK class com.netease.nrtc.video2.SendStatistics (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2;

public final class SendStatistics {

    public void setFramerate(int framerate) {
    }
}
