// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ChatRoomLinkManager (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.net.link.RoomLink;

import java.util.HashMap;
import java.util.Map;

final class ChatRoomLinkManager {

    final Map<String, RoomLink> links = new HashMap<>();

    void reconnect(String roomId) {
    }

    interface Callback {
        void onConnectionChange(String roomId, int intent);

        void onConnectionFailed(String roomId, int intent);

        void onMessage(Response.Packet packet);
    }
}
