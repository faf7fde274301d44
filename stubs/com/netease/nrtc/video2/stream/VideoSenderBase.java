// Stand-in for the NetEase SDK class com.netease.nrtc.video2.stream.VideoSenderBase (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.stream;

import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.video2.render2.SurfaceViewRender;

public abstract class VideoSenderBase {

    public abstract void startSend(boolean swapCapture, int width, int height, int framerate);

    public abstract void stopSend();

    public abstract void restartCapture();

    public abstract void switchCamera();

    public abstract void refresh();

    public abstract void dispose();

    public abstract void setBitrate(int bitRate);

    public abstract void setCaptureSize(int width, int height);

    public abstract void setCaptureFormat(int width, int height, int framerate);

    public abstract void setVideoFormat(int videoFormat);

    public abstract void setProtocolVersion(int protocolVersion);

    public abstract void setChannelId(long id);

    public abstract void setAutoCrop(boolean crop);

    public abstract void setRemoteFitSize(AspectRatio2 remoteFitSize);

    public abstract void setDeviceOrientation(int degree);

    public abstract void setSendingEnabled(boolean sendingEnabled);

    public abstract void setRenderingEnabled(boolean enabled);

    public abstract void updateTimestamp(long receivedTimestamp);

    public abstract void sendCustomData(long timestamp, boolean keyFrame, String data);

    public abstract boolean attachRender(SurfaceViewRender canvas, boolean anchorSelf, int scalingType);

    public abstract boolean startRendering();

    public abstract boolean isSendingEnabled();

    public abstract boolean isCapturing();

    public abstract boolean isMirrored();

    public abstract boolean isHardwareCodec();

    public abstract int getCameraId();

    public abstract int getEncodeResolution();
}
