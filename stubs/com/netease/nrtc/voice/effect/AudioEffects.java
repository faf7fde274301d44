// Stand-in for the NetEase SDK class com.netease.nrtc.voice.effect.AudioEffects (not served):
// only the members the files in src/main/java/com/netease call; no audio effects behind it (nothing is applied).
package com.netease.nrtc.voice.effect;

public final class AudioEffects {

    public static void setAecSdkPreferred(boolean preferred) {
    }

    public static void setAgcSdkPreferred(boolean preferred) {
    }

    public static void setNsSdkPreferred(boolean preferred) {
    }

    public boolean enableAec(boolean enable) {
        return false;
    }

    public boolean enableAgc(boolean enable) {
        return false;
    }

    public boolean enableNs(boolean enable) {
        return false;
    }

    public void apply() {
    }
}
