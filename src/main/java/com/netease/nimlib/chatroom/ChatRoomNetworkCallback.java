/*
 * Passes NetworkMonitor availability changes to the static ChatRoomManager.setNetworkAvailable. It
 * sets true when the network becomes available and false when it is lost.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.network.NetworkMonitor;

/**
 * 网络状态变化监听
 */
final class ChatRoomNetworkCallback implements NetworkMonitor.Callback {

    final ChatRoomManager roomManager;

    ChatRoomNetworkCallback(ChatRoomManager roomManager) {
        this.roomManager = roomManager;
    }

    @Override
    public void onNetworkAvailable() {
        ChatRoomManager.setNetworkAvailable(true);
    }

    @Override
    public void onNetworkUnavailable() {
        ChatRoomManager.setNetworkAvailable(false);
    }
}
