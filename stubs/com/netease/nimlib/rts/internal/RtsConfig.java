// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.RtsConfig (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal;

import java.util.List;

public class RtsConfig {

    public String id;
    public long channel;
    public List<String> turnList;
    public List<String> proxyList;
    public String encryptToken;
    public int encryptType;
    public boolean supportRecord;

    static boolean useProxy(RtsConfig config) {
        return false;
    }

    static int getRetryLimit(RtsConfig config) {
        return 0;
    }
}
