// Stand-in for the NetEase SDK class com.netease.nrtc.video2.base.AspectRatioComparator (not served):
// only the members the files in src/main/java/com/netease call; it ranks nothing (every pair compares equal).
package com.netease.nrtc.video2.base;

import com.netease.nrtc.util.AspectRatio2;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator<AspectRatio2> {

    public AspectRatioComparator(int width, int height) {
    }

    @Override
    public int compare(AspectRatio2 a, AspectRatio2 b) {
        return 0;
    }
}
