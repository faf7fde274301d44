// Stand-in for UMeng share (com.umeng.socialize, not served): only the members this app calls.
// A plain stand-in: there is no share service here.
package com.umeng.socialize;

/** App keys of the share platforms; with no platform SDK here, they are not used. */
public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
