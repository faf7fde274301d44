// Stand-in for the NetEase SDK class com.netease.nrtc.util.CallModeProvider (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util;

public final class CallModeProvider {

    public static int getMode() {
        return 0;
    }

    public static int getSdkType() {
        return 0;
    }
}
