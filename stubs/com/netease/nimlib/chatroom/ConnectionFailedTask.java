// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ConnectionFailedTask (not served):
// only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
package com.netease.nimlib.chatroom;

final class ConnectionFailedTask implements Runnable {

    ConnectionFailedTask(ChatRoomLinkListener owner, String roomId, int code) {
    }

    @Override
    public void run() {
    }
}
