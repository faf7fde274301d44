// Stand-in for the NetEase SDK class com.netease.nrtc.engine.rawapi.RtcConfig (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.engine.rawapi;

import java.util.List;

public class RtcConfig {

    public int rtc_type;
    public long user_id;
    public int user_type;
    public int peer_user_type;
    public long channel;
    public List turn;
    public List proxy;
    public String encrypt_token;
    public int encrypt_type;
    public NetOptional net_optional_param;
    public AudioOptional audio_optional_param;
    public VideoOptional video_optional_param;

    public static class NetOptional {
        public Range rtt_2g, rtt_3g, rtt_4g, rtt_wifi;
        public Switch p2p, dTunnel;
        public Threshold threshold;
    }

    public static class AudioOptional {
        public Bitrate bitrate_2g, bitrate_3g, bitrate_4g, bitrate_wifi;
        public Weight weight;
    }

    public static class VideoOptional {
        public Bitrate bitrateCellular, bitrateWifi, bitrateEthernet;
    }

    public static class Range {
        public int min, max;
    }

    public static class Switch {
        public boolean enable;
    }

    public static class Threshold {
        public int bandwidth_threshold, packet_loss_threshold;
    }

    public static class Bitrate {
        public int value, operation;
    }

    public static class Weight {
        public int up, down;
    }
}
