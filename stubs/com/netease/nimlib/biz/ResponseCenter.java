// Stand-in for the NetEase SDK class com.netease.nimlib.biz.ResponseCenter (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.biz;

import com.netease.nimlib.biz.response.Response;

public final class ResponseCenter {

    public void onReceive(Response.Packet packet, String roomId) {
    }

    public static final class Holder {
        public static final ResponseCenter instance = new ResponseCenter();
    }
}
