// Stand-in for the NetEase SDK class com.netease.nrtc.video2.SinkHub (not served):
// only the members the files in src/main/java/com/netease call; no remote video pipeline behind it.
package com.netease.nrtc.video2;

import android.content.Context;

import com.netease.nrtc.util.render.RenderContext;
import com.netease.nrtc.video2.engine.VideoEngineCallback;
import com.netease.nrtc.video2.pipeline.VideoSink;
import com.netease.nrtc.video2.render2.SurfaceViewRender;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SinkHub {

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Map<Long, VideoSink> sinks = new HashMap<>();
    public final AtomicInteger rotation = new AtomicInteger();
    public final AtomicBoolean mirror = new AtomicBoolean();
    public final Context context;
    public final VideoEngineCallback callback;
    public RenderContext renderContext;

    public SinkHub(Context context, VideoEngineCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setupCanvas(long uid, SurfaceViewRender canvas, boolean mirror, int scalingType) {
    }

    public void receivePacket(long uid, int ssrc, byte[] packet, int sequence) {
    }

    public boolean isReceiving(long uid) {
        return false;
    }

    public boolean isHardwareDecoder(long uid) {
        return false;
    }

    public boolean takeSnapshot(long uid) {
        return false;
    }

    public void dispose() {
    }
}
