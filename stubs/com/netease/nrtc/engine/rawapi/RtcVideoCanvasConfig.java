// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.RtcVideoCanvasConfig (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine.rawapi;

import com.netease.nrtc.video2.render2.SurfaceViewRender;

public class RtcVideoCanvasConfig {
    public long uid;
    public SurfaceViewRender canvas;
    public boolean mirror;
    public int scalingType;
}
