// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ChatRoomSession (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

final class ChatRoomSession {

    void onLogined() {
    }
}
