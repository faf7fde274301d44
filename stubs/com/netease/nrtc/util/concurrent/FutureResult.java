// Stand-in for the NetEase SDK class com.netease.nrtc.util.concurrent.FutureResult (not served):
// only the member the files in src/main/java/com/netease call: the slot a CallableTask fills.
package com.netease.nrtc.util.concurrent;

public final class FutureResult {
    public Object value;
}
