package com.netease.nrtc.engine;

/**
 * Stand-in for the NetEase SDK class com.netease.nrtc.engine.RemoteUser (not served):
 * only the members the files in src/main/java/com/netease call; no engine behind it.
 */
final class RemoteUser {
    long userId;
    int netVersion;
}
