// Stand-in for the NetEase SDK class com.netease.nrtc.util.perf.PerfMonitor (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.perf;

public final class PerfMonitor {

    public void tick() {
    }
}
