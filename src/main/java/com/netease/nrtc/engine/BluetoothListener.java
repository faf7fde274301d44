/*
 * Tracks bluetooth connects and disconnects for an AudioSessionManager. A new connection switches
 * to MODE_NORMAL with SCO on, and a lost one turns SCO off and returns to MODE_IN_CALL. The
 * session's bluetoothOn flag makes a repeated event in the same state do nothing.
 */
package com.netease.nrtc.engine;

import android.media.AudioManager;

import com.netease.nrtc.util.AudioManagerHelper;
import com.netease.nrtc.util.audio.AudioDeviceMonitor;

final class BluetoothListener implements AudioDeviceMonitor.AudioDeviceListener {
    private AudioSessionManager ASM;

    BluetoothListener(AudioSessionManager ASM) {
        this.ASM = ASM;
    }

    @Override
    public final void onAudioDeviceChanged() {
        if (AudioDeviceMonitor.getInstance(ASM.context).isBluetoothConnected()) {
            if (!ASM.bluetoothOn) {
                AudioManagerHelper.getInstance(ASM.context).setMode(AudioManager.MODE_NORMAL);
                AudioDeviceMonitor.getInstance(ASM.context).setBluetoothScoOn(true);
                ASM.bluetoothOn = true;
            }
        } else if (ASM.bluetoothOn) {
            AudioDeviceMonitor.getInstance(ASM.context).setBluetoothScoOn(false);
            AudioManagerHelper.getInstance(ASM.context).setMode(AudioManager.MODE_IN_CALL);
            ASM.bluetoothOn = false;
        }
    }
}
