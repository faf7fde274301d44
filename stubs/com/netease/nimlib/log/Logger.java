// Stand-in for the NetEase SDK class com.netease.nimlib.log.Logger (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.log;

public final class Logger {

    public static void info(String tag, String message) {
    }
}
