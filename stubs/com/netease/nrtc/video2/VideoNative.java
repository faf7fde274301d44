// Stand-in for the NetEase SDK class com.netease.nrtc.video2.VideoNative (not served):
// only the members the files in src/main/java/com/netease call; no native video library behind it.
package com.netease.nrtc.video2;

public final class VideoNative {

    public long nativeHandle;

    public void setRenderer(long nativeRenderer) {
    }

    public void setFramerate(long handle, int framerate) {
    }

    public int registerSendCodec(long handle, int type, int width, int height, int framerate, int bitrate, int maxBitrate, int qp, String params) {
        return -1;
    }
}
