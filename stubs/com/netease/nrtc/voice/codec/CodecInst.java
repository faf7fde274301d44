// Stand-in for the NetEase SDK class com.netease.nrtc.voice.codec.CodecInst (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.voice.codec;

public class CodecInst {
    public int payloadType;
    public int frequency;
    public int channels;
    public int packetTime;
    public int bitrate;
}
