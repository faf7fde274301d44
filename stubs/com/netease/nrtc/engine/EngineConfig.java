// Stand-in for the NetEase SDK class com.netease.nrtc.engine.EngineConfig (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine;

public class EngineConfig {
}
