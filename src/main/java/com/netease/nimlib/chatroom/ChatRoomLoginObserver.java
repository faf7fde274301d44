/*
 * Reacts to SDK login status changes. On LOGINED, every cached session is told, then every open
 * room link is reset and connected again. On NET_BROKEN, the event is passed to the room manager.
 * Any other code only calls wontAutoLogin on that code.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.net.link.RoomLink;
import com.netease.nimlib.net.link.address.LinkAddress;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.Iterator;
import java.util.Map;

/**
 * 登录状态通知
 */
final class ChatRoomLoginObserver implements Observer<StatusCode> {

    final ChatRoomManager roomManager;

    ChatRoomLoginObserver(ChatRoomManager roomManager) {
        this.roomManager = roomManager;
    }

    @Override
    public void onEvent(StatusCode code) {
        if (code == StatusCode.LOGINED) {
            ChatRoomManager manager = roomManager;
            Iterator<Map.Entry<String, ChatRoomSession>> iterator = ChatRoomCache.Holder.instance.sessions.entrySet().iterator();
            while (iterator.hasNext()) {
                ChatRoomSession buffer = iterator.next().getValue();
                buffer.onLogined();
            }

            ChatRoomLinkManager linkHolder = manager.linkManager;
            // With no links, the method returns before taking the map's lock.
            if (linkHolder.links.size() == 0) {
                return;
            }

            // link 重连
            synchronized (linkHolder.links) {
                // Iteration runs while holding the links map's monitor, so other threads that
                // synchronize on the same map wait until every link has been handled.
                for (Map.Entry<String, RoomLink> entry : linkHolder.links.entrySet()) {
                    String roomId = entry.getKey();
                    Logger.info("room_core", "reconnect room link after SDK logined, room id=" + roomId);
                    // Each link is reset before it is connected, whichever branch follows.
                    entry.getValue().reset();

                    // 有可用的缓存地址时直接使用该地址连接
                    LinkAddress lbs = LinkAddressCache.getInstance().get(roomId);
                    // A cached address that passes isValid is used directly. A null or invalid
                    // entry falls back to the link manager's reconnect for that room.
                    if (lbs != null && lbs.isValid()) {
                        entry.getValue().connect(lbs);
                    } else {
                        linkHolder.reconnect(roomId);
                    }
                }
            }
        } else if (code == StatusCode.NET_BROKEN) {
            // 断网回调通知事件
            roomManager.onNetworkBroken();
        } else {
            code.wontAutoLogin();
        }
    }
}
