// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension (not served):
// only the setters the files in src/main/java/com/netease call; no engine behind it, nothing reads them back.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMessageExtension {

    public void setRoleInfoTimeTag(long roleInfoTimeTag) {
    }

    public void setSenderNick(String senderNick) {
    }

    public void setSenderAvatar(String senderAvatar) {
    }

    public void setSenderExtension(Map<String, Object> senderExtension) {
    }
}
