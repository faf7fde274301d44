// Stand-in for the NetEase SDK class com.netease.nrtc.video2.codec.HardwareCodec (not served):
// only the members the files in src/main/java/com/netease call; no media codec probing behind it (no hardware is reported).
package com.netease.nrtc.video2.codec;

public final class HardwareCodec {

    public static void init() {
    }

    public static void prepare() {
    }

    public static void enableHardware() {
    }

    public static void disableHardware() {
    }

    public static void enableSoftwareEncode() {
    }

    public static void disableSoftwareEncode() {
    }

    public static boolean isHardwareAvailable() {
        return false;
    }

    public static boolean isEncoderSupported() {
        return false;
    }

    public static boolean isEncoderAutoEnabled() {
        return false;
    }

    public static boolean isDecoderSupported() {
        return false;
    }

    public static boolean isDecoderAutoEnabled() {
        return false;
    }
}
