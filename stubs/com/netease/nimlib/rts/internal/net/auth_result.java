// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.net.auth_result (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal.net;

public class auth_result {
    public int code;
    public String filePath;
    public String fileName;
}
