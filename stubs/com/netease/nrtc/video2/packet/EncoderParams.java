// Stand-in for the NetEase SDK class com.netease.nrtc.video2.packet.EncoderParams (not served):
// only the members the files in src/main/java/com/netease call; no encoder behind it (build gives no parameters).
package com.netease.nrtc.video2.packet;

public final class EncoderParams {
    public int mode;
    public int level;
    public int threshold;

    public String build() {
        return "";
    }
}
