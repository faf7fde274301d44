// Stand-in for the NetEase SDK class com.netease.nrtc.video2.capture.CapturerObserver (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.capture;

public interface CapturerObserver {
}
