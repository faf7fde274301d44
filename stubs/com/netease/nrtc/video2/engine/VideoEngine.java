// Stand-in for the NetEase SDK class com.netease.nrtc.video2.engine.VideoEngine (not served):
// only the members the files in src/main/java/com/netease call; no video engine behind it.
package com.netease.nrtc.video2.engine;

import android.content.Context;

import com.netease.nrtc.engine.EngineCallback;
import com.netease.nrtc.rec.Recorder;
import com.netease.nrtc.video2.SinkHub;
import com.netease.nrtc.video2.pipeline.LocalVideo;

public final class VideoEngine implements Recorder {

    public long localUid;
    public LocalVideo local;
    public SinkHub remote;

    public VideoEngine(Context context, EngineCallback callback, VideoEngineObserver observer) {
    }

    @Override
    public void setNativeRecEngine(long nativeRecEngine) {
    }

    public void setOrientation(int degree) {
    }

    public void setCropEnabled(boolean enable) {
    }

    public void setRotateEnabled(boolean enable) {
    }

    public void setFrameRate(int frameRate) {
    }

    public void setCodec(long uid, int codecIndex) {
    }

    public void setProtocolVersion(long uid, int version) {
    }

    public void resetCodec(boolean encoder) {
    }

    public void muteLocalVideo() {
    }

    public void unmuteLocalVideo() {
    }

    public void createReceiver(long uid, int version) {
    }

    public void startChannel(long uid) {
    }

    public void deleteChannel(long uid) {
    }

    public void startReceive(long uid) {
    }

    public void stopReceive(long uid) {
    }

    public void stopRender(long uid) {
    }
}
