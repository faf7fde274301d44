// Stand-in for the NetEase SDK class com.netease.nrtc.util.HexUtil (not served):
// only the member the files in src/main/java/com/netease call: bytes to lower-case hex.
package com.netease.nrtc.util;

public final class HexUtil {

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
