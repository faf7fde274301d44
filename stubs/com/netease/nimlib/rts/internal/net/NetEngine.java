// Stand-in for the NetEase SDK class com.netease.nimlib.rts.internal.net.NetEngine (not served):
// only the members the files in src/main/java/com/netease call; no engine behind it.
package com.netease.nimlib.rts.internal.net;

public final class NetEngine {

    public static boolean closing;
    public static boolean loggedIn;
    public static boolean loggedOut;

    public final Native nativeEngine = new Native();

    public NetEngine(NetEngineCallback callback) {
    }

    public void release() {
    }

    /** The native tunnel library's entry points; nothing is loaded behind them. */
    public static final class Native {
        public boolean create() {
            return false;
        }

        public int set_object(NetEngine engine, user_info user, auth_result auth) {
            return -1;
        }

        public int login(net_config config) {
            return -1;
        }

        public int relogin() {
            return -1;
        }

        public int send_data_to(byte[] data, int len, long uid) {
            return -1;
        }

        public int logout() {
            return -1;
        }
    }

    public interface NetEngineCallback {
        void onConnected();

        void onDisconnected();

        void onError(int code);

        void onLogin(auth_result result);

        void onUserJoin(user_info user);

        void onUserLeave(long uid, int event);

        void onDataReceived(byte[] data, int len, long uid);
    }
}
