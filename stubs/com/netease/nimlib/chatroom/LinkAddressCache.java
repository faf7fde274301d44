// Stand-in for the NetEase SDK class com.netease.nimlib.chatroom.LinkAddressCache (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.net.link.address.LinkAddress;

final class LinkAddressCache {

    private static final LinkAddressCache INSTANCE = new LinkAddressCache();

    static LinkAddressCache getInstance() {
        return INSTANCE;
    }

    LinkAddress get(String roomId) {
        return null;
    }
}
