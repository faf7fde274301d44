// Stand-in for the NetEase SDK class com.netease.nrtc.voice.VoiceEngineNative (not served):
// only the members the files in src/main/java/com/netease call; no native voice library behind it (acquire fails, so callers skip every call).
package com.netease.nrtc.voice;

public final class VoiceEngineNative {

    public long handle;

    public boolean acquire(boolean create) {
        return false;
    }

    public void release() {
    }

    public int init(long handle, boolean aec, boolean ns, boolean agc, boolean lowLatency, int sampleRate, int channels) {
        return -1;
    }

    public int startSend(long handle) {
        return -1;
    }

    public int stopSend(long handle) {
        return -1;
    }

    public void setSendCodec(long handle, int payloadType, int frequency, int channels, int packetTime, int bitrate) {
    }

    public void setSendCodecRate(long handle, long rate) {
    }

    public void setEngineManualMode(long handle, int payloadType, int frequency) {
    }

    public int adjustPacketSize(long handle, boolean increase) {
        return -1;
    }

    public void enableBuiltInAec(long handle, boolean enable) {
    }

    public void enableBuiltInAgc(long handle, boolean enable) {
    }

    public void enableBuiltInNs(long handle, boolean enable) {
    }

    public void setAecmMode(long handle, int mode) {
    }

    public boolean isMute(long handle) {
        return false;
    }

    public boolean playing(long handle, long uid) {
        return false;
    }

    public void startPlayout(long handle) {
    }

    public void startPlayoutOnChannel(long handle, long uid) {
    }

    public void stopPlayout(long handle) {
    }

    public void receivePacket(long handle, long uid, byte[] packet, int offset, int len, long timestamp) {
    }

    public boolean getSendChannelStatistics(long handle, int[] stats) {
        return false;
    }

    public boolean getReceiveChannelStatistics(long handle, long uid, int[] stats) {
        return false;
    }
}
