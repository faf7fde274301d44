// Stand-in for the NetEase SDK class com.netease.nrtc.util.network.NetworkChangeListener (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.network;

public interface NetworkChangeListener {
    void onConnectionTypeChanged(int netType);

    void onNetworkRecovered();
}
