// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.chatroom.model.ChatRoomMember (not served):
// only the setters the files in src/main/java/com/netease call; no engine behind it, nothing reads them back.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.util.Map;

public class ChatRoomMember {

    public void setRoomId(String roomId) {
    }

    public void setAccount(String account) {
    }

    public void setMemberType(MemberType memberType) {
    }

    public void setMemberLevel(int memberLevel) {
    }

    public void setNick(String nick) {
    }

    public void setAvatar(String avatar) {
    }

    public void setExtension(Map<String, Object> extension) {
    }

    public void setEnterTime(long enterTime) {
    }

    public void setOnline(boolean online) {
    }

    public void setInBlackList(boolean inBlackList) {
    }

    public void setMuted(boolean muted) {
    }

    public void setValid(boolean valid) {
    }

    public void setUpdateTime(long updateTime) {
    }
}
