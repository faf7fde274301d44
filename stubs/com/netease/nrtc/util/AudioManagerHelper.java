// Stand-in for the NetEase SDK class com.netease.nrtc.util.AudioManagerHelper (not served):
// only the members the files in src/main/java/com/netease call; no audio device behind it (audioManager stays null).
package com.netease.nrtc.util;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerHelper {

    private static final AudioManagerHelper INSTANCE = new AudioManagerHelper();

    public AudioManager audioManager;

    public static AudioManagerHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void setMode(int mode) {
    }

    public boolean isSpeakerphoneOn() {
        return false;
    }

    public void setSpeakerphoneOn(boolean on) {
    }
}
