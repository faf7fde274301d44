package com.netease.nimlib.ipc;

/**
 * Stand-in for the NetEase SDK class com.netease.nimlib.ipc.ObserverNotifier (not served):
 * only the members the files in src/main/java/com/netease call; no engine behind it.
 */
public final class ObserverNotifier {

    public static void notifyObservers(String name, Object data) {
    }
}
