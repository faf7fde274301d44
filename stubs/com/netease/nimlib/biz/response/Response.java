// Stand-in for the NetEase SDK class com.netease.nimlib.biz.response.Response (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.biz.response;

public class Response {

    public static class Packet {
        public Header header;
    }

    public static class Header {
        public String roomId;
    }
}
