// Stand-in for the NetEase SDK class com.netease.nrtc.util.config.VideoConfig (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.config;

public class VideoConfig {
    public int defaultBitrate;
    public int minBitrate;
}
