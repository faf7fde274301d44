// Stand-in for the NetEase SDK class com.netease.nrtc.util.rate.RateManager (not served):
// only the members the files in src/main/java/com/netease call; no rate control behind it (all values are zero).
package com.netease.nrtc.util.rate;

import android.content.Context;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class RateManager {

    private static final RateManager INSTANCE = new RateManager();

    public static RateManager getInstance() {
        return INSTANCE;
    }

    public void configure(Context context, RtcConfig.NetOptional net, RtcConfig.AudioOptional audio, RtcConfig.VideoOptional video) {
    }

    public void register(Listener listener, boolean register) {
    }

    public void release() {
    }

    public void applyPeerNetType(int netType) {
    }

    public void setAudioCodec(int codecIndex) {
    }

    public void setVideoMaxBitrate(int bitrate) {
    }

    public BitrateRange getAudioBitrate() {
        return new BitrateRange();
    }

    public BitrateRange getVideoBitrate() {
        return new BitrateRange();
    }

    public int getAudioPacketSize() {
        return 0;
    }

    public int getVideoQuality() {
        return 0;
    }

    public int getNetType() {
        return 0;
    }

    public int getBandwidthThreshold() {
        return 0;
    }

    public int getPacketLossThreshold() {
        return 0;
    }

    public int getRateUpWeight() {
        return 0;
    }

    public int getRateDownWeight() {
        return 0;
    }

    public int getRttMax() {
        return 0;
    }

    public int getRttMin() {
        return 0;
    }

    public interface Listener {
        void updateBitrateStats(boolean sizeChanged, boolean realFps, boolean avgFork);
    }
}
