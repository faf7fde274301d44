/*
 * Turns a Property record into a ChatRoomMessageImpl and can skip records already seen. It packs
 * and post-processes messages through MessageHelper, using a callback that reports each message
 * and its transfer progress through ChatRoomNotifier.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.ipc.Transaction;
import com.netease.nimlib.message.JsonUtil;
import com.netease.nimlib.message.MessageHelper;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.net.packet.property.Property;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.task.request.base.Request;

import java.util.ArrayList;

public final class ChatRoomMessageParser extends MessageHelper {

    public static MessageImpl unpackMessage(Property cursor, boolean checkDatabase) {
        boolean isNotice = false;

        // The value read into roomId is tag 1, the same tag that is later stored as the message
        // uuid. It is looked up in the recent uuids of the buffer for the session in tag 22.
        if (checkDatabase) {
            String sessionId = cursor.getString(22);
            String roomId = cursor.getString(1);
            isNotice = !TextUtils.isEmpty(roomId) && ChatRoomCache.Holder.instance.getMessageBuffer(sessionId).recentUuids.contains(roomId);
        }

        // A match returns null, so callers that pass checkDatabase must handle a null result.
        if (isNotice) {
            return null;
        }

        ChatRoomMessageImpl message = new ChatRoomMessageImpl();
        message.uuid = cursor.getString(1);
        message.msgType = cursor.getInteger(2);
        message.setAttachStr(cursor.getString(3));
        message.extras = cursor.getString(4);
        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        extension.setRoleInfoTimeTag(cursor.getLong(6));
        extension.setSenderNick(cursor.getString(7));
        extension.setSenderAvatar(cursor.getString(8));
        extension.setSenderExtension(JsonUtil.toMap(cursor.getString(9)));
        message.chatRoomExtension = extension;
        message.time = cursor.getLong(20);
        message.setFromAccount(cursor.getString(21));
        message.sessionId = cursor.getString(22);
        // Session type, success status and default attachment status are always set here and are
        // not read from the record.
        message.sessionType = SessionTypeEnum.ChatRoom;
        message.setStatus(MsgStatusEnum.success);
        message.setAttachStatus(AttachStatusEnum.def);
        // For text messages, the content is copied from the attachment string.
        if (message.getMsgType() == MsgTypeEnum.text) {
            message.setContent(message.getAttachStr(false));
        }
        // Tag -3 is applied last, after every other field has been set.
        applyExtra(message, cursor.getString(-3));
        return message;
    }


    /**
     * A new MessageProgressCallback is created for each call.
     */
    public static Request packMessage(MessageImpl messageItem, boolean canModify, Transaction messageInfo) {
        return MessageHelper.packMessage(messageItem, canModify, messageInfo, new MessageProgressCallback());
    }

    public static void processMessages(ArrayList<MessageImpl> messages) {
        MessageHelper.processMessages(messages, new MessageProgressCallback());
    }

    protected static final class MessageProgressCallback extends MessageHelper.Callback {
        public void notifyMessage(MessageImpl message) {
            ChatRoomNotifier.notifyMessage(message);
        }

        public void notifyProgress(MessageImpl message, long progress, long total) {
            ChatRoomNotifier.notifyProgress(message.getUuid(), progress, total);
        }
    }
}
