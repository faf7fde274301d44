// Stand-in for the NetEase SDK class com.netease.nrtc.video2.EncoderCallback (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2;

import java.nio.ByteBuffer;

public interface EncoderCallback {
    int onEncoded(ByteBuffer buffer, int bufferSize, byte frameType, byte subTypeOfPVC, long timestamp, long encodeTs);
}
