// Stand-in for the NetEase SDK class com.netease.nrtc.net.rtc_parameter (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.net;

public class rtc_parameter {
    public int my_protocal_version;
    public int other_protocal_version;
    public int audio_parameter;
    public int video_parameter;
    public int video_resolution;
    public int other_screen_resolution;
    public int other_net_type;
}
