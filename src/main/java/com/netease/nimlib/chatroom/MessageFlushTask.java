/*
 * Runs as the delayed flush posted by MessageBatchTask. It delivers whatever messages are pending,
 * records the delivery time, and clears flushScheduled so the next throttled batch can post again.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.ipc.ObserverNotifier;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息刷新
 */
final class MessageFlushTask implements Runnable {

    final ChatRoomMessageBuffer buffer;

    MessageFlushTask(ChatRoomMessageBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void run() {
        // Removes any other posted copy of this task, so one delayed run handles everything
        // pending.
        buffer.getHandler().removeCallbacks(buffer.flushTask);
        List result = new ArrayList();
        result.addAll(buffer.pendingMessages);
        buffer.pendingMessages.clear();
        if (!result.isEmpty()) {
            ChatRoomMapper.logReceivedMessages(result);
            ObserverNotifier.notifyObservers(ChatRoomServiceObserver.class.getSimpleName() + "/" + "observeReceiveMessage", result);
            buffer.lastFlushTime = System.currentTimeMillis();
        }
        // Cleared even when nothing was delivered, so a later batch is never blocked from
        // scheduling a flush.
        buffer.flushScheduled = false;
    }
}
