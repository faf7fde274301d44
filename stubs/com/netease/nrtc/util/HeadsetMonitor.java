// Stand-in for the NetEase SDK class com.netease.nrtc.util.HeadsetMonitor (not served):
// only the members the files in src/main/java/com/netease call; no headset/proximity device behind it.
package com.netease.nrtc.util;

import android.content.Context;
import android.os.Handler;

public class HeadsetMonitor {

    public ScreenLocker screenLocker;

    public HeadsetMonitor(Context context, HeadsetListener listener, Handler handler) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void setState(int state) {
    }

    public interface HeadsetListener {
        void onHeadsetStateChanged(boolean plug);

        boolean isDefaultAudioMode();
    }
}
