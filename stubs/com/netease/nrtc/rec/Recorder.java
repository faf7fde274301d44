// Stand-in for the NetEase SDK class com.netease.nrtc.rec.Recorder (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.rec;

public interface Recorder {
    void setNativeRecEngine(long nativeRecEngine);
}
