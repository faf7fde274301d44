// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ChatRoomNotifier (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.message.MessageImpl;

final class ChatRoomNotifier {

    static void notifyMessage(MessageImpl message) {
    }

    static void notifyProgress(String uuid, long progress, long total) {
    }
}
