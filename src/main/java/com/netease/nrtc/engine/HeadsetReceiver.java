/*
 * Handles wired-headset plug broadcasts for an AudioSessionManager under its stateLock. A plugged
 * headset always forces the speaker off. After an unplug, an explicit override wins, then
 * audioMode 2 turns the speaker on, and otherwise it stays off. This is the same order start()
 * uses.
 */
package com.netease.nrtc.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HeadsetReceiver extends BroadcastReceiver {
    private AudioSessionManager ASM;

    HeadsetReceiver(AudioSessionManager ASM) {
        this.ASM = ASM;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
            synchronized (ASM.stateLock) {
                if (ASM.isWiredHeadsetPlugged()) {
                    ASM.applySpeakerphone(false);
                } else {
                    if (ASM.speakerOverride != null) {
                        ASM.applySpeakerphone(ASM.speakerOverride.booleanValue());
                    } else if (ASM.audioMode == 2) {
                        ASM.applySpeakerphone(true);
                    } else {
                        ASM.applySpeakerphone(false);
                    }
                }
            }

        }
    }
}
