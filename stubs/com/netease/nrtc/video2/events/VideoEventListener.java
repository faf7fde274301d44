// Stand-in for the NetEase SDK class com.netease.nrtc.video2.events.VideoEventListener (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.events;

public interface VideoEventListener {
    void onError(long channelId, int code, String message);
}
