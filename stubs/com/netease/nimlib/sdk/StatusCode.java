// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.StatusCode (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINED,
    NET_BROKEN;

    public boolean wontAutoLogin() {
        return false;
    }
}
