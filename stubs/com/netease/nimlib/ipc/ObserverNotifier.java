// Stand-in for the NetEase SDK class com.netease.nimlib.ipc.ObserverNotifier (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.ipc;

public final class ObserverNotifier {

    public static void notifyObservers(String name, Object data) {
    }
}
