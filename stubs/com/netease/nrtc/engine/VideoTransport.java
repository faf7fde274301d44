// Stand-in for the NetEase SDK class com.netease.nrtc.engine.VideoTransport (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine;

public interface VideoTransport {
    void sendVideo(byte[] data, int len, int priority);
}
