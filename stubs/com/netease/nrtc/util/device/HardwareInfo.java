// Stand-in for the NetEase SDK class com.netease.nrtc.util.device.HardwareInfo (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.util.device;

public class HardwareInfo {
    public boolean valid;
    public int soc;
    public int launchApi;
}
