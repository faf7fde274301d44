// Stand-in for the NetEase SDK class com.netease.nrtc.voice.codec.CodecILBCInst (not served):
// only the members the files in src/main/java/com/netease call; no codec table behind it (create gives nothing).
package com.netease.nrtc.voice.codec;

public class CodecILBCInst extends CodecInst {

    public CodecILBCInst(int frequency, int packetTime) {
    }

    public static CodecILBCInst create() {
        return null;
    }
}
