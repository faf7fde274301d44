// Stand-in for the NetEase SDK class com.netease.nrtc.trace.OrcTrace (not served):
// only the members the files in src/main/java/com/netease call; no native tracer behind it, so nothing is written.
package com.netease.nrtc.trace;

public final class OrcTrace {

    public static void create() {
    }

    public static void destroy() {
    }

    public static void flush() {
    }

    public static void setTraceFilter(int level) {
    }

    public static void setTraceFile(String path, boolean append) {
    }

    public static void debug(String tag, String message) {
    }

    public static void log(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void info(String tag, long id, String message) {
    }

    public static void warn(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }

    public static void error(String tag, long id, String message) {
    }

    public enum TraceLevel {
        kTraceInfo;

        public int level;
    }
}
