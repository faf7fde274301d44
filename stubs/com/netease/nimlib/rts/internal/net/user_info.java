// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.net.user_info (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal.net;

public class user_info {
    public long clientid;
}
