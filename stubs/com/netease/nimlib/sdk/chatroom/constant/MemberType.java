// Stand-in for the NetEase SDK class com.netease.nimlib.sdk.chatroom.constant.MemberType (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST;

    public static MemberType typeOfValue(int value) {
        return null;
    }
}
