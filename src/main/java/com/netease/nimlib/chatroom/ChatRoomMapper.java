/*
 * Builds ChatRoomMember and ChatRoomInfo objects from a Property record by reading fixed integer
 * tags. It also writes the uuids of a received message list to the room_core log on one line.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.message.JsonUtil;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.net.packet.property.Property;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * 聊天室映射
 */
public final class ChatRoomMapper {

    public static final ChatRoomMember parseMember(Property cursor) {
        ChatRoomMember member = new ChatRoomMember();
        member.setRoomId(cursor.getString(1));
        member.setAccount(cursor.getString(2));
        // The guest flag in tag 9 overrides the type in tag 3. For example, tag 9 = 1 with tag 3 =
        // 2 still yields GUEST, while tag 9 = 0 maps tag 3 through typeOfValue.
        member.setMemberType(cursor.getInteger(9) == 1 ? MemberType.GUEST : MemberType.typeOfValue(cursor.getInteger(3)));
        member.setMemberLevel(cursor.getInteger(4));
        member.setNick(cursor.getString(5));
        member.setAvatar(cursor.getString(6));
        member.setExtension(JsonUtil.toMap(cursor.getString(7)));
        member.setEnterTime(cursor.getLong(10));
        // Each boolean flag in tags 8, 12, 13 and 14 is true only when its value is exactly 1. Any
        // other value, such as 0 or 2, gives false.
        member.setOnline(cursor.getInteger(8) == 1);
        member.setInBlackList(cursor.getInteger(12) == 1);
        member.setMuted(cursor.getInteger(13) == 1);
        member.setValid(cursor.getInteger(14) == 1);
        member.setUpdateTime(cursor.getLong(15));
        return member;
    }

    /**
     * The output looks like "notify received room messages: [a b ]", with a space after every
     * uuid. An empty list logs "[]".
     */
    public static void logReceivedMessages(List<MessageImpl> messages) {
        StringBuilder builder = new StringBuilder();
        builder.append("notify received room messages: ");
        builder.append("[");
        for (MessageImpl message : messages) {
            builder.append(message.getUuid());
            builder.append(" ");
        }
        builder.append("]");
        Logger.info("room_core", builder.toString());
    }

    public static final ChatRoomInfo parseRoomInfo(Property cursor) {
        ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
        chatRoomInfo.setRoomId(cursor.getString(1));
        chatRoomInfo.setName(cursor.getString(3));
        chatRoomInfo.setAnnouncement(cursor.getString(4));
        chatRoomInfo.setBroadcastUrl(cursor.getString(5));
        // The creator and the online count come from tags 100 and 101, apart from the low tags
        // used for the other fields.
        chatRoomInfo.setCreator(cursor.getString(100));
        chatRoomInfo.setValidFlag(cursor.getInteger(9));
        chatRoomInfo.setExtension(JsonUtil.toMap(cursor.getString(12)));
        chatRoomInfo.setOnlineUserCount(cursor.getInteger(101));
        return chatRoomInfo;
    }
}
