// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.RtcParameters (not served):
// only the members the files in src/main/java/com/netease call: a plain key/value holder; no engine behind it.
package com.netease.nrtc.engine.rawapi;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtcParameters {

    private final Map<String, Object> values = new HashMap<>();

    public static boolean supportRuntime(String key) {
        return false;
    }

    public Set<String> keys() {
        return values.keySet();
    }

    public Object getObject(String key) {
        return values.get(key);
    }

    public void setObject(String key, Object value) {
        values.put(key, value);
    }
}
