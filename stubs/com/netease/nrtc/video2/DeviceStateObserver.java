// Stand-in for the NetEase SDK class com.netease.nrtc.video2.DeviceStateObserver (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.video2;

public final class DeviceStateObserver {

    public interface Callback {
        void onRotation(int degree);
    }
}
