// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.net.net_config (not served):
// only the fields the files in src/main/java/com/netease set; it carries the same login fields as the RTC network config, plus support_record.
package com.netease.nimlib.rts.internal.net;

public class net_config extends com.netease.nrtc.net.net_config {
    public int support_record;
}
