// Stand-in for the NetEase SDK class com.netease.nrtc.net.auth_result (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.net;

public class auth_result {
    public int code;
    public String videoFileName;
    public String audioFileName;
}
