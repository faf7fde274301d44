// Stand-in for the NetEase SDK class com.netease.nrtc.video2.render.scale.ScalingType (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.render.scale;

public final class ScalingType {
    public static final int SCALE_ASPECT_FIT = 0;
    public static final int SCALE_ASPECT_FILL = 1;
    public static final int SCALE_ASPECT_BALANCED = 2;
}
