// Stand-in for the NetEase SDK class com.netease.nrtc.util.device.DeviceInfoProvider (not served):
// only the members the files in src/main/java/com/netease call; no device database behind it (the info it gives is not valid).
package com.netease.nrtc.util.device;

import android.content.Context;

public final class DeviceInfoProvider {

    public DeviceInfoProvider(Context context) {
    }

    public HardwareInfo getHardwareInfo() {
        return new HardwareInfo();
    }
}
