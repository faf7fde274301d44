// Stand-in for the NetEase SDK class com.netease.nrtc.video2.packet.FramePacker (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.packet;

import java.nio.ByteBuffer;

public final class FramePacker {
    public ByteBuffer buffer = ByteBuffer.allocate(0);
    public final com.netease.nrtc.util.buffer.ByteBuffer writer = new com.netease.nrtc.util.buffer.ByteBuffer();
}
