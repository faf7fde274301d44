// Stand-in for the NetEase SDK class com.netease.nrtc.engine.RemoteUser (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine;

final class RemoteUser {
    long userId;
    int netVersion;
}
