// Stand-in for the NetEase SDK class com.netease.nrtc.voice.codec.CodecISACInst (not served):
// only the members the files in src/main/java/com/netease call; no codec table behind it (create gives nothing).
package com.netease.nrtc.voice.codec;

public class CodecISACInst extends CodecInst {

    public CodecISACInst(int frequency, int packetTime) {
    }

    public static CodecISACInst create() {
        return null;
    }
}
