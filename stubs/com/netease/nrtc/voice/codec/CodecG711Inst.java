// Stand-in for the NetEase SDK class com.netease.nrtc.voice.codec.CodecG711Inst (not served):
// only the members the files in src/main/java/com/netease call; no codec table behind it (create gives nothing).
package com.netease.nrtc.voice.codec;

public class CodecG711Inst extends CodecInst {

    public CodecG711Inst(int frequency, int packetTime) {
    }

    public static CodecG711Inst create() {
        return null;
    }
}
