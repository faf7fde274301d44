// Stand-in for the NetEase SDK class com.netease.nrtc.video2.engine.VideoEngineObserver (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.engine;

public interface VideoEngineObserver {
    void onFirstVideoFrameAvailable(long timeMs);

    void onFirstFrameRendered(long uid);

    void onFrameResolutionChanged(long uid, int width, int height, int rotation);

    void onVideoDeviceEvent(long uid, int eventType, String deviceName);

    void onSnapshot(long uid, boolean ok, String path);
}
