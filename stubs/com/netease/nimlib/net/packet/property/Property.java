// Stand-in for the NetEase SDK class com.netease.nimlib.net.packet.property.Property (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.net.packet.property;

public class Property {

    public String getString(int tag) {
        return null;
    }

    public int getInteger(int tag) {
        return 0;
    }

    public long getLong(int tag) {
        return 0L;
    }
}
