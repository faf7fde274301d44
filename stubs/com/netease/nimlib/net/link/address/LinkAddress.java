// Stand-in for the NetEase SDK class com.netease.nimlib.net.link.address.LinkAddress (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.net.link.address;

public class LinkAddress {

    public boolean isValid() {
        return false;
    }
}
