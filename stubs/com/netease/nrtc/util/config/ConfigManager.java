// Stand-in for the NetEase SDK class com.netease.nrtc.util.config.ConfigManager (not served):
// only the members the files in src/main/java/com/netease call; no server config behind it (getConfig gives all-zero values).
package com.netease.nrtc.util.config;

public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public VideoConfig getConfig() {
        return new VideoConfig();
    }

    public void setListener(Listener listener, boolean register) {
    }

    public void setCodecType(int codecType) {
    }

    public interface Listener {
        void onNetworkChanged(boolean available, boolean metered, boolean networkChanged);

        void onBitrateChanged(int expectedFps);
    }
}
