// Stand-in for the NetEase SDK class com.netease.nrtc.net.NetEngine (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nrtc.net;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetEngine {

    public final AtomicInteger state = new AtomicInteger();

    public NetEngine(Callback callback) {
    }

    public boolean init() {
        return false;
    }

    public boolean join(net_config config) {
        return false;
    }

    public long[] leave(int freeze, int gap, int out) {
        return null;
    }

    public boolean reconnect() {
        return false;
    }

    public void switchMode(int mode) {
    }

    public boolean dispose() {
        return false;
    }

    public interface Callback {
        void onConnectedServer(auth_result info);

        void onServerDisconnected();

        void onCallEstablished(rtc_parameter param);

        void onUserJoin(long userId, user_info info);

        void onUserLeave(long userId, int event);

        void onPeerDisconnected();

        void onSelfLeave();

        void onNetChange(long uid, int quality);

        void onPeerNetTypeChange(int netType);

        void onP2PStateChanged(int state);

        void onProtocolIncompatible(int status);

        void onAudioPacket(byte[] packet, long remoteUid, int timestamp, int len);

        void onVideoPacket(byte[] packet, long remoteUid, int remoteSsrc, int sequence);

        void onCommandReceived(byte[] command, long remoteUid);

        void onAudioPacketLoss(long uid, int loss);

        void onRecordRelayChanged(boolean started);
    }
}
