// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.model.ChatRoomMessageImpl (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom.model;

import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;

public class ChatRoomMessageImpl extends MessageImpl {

    public ChatRoomMessageExtension chatRoomExtension;
}
