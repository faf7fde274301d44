// Stand-in for the NetEase SDK class com.netease.nrtc.net.Netlib (not served):
// only the members the files in src/main/java/com/netease call; no native network library behind it.
package com.netease.nrtc.net;

public final class Netlib {

    public static int version() {
        return 0;
    }

    public static void sendAudio(byte[] frame, int off, int len) {
    }

    public static void sendVideo(byte[] frame, int off, int len) {
    }

    public static void sendNotify(byte[] data, int len, long uid) {
    }

    public static void setLiveUrl(String url) {
    }

    public static void setVideoQuality(int quality) {
    }

    public static void setVideoRateThreshold(int rate, int max, int min) {
    }

    public static void setAudioRateAndRttThreshold(int audioMax, int audioMin, int rttMax, int rttMin) {
    }
}
