// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ChatRoomManager (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.biz.handler.ResponseFilter;
import com.netease.nimlib.biz.response.Response;

import java.util.concurrent.Executor;

final class ChatRoomManager {

    Executor executor;

    PacketHandler packetHandler;

    ResponseFilter responseFilter;

    ChatRoomLinkManager linkManager;

    static void setNetworkAvailable(boolean available) {
    }

    void onNetworkBroken() {
    }

    void onConnectionChanged(String roomId, int code, boolean changed) {
    }

    static final class PacketHandler {
        void handle(Response.Packet packet) {
        }
    }

    static final class Holder {
        static final ChatRoomManager instance = new ChatRoomManager();
    }
}
