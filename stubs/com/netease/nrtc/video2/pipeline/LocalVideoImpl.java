// Stand-in for the NetEase SDK class com.netease.nrtc.video2.pipeline.LocalVideoImpl (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2.pipeline;

import android.content.Context;

import com.netease.nrtc.engine.EngineConfig;
import com.netease.nrtc.video2.engine.VideoEngineCallback;

public class LocalVideoImpl extends LocalVideo {

    public LocalVideoImpl(Context context, EngineConfig config, VideoEngineCallback callback) {
    }
}
