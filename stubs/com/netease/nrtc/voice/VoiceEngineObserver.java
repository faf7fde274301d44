// Stand-in for the NetEase SDK class com.netease.nrtc.voice.VoiceEngineObserver (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.voice;

public interface VoiceEngineObserver {
    void onAudioDeviceEvent(int eventType, String deviceName);
}
