// Stand-in for the NetEase SDK class com.netease.nrtc.engine.EngineCallback (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine;

public interface EngineCallback {
    void sendAudioPacket(byte[] frame, int off, int len);

    void sendVideoPacket(byte[] frame, int off, int len);

    void requestRemoteKeyFrame(long uid);
}
