/*
 * Wraps a native networking engine as a data tunnel. The constructor loads the native library,
 * trying ABI-suffixed names if the plain one fails, and binds a NetEngine whose callbacks come
 * back into this object. start validates a RtsConfig and logs in once. onLogin answers a failed
 * result by logging in again with the next proxy or turn address, and when proxies are used and
 * the limit is reached it clears the proxy list and starts over at index 0. Other callbacks go to
 * the RtsListener, while sendData, relogin and logout call the native engine directly. The static
 * closing, loggedIn and loggedOut flags on NetEngine are shared state, and close uses them to
 * decide whether to release now.
 */
package com.netease.nimlib.rts.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.rts.internal.net.NetEngine;
import com.netease.nimlib.rts.internal.net.auth_result;
import com.netease.nimlib.rts.internal.net.net_config;
import com.netease.nimlib.rts.internal.net.user_info;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Engine Impl class of RTC-Tunnel
 */
public final class RtsEngineImpl extends RtsEngineBase implements NetEngine.NetEngineCallback {
    private Context context;
    private RtsListener listener;
    private NetEngine netEngine;
    private RtsConfig config;
    /**
     * Counts failed login attempts with result code 101 and is passed to loginWithConfig as the
     * list index for the next attempt.
     */
    private int retryCount = 0;
    /**
     * Set by the first start call and never cleared, so an instance logs in through start at most
     * once; relogin and logout do nothing until it is set.
     */
    private boolean started = false;
    private String logPath;
    /**
     * Set by close; after that relogin returns false and a second close does nothing.
     */
    private boolean released = false;

    /**
     * Constructor
     * @param context context of app
     * @param listener Listener of RTC-Tunnel
     * @param logPath path of log file
     */
    public RtsEngineImpl(Context context, RtsListener listener, String logPath) {
        // Order of attempts: the plain name, then one name per supported ABI, then an armeabi
        // name; only when all of them fail is an error thrown.
        try {
            System.loadLibrary("rts_network");
        } catch (UnsatisfiedLinkError unsatisfied) {
            String[] abiList = null;
            // SUPPORTED_ABIS needs API 21; on older devices, or if it is null, the single CPU_ABI
            // value is used.
            if (Build.VERSION.SDK_INT >= 21) {
                abiList = Build.SUPPORTED_ABIS;
            }
            if (abiList == null) {
                abiList = new String[]{Build.CPU_ABI};
            }
            boolean loaded = false;
            for (String abi : abiList) {
                try {
                    System.loadLibrary("rts_network_" + abi);
                    loaded = true;
                } catch (UnsatisfiedLinkError ignore) {
                    ignore.printStackTrace();

                }
                if (loaded) {
                    break;
                }

            }
            if (!loaded) {
                try {
                    System.loadLibrary("rts_network" + "_armeabi");
                } catch (UnsatisfiedLinkError ignore) {
                    // The error message lists the device ABIs and whatever findLibraries returns
                    // for the prefix.
                    StringBuilder sb = new StringBuilder();
                    sb.append(" Supported ABI[ ");
                    for (String o : abiList) {
                        sb.append(o).append(" ");
                    }
                    sb.append("]");
                    StringBuilder availables = new StringBuilder();
                    availables.append(" Available library[ ");
                    for (String o : findLibraries("rts_network")) {
                        availables.append(o).append(" ");
                    }
                    availables.append("]");
                    throw new UnsatisfiedLinkError("Can not load rts_network library. \n" + sb + availables + "\nPlease use librts_network_{@link #Build.SUPPORTED_ABIS}.so");
                }
            }
        }

        // The application context is kept, so later connectivity and telephony lookups do not hold
        // the caller's context.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.logPath = logPath;
        this.netEngine = new NetEngine(this);
        boolean initialized = false;
        // Initialization succeeds only if create returns true and set_object returns 0. The shared
        // NetEngine flags are reset here so that this instance does not start with the closing or
        // login state of an earlier one.
        if (netEngine.nativeEngine.create()) {
            initialized = netEngine.nativeEngine.set_object(netEngine, new user_info(), new auth_result()) == 0;
            NetEngine.closing = false;
            NetEngine.loggedOut = false;
            NetEngine.loggedIn = false;
        }
        if (!initialized) {
            throw new RuntimeException("rts net init error");
        }
    }

    /**
     * Collects the names of files in the app's private lib directory that start with prefix. Any
     * exception is printed and the names gathered so far, possibly none, are returned.
     */
    private Set<String> findLibraries(String prefix) {
        Set<String> list = new HashSet<>();
        try {
            File directory = this.context.getDir("lib", Context.MODE_PRIVATE);
            String path = directory.getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                File dir = new File(path);
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            if (name.startsWith(prefix)) {
                                list.add(name);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns true, and sets NetEngine.loggedIn, only when the native login returns 0. An invalid
     * config throws IllegalArgumentException before this.config is replaced.
     */
    private boolean loginWithConfig(RtsConfig config, int loop) {
        if(TextUtils.isEmpty(config.id)){
            throw new IllegalArgumentException("RTSConfig invalid [id]");
        }
        if(config.turnList == null||config.turnList.size() == 0){
            throw new IllegalArgumentException("RTSConfig invalid [turn]");
        }
        if(config.channel == 0){
            throw new IllegalArgumentException("RtcConfig invalid [channel]");
        }
        if(config.encryptToken == null){
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_token]");
        }

        this.config = config;
        net_config cfg = new net_config();
        cfg.checkproxy = 0;
        cfg.client_type = 2;
        // With proxies, loop picks the proxy and the first turn address is always used. Without
        // proxies, loop picks the turn address. An index past the end falls back to element 0:
        // loop 3 with two proxies uses proxy 0.
        if (RtsConfig.useProxy(this.config)) {
            if (loop < this.config.proxyList.size()) {
                cfg.proxyip = this.config.proxyList.get(loop);
            } else {
                cfg.proxyip = this.config.proxyList.get(0);
            }
            cfg.checkproxy = 1;
            cfg.turnip = this.config.turnList.get(0);
        } else {
            cfg.proxyip = null;
            if (loop < this.config.turnList.size()) {
                cfg.turnip = this.config.turnList.get(loop);
            } else {
                cfg.turnip = this.config.turnList.get(0);
            }
        }
        cfg.channel = "" + this.config.channel;
        cfg.id = this.config.id;
        // When there is no proxy, the turn address is sent in both fields.
        if (TextUtils.isEmpty(cfg.proxyip)) {
            cfg.proxyip = cfg.turnip;
        }
        cfg.log_path = TextUtils.isEmpty(logPath) ? "" : logPath;
        cfg.client_name = "rts_net";
        cfg.log_level = 6;
        cfg.encrypt_token = this.config.encryptToken;
        cfg.encrypt_type = this.config.encryptType;

        // Grades the active network: Wi-Fi gives 10, and mobile subtypes give 1 for the 2G group,
        // 2 for the 3G group and 3 for LTE. A missing manager, no active network or any other type
        // leaves 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int netState = 0;
        if (connectivityManager != null) {
            NetworkInfo active = connectivityManager.getActiveNetworkInfo();
            if (active != null) {
                if (active.getType() == ConnectivityManager.TYPE_WIFI) {
                    netState = 10;
                }
                else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (active.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netState = 1;//2G
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netState = 2;//3G
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netState = 3;//4G
                            break;
                        default:
                            netState = 0;//未知
                            break;
                    }
                }
            }
        }

        // Maps the grade to the native net_type codes; for example LTE gives netState 3 and then
        // net_type 12, and no network gives 0.
        switch (netState) {
            case 1:
                cfg.net_type = 11; //2G
                break;
            case 2:
                cfg.net_type = 1;  //3G
                break;
            case 3:
                cfg.net_type = 12; //4G
                break;
            case 10:
                cfg.net_type = 2;  //wifi
                break;
            default:
                cfg.net_type = 0;  //unknown
                break;
        }

        //default 255
        cfg.isp_type = 255;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = null;
        if (telManager != null) {
            operator = telManager.getSimOperator();
        }
        // Only SIM operator codes that start with 460 and continue with digits replace the
        // default: for "46001" the suffix "01" parses to isp_type 1. Other operators keep 255.
        if (!TextUtils.isEmpty(operator) && operator.startsWith("460")) {
            String netType = operator.substring(3);
            if (TextUtils.isDigitsOnly(netType)) {
                cfg.isp_type = Integer.parseInt(netType);
            }
        }

        cfg.os_type = 1;
        cfg.support_record = this.config.supportRecord ? 1 : 0;

        NimLog.d("Rts", "login");
        NimLog.d("Rts", "config->" + cfg.toString());
        int ret = netEngine.nativeEngine.login(cfg);
        NimLog.d("Rts", "login ->" + ret);
        if (ret == 0) {
            NetEngine.loggedIn = true;
        }

        return ret == 0;
    }

    @Override
    public final void onError(int code) {
        NimLog.i("RTSEngineImpl", "onError ->" + code);
        // Error 1002 is logged but never forwarded to the listener.
        if (this.listener != null && code != 1002) {
            this.listener.onError(code);
        }
    }

    @Override
    public final void onUserLeave(long uid, int i) {
        NimLog.i("RTSEngineImpl", "onUserLeave ->" + uid + " type->" + i);
        if (this.listener != null) {
            this.listener.onUserLeave(uid, i);
        }
    }

    @Override
    public final void onLogin(auth_result auth_result) {
        NimLog.i("RTSEngineImpl", "onLogin->" + auth_result.code + ", path->" + auth_result.filePath + ", name->" + auth_result.fileName);
        boolean keep = false;
        // Only code 101 leads to a retry. Each 101 raises retryCount, and while the count is below
        // the limit the login is repeated with the count as the index. With limit 3, the first two
        // failures try index 1 and then index 2.
        if (auth_result.code == 101) {
            retryCount++;
            if (retryCount < RtsConfig.getRetryLimit(this.config)) {
                keep = loginWithConfig(this.config, this.retryCount);
            }
            // all proxies failed: retry once more through the turn servers directly
            if (RtsConfig.useProxy(this.config) && retryCount >= RtsConfig.getRetryLimit(this.config)) {
                this.config.proxyList = null;
                this.retryCount = 0;
                keep = loginWithConfig(this.config, this.retryCount);
            }
        }
        // keep is true only if the repeated login call itself returned 0. Otherwise the listener
        // gets the original result code and file name.
        if (!keep && this.listener != null) {
            this.listener.onLoginFailed(auth_result.code, auth_result.fileName);
        }
    }

    @Override
    public final void onUserJoin(user_info user_info) {
        NimLog.i("RTSEngineImpl", "onUserJoin ->" + user_info.clientid);
        if (this.listener != null) {
            this.listener.onUserJoin(user_info.clientid);
        }
    }

    @Override
    public final boolean relogin() {
        boolean b = false;
        // Before start or after close this returns false without calling the native engine.
        if (this.started && !this.released) {
            int ret = netEngine.nativeEngine.relogin();
            b = ret == 0;
            NimLog.d("Rts", "relogin ->" + b);
        }
        return b;
    }

    @Override
    public final boolean start(RtsConfig config) {
        // A second call returns false even if the first login failed. started is set before
        // validation, so a config that throws still blocks later start calls.
        if (this.started) {
            return false;
        }

        this.started = true;
        return loginWithConfig(config, 0);
    }

    @Override
    public final void onDataReceived(byte[] data, int len, long uid) {
        if (this.listener != null) {
            this.listener.onDataReceived(data, len, uid);
        }
    }

    @Override
    public final boolean sendData(byte[] data, int len, long uid) {
        // True only when the native send returns 0.
        int ret = netEngine.nativeEngine.send_data_to(data, len, uid);
        return ret == 0;
    }

    @Override
    public final void logout() {
        // Before start nothing is sent to the native engine.
        if (this.started) {
            NimLog.d("Rts", "logout");
            netEngine.nativeEngine.logout();
        }
    }

    @Override
    public final void close() {
        // released is set whether or not release ran here, so repeated calls cannot release twice.
        if (!this.released) {
            NetEngine.closing = true;
            // release now unless a login is still active and has not logged out yet
            if (!NetEngine.loggedIn || NetEngine.loggedOut) {
                netEngine.release();
            }
        }
        this.released = true;
    }

    @Override
    public final void onConnected() {
        NimLog.i("RTSEngineImpl", "onConnected");
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public final void onDisconnected() {
        NimLog.i("RTSEngineImpl", "onDisconnected");
        if (listener != null) {
            listener.onDisconnected();
        }
    }
}
