// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.Observer (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
