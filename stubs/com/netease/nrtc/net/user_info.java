// Stand-in for the NetEase SDK class com.netease.nrtc.net.user_info (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.net;

public class user_info {
    public int net_version;
}
