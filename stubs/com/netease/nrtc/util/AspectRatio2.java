// Stand-in for the NetEase SDK class com.netease.nrtc.util.AspectRatio2 (not served):
// only the members the files in src/main/java/com/netease call: a width/height pair.
package com.netease.nrtc.util;

public class AspectRatio2 {

    public final int width;
    public final int height;

    public AspectRatio2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
