package com.netease.nrtc.rec;

/**
 * Stand-in for the NetEase SDK class com.netease.nrtc.rec.UidHolder (not served):
 * only the members the files in src/main/java/com/netease call; no engine behind it.
 */
public interface UidHolder {
    void setUid(long uid);
}
