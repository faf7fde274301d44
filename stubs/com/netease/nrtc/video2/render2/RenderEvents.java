// Stand-in for the NetEase SDK class com.netease.nrtc.video2.render2.RenderEvents (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.render2;

public interface RenderEvents {
    void onResolutionChanged();
}
