// Stand-in for the NetEase SDK class com.netease.nrtc.rec.UidHolder (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.rec;

public interface UidHolder {
    void setUid(long uid);
}
