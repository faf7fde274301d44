// Stand-in for the NetEase SDK class com.netease.nrtc.util.network.NetworkMonitor (not served):
// only the members the files in src/main/java/com/netease call; it watches no network.
package com.netease.nrtc.util.network;

import android.content.Context;

public final class NetworkMonitor {

    public static NetworkMonitor instance;

    public NetworkMonitor(Context context) {
    }

    public static void addListener(NetworkChangeListener listener) {
    }

    public static void removeListener(NetworkChangeListener listener) {
    }

    public void setActive(boolean active) {
    }
}
