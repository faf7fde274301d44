// Stand-in for the NetEase SDK class com.netease.nrtc.video2.render2.SurfaceViewRender (not served):
// only the members the files in src/main/java/com/netease call; no surface or renderer behind it.
package com.netease.nrtc.video2.render2;

public class SurfaceViewRender {

    public void init(Object sharedContext, RenderEvents events) {
    }

    public boolean attached() {
        return false;
    }

    public long attachedId() {
        return 0L;
    }

    public boolean tryAttachId(long id) {
        return false;
    }

    public void setMirror(boolean mirror) {
    }

    public void setScalingType(int scalingType) {
    }

    public void release() {
    }
}
