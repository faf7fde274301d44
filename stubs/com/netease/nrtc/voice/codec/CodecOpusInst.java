// Stand-in for the NetEase SDK class com.netease.nrtc.voice.codec.CodecOpusInst (not served):
// only the members the files in src/main/java/com/netease call; no codec table behind it (create gives nothing).
package com.netease.nrtc.voice.codec;

public class CodecOpusInst extends CodecInst {

    public CodecOpusInst(int frequency, int packetTime) {
    }

    public static CodecOpusInst create() {
        return null;
    }

    public static CodecOpusInst createDefault() {
        return null;
    }
}
