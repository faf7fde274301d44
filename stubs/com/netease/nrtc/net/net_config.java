// Stand-in for the NetEase SDK class com.netease.nrtc.net.net_config (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.net;

public class net_config {
    public String id;
    public String channel;
    public String proxyip;
    public String turnip;
    public int checkproxy;
    public int checkp2p;
    public int checkpull;
    public boolean double_tunnel;
    public int client_type;
    public int peer_client_type;
    public String client_name;
    public String log_path;
    public int log_level;
    public int voip_mode;
    public int audio_parameter;
    public int video_parameter;
    public int video_resolution;
    public int screen_resolution;
    public String encrypt_token;
    public int encrypt_type;
    public int net_type;
    public int isp_type;
    public int os_type;
    public int bandwidth_threshold;
    public int packetloss_threshold;
    public int codec_rate_max_threshold;
    public int codec_rate_min_threshold;
    public int rate_down_weight;
    public int rate_up_weight;
    public int rtt_max_threshold;
    public int rtt_min_threshold;
    public boolean support_audio_record;
    public boolean support_video_record;
    public boolean multi_user;
    public boolean bypass_is_host;
    public boolean support_bypass_rtmp;
    public String bypass_rtmp_url;
}
