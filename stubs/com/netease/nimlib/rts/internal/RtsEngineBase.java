// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.RtsEngineBase (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal;

public abstract class RtsEngineBase {

    public abstract boolean start(RtsConfig config);

    public abstract boolean relogin();

    public abstract boolean sendData(byte[] data, int len, long uid);

    public abstract void logout();

    public abstract void close();
}
