// Stand-in for the NetEase SDK class com.netease.nrtc.util.rate.BitrateRange (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.rate;

public class BitrateRange {
    public int rate;
    public int min;
    public int max;
}
