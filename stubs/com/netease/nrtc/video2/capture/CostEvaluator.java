package com.netease.nrtc.video2.capture;

/**
 * Stand-in for the NetEase SDK class com.netease.nrtc.video2.capture.CostEvaluator (not served):
 * only the members the files in src/main/java/com/netease call; no engine behind it.
 */
public abstract class CostEvaluator {

    abstract int cost(Object object);
}
