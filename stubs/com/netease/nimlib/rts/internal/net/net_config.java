package com.netease.nimlib.rts.internal.net;

/**
 * Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.net.net_config (not served):
 * only the members the files in src/main/java/com/netease call; no engine behind it.
 */
public class net_config {
    public String id;
    public String channel;
    public String proxyip;
    public String turnip;
    public int checkproxy;
    public int client_type;
    public String client_name;
    public String log_path;
    public int log_level;
    public String encrypt_token;
    public int encrypt_type;
    public int net_type;
    public int isp_type;
    public int os_type;
    public int support_record;
}
