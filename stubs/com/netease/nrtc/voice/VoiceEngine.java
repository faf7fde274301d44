// Stand-in for the NetEase SDK class com.netease.nrtc.voice.VoiceEngine (not served):
// only the members the files in src/main/java/com/netease call; no voice engine behind it.
package com.netease.nrtc.voice;

import android.content.Context;

import com.netease.nrtc.engine.EngineCallback;
import com.netease.nrtc.rec.Recorder;
import com.netease.nrtc.voice.effect.AudioEffects;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceEngine implements Recorder {

    public final VoiceEngineNative nativeEngine = new VoiceEngineNative();
    public final AudioConfig audioConfig = new AudioConfig();
    public Sender sender;

    public VoiceEngine(Context context, EngineCallback callback, VoiceEngineObserver observer) {
    }

    @Override
    public void setNativeRecEngine(long nativeRecEngine) {
    }

    public void setMute(boolean mute) {
    }

    public void createChannel(long uid) {
    }

    public void deleteChannel(long uid) {
    }

    public void startReceiving(long uid) {
    }

    public void stopReceiving(long uid) {
    }

    public void stopChannelPlayout(long uid) {
    }

    public static final class AudioConfig {
        public boolean lowLatency;
        public int sampleRate;
        public int channelCount;
    }

    public final class Sender {
        public final AtomicBoolean running = new AtomicBoolean(false);
        public final AtomicInteger lastLevel = new AtomicInteger();
        public final AudioEffects effects = new AudioEffects();

        public void stop() {
        }
    }
}
