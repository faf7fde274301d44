package com.netease.nimlib.chatroom;

/**
 * Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.ConnectionFailedTask (not served):
 * only the constructor the files in src/main/java/com/netease call; no engine behind it, so run() does nothing.
 */
final class ConnectionFailedTask implements Runnable {

    ConnectionFailedTask(ChatRoomLinkListener owner, String roomId, int code) {
    }

    @Override
    public void run() {
    }
}
