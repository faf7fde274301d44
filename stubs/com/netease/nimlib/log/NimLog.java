// Stand-in for the NetEase SDK class com.netease.nimlib.log.NimLog (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.log;

public final class NimLog {

    public static void d(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }
}
