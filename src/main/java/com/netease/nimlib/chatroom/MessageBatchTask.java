/*
 * Adds a batch of messages to the buffer's pending list. Pending messages go to
 * observeReceiveMessage observers at most about once every 300 ms: at once if the last delivery
 * was at least 300 ms ago, otherwise through a single delayed MessageFlushTask.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.ipc.ObserverNotifier;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.ArrayList;
import java.util.List;

public final class MessageBatchTask implements Runnable {

    final ChatRoomMessageBuffer buffer;

    final List messages;

    public MessageBatchTask(ChatRoomMessageBuffer buffer, List messages) {
        this.buffer = buffer;
        this.messages = messages;
    }

    @Override
    public void run() {
        // 缓存起来，消息通知频率限制在300毫秒内
        buffer.pendingMessages.addAll(messages);

        // 距离上次刷新超过300毫秒，立刻刷新消息
        if (System.currentTimeMillis() - buffer.lastFlushTime >= 300) {
            List result = new ArrayList();
            // 拷贝一份，发出去
            result.addAll(buffer.pendingMessages);
            buffer.pendingMessages.clear();

            if (!result.isEmpty()) {
                ChatRoomMapper.logReceivedMessages(result);
                ObserverNotifier.notifyObservers(ChatRoomServiceObserver.class.getSimpleName() + "/" + "observeReceiveMessage", result);
                buffer.lastFlushTime = System.currentTimeMillis();
            }
        } else {
            // The flag keeps at most one delayed flush posted. MessageFlushTask clears it when it
            // runs.
            if (!buffer.flushScheduled) {
                buffer.getHandler().postDelayed(buffer.flushTask, 300);
                buffer.flushScheduled = true;
            }
        }
    }
}
