/*
 * Receives link callbacks for chat room connections. Connection change and failure events are
 * wrapped in tasks and run on the room manager's executor. Incoming packets are handled right away
 * on the calling thread: they go first to the response center and then to the manager's packet
 * handler.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.biz.ResponseCenter;
import com.netease.nimlib.biz.response.Response;

/**
 * 聊天室链接监听
 */
final class ChatRoomLinkListener implements ChatRoomLinkManager.Callback {

    final ChatRoomManager roomManager;

    ChatRoomLinkListener(ChatRoomManager roomManager) {
        this.roomManager = roomManager;
    }

    @Override
    public void onConnectionChange(String roomId, int intent) {
        roomManager.executor.execute(new ConnectionChangeTask(this, roomId, intent));
    }

    @Override
    public void onConnectionFailed(String roomId, int intent) {
        roomManager.executor.execute(new ConnectionFailedTask(this, roomId, intent));
    }

    @Override
    public void onMessage(Response.Packet msgVo) {
        String roomId = msgVo.header.roomId;
        // A packet that names a room missing from ChatRoomCache is dropped. A packet with an empty
        // room id is not dropped, and it goes on to both handlers.
        boolean isNotice = !TextUtils.isEmpty(roomId) && !ChatRoomCache.Holder.instance.hasRoom(roomId);

        if (isNotice) {
            return;
        }

        ResponseCenter.Holder.instance.onReceive(msgVo, roomId);
        roomManager.packetHandler.handle(msgVo);
    }
}
