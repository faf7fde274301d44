// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo (not served):
// only the setters the files in src/main/java/com/netease call; no engine behind it, nothing reads them back.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomInfo {

    public void setRoomId(String roomId) {
    }

    public void setName(String name) {
    }

    public void setAnnouncement(String announcement) {
    }

    public void setBroadcastUrl(String broadcastUrl) {
    }

    public void setCreator(String creator) {
    }

    public void setValidFlag(int validFlag) {
    }

    public void setExtension(Map<String, Object> extension) {
    }

    public void setOnlineUserCount(int onlineUserCount) {
    }
}
