/*
 * Holds per-room state shared by MessageBatchTask and MessageFlushTask. This covers a bounded
 * queue of recent uuids, the messages waiting for delivery, the time of the last delivery, and
 * whether a delayed flush is posted on a handler obtained lazily for the room.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.thread.handler.HandlerPool;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天室消息缓冲接收消息
 */
public final class ChatRoomMessageBuffer {

    private final String roomId;

    /**
     * Holds at most 500 uuids, and the oldest are dropped first.
     */
    Queue<String> recentUuids = new ConcurrentLinkedQueue<>();

    List<MessageImpl> pendingMessages = new CopyOnWriteArrayList<>();

    private Handler handler;

    long lastFlushTime = 0;

    boolean flushScheduled = false;

    Runnable flushTask = new MessageFlushTask(this);

    public ChatRoomMessageBuffer(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Callbacks are removed before the handler reference is cleared. Because getHandler creates a
     * handler when none exists, a reset on a fresh buffer still fetches one.
     */
    public final void reset() {
        recentUuids.clear();
        getHandler().removeCallbacks(flushTask);
        handler = null;
        pendingMessages.clear();
        lastFlushTime = 0;
        flushScheduled = false;
    }

    public final void recordMessageIds(List<MessageImpl> messages) {
        if (messages.isEmpty()) {
            return;
        }

        for (MessageImpl newMessage : messages) {
            // One uuid is evicted per new message once the queue is full. For example, adding 3
            // uuids to a full queue of 500 removes the 3 oldest.
            if (recentUuids.size() >= 500) {
                recentUuids.poll();
            }

            recentUuids.add(newMessage.getUuid());
        }
    }

    public final Handler getHandler() {
        if (handler == null) {
            handler = HandlerPool.getInstance().getHandler("RoomMessage_" + roomId);
        }

        return handler;
    }
}
