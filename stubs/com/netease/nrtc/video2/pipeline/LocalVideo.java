// Stand-in for the NetEase SDK class com.netease.nrtc.video2.pipeline.LocalVideo (not served):
// only the members the files in src/main/java/com/netease call; no camera or encoder behind it.
package com.netease.nrtc.video2.pipeline;

import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.video2.render2.SurfaceViewRender;

public class LocalVideo extends VideoSink {

    public void setUid(long uid) {
    }

    public void setFrameRate(int frameRate) {
    }

    public void setBitrate(int bitrate) {
    }

    public void setResolution(int width, int height) {
    }

    public void setCropRatio(AspectRatio2 ratio) {
    }

    public void setupCanvas(SurfaceViewRender canvas, boolean mirror, int scalingType) {
    }

    public void startCapture(boolean front, int width, int height, int frameRate) {
    }

    public void stopCapture() {
    }

    public void switchCamera() {
    }

    public void requestKeyFrame() {
    }

    public boolean takeSnapshot() {
        return false;
    }

    public boolean isStarted() {
        return false;
    }

    public boolean isSending() {
        return false;
    }

    public boolean isFrontCamera() {
        return false;
    }

    public boolean isHardwareEncoder() {
        return false;
    }

    public int getCameraIndex() {
        return -1;
    }

    public int getQuality() {
        return 0;
    }

    public void dispose() {
    }
}
