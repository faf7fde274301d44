// Stand-in for the NetEase SDK class com.netease.nrtc.video2.render2.VideoRenderer (not served):
// only the members the files in src/main/java/com/netease call; no native renderer behind it.
package com.netease.nrtc.video2.render2;

public final class VideoRenderer {

    public long nativeRenderer;

    public VideoRenderer(SurfaceViewRender view) {
    }

    public void dispose() {
    }
}
