// Stand-in for the NetEase SDK class com.netease.nimlib.network.NetworkMonitor (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.network;

public final class NetworkMonitor {

    public interface Callback {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }
}
