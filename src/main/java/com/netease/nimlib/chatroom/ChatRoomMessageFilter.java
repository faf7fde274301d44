/*
 * Answers both filter questions by delegating to the responseFilter of
 * ChatRoomManager.Holder.instance, not to the manager passed to the constructor.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.biz.handler.ResponseFilter;
import com.netease.nimlib.biz.response.Response;

/**
 * 聊天室消息过滤器
 */
final class ChatRoomMessageFilter implements ResponseFilter {

    final ChatRoomManager roomManager;

    ChatRoomMessageFilter(ChatRoomManager roomManager) {
        this.roomManager = roomManager;
    }

    @Override
    public boolean isMessageAllowed(Response messageItem) {
        return ChatRoomManager.Holder.instance.responseFilter.isMessageAllowed(messageItem);
    }

    @Override
    public boolean isMessageSaved(Response messageItem) {
        return ChatRoomManager.Holder.instance.responseFilter.isMessageSaved(messageItem);
    }
}
