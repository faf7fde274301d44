/*
 * Runnable that ChatRoomLinkListener queues on the room manager's executor. It calls
 * onConnectionChanged with true as the third argument and logs any Throwable instead of letting it
 * reach the executor.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.log.Logger;

final class ConnectionChangeTask implements Runnable {
    final ChatRoomLinkListener owner;
    final String roomId;
    final int code;

    ConnectionChangeTask(ChatRoomLinkListener owner, String roomId, int code) {
        this.owner = owner;
        this.roomId = roomId;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            owner.roomManager.onConnectionChanged(roomId, code, true);
        } catch (Throwable throwable) {
            Logger.info("core", "handle connection change error, e=" + (throwable != null ? throwable.getMessage() : "null"));
        }
    }
}
