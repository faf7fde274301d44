// Stand-in for the NetEase SDK class com.netease.nrtc.video2.VideoFrameInfo (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2;

public class VideoFrameInfo {
    public byte[] data;
    public int length;
    public int width;
    public int height;
    public long timestamp;
    public byte frameId;
    public byte frameType;
    public byte subType;
    public int flags;
    public int orientation;
    public boolean important;
}
