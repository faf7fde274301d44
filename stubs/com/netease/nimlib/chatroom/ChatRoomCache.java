// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ChatRoomCache (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

import java.util.HashMap;
import java.util.Map;

final class ChatRoomCache {

    final Map<String, ChatRoomSession> sessions = new HashMap<>();

    boolean hasRoom(String roomId) {
        return false;
    }

    ChatRoomMessageBuffer getMessageBuffer(String sessionId) {
        return null;
    }

    static final class Holder {
        static final ChatRoomCache instance = new ChatRoomCache();
    }
}
