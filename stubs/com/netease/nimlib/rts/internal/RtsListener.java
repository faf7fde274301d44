// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.RtsListener (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal;

public interface RtsListener {
    void onConnected();

    void onDisconnected();

    void onError(int code);

    void onLoginFailed(int code, String fileName);

    void onUserJoin(long uid);

    void onUserLeave(long uid, int event);

    void onDataReceived(byte[] data, int len, long uid);
}
