// Stand-in for the NetEase SDK class com.netease.nrtc.video2.pipeline.RemoteVideoSink (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.pipeline;

import android.content.Context;

import com.netease.nrtc.util.render.RenderContext;
import com.netease.nrtc.video2.engine.VideoEngineCallback;

public class RemoteVideoSink extends VideoSink {

    public RemoteVideoSink(Context context, RenderContext renderContext, VideoEngineCallback callback, long uid, int mode) {
    }
}
