// Stand-in for the NetEase SDK class com.netease.nrtc.util.audio.AudioDeviceMonitor (not served):
// only the members the files in src/main/java/com/netease call; no bluetooth/audio device behind it.
package com.netease.nrtc.util.audio;

import android.content.Context;

public final class AudioDeviceMonitor {

    private static final AudioDeviceMonitor INSTANCE = new AudioDeviceMonitor();

    public static AudioDeviceMonitor getInstance(Context context) {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }

    public void setListener(AudioDeviceListener listener) {
    }

    public boolean isBluetoothConnected() {
        return false;
    }

    public boolean isBluetoothScoOn() {
        return false;
    }

    public void setBluetoothScoOn(boolean on) {
    }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged();
    }
}
