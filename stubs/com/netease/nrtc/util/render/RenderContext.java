// Stand-in for the NetEase SDK class com.netease.nrtc.util.render.RenderContext (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.render;

public class RenderContext {
}
