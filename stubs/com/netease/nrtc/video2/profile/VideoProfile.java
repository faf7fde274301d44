// Stand-in for the NetEase SDK class com.netease.nrtc.video2.profile.VideoProfile (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.profile;

public class VideoProfile {

    public final int width;
    public final int height;

    public VideoProfile(int width, int height, int fps) {
        this.width = width;
        this.height = height;
    }
}
