// Stand-in for the NetEase SDK class com.netease.nimlib.net.link.RoomLink (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.net.link;

import com.netease.nimlib.net.link.address.LinkAddress;

public class RoomLink {

    public void reset() {
    }

    public void connect(LinkAddress address) {
    }
}
