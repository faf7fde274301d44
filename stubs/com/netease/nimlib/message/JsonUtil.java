// Stand-in for the NetEase SDK class com.netease.nimlib.message.JsonUtil (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.message;

import java.util.Map;

public final class JsonUtil {

    public static Map<String, Object> toMap(String json) {
        return null;
    }
}
