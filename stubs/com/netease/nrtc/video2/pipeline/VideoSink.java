// Stand-in for the NetEase SDK class com.netease.nrtc.video2.pipeline.VideoSink (not served):
// only the members the files in src/main/java/com/netease call; no render pipeline behind it.
package com.netease.nrtc.video2.pipeline;

public class VideoSink {

    public void setRunning(boolean running) {
    }

    public void refresh() {
    }

    public void setRotation(int degree) {
    }

    public void setDisplayRotation(int degree) {
    }

    public void setMirror(boolean enable) {
    }

    public void setDisplayMirror(boolean enable) {
    }

    public void setScaleType(int scaleType) {
    }

    public void release() {
    }
}
