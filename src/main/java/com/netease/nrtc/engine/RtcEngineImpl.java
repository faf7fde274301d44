/*
 * Implements the real-time call engine on Android. It wires a network engine, a native-backed
 * voice engine, a video engine, a recorder, a peer notification session and audio-routing, rate
 * and network-monitor helpers behind one IRtcEngine object, and receives all their callbacks. A
 * call runs in a fixed order: the constructor builds every sub-engine, joinChannel validates the
 * config and asks the network engine to connect, onConnectedServer reports the join,
 * onCallEstablished negotiates codecs and starts sending, onUserJoin and onUserLeave add and tear
 * down per-user channels, leaveChannel stops everything and gathers statistics, and dispose frees
 * it all. An atomic status value gates most callbacks, so events outside a running call are logged
 * and dropped, and many application callbacks are posted to the main looper as small task objects.
 */
package com.netease.nrtc.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.RtcParameters;
import com.netease.nrtc.engine.rawapi.RtcStatistic;
import com.netease.nrtc.engine.rawapi.RtcVideoCanvasConfig;
import com.netease.nrtc.net.NetEngine;
import com.netease.nrtc.net.Netlib;
import com.netease.nrtc.net.auth_result;
import com.netease.nrtc.net.net_config;
import com.netease.nrtc.net.rtc_parameter;
import com.netease.nrtc.net.user_info;
import com.netease.nrtc.rec.RecordEngine;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.util.HandlerCallback;
import com.netease.nrtc.util.network.NetworkChangeListener;
import com.netease.nrtc.util.network.NetworkMonitor;
import com.netease.nrtc.util.rate.BitrateRange;
import com.netease.nrtc.util.rate.RateManager;
import com.netease.nrtc.video2.codec.HardwareCodec;
import com.netease.nrtc.video2.engine.VideoEngine;
import com.netease.nrtc.video2.engine.VideoEngineObserver;
import com.netease.nrtc.video2.profile.VideoProfile;
import com.netease.nrtc.voice.VoiceEngine;
import com.netease.nrtc.voice.VoiceEngineNative;
import com.netease.nrtc.voice.VoiceEngineObserver;
import com.netease.nrtc.voice.codec.CodecG711Inst;
import com.netease.nrtc.voice.codec.CodecILBCInst;
import com.netease.nrtc.voice.codec.CodecISACInst;
import com.netease.nrtc.voice.codec.CodecInst;
import com.netease.nrtc.voice.codec.CodecOpusInst;
import com.netease.nrtc.voice.effect.AudioEffects;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This one object is handed as the listener to every sub-engine it creates: network engine, voice
 * and video engines, recorder, notify session, audio routing, rate manager and network monitor.
 * All their callbacks therefore land on this instance and share its fields, which is why the
 * public API methods synchronize on it.
 */
public final class RtcEngineImpl extends IRtcEngine implements EngineCallback, AudioSessionManager.SpeakerChangeListener,
        RtcNotifyManager.NotifyListener, NetEngine.Callback, RecordEngine.StorageListener,
        RateManager.Listener, NetworkChangeListener, VideoEngineObserver, VoiceEngineObserver {

    /**
     * Application context captured once in the constructor; later steps such as wake locks,
     * permissions, telephony, display and recording storage all read platform services through it.
     */
    private Context appContext;
    /**
     * Handler bound to the main looper; callbacks that reach the application through task objects
     * are posted here, so they run on the UI thread whichever engine thread raised them.
     */
    private Handler mainHandler;
    //日志
    private String logDir;
    //录制
    private boolean supportAudioRecord;
    /**
     * Server-recording flags are only copied into net_config by buildNetConfig, so changing them
     * after joinChannel does not affect the current call; getParameters still reports the new
     * value.
     */
    private boolean supportVideoRecord;
    /**
     * Absolute path of the directory made by the last successful startLocalRecording;
     * stopRecorderImpl2 lists the files inside it when recording ends.
     */
    private String recordDir;
    private RecordEngine recorder;
    //特性
    private boolean audioCallProximity;
    /**
     * joinChannel forces this off in multi mode, overriding whatever value was set through
     * parameters, and the field stays false until set again.
     */
    private boolean cropBeforeSend;
    private boolean rotateBeforeRender;
    private boolean defaultFrontCamera;
    /**
     * Quality code from parameters, later overwritten by RateManager in updateBitrateStats;
     * DeviceHelper.mapCodeToLevel turns it into a resolution level.
     */
    private int videoQuality;
    /**
     * Role 1 counts as audience only when multiMode is on (see isAudience); an audience user never
     * starts voice or video sending and cannot mute, record or switch mode.
     */
    private int role;//仅多人有效
    private boolean multiMode;
    private boolean fpsReported;
    /**
     * Rotation code turned into degrees by DeviceHelper.rotationToDegrees and given to the video
     * engine at joinChannel, before any sensor reading arrives.
     */
    private int defaultRotation;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    //配置
    RtcConfig config;
    /**
     * Levels advertised to the server in net_config; the codec indexes below are instead taken
     * from the rtc_parameter received in onCallEstablished.
     */
    private int audioParameter;
    private int videoParameter;
    private int videoResolution;
    private int videoCodecIndex;
    private int audioCodecIndex;
    /**
     * Resolution level used for local capture: chosen in joinChannel, lowered in onCallEstablished
     * so it never exceeds the peer's decode level, then looked up through
     * AudioSessionManager.getProfile in startVideoSend.
     */
    private int videoEncodeResolution;
    /**
     * Peer screen aspect ratio used as the crop ratio for outgoing video; null disables cropping.
     */
    private AspectRatio2 cropResolution;
    /**
     * Starts at 11 and is replaced by the peer's decode level once the call is established; a
     * key_video_quality change during capture is capped by it.
     */
    private int peerResolutionIndex;
    //会话
    private boolean callEstablished;
    /**
     * Users announced before the call is established, keyed by uid with their user_info;
     * onCallEstablished replays and clears them. Only synchronized methods touch it, so a plain
     * HashMap is used.
     */
    private Map pendingUsers;
    /**
     * Every user in the call keyed by uid, including an entry for the local user added in
     * onCallEstablished that carries the negotiated protocol version. Loops that receive -1 as uid
     * walk its values, and unsynchronized callbacks such as onCommandReceived read it, hence the
     * concurrent map.
     */
    private Map remoteUsers;
    private RtcNotifyManager syncSession = null;
    /**
     * Engine state: 1 before joining and after leaving, 2 while joinChannel runs, 3 while joined
     * (the logs call it running), 4 while leaveChannel runs. Transitions use compareAndSet, so a
     * second join or leave is rejected instead of repeating the work.
     */
    private AtomicInteger status = new AtomicInteger(1);
    /**
     * One-shot flags consumed by onConnectedServer: connecting is raised by a successful join,
     * reconnecting by updateReconnectState, and each server answer clears the flag it matched so
     * it is reported at most once.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);
    private AtomicBoolean reconnecting = new AtomicBoolean(false);
    private WifiManager.WifiLock wifiLock;
    private PowerManager.WakeLock wakeLock;
    //回调
    IRtcEventHandler eventHandler;
    /**
     * Elapsed-realtime timestamp of the last key frame request sent to the peer; together with
     * networkQuality it throttles requestRemoteKeyFrame.
     */
    private long lastKeyFrameRequestTime = 0;
    /**
     * Last quality reported through onNetChange; each step adds one second to the minimum gap
     * between key frame requests.
     */
    private int networkQuality = 0;
    //功能
    private VoiceEngine voiceEngine;
    VideoEngine videoEngine;
    private NetEngine netEngine;
    private AudioSessionManager audioDeviceManager;
    /**
     * Sensor wrapper registered in joinChannel and unregistered in leaveChannel under its own
     * lock; its enabled flag keeps both steps idempotent.
     */
    private HandlerCallback orientationListener;
    //统计
    private RtcStatistic statistic;
    //传感器
    int deviceOrientation = -1;
    /**
     * Offset added to the display rotation in onOrientationChanged; deviceOrientation starts at
     * -1, below any computed angle, so the first real reading always reaches the video engine.
     */
    int rotationFixedOffset;
    /**
     * Live broadcasting only counts together with multiMode (isLiveSession); videoFrameRate
     * defaults to 15 and is capped at 15 in live sessions while more than one user is present.
     */
    private boolean liveMode;
    private String liveUrl;
    private int videoFrameRate;

    /**
     * Builds every sub-engine in a fixed order and throws if the device is below API 14, if the
     * network engine fails to init, or if the native voice engine cannot be acquired and
     * initialised. On success the engine holds wake locks until dispose. Static audio-effect and
     * hardware-codec flags are reset here, so a new engine discards settings made through a
     * previous instance.
     */
    public RtcEngineImpl(Context context, IRtcEventHandler handler, String logPath) {
        DeviceHelper.requireNonNull(context, "create rtc engine error [context is null]");
        DeviceHelper.requireNonNull(handler, "create rtc engine error [callback is null]");
        DeviceHelper.requireNonNull(logPath, "create rtc engine error [log dir is null]");
        if (!DeviceHelper.isSdkAtLeast(14)) {
            throw new IllegalStateException("Rtc require sdk level 14!");
        }
        // Loads the two native libraries before any tracing or sub-engine set-up runs.
        loadNativeLibraries();
        DeviceHelper.ramSize = SystemClock.elapsedRealtime();

        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        //callback
        this.eventHandler = handler;
        //log
        logDir = logPath;
        OrcTrace.create();
        OrcTrace.setTraceFilter(OrcTrace.TraceLevel.kTraceInfo.level);
        // An empty log path passes the null check above but skips the directory and trace file, so
        // tracing runs without a file target.
        if (!TextUtils.isEmpty(logDir)) {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            OrcTrace.setTraceFile(new File(logDir, "nrtc_engine.log").getAbsolutePath(), false);
        }
        checkPermissions();
        //info
        StringBuilder sb = new StringBuilder();
        sb.append("SDK:ver:").append(versionName());
        sb.append(".").append(versionCode());
        sb.append(",rev:").append(buildRevision());
        sb.append(",branch:").append(buildBranch());
        sb.append(",date:").append(buildDate());
        sb.append(",server:").append(serverEnv());
        sb.append(",host:").append(buildHost());
        sb.append(",type:").append(buildType());
        OrcTrace.info("RtcEngineImpl_J", sb.toString());
        logHostInfo();
        //feature
        supportAudioRecord = false;
        supportVideoRecord = false;
        audioCallProximity = true;
        cropBeforeSend = true;
        rotateBeforeRender = true;
        defaultFrontCamera = true;
        videoQuality = 0;
        role = 1;
        multiMode = false;
        fpsReported = false;
        defaultRotation = 0;
        rotationFixedOffset = 0;
        localVideoMuted = false;
        localAudioMuted = false;
        liveMode = false;
        liveUrl = null;
        videoFrameRate = 15;
        //config
        cropResolution = null;
        peerResolutionIndex = 11;
        //session
        callEstablished = false;
        remoteUsers = new ConcurrentHashMap();
        pendingUsers = new HashMap();
        //audio
        AudioSessionManager.aecEnabled = new AtomicBoolean(true);
        // These static AtomicBooleans are shared by every engine instance and read by
        // startVoiceSend and getParameterValue; each effect starts enabled with the platform's
        // built-in implementation preferred.
        AudioSessionManager.nsEnabled = new AtomicBoolean(true);
        AudioSessionManager.agcEnabled = new AtomicBoolean(true);
        AudioSessionManager.aecBuiltinPriority = new AtomicBoolean(true);
        AudioSessionManager.nsBuiltinPriority = new AtomicBoolean(true);
        AudioSessionManager.agcBuiltinPriority = new AtomicBoolean(true);
        //video
        DeviceHelper.hwDecodeEnabled = new AtomicBoolean(false);
        // Hardware decode and encode start unforced; setParameters can force them before or during
        // a call.
        DeviceHelper.hwEncodeEnabled = new AtomicBoolean(false);
        HardwareCodec.init();
        HardwareCodec.prepare();
        //net
        netEngine = new NetEngine(this);
        //audio
        voiceEngine = new VoiceEngine(appContext, this, this);
        //video
        videoEngine = new VideoEngine(appContext, this, this);
        //check
        if (!DeviceHelper.logCallResult(netEngine.init(), "RtcEngineImpl_J", "net#init")) {
            // A failed net init aborts construction by throwing, after the voice and video engines
            // have already been created.
            throw new RuntimeException("net engine init error");
        }
        VoiceEngine voice = voiceEngine;
        // Only this call passes true to acquire; every other native use passes false and is
        // followed by release. Native init reports success as 0 and receives the audio config's
        // low-latency flag, sample rate and channel count.
        boolean voiceCreated = voice.nativeEngine.acquire(true);
        if (voiceCreated) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            voiceCreated = nativeEngine.init(nativeEngine.handle, true, true, true,
                    voice.audioConfig.lowLatency, voice.audioConfig.sampleRate, voice.audioConfig.channelCount) == 0;
        }
        if (!DeviceHelper.logCallResult(voiceCreated, "RtcEngineImpl_J", "voe#create")) {
            throw new RuntimeException("voe create error");
        }
        if (videoEngine != null) {
            DeviceHelper.logCallResult(true, "RtcEngineImpl_J", "vie#create");
        }
        //session
        syncSession = new RtcNotifyManager(this);
        recorder = new RecordEngine(this, videoEngine, voiceEngine);
        //monitor
        if (NetworkMonitor.instance == null) {
            NetworkMonitor.instance = new NetworkMonitor(context);
        }
        // NetworkMonitor is a process-wide singleton created on first use; this engine only adds
        // itself as a listener, and dispose removes it again.
        NetworkMonitor.addListener(this);
        //lock
        setWakeLocks(true);
        //audio manager
        audioDeviceManager = new AudioSessionManager(appContext, this);
        //listener
        orientationListener = new StateReporter(this, context, mainHandler);
    }

    private void loadNativeLibraries() {
        DeviceHelper.loadNativeLibrary(appContext, "nrtc_network");
        DeviceHelper.loadNativeLibrary(appContext, "nrtc_engine");
    }

    /**
     * Takes or drops both a high-performance Wi-Fi lock and a partial CPU wake lock, and does
     * nothing at all without the wake-lock permission. Neither lock is reference counted, so one
     * release frees it however many times acquire ran.
     */
    private void setWakeLocks(boolean acquire) {
        if (DeviceHelper.hasWakeLockPermission(appContext)) {
            OrcTrace.info("RtcEngineImpl_J", (acquire ? "acquire" : "release") + " high performance wifi lock");
            if (acquire) {
                WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                // Mode 3 is WIFI_MODE_FULL_HIGH_PERF, which the platform added at API 12; older
                // releases get mode 1, WIFI_MODE_FULL.
                wifiLock = wifiManager.createWifiLock(DeviceHelper.isSdkAtLeast(12) ? 3 : 1, "nrtc.voip.wifilock");
                wifiLock.setReferenceCounted(false);
                // The Wi-Fi lock is only taken when the supplicant is obtaining an address or
                // already connected; on mobile data it is created but left unheld.
                if (!wifiLock.isHeld()) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
                        if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR
                                || state == NetworkInfo.DetailedState.CONNECTED) {
                            wifiLock.acquire();
                        }
                    }
                }
            } else {
                if (wifiLock != null && wifiLock.isHeld()) {
                    wifiLock.release();
                    wifiLock = null;
                }
            }
            OrcTrace.info("RtcEngineImpl_J", (acquire ? "acquire" : "release") + " partial wake lock");
            if (acquire) {
                PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                if (wakeLock == null) {
                    // Level 1 is PARTIAL_WAKE_LOCK, keeping the CPU running with the screen off;
                    // the lock object is kept and reused across acquire calls.
                    wakeLock = powerManager.newWakeLock(1, "nrtc.voip.wakelock");
                    wakeLock.setReferenceCounted(false);
                }
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }
                return;
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * Validates config, logs it with the token masked, derives resolution levels and asks the
     * network engine to connect. Returns false if the engine is not at status 1 or the join
     * request fails. A true result only means the request was accepted; the outcome arrives later
     * through onConnectedServer.
     */
    @Override
    public final synchronized boolean joinChannel(RtcConfig config) {
        OrcTrace.info("RtcEngineImpl_J", "joinChannel");
        DeviceHelper.requireNonNull(config, "join channel error [config is null]");
        // compareAndSet from 1 to 2 lets only one join proceed; a call while already joining or
        // joined returns false without touching state.
        if (!status.compareAndSet(1, 2)) {
            OrcTrace.warn("RtcEngineImpl_J", "joinChannel error (status not stop)");
            return false;
        }
        // rtc_type must be 1 or 2; 2 is the mode in which local video capture is started, as in
        // setRole, onCallEstablished and switchToVideoMode.
        if (config.rtc_type != 2 && config.rtc_type != 1) {
            throw new IllegalArgumentException("RtcConfig invalid [rtc_type]");
        }
        if (config.user_id <= 0) {
            throw new IllegalArgumentException("RtcConfig invalid [id]");
        }
        if (config.turn == null || config.turn.size() == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [turn]");
        }
        if (config.channel == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [channel]");
        }
        // Only these six user_type values are accepted; a value of 2 also makes
        // onConnectionTypeChanged delay its reconnect check by one second.
        if (config.user_type != 201
                && config.user_type != 101
                && config.user_type != 1
                && config.user_type != 0
                && config.user_type != 2
                && config.user_type != 3) {
            throw new IllegalArgumentException("RtcConfig invalid [user_type]");
        }
        if (config.encrypt_token == null) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_token]");
        }
        if (config.encrypt_type != 1
                && config.encrypt_type != 2
                && config.encrypt_type != 0) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_type]");
        }

        StringBuilder sb = new StringBuilder();
        sb.append("type:").append(config.rtc_type);
        sb.append(", user_id:").append(config.user_id);
        sb.append(", user_type:").append((int) config.user_type);
        sb.append(", remote_user_type:").append((int) config.peer_user_type);
        OrcTrace.info("Config_J", sb.toString());
        OrcTrace.info("Config_J", "channel:" + config.channel);
        sb.delete(0, sb.length());
        sb.append("encrypt_type:").append(config.encrypt_type);
        sb.append(", token:").append("*********************");
        OrcTrace.info("Config_J", sb.toString());
        sb.delete(0, sb.length());
        // Each optional block logs [null] for a missing field and a bare null for a missing block,
        // so the log tells the two cases apart.
        sb.append("net optional = {");
        if (config.net_optional_param == null) {
            sb.append("null");
        } else {
            sb.append("rtt_2g:");
            if (config.net_optional_param.rtt_2g == null) {
                sb.append("[null]");
            } else {
                sb.append("[min:").append(config.net_optional_param.rtt_2g.min);
                sb.append(", max:").append(config.net_optional_param.rtt_2g.max);
                sb.append("]");
            }
            sb.append(", rtt_3g:");
            if (config.net_optional_param.rtt_3g == null) {
                sb.append("[null]");
            } else {
                sb.append("[min:").append(config.net_optional_param.rtt_3g.min);
                sb.append(", max:").append(config.net_optional_param.rtt_3g.max);
                sb.append("]");
            }
            sb.append(", rtt_4g:");
            if (config.net_optional_param.rtt_4g == null) {
                sb.append("[null]");
            } else {
                sb.append("[min:").append(config.net_optional_param.rtt_4g.min);
                sb.append(", max:").append(config.net_optional_param.rtt_4g.max);
                sb.append("]");
            }
            sb.append(", rtt_wifi:");
            if (config.net_optional_param.rtt_wifi == null) {
                sb.append("[null]");
            } else {
                sb.append("[min:").append(config.net_optional_param.rtt_wifi.min);
                sb.append(", max:").append(config.net_optional_param.rtt_wifi.max);
                sb.append("]");
            }
            sb.append(", p2p:");
            if (config.net_optional_param.p2p == null) {
                sb.append("[null]");
            } else {
                sb.append(config.net_optional_param.p2p.enable);
            }
            sb.append(", dTunnel:");
            if (config.net_optional_param.dTunnel == null) {
                sb.append("[null]");
            } else {
                sb.append(config.net_optional_param.dTunnel.enable);
            }
            sb.append(", other:");
            if (config.net_optional_param.threshold == null) {
                sb.append("[null]");
            } else {
                sb.append("[bandwidth:").append(config.net_optional_param.threshold.bandwidth_threshold);
                sb.append(", packet loss:").append(config.net_optional_param.threshold.packet_loss_threshold);
                sb.append("]");
            }
        }
        sb.append("}");
        OrcTrace.info("Config_J", sb.toString());
        sb.delete(0, sb.length());
        sb.append("audio_optional = {");
        if (config.audio_optional_param == null) {
            sb.append("null");
        } else {
            sb.append("2g:");
            if (config.audio_optional_param.bitrate_2g == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.audio_optional_param.bitrate_2g.value);
                sb.append(", op:").append(config.audio_optional_param.bitrate_2g.operation);
                sb.append("]");
            }
            sb.append(", 3g:");
            if (config.audio_optional_param.bitrate_3g == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.audio_optional_param.bitrate_3g.value);
                sb.append(", op:").append(config.audio_optional_param.bitrate_3g.operation);
                sb.append("]");
            }
            sb.append(", 4g:");
            if (config.audio_optional_param.bitrate_4g == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.audio_optional_param.bitrate_4g.value);
                sb.append(", op:").append(config.audio_optional_param.bitrate_4g.operation);
                sb.append("]");
            }
            sb.append(", wifi:");
            if (config.audio_optional_param.bitrate_wifi == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.audio_optional_param.bitrate_wifi.value);
                sb.append(", op:").append(config.audio_optional_param.bitrate_wifi.operation);
                sb.append("]");
            }
            sb.append(", weight:");
            if (config.audio_optional_param.weight == null) {
                sb.append("[null]");
            } else {
                sb.append("[up:").append(config.audio_optional_param.weight.up);
                sb.append(", down:").append(config.audio_optional_param.weight.down);
                sb.append("]");
            }
        }
        sb.append("}");
        OrcTrace.info("Config_J", sb.toString());
        sb.delete(0, sb.length());
        sb.append("video_optional = {");
        if (config.video_optional_param == null) {
            sb.append("null");
        } else {
            sb.append("cellular:");
            if (config.video_optional_param.bitrateCellular == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.video_optional_param.bitrateCellular.value);
                sb.append(", op:").append(config.video_optional_param.bitrateCellular.operation);
                sb.append("]");
            }
            sb.append(", wifi:");
            if (config.video_optional_param.bitrateWifi == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.video_optional_param.bitrateWifi.value);
                sb.append(", op:").append(config.video_optional_param.bitrateWifi.operation);
                sb.append("]");
            }
            sb.append(", ethernet:");
            if (config.video_optional_param.bitrateEthernet == null) {
                sb.append("[null]");
            } else {
                sb.append("[v:").append(config.video_optional_param.bitrateEthernet.value);
                sb.append(", op:").append(config.video_optional_param.bitrateEthernet.operation);
                sb.append("]");
            }
        }
        sb.append("}");
        OrcTrace.info("Config_J", sb.toString());

        // The config object is kept by reference and changed later: switchToAudioMode and
        // switchToVideoMode rewrite its rtc_type.
        this.config = config;
        // Multi mode turns crop-before-send off before the video engine is configured below, even
        // if parameters had enabled it.
        if (multiMode) {
            cropBeforeSend = false;
        }
        // RateManager is a singleton configured from the per-network optional parameters here,
        // before buildNetConfig reads its thresholds and bitrates.
        RateManager.getInstance().configure(appContext, config.net_optional_param, config.audio_optional_param, config.video_optional_param);
        audioDeviceManager.headsetGuardEnabled = audioCallProximity;
        audioDeviceManager.screenLocker = null;
        audioDeviceManager.audioMode = config.rtc_type;
        videoEngine.localUid = config.user_id;
        videoEngine.local.setUid(config.user_id);
        videoEngine.setCropEnabled(cropBeforeSend);
        videoEngine.setRotateEnabled(rotateBeforeRender);
        videoEngine.setOrientation(DeviceHelper.rotationToDegrees(defaultRotation));
        // The encode level is picked from the device and then remapped by videoQuality, and the
        // advertised videoResolution is raised to at least that encode level; for example a
        // default level of 4 and an encode level of 6 advertise 6.
        audioParameter = AudioSessionManager.getDefaultResolutionLevel(multiMode);
        videoParameter = 5;
        videoEncodeResolution = DeviceHelper.selectResolutionLevel(appContext, multiMode);
        videoResolution = DeviceHelper.getDefaultLevel(multiMode);
        videoEncodeResolution = DeviceHelper.mapCodeToLevel(videoQuality, videoEncodeResolution);
        videoResolution = Math.max(videoResolution, videoEncodeResolution);
        // A fresh statistic object per call; leaveChannel fills it and getStatistic hands it out
        // once status is back at 1.
        statistic = new RtcStatistic();
        //join
        net_config netConfig = buildNetConfig();
        // connecting becomes true only if the join succeeds and it was false. A join that returns
        // false leaves connecting false, and onConnectedServer then ignores any late result.
        boolean joined = netEngine.join(netConfig) && connecting.compareAndSet(false, true);
        if (joined) {
            status.set(3);
        } else {
            status.set(1);
        }
        // The notify session, rate callbacks, network monitoring and the orientation sensor start
        // only after a successful join; leaveChannel stops each of them.
        if (joined) {
            syncSession.start();
            RateManager.getInstance().register(this, true);
            //monitor
            NetworkMonitor networkMonitor = NetworkMonitor.instance;
            OrcTrace.info("NetworkMonitor_J", "Start network monitoring");
            networkMonitor.setActive(true);
            //sensor
            HandlerCallback orientationListener = this.orientationListener;
            // The listener's own lock guards sensor registration; a device without the sensor only
            // logs a warning and the call still proceeds.
            synchronized (orientationListener.lock) {
                if (orientationListener.sensor == null) {
                    OrcTrace.warn("WindowOrientationListener_J", "Cannot detect sensors. Not enabled");
                } else {
                    if (!orientationListener.enabled) {
                        orientationListener.sensorListener.reset();
                        orientationListener.sensorManager.registerListener(
                                orientationListener.sensorListener,
                                orientationListener.sensor,
                                orientationListener.rate,
                                orientationListener.handler);
                        orientationListener.enabled = true;
                    }
                }
            }
        }
        OrcTrace.info("RtcEngineImpl_J", "joinChannel (" + (joined ? "OK" : "Failed") + ")");
        return joined;
    }

    /**
     * Flattens config and current engine state into the net_config passed to NetEngine.join.
     * Proxies become one comma-joined string, or null when none is non-empty. Turn groups become
     * comma-joined servers separated by '#', so [[a, b], [c]] gives "a,b#c"; empty entries are
     * dropped, but an empty group after the first still adds its '#', so [[a], [], [c]] gives
     * "a##c".
     */
    private net_config buildNetConfig() {
        net_config netConfig = new net_config();
        netConfig.checkproxy = 0;
        netConfig.client_type = config.user_type;
        netConfig.peer_client_type = config.peer_user_type;
        StringBuilder sb = new StringBuilder();
        if (config.proxy != null) {
            for (String proxy : (List<String>) config.proxy) {
                if (!TextUtils.isEmpty(proxy)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(proxy);
                }
            }
        }
        String proxyIps = sb.toString();
        netConfig.proxyip = TextUtils.isEmpty(proxyIps) ? null : proxyIps;
        sb.delete(0, sb.length());
        for (List servers : (List<List>) config.turn) {
            if (sb.length() > 0) {
                sb.append("#");
            }
            StringBuilder sbTemp = new StringBuilder();
            for (String server : (List<String>) servers) {
                if (!TextUtils.isEmpty(server)) {
                    if (sbTemp.length() > 0) {
                        sbTemp.append(",");
                    }
                    sbTemp.append(server);
                }
            }
            sb.append(sbTemp.toString());
        }
        netConfig.turnip = sb.toString();

        // checkproxy becomes 1 only when at least one proxy survived the filtering above.
        if (!TextUtils.isEmpty(netConfig.proxyip)) {
            netConfig.checkproxy = 1;
        }
        netConfig.id = "" + config.user_id;
        netConfig.channel = "" + config.channel;
        // P2P checking and the double tunnel default to on and are only switched by explicit
        // optional parameters.
        netConfig.checkp2p = 1;
        netConfig.double_tunnel = true;
        if (config.net_optional_param != null) {
            if (config.net_optional_param.p2p != null) {
                netConfig.checkp2p = config.net_optional_param.p2p.enable ? 1 : 0;
            }
            if (config.net_optional_param.dTunnel != null) {
                netConfig.double_tunnel = config.net_optional_param.dTunnel.enable;
            }
        }
        netConfig.checkpull = 0;
        netConfig.log_path = TextUtils.isEmpty(logDir) ? "" : logDir;
        netConfig.client_name = "nrtc_net";
        // A debuggable host whose package name starts with a fixed prefix gets log level 7; every
        // other host gets 6.
        if (DeviceHelper.isDebuggable(appContext)
                && appContext.getPackageName().startsWith("com.netease.nim")) {
            netConfig.log_level = 7;
        } else {
            netConfig.log_level = 6;
        }
        netConfig.video_parameter = videoParameter;
        netConfig.video_resolution = videoResolution;
        netConfig.audio_parameter = audioParameter;
        netConfig.voip_mode = config.rtc_type;
        netConfig.encrypt_token = config.encrypt_token;
        netConfig.encrypt_type = config.encrypt_type;
        // Thresholds come from RateManager after configure ran in joinChannel, so they reflect the
        // optional parameters for the current network type.
        netConfig.net_type = RateManager.getInstance().getNetType();
        netConfig.bandwidth_threshold = RateManager.getInstance().getBandwidthThreshold();
        netConfig.packetloss_threshold = RateManager.getInstance().getPacketLossThreshold();
        netConfig.codec_rate_max_threshold = RateManager.getInstance().getAudioBitrate().max;
        netConfig.codec_rate_min_threshold = RateManager.getInstance().getAudioBitrate().min;
        netConfig.rate_down_weight = RateManager.getInstance().getRateDownWeight();
        netConfig.rate_up_weight = RateManager.getInstance().getRateUpWeight();
        netConfig.rtt_max_threshold = RateManager.getInstance().getRttMax();
        netConfig.rtt_min_threshold = RateManager.getInstance().getRttMin();
        // isp_type stays 255 unless the SIM operator code, which the platform gives as MCC
        // followed by MNC, starts with "460"; then the digits after the first three are parsed, so
        // "46099" yields 99, and non-digit suffixes keep 255.
        netConfig.isp_type = 255;
        TelephonyManager telManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telManager == null ? null : telManager.getSimOperator();
        if (!TextUtils.isEmpty(simOperator) && simOperator.startsWith("460")) {
            String ispStr = simOperator.substring(3);
            if (TextUtils.isDigitsOnly(ispStr)) {
                netConfig.isp_type = Integer.parseInt(ispStr);
            }
        }
        netConfig.os_type = 1;
        // The screen aspect ratio is only sent when versionCode is at least 1011, the same bound
        // onCallEstablished uses before it keeps a crop ratio.
        if (versionCode() >= 1011) {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            netConfig.screen_resolution = DeviceHelper.findClosestAspectRatio(display.getWidth(), display.getHeight());
        }
        netConfig.support_audio_record = supportAudioRecord;
        netConfig.support_video_record = supportVideoRecord;
        netConfig.multi_user = multiMode;
        // Bypass streaming needs both multi and live mode; the host flag additionally needs a
        // non-empty liveUrl.
        netConfig.bypass_is_host = multiMode && liveMode && !TextUtils.isEmpty(liveUrl);
        netConfig.support_bypass_rtmp = multiMode && liveMode;
        netConfig.bypass_rtmp_url = liveUrl;
        return netConfig;
    }

    /**
     * Tears down every sub-engine, releases the wake locks and destroys tracing, then throws
     * IllegalStateException if the network engine reports it could not dispose, which the message
     * ties to not having left the channel. The throw comes last, so all resources are already
     * released and the fields cleared when it fires.
     */
    @Override
    public final synchronized void dispose() {
        OrcTrace.info("RtcEngineImpl_J", "dispose");
        boolean alive = !netEngine.dispose();
        VoiceEngine voice = voiceEngine;
        OrcTrace.info("VoiceEngine_J", "dispose start");
        if (voice.sender != null) {
            voice.sender.stop();
        }
        voice.nativeEngine.release();
        OrcTrace.info("VoiceEngine_J", "dispose done");
        VideoEngine video = videoEngine;
        OrcTrace.info("VideoEngine2_J", "vie2 dispose start");
        video.local.dispose();
        video.remote.dispose();
        video.local = null;
        video.remote = null;
        OrcTrace.info("VideoEngine2_J", "vie2 dispose done");
        syncSession.shutdown();
        audioDeviceManager.stop();
        recorder.shutdown();
        // The monitor singleton outlives this engine, so the listener is removed here to stop
        // further network callbacks.
        NetworkMonitor.removeListener(this);
        RateManager.getInstance().release();
        setWakeLocks(false);
        //释放
        voiceEngine = null;
        videoEngine = null;
        syncSession = null;
        audioDeviceManager = null;
        recorder = null;
        orientationListener = null;
        eventHandler = null;
        OrcTrace.info("RtcEngineImpl_J", "dispose done");
        OrcTrace.destroy();
        if (alive) {
            throw new IllegalStateException("need leave channel before dispose");
        }
    }

    /**
     * Stops local sending, remote rendering, receiving and channels, recording, audio routing, the
     * notify session, rate callbacks, network monitoring and the orientation sensor, then tells
     * the network engine to leave with voice quality figures and stores the returned traffic.
     * Returns early unless status is 3.
     */
    @Override
    public final synchronized void leaveChannel() {
        OrcTrace.info("RtcEngineImpl_J", "leaveChannel");
        // The connect flags are cleared before the status check, so a late onConnectedServer is
        // ignored even if this call then returns early.
        connecting.set(false);
        reconnecting.set(false);
        if (!status.compareAndSet(3, 4)) {
            OrcTrace.warn("RtcEngineImpl_J", "leaveChannel error (status not running)");
            return;
        }
        callEstablished = false;
        // Local sending stops before remote channels go; deleteVoiceChannel(-1) records each
        // user's receive statistics just before deleting its channel, which feeds the selection
        // further down.
        stopVideoSend();
        stopVoiceSend();
        stopVideoRendering(-1);
        stopVideoReceive2(-1);
        deleteVideoChannel(-1);
        stopVoicePlayout(-1);
        stopVoiceReceiving(-1);
        deleteVoiceChannel(-1);
        if (isLocalRecording()) {
            stopLocalRecording();
        }
        audioDeviceManager.stop();
        syncSession.shutdown();
        RateManager.getInstance().register(this, false);
        //monitor
        NetworkMonitor networkMonitor = NetworkMonitor.instance;
        OrcTrace.info("NetworkMonitor_J", "Stop network monitoring");
        networkMonitor.setActive(false);
        //sensor
        HandlerCallback orientationListener = this.orientationListener;
        synchronized (orientationListener.lock) {
            if (orientationListener.sensor == null) {
                OrcTrace.warn("WindowOrientationListener_J", "Cannot detect sensors. Invalid disable");
            } else {
                if (orientationListener.enabled) {
                    orientationListener.sensorManager.unregisterListener(orientationListener.sensorListener);
                    orientationListener.enabled = false;
                }
            }
        }
        //corresponding to join
        VoiceEngine voice = voiceEngine;
        // Send statistics come back as two ints, stored as record and receive; both stay zero when
        // the native engine cannot be acquired or the read fails.
        int[] record = null;
        if (voice.nativeEngine.acquire(false)) {
            int[] sendStats = new int[2];
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            if (nativeEngine.getSendChannelStatistics(nativeEngine.handle, sendStats)) {
                record = sendStats;
            }
        }
        voice.nativeEngine.release();
        // Picks the receive statistics of the user with the lowest freeze count: with entries of
        // freeze 5 and freeze 2, the gap and out of the second are sent. With no entries all three
        // stay Integer.MAX_VALUE.
        int lastGap = Integer.MAX_VALUE;
        int lastOut = Integer.MAX_VALUE;
        int lastFreeze = Integer.MAX_VALUE;
        Collection statisticsCollection = statistic.voEStatRXMap.values();
        for (Iterator it = statisticsCollection.iterator(); it.hasNext(); ) {
            RtcStatistic.VoEStatRX stat = (RtcStatistic.VoEStatRX) it.next();
            if (stat.freeze < lastFreeze) {
                lastGap = stat.gap;
                lastOut = stat.out;
                lastFreeze = stat.freeze;
            }
        }
        long[] traffic = netEngine.leave(lastFreeze, lastGap, lastOut);
        if (traffic != null) {
            statistic.trafficStat.RX = traffic[0];
            statistic.trafficStat.TX = traffic[1];
        } else {
            statistic.trafficStat.RX = 0;
            statistic.trafficStat.TX = 0;
        }
        if (record != null) {
            statistic.voEStatTX.record = record[0];
            statistic.voEStatTX.receive = record[1];
        } else {
            statistic.voEStatTX.record = 0;
            statistic.voEStatTX.receive = 0;
        }
        // Both user maps are cleared, the local entry included, so the next call negotiates from
        // scratch; status returns to 1 only at the very end, which is when getStatistic starts
        // returning the filled statistic.
        remoteUsers.clear();
        pendingUsers.clear();
        status.set(1);
        OrcTrace.info("RtcEngineImpl_J", "leaveChannel done");
        OrcTrace.info("RtcEngineImpl_J", statistic.toString());
    }

    /**
     * Changes the multi-mode role; returns false before any join or outside multi mode, and true
     * at once if the role is unchanged. During an established call, switching to 1 stops recording
     * and both sends, while any other role starts voice sending (posting an error task on failure)
     * and starts video when rtc_type is 2.
     */
    @Override
    public final synchronized boolean setRole(int role) {
        OrcTrace.info("RtcEngineImpl_J", "setRole: " + role);
        if (config == null) {
            OrcTrace.info("RtcEngineImpl_J", "setRole config is null");
            return false;
        }
        if (!multiMode) {
            OrcTrace.info("RtcEngineImpl_J", "role only supported multi mode");
            return false;
        }
        if (role == this.role) {
            return true;
        }
        this.role = role;
        if (callEstablished) {
            if (this.role == 1) {
                if (isLocalRecording()) {
                    stopLocalRecording();
                }
                stopVideoSend();
                stopVoiceSend();
            } else {
                if (!startVoiceSend()) {
                    mainHandler.post(new VoiceSendErrorTask(this));
                }
                if (config.rtc_type == 2) {
                    startVideoSend();
                }
            }
        }
        return true;
    }

    @Override
    public final synchronized int getRole() {
        return role;
    }

    @Override
    public final synchronized boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    @Override
    public final synchronized boolean frontCameraIsUsing() {
        return videoEngine.local.isFrontCamera();
    }

    @Override
    public final synchronized int getRtcMode() {
        return config.rtc_type;
    }

    /**
     * Returns the statistic only while status is 1; it is null during a call and before the first
     * join.
     */
    @Override
    public final synchronized RtcStatistic getStatistic() {
        if (status.get() == 1) {
            return statistic;
        }
        return null;
    }

    /**
     * Allowed only for one-to-one calls by a non-audience user. Rewrites config.rtc_type to 1,
     * stops local capture and all video receiving without deleting channels, tells the network
     * engine and sends SYNC_MODE to every peer.
     */
    @Override
    public final synchronized boolean switchToAudioMode() {
        OrcTrace.info("RtcEngineImpl_J", "switchToAudioMode");
        if (multiMode) {
            OrcTrace.info("RtcEngineImpl_J", "the channel is multi, unsupported switch mode");
            return false;
        }
        if (isAudience()) {
            OrcTrace.info("RtcEngineImpl_J", "audience unsupported switch mode");
            return false;
        }
        config.rtc_type = 1;
        audioDeviceManager.audioMode = config.rtc_type;
        stopVideoSend();
        stopVideoReceive2(-1);
        netEngine.switchMode(config.rtc_type);
        notifySync(RtcNotifyManager.NotifyType.SYNC_MODE, -1);
        return true;
    }

    /**
     * Mirror of switchToAudioMode with rtc_type 2; it also turns the speakerphone on unless a
     * wired headset or Bluetooth is active, then starts capture and video receiving for every
     * known user.
     */
    @Override
    public final synchronized boolean switchToVideoMode() {
        OrcTrace.info("RtcEngineImpl_J", "switchToVideoMode");
        if (multiMode) {
            OrcTrace.info("RtcEngineImpl_J", "the channel is multi, unsupported switch mode");
            return false;
        }
        if (isAudience()) {
            OrcTrace.info("RtcEngineImpl_J", "audience unsupported switch mode");
            return false;
        }
        config.rtc_type = 2;
        audioDeviceManager.audioMode = config.rtc_type;
        AudioSessionManager audioManager = audioDeviceManager;
        if (!audioManager.isWiredHeadsetPlugged() && !audioManager.bluetoothOn) {
            audioManager.setSpeakerphoneOverride(true);
        }
        startVideoSend();
        startVideoReceive(-1);
        netEngine.switchMode(config.rtc_type);
        notifySync(RtcNotifyManager.NotifyType.SYNC_MODE, -1);
        return true;
    }

    /**
     * Binds a render canvas to the local user or a remote uid, chosen by comparing with the video
     * engine's local uid. A canvas already attached to a different uid throws, so reusing one
     * needs a detach first.
     */
    @Override
    public final void setupVideoCanvas(RtcVideoCanvasConfig config) {
        OrcTrace.info("RtcEngineImpl_J",
                new StringBuilder("setupVideoCanvas:").append(config.uid).append("#").append(config.canvas == null ? "null" : "canvas").toString());
        DeviceHelper.requireNonNull(config, "config is null");
        DeviceHelper.checkArgument(config.uid != 0, "uid can not be 0.");
        if ((config.canvas != null) && (config.canvas.attached())) {
            if (config.canvas.attachedId() != config.uid) {
                throw new RuntimeException("the canvas already attached a user, reuse need detach.");
            }
        }
        if (config.uid == videoEngine.localUid) {
            videoEngine.local.setupCanvas(config.canvas, config.mirror, config.scalingType);
        } else {
            videoEngine.remote.setupCanvas(config.uid, config.canvas, config.mirror, config.scalingType);
        }
    }

    @Override
    public final synchronized void switchCamera() {
        OrcTrace.info("RtcEngineImpl_J", "switchCamera");
        videoEngine.local.switchCamera();
    }

    /**
     * Sends a sync message carrying the local audio-mute, video-sending, rtc mode and recording
     * state. A positive uid targets that user only; otherwise every uid in remoteUsers except the
     * local entry is targeted. Nothing is sent before the call is established or after dispose
     * cleared syncSession.
     */
    private void notifySync(RtcNotifyManager.NotifyType type, long uid) {
        if (syncSession == null) {
            return;
        }
        if (callEstablished) {
            List ids;
            RtcNotifyManager.SyncStatus status = new RtcNotifyManager.SyncStatus(localAudioStreamMuted(),
                    videoEngine.local.isSending(), config.rtc_type, recorder.isStarted());
            if (uid > 0) {
                ids = new ArrayList();
                ids.add(Long.valueOf(uid));
            } else {
                ids = new ArrayList(remoteUsers.keySet());
                ids.remove(Long.valueOf(config.user_id));
            }
            syncSession.send(type, status, ids);
        }
    }

    /**
     * Ignored unless running; the stored quality also lengthens the key frame request interval in
     * requestRemoteKeyFrame.
     */
    @Override
    public final void onNetChange(long uid, int quality) {
        OrcTrace.info("RtcEngineImpl_J", "onNetChange->" + quality);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        networkQuality = quality;
        if (eventHandler != null) {
            eventHandler.onNetworkQuality(uid, quality);
        }
    }

    /**
     * Recording-state changes from the recorder are forwarded to the main thread as tasks.
     */
    @Override
    public final void onRecordChanged(long uid, boolean started) {
        OrcTrace.info("RtcEngineImpl_J", "onRecordStatusChange->" + uid + "#" + started);
        mainHandler.post(new RecordStatusTask(this, uid, started));
    }

    @Override
    public final void onRecordRelayChanged(boolean started) {
        mainHandler.post(new CapturerStartedTask(this, started));
    }

    /**
     * Only while running, asks the network engine to reconnect and keeps its result in
     * reconnecting, which lets the next onConnectedServer be treated as a relink.
     */
    final void updateReconnectState() {
        if (status.get() == 3) {
            reconnecting.set(netEngine.reconnect());
        }
    }

    /**
     * RateManager callback: pushes the current audio, RTT and video thresholds and the video
     * quality into Netlib only while the network engine state is 1, but always stores the quality.
     * The flags only decide what is logged: video bitrate on sizeChanged or realFps, audio bitrate
     * on sizeChanged or avgFork.
     */
    @Override
    public final void updateBitrateStats(boolean sizeChanged, boolean realFps, boolean avgFork) {
        BitrateRange vb = RateManager.getInstance().getVideoBitrate();
        BitrateRange ab = RateManager.getInstance().getAudioBitrate();
        NetEngine net = netEngine;
        int audioMax = ab.max;
        int audioMin = ab.min;
        int rttMax = RateManager.getInstance().getRttMax();
        int rttMin = RateManager.getInstance().getRttMin();
        int videoMax = vb.max;
        int videoMin = vb.min;
        int videoRate = vb.rate;
        if (net.state.get() == 1) {
            Netlib.setAudioRateAndRttThreshold(audioMax, audioMin, rttMax, rttMin);
            Netlib.setVideoRateThreshold(videoRate, videoMax, videoMin);
        }
        videoQuality = RateManager.getInstance().getVideoQuality();
        if (netEngine.state.get() == 1) {
            Netlib.setVideoQuality(videoQuality);
        }
        if (sizeChanged || realFps) {
            OrcTrace.info("RtcEngineImpl_J", "video bitrate -> " + vb.toString());
        }
        if (sizeChanged || avgFork) {
            OrcTrace.info("RtcEngineImpl_J", "audio bitrate -> " + ab.toString());
        }
    }

    /**
     * One-to-one calls are never audience, whatever role holds.
     */
    private boolean isAudience() {
        return multiMode && (role == 1);
    }

    /**
     * Picks the send codec from the negotiated audioCodecIndex and RateManager's packet size,
     * applies it to the native engine and starts the sender with the configured audio effects. It
     * reads the local entry in remoteUsers, so it belongs after onCallEstablished. Returns false
     * when the sender is already running or native start fails.
     */
    private boolean startVoiceSend() {
        OrcTrace.info("RtcEngineImpl_J", "startVoiceSend");
        RemoteUser selfUser = (RemoteUser) remoteUsers.get(config.user_id);
        RateManager.getInstance().setAudioCodec(audioCodecIndex);
        // A local negotiated version below 3 uses a fixed codec and also puts the native engine
        // into manual mode below; live sessions use a fixed codec without manual mode.
        boolean useRawCodec = selfUser.netVersion < 3;
        boolean fixedCodec = useRawCodec || isLiveSession();
        int rate = RateManager.getInstance().getAudioBitrate().rate;
        int packetSize = RateManager.getInstance().getAudioPacketSize();
        CodecInst codec = null;
        // Index 2 selects G.711, 4 Opus, 5 iLBC and 6 iSAC. Packet size 20 builds explicit
        // frequency and packet-time instances, sizes 0 and 50 use Opus's default factory, sizes 30
        // and 40 its plain create. An unmatched index or packet size leaves codec null and falls
        // back to iLBC.
        if (!fixedCodec) {
            if (packetSize == 0) {
                switch (audioCodecIndex) {
                    case 2:
                        codec = CodecG711Inst.create();
                        break;
                    case 4:
                        codec = CodecOpusInst.createDefault();
                        break;
                    case 5:
                        codec = CodecILBCInst.create();
                        break;
                    case 6:
                        codec = CodecISACInst.create();
                        break;
                    default:
                        break;
                }
            } else if (packetSize == 20) {
                switch (audioCodecIndex) {
                    case 2:
                        OrcTrace.info("CodecG711Inst_J", "createCodec30Ms8K");
                        codec = new CodecG711Inst(8000, 30);
                        break;
                    case 4:
                        OrcTrace.info("CodecOpusInst_J", "createCodec40Ms16K");
                        codec = new CodecOpusInst(16000, 40);
                        break;
                    case 5:
                        OrcTrace.info("CodecILBCInst_J", "createCodec30Ms8K");
                        codec = new CodecILBCInst(8000, 30);
                        break;
                    case 6:
                        OrcTrace.info("CodecISACInst_J", "createCodec30Ms16K");
                        codec = new CodecISACInst(16000, 30);
                        break;
                    default:
                        break;
                }
            } else if (packetSize == 30) {
                switch (audioCodecIndex) {
                    case 2:
                        codec = CodecG711Inst.create();
                        break;
                    case 4:
                        codec = CodecOpusInst.create();
                        break;
                    case 5:
                        codec = CodecILBCInst.create();
                        break;
                    case 6:
                        codec = CodecISACInst.create();
                        break;
                    default:
                        break;
                }
            } else if (packetSize == 40) {
                switch (audioCodecIndex) {
                    case 2:
                        codec = CodecG711Inst.create();
                        break;
                    case 4:
                        codec = CodecOpusInst.create();
                        break;
                    case 5:
                        codec = CodecILBCInst.create();
                        break;
                    case 6:
                        codec = CodecISACInst.create();
                        break;
                    default:
                        break;
                }
            } else if (packetSize == 50) {
                switch (audioCodecIndex) {
                    case 2:
                        codec = CodecG711Inst.create();
                        break;
                    case 4:
                        codec = CodecOpusInst.createDefault();
                        break;
                    case 5:
                        codec = CodecILBCInst.create();
                        break;
                    case 6:
                        codec = CodecISACInst.create();
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (audioCodecIndex) {
                case 2:
                    codec = CodecG711Inst.create();
                    break;
                case 4:
                    codec = CodecOpusInst.create();
                    break;
                case 5:
                    codec = CodecILBCInst.create();
                    break;
                case 6:
                    codec = CodecISACInst.create();
                    break;
                default:
                    break;
            }
        }
        if (codec == null) {
            codec = CodecILBCInst.create();
        }
        // The rate from RateManager replaces whatever bitrate the codec factory set.
        codec.bitrate = rate;//Codec bitrate (bitrate)
        VoiceEngine voice = voiceEngine;
        // Each native call here is guarded by acquire(false) and followed by release() whether or
        // not acquire succeeded.
        if (voice.nativeEngine.acquire(false)) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            nativeEngine.setSendCodec(nativeEngine.handle, codec.payloadType, codec.frequency,
                    codec.channels, codec.packetTime, codec.bitrate);
        }
        voice.nativeEngine.release();
        if (useRawCodec) {
            VoiceEngine rawVoice = voiceEngine;
            if (rawVoice.nativeEngine.acquire(false)) {
                VoiceEngineNative nativeEngine = rawVoice.nativeEngine;
                nativeEngine.setEngineManualMode(nativeEngine.handle, codec.payloadType, codec.frequency);
            }
            rawVoice.nativeEngine.release();
        }
        // Local mute is reapplied so a mute set before the call, or before a role change, holds
        // for the new sender.
        voiceEngine.setMute(localAudioMuted);
        VoiceEngine sendEngine = voiceEngine;
        // stopVoiceSend discards a running sender, so a new one is created here on each start
        // after a stop.
        if (sendEngine.sender == null) {
            sendEngine.sender = sendEngine.new Sender();
        }
        boolean started;
        if (!sendEngine.sender.running.get()) {
            VoiceEngineNative nativeEngine = sendEngine.nativeEngine;
            started = nativeEngine.acquire(false) && nativeEngine.startSend(nativeEngine.handle) == 0;
            sendEngine.nativeEngine.release();
            if (started) {
                VoiceEngine.Sender sender = sendEngine.sender;
                // With built-in priority off, the SDK's own effect is preferred. Each built-in
                // effect is enabled only if the effect is on and the SDK effect was not applied;
                // for example with noise suppression on and enableNs returning true, built-in NS
                // stays off.
                if (sender.running.compareAndSet(false, true)) {
                    AudioEffects.setAgcSdkPreferred(!AudioSessionManager.agcBuiltinPriority.get());
                    AudioEffects.setAecSdkPreferred(!AudioSessionManager.aecBuiltinPriority.get());
                    AudioEffects.setNsSdkPreferred(!AudioSessionManager.nsBuiltinPriority.get());
                    boolean nsApplied = sender.effects.enableNs(AudioSessionManager.nsEnabled.get());
                    boolean agcApplied = sender.effects.enableAgc(AudioSessionManager.agcEnabled.get());
                    boolean aecApplied = sender.effects.enableAec(AudioSessionManager.aecEnabled.get());
                    VoiceEngineNative effectEngine = sendEngine.nativeEngine;
                    if (effectEngine.acquire(false)) {
                        effectEngine.enableBuiltInNs(effectEngine.handle,
                                AudioSessionManager.nsEnabled.get() && !nsApplied);
                        effectEngine.enableBuiltInAgc(effectEngine.handle,
                                AudioSessionManager.agcEnabled.get() && !agcApplied);
                        effectEngine.enableBuiltInAec(effectEngine.handle,
                                AudioSessionManager.aecEnabled.get() && !aecApplied);
                    }
                    effectEngine.release();
                    // The sender starts with level -1 and is then marked running before the
                    // effects are applied.
                    sender.lastLevel.set(-1);
                    sender.running.set(true);
                    sender.effects.apply();
                }
            }
        } else {
            OrcTrace.info("VoiceEngine_J", "sender is already running");
            started = false;
        }
        return DeviceHelper.logCallResult(started, "RtcEngineImpl_J", "voe#startSend");
    }

    /**
     * Stops and drops a running sender, then stops native sending regardless; only the native
     * result is logged.
     */
    private void stopVoiceSend() {
        VoiceEngine voice = voiceEngine;
        if (voice.sender != null && voice.sender.running.get()) {
            voice.sender.stop();
            voice.sender = null;
        }
        boolean ok = false;
        if (voice.nativeEngine.acquire(false)) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            if (nativeEngine.stopSend(nativeEngine.handle) == 0) {
                ok = true;
            }
        }
        voice.nativeEngine.release();
        DeviceHelper.logCallResult(ok, "RtcEngineImpl_J", "voe#stopSend");
    }

    /**
     * Configures the local channel with the negotiated protocol version, crop ratio and codec,
     * then starts capture; like startVoiceSend it reads the local entry in remoteUsers. A device
     * with no camera only logs a warning and capture is still attempted. Mute is applied after
     * capture starts so a pre-call mute holds.
     */
    private void startVideoSend() {
        OrcTrace.info("RtcEngineImpl_J", "startVideoSend");
        if (Camera.getNumberOfCameras() <= 0) {
            OrcTrace.warn("RtcEngineImpl_J", "no video capture device");
        }
        RemoteUser selfUser = (RemoteUser) remoteUsers.get(config.user_id);
        int protocolVersion = toVideoProtocolVersion(selfUser.netVersion);
        OrcTrace.info("RtcEngineImpl_J", "local video protocol ver -> " + protocolVersion);
        videoEngine.setProtocolVersion(config.user_id, protocolVersion);
        videoEngine.local.setCropRatio(cropResolution);
        videoEngine.setCodec(config.user_id, videoCodecIndex);
        videoEngine.startChannel(config.user_id);
        VideoProfile profile = AudioSessionManager.getProfile(videoEncodeResolution);
        boolean defaultFrontCamera = this.defaultFrontCamera;
        int activeCameraIndex = videoEngine.local.getCameraIndex();
        boolean useFrontCamera;
        // The active camera, or the default setting when none is open, decides the facing; facing
        // 1 is the platform's front and 0 its back. Front is used only if a front camera exists,
        // and back otherwise.
        if (activeCameraIndex >= 0 ? AudioSessionManager.isFrontCamera(activeCameraIndex) : defaultFrontCamera) {
            useFrontCamera = !TextUtils.isEmpty(AudioSessionManager.findCameraByFacing(1));
        } else {
            // fall back to the front camera when there is no back camera
            useFrontCamera = TextUtils.isEmpty(AudioSessionManager.findCameraByFacing(0));
        }
        videoEngine.local.startCapture(useFrontCamera, profile.width, profile.height, videoFrameRate);
        if (localVideoMuted) {
            videoEngine.muteLocalVideo();
        } else {
            videoEngine.unmuteLocalVideo();
        }
    }

    /**
     * Only stops local capture, leaving the local video channel in place, and always returns true.
     */
    private boolean stopVideoSend() {
        OrcTrace.info("RtcEngineImpl_J", "stopVideoSend");
        videoEngine.local.stopCapture();
        OrcTrace.info("RtcEngineImpl_J", "stopVideoSend done");
        return true;
    }

    private boolean isLiveSession() {
        return liveMode && multiMode;
    }

    /**
     * In live sessions caps the frame rate at 15 while remoteUsers holds more than one entry, the
     * local user included, and otherwise restores videoFrameRate. With a configured 24 fps, self
     * plus one remote gives 15; after that remote leaves, 24 again. With a configured rate of 15
     * or less no call is made while capped.
     */
    private void updateVideoBitrateLimit() {
        if (isLiveSession()) {
            if (remoteUsers.size() > 1) {
                if (videoFrameRate > 15) {
                    videoEngine.setFrameRate(15);
                }
            } else {
                videoEngine.setFrameRate(videoFrameRate);
            }
        }
    }

    /**
     * Creates, configures and starts a receiving channel for one uid, or with -1 for every entry
     * in remoteUsers. The protocol version is the lower of the library's and the user's net
     * version, mapped by toVideoProtocolVersion. Returns false only for the local uid; an unknown
     * uid does nothing and returns true.
     */
    private boolean startVideoReceive(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "startVideoReceive ->" + uid);
        boolean rtn = true;

        //remote
        if (config.user_id != uid) {
            if (uid == -1) {
                for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                    videoEngine.createReceiver(user.userId, toVideoProtocolVersion(Math.min(Netlib.version(), user.netVersion)));
                    videoEngine.setCodec(user.userId, videoCodecIndex);
                    videoEngine.setProtocolVersion(user.userId, toVideoProtocolVersion(Math.min(Netlib.version(), user.netVersion)));
                    videoEngine.startReceive(user.userId);
                    videoEngine.startChannel(user.userId);
                }
            } else {
                RemoteUser user = (RemoteUser) remoteUsers.get(uid);
                if (user != null) {
                    videoEngine.createReceiver(user.userId, toVideoProtocolVersion(Math.min(Netlib.version(), user.netVersion)));
                    videoEngine.setCodec(user.userId, videoCodecIndex);
                    videoEngine.setProtocolVersion(user.userId, toVideoProtocolVersion(Math.min(Netlib.version(), user.netVersion)));
                    videoEngine.startReceive(user.userId);
                    videoEngine.startChannel(user.userId);
                }
            }
        } else {
            rtn = false;
        }
        OrcTrace.info("RtcEngineImpl_J", "startVideoReceive done");
        return rtn;
    }

    /**
     * -1 means every entry in remoteUsers; any other uid is passed straight to the video engine
     * even if unknown. deleteVideoChannel and stopVideoRendering below follow the same rule.
     */
    private void stopVideoReceive2(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "stopVideoReceive(" + uid + ") start");
        if (uid == -1) {
            for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                videoEngine.stopReceive(user.userId);
            }
        } else {
            videoEngine.stopReceive(uid);
        }
        OrcTrace.info("RtcEngineImpl_J", "stopVideoReceive(" + uid + ") done");
    }

    private void deleteVideoChannel(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "deleteVideoChannel ->" + uid);
        if (uid == -1) {
            for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                videoEngine.deleteChannel(user.userId);
            }
        } else {
            videoEngine.deleteChannel(uid);
        }
        OrcTrace.info("RtcEngineImpl_J", "deleteVideoChannel done");
    }

    private void stopVideoRendering(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "stopVideoRending(" + uid + ") start");
        if (uid == -1) {
            for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                videoEngine.stopRender(user.userId);
            }
        } else {
            videoEngine.stopRender(uid);
        }
        OrcTrace.info("RtcEngineImpl_J", "stopVideoRending(" + uid + ") done");
    }

    /**
     * Applies the mute to the voice engine immediately and keeps it in localAudioMuted so
     * startVoiceSend reapplies it; peers are told only during an established call, and audience
     * users get false.
     */
    @Override
    public final synchronized boolean muteLocalAudioStream(boolean mute) {
        if (isAudience()) {
            OrcTrace.info("RtcEngineImpl_J", "audience unsupported muteLocalAudioStream");
            return false;
        } else {
            voiceEngine.setMute(mute);
            localAudioMuted = mute;
            if (callEstablished) {
                notifySync(RtcNotifyManager.NotifyType.SYNC_AUDIO_MUTE, -1);
            }
            return true;
        }
    }

    /**
     * Before the call only the flag is stored and startVideoSend applies it later; during the call
     * the engine is muted at once and peers receive SYNC_VIDEO_CAMERA.
     */
    @Override
    public final synchronized boolean muteLocalVideoStream(boolean mute) {
        OrcTrace.info("RtcEngineImpl_J", "muteLocalVideoStream: " + mute);
        if (isAudience()) {
            OrcTrace.info("RtcEngineImpl_J", "audience, unsupported muteLocalVideoStream");
            return false;
        } else {
            localVideoMuted = mute;
            if (callEstablished) {
                if (mute) {
                    videoEngine.muteLocalVideo();
                } else {
                    videoEngine.unmuteLocalVideo();
                }
                notifySync(RtcNotifyManager.NotifyType.SYNC_VIDEO_CAMERA, -1);
            }
            return true;
        }
    }

    /**
     * Acts only on a real change, judged from the native playing state: muting stops playout for
     * the uid, unmuting recreates its channel and restarts receiving and playout.
     */
    @Override
    public final synchronized void muteRemoteAudioStream(long uid, boolean mute) {
        if (mute) {
            if (!remoteAudioStreamMuted(uid)) {
                stopVoicePlayout(uid);
            }
        } else {
            if (remoteAudioStreamMuted(uid)) {
                startVoicePlayout(uid);
            }
        }
    }

    /**
     * Acts only on a real change judged from the remote receiver's state, and always returns true.
     */
    @Override
    public final synchronized boolean muteRemoteVideoStream(long uid, boolean mute) {
        OrcTrace.info("RtcEngineImpl_J", "muteRemoteVideoStream: " + uid + "#" + mute);
        if (mute) {
            if (!remoteVideoStreamMuted(uid)) {
                stopVideoReceive2(uid);
            }
        } else {
            if (remoteVideoStreamMuted(uid)) {
                startVideoReceive(uid);
            }
        }
        return true;
    }

    /**
     * Reads the mute from the native engine rather than localAudioMuted, and reports false when
     * the engine cannot be acquired.
     */
    @Override
    public final synchronized boolean localAudioStreamMuted() {
        VoiceEngine voice = voiceEngine;
        boolean muted = false;
        if (voice.nativeEngine.acquire(false)) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            muted = nativeEngine.isMute(nativeEngine.handle);
        }
        voice.nativeEngine.release();
        return muted;
    }

    @Override
    public final synchronized boolean localVideoStreamMuted() {
        return localVideoMuted;
    }

    /**
     * A uid counts as muted when the native engine does not report it playing; a failed acquire
     * also counts as muted.
     */
    @Override
    public final synchronized boolean remoteAudioStreamMuted(long uid) {
        VoiceEngine voice = voiceEngine;
        boolean playing;
        if (voice.nativeEngine.acquire(false)) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            playing = nativeEngine.playing(nativeEngine.handle, uid);
        } else {
            playing = false;
        }
        voice.nativeEngine.release();
        return !playing;
    }

    @Override
    public final synchronized boolean remoteVideoStreamMuted(long uid) {
        return !videoEngine.remote.isReceiving(uid);
    }

    /**
     * Records into a new directory under the app's external "record" folder, named by the current
     * local time as yyyyMMddHHmmss. Returns false for audience users, without storage permission,
     * without external storage, or when the directory cannot be made. On success peers receive
     * SYNC_RECORD.
     */
    @Override
    public final synchronized boolean startLocalRecording() {
        OrcTrace.info("RtcEngineImpl_J", "startLocalRecording");
        if (isAudience()) {
            OrcTrace.info("RtcEngineImpl_J", "audience unsupported recorder");
            return false;
        }
        boolean started = false;
        if (recorder == null) {
            OrcTrace.warn("RtcEngineImpl_J", "start recorder error -> rec is null");
        } else if (!DeviceHelper.hasStoragePermission(appContext)) {
            OrcTrace.warn("RtcEngineImpl_J", "start recorder error -> no permission");
        } else if (appContext.getExternalFilesDir("record") == null) {
            OrcTrace.warn("RtcEngineImpl_J", "start recorder error -> external files dir ");
        } else {
            File dir = appContext.getExternalFilesDir("record");
            String basePath = dir == null ? null : dir.getAbsolutePath();
            if (!TextUtils.isEmpty(basePath)) {
                StringBuilder sb = new StringBuilder();
                sb.append(basePath);
                sb.append("/");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                sb.append(dateFormat.format(new Date()));
                File recordDir = new File(sb.toString());
                // An existing entry with the same second's name is deleted first; mkdirs must then
                // succeed or the recorder is not started.
                if (recordDir.exists()) {
                    recordDir.delete();
                }
                if (recordDir.mkdirs()) {
                    this.recordDir = recordDir.getAbsolutePath();
                    started = recorder.start(this.recordDir);
                }
            }
        }
        if (started) {
            notifySync(RtcNotifyManager.NotifyType.SYNC_RECORD, -1L);
        }
        return started;
    }

    /**
     * Error code 0 marks a requested stop; onLowSpace uses 1 for the same path.
     */
    @Override
    public final synchronized void stopLocalRecording() {
        OrcTrace.info("RtcEngineImpl_J", "stopLocalRecording");
        stopRecorderImpl2(0);
    }

    @Override
    public final synchronized boolean isLocalRecording() {
        return recorder != null && recorder.isStarted();
    }

    @Override
    public final synchronized void setSpeaker(boolean enable) {
        audioDeviceManager.setSpeakerphoneOverride(enable);
    }

    @Override
    public final synchronized boolean speakerEnabled() {
        return audioDeviceManager.isSpeakerphoneOn();
    }

    /**
     * Routes by uid to the local or a remote renderer and returns its result.
     */
    @Override
    public final synchronized boolean takeSnapshot(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "takeSnapshot: " + uid);
        if (uid == videoEngine.localUid) {
            return videoEngine.local.takeSnapshot();
        } else {
            return videoEngine.remote.takeSnapshot(uid);
        }
    }

    /**
     * Only logs missing permissions; the engine keeps going without them.
     */
    private void checkPermissions() {
        List<String> missing = DeviceHelper.getMissingPermissions(appContext);
        if (missing.isEmpty()) {
            OrcTrace.info("RtcEngineImpl_J", "permission is OK");
        } else {
            for (String permission : missing) {
                if (!TextUtils.isEmpty(permission)) {
                    OrcTrace.warn("RtcEngineImpl_J", "permission miss : " + permission);
                }
            }
        }
    }

    /**
     * Timeout callback from the video side that forces a local key frame.
     */
    @Override
    public final void onTimeout(long userId) {
        OrcTrace.info("RtcEngineImpl_J", "onRequestKeyFrame->" + userId);
        videoEngine.local.requestKeyFrame();
    }

    /**
     * Does nothing for the local uid; with -1 it walks every entry in remoteUsers, catching
     * exceptions per user so one failure does not stop the rest.
     */
    private void stopVoiceReceiving(long userId) {
        OrcTrace.info("RtcEngineImpl_J", "stopVoiceReceiving ->" + userId);
        if (config.user_id != userId) {
            if (userId == -1) {
                for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                    if (userId != config.user_id) {
                        try {
                            voiceEngine.stopReceiving(user.userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                voiceEngine.stopReceiving(userId);
            }
        }
        OrcTrace.info("RtcEngineImpl_J", "stopVoiceReceiving done");
    }

    /**
     * -1 stops all playout with one native call instead of per channel; a single uid stops only
     * its channel.
     */
    private void stopVoicePlayout(long userId) {
        OrcTrace.info("RtcEngineImpl_J", "stopVoicePlayout ->" + userId);
        if (config.user_id != userId) {
            if (userId == -1) {
                VoiceEngine voice = voiceEngine;
                if (voice.nativeEngine.acquire(false)) {
                    VoiceEngineNative nativeEngine = voice.nativeEngine;
                    nativeEngine.stopPlayout(nativeEngine.handle);
                }
                voice.nativeEngine.release();
            } else {
                voiceEngine.stopChannelPlayout(userId);
            }
        }
        OrcTrace.info("RtcEngineImpl_J", "stopVoicePlayout done");
    }

    /**
     * Reads receive statistics just before deleting each channel, which is what fills voEStatRXMap
     * for leaveChannel; with -1, exceptions are caught per user.
     */
    private void deleteVoiceChannel(long userId) {
        OrcTrace.info("RtcEngineImpl_J", "deleteVoiceChannel ->" + userId);
        if (config.user_id != userId) {
            if (userId == -1) {
                for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                    if (userId != config.user_id) {
                        try {
                            updateVoiceStatistics(user.userId);
                            voiceEngine.deleteChannel(user.userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                updateVoiceStatistics(userId);
                voiceEngine.deleteChannel(userId);
            }
        }
        OrcTrace.info("RtcEngineImpl_J", "deleteVoiceChannel done");
    }

    /**
     * For -1, creates and starts receiving on a channel per user, then starts global playout; for
     * one uid it starts playout on that channel only. The single release at the end covers the
     * acquire of either branch.
     */
    private void startVoicePlayout(long userId) {
        OrcTrace.info("RtcEngineImpl_J", "startVoicePlayout ->" + userId);
        if (config.user_id != userId) {
            VoiceEngine voice = voiceEngine;
            if (userId == -1) {
                for (RemoteUser user : (Collection<RemoteUser>) remoteUsers.values()) {
                    if (userId != config.user_id) {
                        try {
                            voiceEngine.createChannel(user.userId);
                            voiceEngine.startReceiving(user.userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (voice.nativeEngine.acquire(false)) {
                    VoiceEngineNative nativeEngine = voice.nativeEngine;
                    nativeEngine.startPlayout(nativeEngine.handle);
                }
            } else {
                voiceEngine.createChannel(userId);
                voiceEngine.startReceiving(userId);
                if (voice.nativeEngine.acquire(false)) {
                    VoiceEngineNative nativeEngine = voice.nativeEngine;
                    nativeEngine.startPlayoutOnChannel(nativeEngine.handle, userId);
                }
            }
            voice.nativeEngine.release();
        }
        OrcTrace.info("RtcEngineImpl_J", "startVoicePlayout done");
    }

    /**
     * Stores gap, out and freeze for a uid, replacing any earlier entry; nothing is stored when
     * the native read fails.
     */
    private void updateVoiceStatistics(long uid) {
        VoiceEngine voice = voiceEngine;
        int[] vrs = null;
        if (voice.nativeEngine.acquire(false)) {
            int[] receiveStats = new int[3];
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            if (nativeEngine.getReceiveChannelStatistics(nativeEngine.handle, uid, receiveStats)) {
                vrs = receiveStats;
            }
        }
        voice.nativeEngine.release();
        if (vrs != null) {
            RtcStatistic.VoEStatRX est = new RtcStatistic.VoEStatRX();
            est.gap = vrs[0];
            est.out = vrs[1];
            est.freeze = vrs[2];
            statistic.voEStatRXMap.put(uid, est);
        }
    }

    @Override
    public final void onSnapshot(long uid, boolean ok, String path) {
        OrcTrace.info("RtcEngineImpl_J", "onSnapshot->" + uid + "#" + ok);
        mainHandler.post(new SnapshotTask(this, uid, ok, path));
    }

    /**
     * One-to-one calls only: sends REQ_VIDEO_KEY_FRAME at most once per 1000 × (networkQuality +
     * 1) ms, so with quality 2 requests are at least 3000 ms apart.
     */
    @Override
    public final void requestRemoteKeyFrame(long uid) {
        if (!multiMode) {
            long now = SystemClock.elapsedRealtime();
            int interval = 1000 * (networkQuality + 1);
            if (now - lastKeyFrameRequestTime > interval) {
                notifySync(RtcNotifyManager.NotifyType.REQ_VIDEO_KEY_FRAME, uid);
                OrcTrace.info("RtcEngineImpl_J", "request remote key frame!");
                lastKeyFrameRequestTime = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Media from the voice engine reaches Netlib only while the network engine state is 1; other
     * packets are dropped silently, and sendVideoPacket below follows the same rule.
     */
    @Override
    public final void sendAudioPacket(byte[] frame, int off, int len) {
        if (netEngine != null && netEngine.state.get() == 1) {
            Netlib.sendAudio(frame, off, len);
        }
    }

    @Override
    public final void sendVideoPacket(byte[] frame, int off, int len) {
        if (netEngine != null && netEngine.state.get() == 1) {
            Netlib.sendVideo(frame, off, len);
        }
    }

    /**
     * Incoming audio is dropped until the call is established; the int timestamp is widened to
     * long for the native call.
     */
    @Override
    public final void onAudioPacket(byte[] packet, long remoteUid, int timestamp, int len) {
        if (callEstablished) {
            VoiceEngine voice = voiceEngine;
            long packetTimestamp = timestamp;
            if (voice.nativeEngine.acquire(false)) {
                VoiceEngineNative nativeEngine = voice.nativeEngine;
                nativeEngine.receivePacket(nativeEngine.handle, remoteUid, packet, 0, len, packetTimestamp);
            }
            voice.nativeEngine.release();
        }
    }

    /**
     * Only commands from known users reach the notify session; the bytes are decoded with the
     * platform default charset.
     */
    @Override
    public final void onCommandReceived(byte[] command, long remoteUid) {
        if (command != null && syncSession != null) {
            if (remoteUsers.containsKey(remoteUid)) {
                syncSession.sendAck(new String(command), remoteUid);
            }
        }
    }

    /**
     * Called directly on the caller's thread rather than posted to the main handler.
     */
    @Override
    public final void onSelfLeave() {
        OrcTrace.info("RtcEngineImpl_J", "onSelfLeave");
        if (eventHandler != null) {
            eventHandler.onLeaveChannel();
        }
    }

    /**
     * Packet-loss reports reach the application only when key_video_fps_reported is on.
     */
    @Override
    public final void onAudioPacketLoss(long uid, int loss) {
        if (fpsReported) {
            mainHandler.post(new FpsReportTask(this, uid, loss));
        }
    }

    /**
     * While audio routing is active, picks the mode passed to setAecmMode: 3 when must is true,
     * otherwise 1 with a wired headset and 2 without.
     */
    @Override
    public final void onSpeakerChanged(boolean must) {
        if (audioDeviceManager.started) {
            int audioMode = must ? 3 : audioDeviceManager.isWiredHeadsetPlugged() ? 1 : 2;
            VoiceEngine voice = voiceEngine;
            if (voice.nativeEngine.acquire(false)) {
                VoiceEngineNative nativeEngine = voice.nativeEngine;
                nativeEngine.setAecmMode(nativeEngine.handle, audioMode);
            }
            voice.nativeEngine.release();
        }
    }

    /**
     * Always posts the change to the main thread; for any type other than 70 it also triggers
     * reconnection, delayed one second through ReconnectCheckTask when user_type is 2 and
     * immediate otherwise.
     */
    @Override
    public final void onConnectionTypeChanged(int netType) {
        OrcTrace.info("RtcEngineImpl_J", "onConnectionTypeChanged (" + netType + ")");
        mainHandler.post(new ConnectionTypeTask(this, netType));
        if (netType != 70) {
            if (config.user_type == 2) {
                mainHandler.postDelayed(new ReconnectCheckTask(this), 1000);
            } else {
                updateReconnectState();
            }
        }
    }

    /**
     * Ignored unless running; the peer's network type goes straight to RateManager.
     */
    @Override
    public final void onPeerNetTypeChange(int netType) {
        OrcTrace.info("RtcEngineImpl_J", "onPeerNetTypeChange->" + netType);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        RateManager.getInstance().applyPeerNetType(netType);
    }

    /**
     * Outlet of the notify session: commands go out as UTF-8 only during an established, running
     * call; when the network engine state is not 1 the command is dropped without a log.
     */
    @Override
    public final void onSend(String command, long remoteUid) {
        if (callEstablished && status.get() == 3 && netEngine != null) {
            if (netEngine.state.get() == 1) {
                byte[] data = command.getBytes(Charset.forName("UTF-8"));
                Netlib.sendNotify(data, data.length, remoteUid);
            }
        } else {
            OrcTrace.info("RtcEngineImpl_J", "can not send command");
        }
    }

    /**
     * Incoming video is dropped until the call is established.
     */
    @Override
    public final void onVideoPacket(byte[] packet, long remoteUid, int remoteSsrc, int sequence) {
        if (callEstablished) {
            videoEngine.remote.receivePacket(remoteUid, remoteSsrc, packet, sequence);
        }
    }

    /**
     * Returns -1 unless running, otherwise 0, even when the bitrate is not applied because the
     * local stream is not sending.
     */
    @Override
    public final int setVideoBitrate(int bitrate) {
        OrcTrace.info("RtcEngineImpl_J", "Video bitrate->" + bitrate);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return -1;
        }
        if (videoEngine.local.isSending()) {
            videoEngine.local.setBitrate(bitrate);
        }
        return 0;
    }

    /**
     * Here the status check only logs; the rate goes to the native codec whenever the voice engine
     * exists, and 0 is returned.
     */
    @Override
    public final int setVoiceBitrate(int bitrate) {
        OrcTrace.info("RtcEngineImpl_J", "Voice bitrate->" + bitrate);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
        }
        VoiceEngine voice = voiceEngine;
        if (voice != null) {
            long rate = bitrate;
            if (voice.nativeEngine.acquire(false)) {
                VoiceEngineNative nativeEngine = voice.nativeEngine;
                nativeEngine.setSendCodecRate(nativeEngine.handle, rate);
            }
            voice.nativeEngine.release();
        }
        return 0;
    }

    @Override
    public final void onP2PStateChanged(int state) {
        OrcTrace.info("RtcEngineImpl_J", "onP2PState->" + state);
    }

    /**
     * With null, reads the default list of 24 keys; otherwise the keys of the given object, whose
     * values are ignored. Keys that yield null, such as an unset live URL or an unsupported key,
     * are left out. key_video_max_bitrate is readable but only when asked for explicitly.
     */
    @Override
    public final synchronized RtcParameters getParameters(RtcParameters parameters) {
        RtcParameters out = new RtcParameters();
        List<String> params = new ArrayList<String>();
        if (parameters == null) {
            params.add("key_video_encoder_mode");
            params.add("key_video_decoder_mode");
            params.add("key_video_supported_hw_decoder");
            params.add("key_video_supported_hw_encoder");
            params.add("key_video_mute_local_stream");
            params.add("key_video_quality");
            params.add("key_video_crop_before_send");
            params.add("key_video_rotate_before_rending");
            params.add("key_video_default_front_camera");
            params.add("key_video_fps_reported");
            params.add("key_audio_call_proximity");
            params.add("key_audio_mute_local_stream");
            params.add("key_audio_effect_acoustic_echo_canceler");
            params.add("key_audio_effect_automatic_gain_control");
            params.add("key_audio_effect_noise_suppressor");
            params.add("key_session_multi_mode_user_role");
            params.add("key_session_multi_mode");
            params.add("key_server_audio_record");
            params.add("key_server_video_record");
            params.add("key_device_default_rotation");
            params.add("key_device_rotation_fixed_offset");
            params.add("key_session_live_mode");
            params.add("key_session_live_url");
            params.add("key_video_frame_rate");
        } else {
            params.addAll(parameters.keys());
        }
        for (String key : params) {
            if (getParameterValue(key) != null) {
                out.setObject(key, getParameterValue(key));
            }
        }
        return out;
    }

    /**
     * Maps a key to its current value; the codec-mode keys report the codec in use while running
     * and the configured preference otherwise. Unknown keys log a warning and give null.
     */
    private Object getParameterValue(String key) {
        Object out = null;
        switch (key) {
            // Before joining: hardware when supported and forced, auto when supported and
            // auto-enabled, otherwise software.
            case "key_video_encoder_mode":
                if (status.get() == 3) {
                    if (videoEngine.local.isHardwareEncoder()) {
                        out = "media_codec_hardware";
                    } else {
                        out = "media_codec_software";
                    }
                } else {
                    if (HardwareCodec.isEncoderSupported()) {
                        if (DeviceHelper.hwEncodeEnabled.get()) {
                            out = "media_codec_hardware";
                        } else {
                            if (HardwareCodec.isEncoderAutoEnabled()) {
                                out = "media_codec_auto";
                            } else {
                                out = "media_codec_software";
                            }
                        }
                    } else {
                        out = "media_codec_software";
                    }
                }
                break;
            // In a running one-to-one call the decoder of the first non-local user is reported;
            // with no such user uid 0 is queried.
            case "key_video_decoder_mode":
                if (status.get() == 3 && !multiMode) {
                    VideoEngine manager = videoEngine;
                    // the first user that is not the local one
                    Iterator it = remoteUsers.keySet().iterator();
                    long uid;
                    do {
                        if (!it.hasNext()) {
                            uid = 0L;
                            break;
                        }
                        uid = (Long) it.next();
                    } while (uid == config.user_id);
                    if (manager.remote.isHardwareDecoder(uid)) {
                        out = "media_codec_hardware";
                    } else {
                        out = "media_codec_software";
                    }
                } else {
                    out = chooseDecoderMode();
                }
                break;
            case "key_video_supported_hw_decoder":
                out = HardwareCodec.isDecoderSupported();
                break;
            case "key_video_supported_hw_encoder":
                out = HardwareCodec.isEncoderSupported();
                break;
            case "key_audio_effect_acoustic_echo_canceler":
                if (AudioSessionManager.aecEnabled.get()) {
                    if (AudioSessionManager.aecBuiltinPriority.get()) {
                        out = "audio_effect_mode_platform_builtin_priority";
                    } else {
                        out = "audio_effect_mode_sdk_builtin_priority";
                    }
                } else {
                    out = "audio_effect_mode_disable";
                }
                break;
            case "key_audio_effect_automatic_gain_control":
                if (AudioSessionManager.agcEnabled.get()) {
                    if (AudioSessionManager.agcBuiltinPriority.get()) {
                        out = "audio_effect_mode_platform_builtin_priority";
                    } else {
                        out = "audio_effect_mode_sdk_builtin_priority";
                    }
                } else {
                    out = "audio_effect_mode_disable";
                }
                break;
            case "key_audio_effect_noise_suppressor":
                if (AudioSessionManager.nsEnabled.get()) {
                    if (AudioSessionManager.nsBuiltinPriority.get()) {
                        out = "audio_effect_mode_platform_builtin_priority";
                    } else {
                        out = "audio_effect_mode_sdk_builtin_priority";
                    }
                } else {
                    out = "audio_effect_mode_disable";
                }
                break;
            case "key_server_audio_record":
                out = supportAudioRecord;
                break;
            case "key_server_video_record":
                out = supportVideoRecord;
                break;
            case "key_audio_call_proximity":
                out = audioCallProximity;
                break;
            case "key_video_quality":
                if (videoEngine.local.isStarted()) {
                    out = videoEngine.local.getQuality();
                } else {
                    out = videoQuality;
                }
                break;
            case "key_video_crop_before_send":
                out = cropBeforeSend;
                break;
            case "key_video_rotate_before_rending":
                out = rotateBeforeRender;
                break;
            case "key_video_default_front_camera":
                out = defaultFrontCamera;
                break;
            case "key_audio_mute_local_stream":
                out = localAudioMuted;
                break;
            case "key_video_mute_local_stream":
                out = localVideoMuted;
                break;
            case "key_session_multi_mode_user_role":
                out = role;
                break;
            case "key_session_multi_mode":
                out = multiMode;
                break;
            case "key_video_fps_reported":
                out = fpsReported;
                break;
            case "key_device_default_rotation":
                out = defaultRotation;
                break;
            case "key_device_rotation_fixed_offset":
                out = rotationFixedOffset;
                break;
            case "key_video_max_bitrate":
                out = RateManager.getInstance().getVideoBitrate().max;
                break;
            case "key_session_live_mode":
                out = liveMode;
                break;
            case "key_session_live_url":
                out = liveUrl;
                break;
            case "key_video_frame_rate":
                out = videoFrameRate;
                break;
            default:
                OrcTrace.warn("RtcEngineImpl_J", "Get Parameter [" + key.toUpperCase() + "] unsupported!");
                break;
        }
        return out;
    }

    /**
     * Hardware when supported and forced, auto when supported and auto-enabled, otherwise
     * software.
     */
    private static String chooseDecoderMode() {
        if (HardwareCodec.isDecoderSupported()) {
            if (DeviceHelper.hwDecodeEnabled.get()) {
                return "media_codec_hardware";
            }
            if (HardwareCodec.isDecoderAutoEnabled()) {
                return "media_codec_auto";
            }
        }
        return "media_codec_software";
    }

    /**
     * Copies keys and values first; while running, the whole set is rejected with
     * IllegalArgumentException if any key is not runtime-capable, before anything is applied. Null
     * values are skipped. Values are cast to each key's type, so a wrong type throws
     * ClassCastException partway, after earlier keys have already taken effect.
     */
    @Override
    public final synchronized void setParameters(RtcParameters parameters) {
        DeviceHelper.checkArgument(parameters != null, "RtcParameters is null");
        Set<String> keySet = parameters.keys();
        if (keySet.size() == 0) {
            return;
        }
        String[] keys = new String[keySet.size()];
        Object[] values = new Object[keySet.size()];
        int i = 0;
        for (Iterator it = keySet.iterator(); it.hasNext(); i++) {
            keys[i] = (String) it.next();
            values[i] = parameters.getObject(keys[i]);
        }
        // Checking every key before applying any keeps a rejected set from being half applied.
        if (status.get() == 3) {
            for (String key : keys) {
                if (!RtcParameters.supportRuntime(key)) {
                    throw new IllegalArgumentException("Rtc Engine is running, param unsupported runtime");
                }
            }
        }
        for (int index = 0; index < keys.length; index++) {
            String key = keys[index];
            Object value = values[index];
            OrcTrace.info("RtcEngineImpl_J", "set parameter: [" + key.toUpperCase() + ", " + value + "]");
            if (value == null) {
                OrcTrace.info("RtcEngineImpl_J", "ignore parameter: [" + key.toUpperCase() + "]");
                continue;
            }
            switch (key) {
                // Each mode sets both the hardware-encode forcing and the software-encode flag; an
                // unknown value changes neither, but a running engine still resets its encoder.
                case "key_video_encoder_mode":
                    String v = (String) value;
                    switch (v) {
                        case "media_codec_auto":
                            DeviceHelper.hwEncodeEnabled.set(false);
                            DeviceHelper.setSoftwareEncodeEnabled(true);
                            break;
                        case "media_codec_hardware":
                            DeviceHelper.hwEncodeEnabled.set(true);
                            DeviceHelper.setSoftwareEncodeEnabled(true);
                            break;
                        case "media_codec_software":
                            DeviceHelper.hwEncodeEnabled.set(false);
                            DeviceHelper.setSoftwareEncodeEnabled(false);
                            break;
                        default:
                            break;
                    }
                    if (status.get() == 3) {
                        videoEngine.resetCodec(true);
                    }
                    break;
                case "key_video_decoder_mode":
                    String v2 = (String) value;
                    switch (v2) {
                        case "media_codec_auto":
                            DeviceHelper.hwDecodeEnabled.set(false);
                            DeviceHelper.setHardwareCodecEnabled(true);
                            break;
                        case "media_codec_hardware":
                            DeviceHelper.hwDecodeEnabled.set(true);
                            DeviceHelper.setHardwareCodecEnabled(true);
                            break;
                        case "media_codec_software":
                            DeviceHelper.hwDecodeEnabled.set(false);
                            DeviceHelper.setHardwareCodecEnabled(false);
                            break;
                        default:
                            break;
                    }
                    if (status.get() == 3) {
                        videoEngine.resetCodec(false);
                    }
                    break;
                case "key_server_audio_record":
                    supportAudioRecord = (boolean) value;
                    break;
                case "key_server_video_record":
                    supportVideoRecord = (boolean) value;
                    break;
                case "key_audio_call_proximity":
                    audioCallProximity = (boolean) value;
                    break;
                case "key_video_quality":
                    // While capturing, the resolution is recomputed from the new quality and
                    // capped by the peer's level: a mapped level of 7 with a peer level of 5 uses
                    // profile 5.
                    videoQuality = (int) value;
                    if (videoEngine.local.isStarted()) {
                        int defaultLevel = DeviceHelper.selectResolutionLevel(appContext, multiMode);
                        int videoLevel = DeviceHelper.mapCodeToLevel(videoQuality, defaultLevel);
                        VideoProfile videoProfile = AudioSessionManager.getProfile(Math.min(peerResolutionIndex, videoLevel));
                        videoEngine.local.setResolution(videoProfile.width, videoProfile.height);
                    }
                    break;
                case "key_video_crop_before_send":
                    cropBeforeSend = (boolean) value;
                    if (status.get() == 3) {
                        videoEngine.setCropEnabled(cropBeforeSend);
                    }
                    break;
                case "key_video_rotate_before_rending":
                    rotateBeforeRender = (boolean) value;
                    if (status.get() == 3) {
                        videoEngine.setRotateEnabled(rotateBeforeRender);
                    }
                    break;
                case "key_video_default_front_camera":
                    defaultFrontCamera = (boolean) value;
                    break;
                case "key_audio_mute_local_stream":
                    localAudioMuted = (boolean) value;
                    break;
                case "key_video_mute_local_stream":
                    localVideoMuted = (boolean) value;
                    break;
                case "key_session_multi_mode_user_role":
                    role = (int) value;
                    break;
                // Takes effect at the next joinChannel, where it turns off crop-before-send and
                // changes the default levels.
                case "key_session_multi_mode":
                    multiMode = (boolean) value;
                    break;
                case "key_video_fps_reported":
                    fpsReported = (boolean) value;
                    break;
                case "key_video_max_bitrate":
                    RateManager.getInstance().setVideoMaxBitrate((int) value);
                    break;
                case "key_device_default_rotation":
                    defaultRotation = (int) value;
                    break;
                case "key_device_rotation_fixed_offset":
                    rotationFixedOffset = (int) value;
                    break;

                // Disable clears only the enabled flag and keeps the priority flag; either
                // priority mode sets both again. The two effect keys below follow the same
                // pattern.
                case "key_audio_effect_acoustic_echo_canceler":
                    String v3 = (String) value;
                    switch (v3) {
                        case "audio_effect_mode_disable":
                            AudioSessionManager.aecEnabled.set(false);
                            break;
                        case "audio_effect_mode_platform_builtin_priority":
                            AudioSessionManager.aecEnabled.set(true);
                            AudioSessionManager.aecBuiltinPriority.set(true);
                            break;
                        case "audio_effect_mode_sdk_builtin_priority":
                            AudioSessionManager.aecEnabled.set(true);
                            AudioSessionManager.aecBuiltinPriority.set(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case "key_audio_effect_automatic_gain_control":
                    String v4 = (String) value;
                    switch (v4) {
                        case "audio_effect_mode_disable":
                            AudioSessionManager.agcEnabled.set(false);
                            break;
                        case "audio_effect_mode_platform_builtin_priority":
                            AudioSessionManager.agcEnabled.set(true);
                            AudioSessionManager.agcBuiltinPriority.set(true);
                            break;
                        case "audio_effect_mode_sdk_builtin_priority":
                            AudioSessionManager.agcEnabled.set(true);
                            AudioSessionManager.agcBuiltinPriority.set(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case "key_audio_effect_noise_suppressor":
                    String v5 = (String) value;
                    switch (v5) {
                        case "audio_effect_mode_disable":
                            AudioSessionManager.nsEnabled.set(false);
                            break;
                        case "audio_effect_mode_platform_builtin_priority":
                            AudioSessionManager.nsEnabled.set(true);
                            AudioSessionManager.nsBuiltinPriority.set(true);
                            break;
                        case "audio_effect_mode_sdk_builtin_priority":
                            AudioSessionManager.nsEnabled.set(true);
                            AudioSessionManager.nsBuiltinPriority.set(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case "key_session_live_mode":
                    liveMode = (boolean) value;
                    break;
                // A running call pushes the new URL to Netlib at once when the network state is 1;
                // otherwise it is read by the next buildNetConfig.
                case "key_session_live_url":
                    liveUrl = (String) value;
                    if (status.get() == 3) {
                        NetEngine net = netEngine;
                        String url = liveUrl;
                        if (net.state.get() == 1) {
                            Netlib.setLiveUrl(url);
                        }
                    }
                    break;
                case "key_video_frame_rate":
                    videoFrameRate = (int) value;
                    break;

                default:
                    OrcTrace.warn("RtcEngineImpl_J", "Set Parameter [" + key.toUpperCase() + "] unsupported!");
                    break;
            }
        }
    }

    /**
     * Returns -1 unless running; the native engine receives true for a negative value and false
     * otherwise, and its result, or 0 when acquire fails, is returned.
     */
    @Override
    public final int adjustVoicePacketSize(int value) {
        OrcTrace.info("RtcEngineImpl_J", "Voice packet size->" + value);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return -1;
        }
        VoiceEngine voice = voiceEngine;
        int result = 0;
        final boolean inc = value < 0;
        if (voice.nativeEngine.acquire(false)) {
            VoiceEngineNative nativeEngine = voice.nativeEngine;
            result = nativeEngine.adjustPacketSize(nativeEngine.handle, inc);
        }
        voice.nativeEngine.release();
        return result;
    }

    @Override
    public final void onFrameResolutionChanged(long uid, int width, int height, int rotation) {
        OrcTrace.info("RtcEngineImpl_J", "onFrameResolutionChanged->" + uid + "#" + width + "x" + height + ":" + rotation);
        mainHandler.post(new ResolutionChangeTask(this, uid, width, height, rotation));
    }

    /**
     * A storage warning from the recorder ends recording with error code 1.
     */
    @Override
    public final void onLowSpace(long uid) {
        OrcTrace.warn("RtcEngineImpl_J", "onRecordWarning ->" + uid);
        stopRecorderImpl2(1);
    }

    /**
     * Tells peers recording ended only if it was running, shuts the recorder down, then lists the
     * files in the last record directory and posts them with the error code to the main thread.
     * The file array is null when no directory was used or it cannot be listed.
     */
    private void stopRecorderImpl2(int errorCode) {
        OrcTrace.info("RtcEngineImpl_J", "stopRecorderImpl(" + errorCode + ")");

        RecordEngine rec = recorder;
        if (rec != null) {
            boolean started = rec.isStarted();
            if (started) {
                notifySync(RtcNotifyManager.NotifyType.SYNC_RECORD, -1L);
            }
            recorder.shutdown();
        }
        String[] files = null;
        if (!TextUtils.isEmpty(recordDir)) {
            File recordDirFile = new File(recordDir);
            if (recordDirFile.isDirectory()) {
                File[] children = recordDirFile.listFiles();
                if (children != null) {
                    files = new String[children.length];
                    for (int index = 0; index < children.length; index++) {
                        files[index] = children[index].getAbsolutePath();
                    }
                    OrcTrace.info("RtcEngineImpl_J", "Record file path->" + recordDirFile.getAbsolutePath() + "#count->" + children.length);
                }
            }
        }
        mainHandler.post(new RecordEndTask(this, files, errorCode));
    }

    /**
     * Audio and video device events are forwarded to the main thread as tasks; the video variant
     * passes no uid to its task.
     */
    @Override
    public final void onAudioDeviceEvent(int event_type, String deviceName) {
        OrcTrace.info("RtcEngineImpl_J", "onAudioDeviceEvent->" + event_type + "#" + deviceName);
        mainHandler.post(new SecondaryDeviceEventTask(this, event_type, deviceName));
    }

    @Override
    public final void onCameraChanged(long uid, boolean stoped) {
        OrcTrace.info("RtcEngineImpl_J", "onCameraStatusChange->" + uid + "#" + stoped);
        mainHandler.post(new MuteVideoTask(this, uid, stoped));
    }

    @Override
    public final void onFirstFrameRendered(long uid) {
        OrcTrace.info("RtcEngineImpl_J", "onFirstFrameRendered->" + uid);
        mainHandler.post(new FirstFrameTask(this, uid));
    }

    @Override
    public final void onFirstVideoFrameAvailable(long timeMs) {
        OrcTrace.info("RtcEngineImpl_J", "onFirstVideoFrameAvailable->" + timeMs);
        mainHandler.post(new FirstVideoAvailableTask(this, timeMs));
    }

    @Override
    public final void onVideoDeviceEvent(long uid, int event_type, String deviceName) {
        OrcTrace.info("RtcEngineImpl_J", "onVideoDeviceEvent->" + uid + "#" + event_type + "#" + deviceName);
        mainHandler.post(new DeviceEventTask(this, event_type, deviceName));
    }

    @Override
    public final void onNetworkRecovered() {
        mainHandler.post(new CapturerStoppedTask(this));
    }

    @Override
    public final void onPeerDisconnected() {
        OrcTrace.info("RtcEngineImpl_J", "onPeerDisconnected");
    }

    /**
     * Reports join results once per join or reconnect by consuming the connecting or reconnecting
     * flag; answers with neither flag set, such as after leaveChannel cleared them, are ignored. A
     * first connect always calls onJoinedChannel, while a reconnect only reports a non-200 code.
     */
    @Override
    public final void onConnectedServer(auth_result info) {
        boolean freshBoot = connecting.compareAndSet(true, false);
        boolean relink = reconnecting.compareAndSet(true, false);
        if (freshBoot || relink) {
            OrcTrace.info("RtcEngineImpl_J", "onConnectedServer->" + info.toString());
            if (status.get() != 3) {
                OrcTrace.info("RtcEngineImpl_J", "status not running");
                return;
            }
            if (eventHandler != null) {
                if (relink) {
                    if (info.code != 200) {
                        eventHandler.onJoinedChannel(info.code, info.videoFileName, info.audioFileName);
                    }
                } else {
                    eventHandler.onJoinedChannel(info.code, info.videoFileName, info.audioFileName);
                }
            }
            // In multi mode a 200 result establishes the call directly, with both protocol
            // versions set to the local library version and default levels.
            if (multiMode && info.code == 200) {
                rtc_parameter current = new rtc_parameter();
                current.my_protocal_version = Netlib.version();
                current.other_protocal_version = Netlib.version();
                current.audio_parameter = AudioSessionManager.getDefaultResolutionLevel(multiMode);
                current.video_parameter = 5;
                current.video_resolution = DeviceHelper.getDefaultLevel(multiMode);
                current.other_screen_resolution = 0;
                current.other_net_type = 2;
                onCallEstablished(current);
            }
        }
    }

    /**
     * Maps voice error codes 1–5 to 1001–1005, 10 to 1110 and 11 to 1111; anything else becomes 0.
     */
    static int toVoiceErrorCode(int code) {
        switch (code) {
            case 1: {
                code = 1001;
            }
            break;
            case 2: {
                code = 1002;
            }
            break;
            case 3: {
                code = 1003;
            }
            break;
            case 4: {
                code = 1004;
            }
            break;
            case 5: {
                code = 1005;
            }
            break;
            case 10: {
                code = 1110;
            }
            break;
            case 11: {
                code = 1111;
            }
            break;
            default:
                code = 0;
                break;
        }
        return code;
    }

    /**
     * Maps record error codes 1–5 to 3001–3005; anything else becomes 0.
     */
    static int toRecordErrorCode(int code) {
        switch (code) {
            case 1: {
                code = 3001;
            }
            break;
            case 2: {
                code = 3002;
            }
            break;
            case 3: {
                code = 3003;
            }
            break;
            case 4: {
                code = 3004;
            }
            break;
            case 5: {
                code = 3005;
            }
            break;
            default:
                code = 0;
                break;
        }
        return code;
    }

    /**
     * Runs its set-up once per call; later calls only log. It stores the local user with the lower
     * of the two protocol versions, takes the codec indexes and peer decode level, picks the crop
     * ratio, starts audio routing and sending, and replays users that joined early.
     */
    @Override
    public final synchronized void onCallEstablished(rtc_parameter param) {
        OrcTrace.info("RtcEngineImpl_J", "onCallEstablished");
        OrcTrace.info("RtcEngineImpl_J", param.toString());
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        if (!callEstablished) {
            callEstablished = true;
            int protocolVersion = Math.min(param.my_protocal_version, param.other_protocal_version);
            OrcTrace.info("RtcEngineImpl_J", "my protocol version -> " + param.my_protocal_version);
            OrcTrace.info("RtcEngineImpl_J", "remote protocol version -> " + param.other_protocal_version);
            RemoteUser selfUser = new RemoteUser();
            selfUser.userId = config.user_id;
            selfUser.netVersion = protocolVersion;
            remoteUsers.put(config.user_id, selfUser);
            /** audio codec */
            audioCodecIndex = param.audio_parameter;
            OrcTrace.info("RtcEngineImpl_J", "audio codec index -> " + audioCodecIndex);
            /** video codec */
            videoCodecIndex = param.video_parameter;
            OrcTrace.info("RtcEngineImpl_J", "video codec index -> " + videoCodecIndex);
            OrcTrace.info("RtcEngineImpl_J", "video other decode resolution index -> " + param.video_resolution);
            peerResolutionIndex = param.video_resolution;
            // A local encode level of 6 with a peer level of 4 encodes at 4.
            videoEncodeResolution = Math.min(videoEncodeResolution, peerResolutionIndex);
            OrcTrace.info("RtcEngineImpl_J", "video encode resolution index -> " + videoEncodeResolution);
            /** video crop and rotate */
            int sr = param.other_screen_resolution;
            // Aspect ratios are built lazily; a screen code with no entry gives null and so no
            // cropping.
            if (DeviceHelper.aspectRatios == null) {
                DeviceHelper.initAspectRatios();
            }
            cropResolution = (AspectRatio2) DeviceHelper.aspectRatios.get(sr);
            OrcTrace.info("RtcEngineImpl_J", new StringBuilder("video other resolution -> ").append(cropResolution == null ? "null" : cropResolution.toString()).toString());
            // Cropping needs a negotiated protocol version of at least 10 and a versionCode of at
            // least 1011.
            if (protocolVersion < 10 || versionCode() < 1011) {
                cropResolution = null;
                OrcTrace.info("RtcEngineImpl_J", "disable video crop");
            }
            /** callback */
            if (eventHandler != null) {
                eventHandler.onCallEstablished();
            }

            audioDeviceManager.start();
            // For one-to-one calls the peer's network type picks the value handed to RateManager:
            // 1 gives 40, 2 gives 20, 11 gives 50, 12 gives 30 and any other type 0; multi mode
            // always passes 0.
            int audioBitrate = 0;
            if (!multiMode) {
                switch (param.other_net_type) {
                    case 1:
                        audioBitrate = 40;
                        break;
                    case 2:
                        audioBitrate = 20;
                        break;
                    case 11:
                        audioBitrate = 50;
                        break;
                    case 12:
                        audioBitrate = 30;
                        break;
                }
            }
            RateManager.getInstance().applyPeerNetType(audioBitrate);
            if (isAudience()) {
                OrcTrace.info("RtcEngineImpl_J", "role is audience");
            } else {
                if (!startVoiceSend()) {
                    mainHandler.post(new VoiceSendErrorFallbackTask(this));
                }
                if (config.rtc_type == 2) {
                    startVideoSend();
                }
            }
            // Early users are replayed after callEstablished is true, so onUserJoin no longer
            // queues them.
            for (Iterator it = pendingUsers.keySet().iterator(); it.hasNext(); ) {
                long uid = (Long) it.next();
                onUserJoin(uid, (user_info) pendingUsers.get(uid));
            }
            pendingUsers.clear();
        } else {
            OrcTrace.info("RtcEngineImpl_J", "reConnecting");
        }
    }

    /**
     * Queues the user until the call is established. Then, for a uid already known, it tears down
     * the old video and voice channels and queued notify messages, keeping the stored net version.
     * Playout and video receiving start, the live frame-rate cap is reevaluated, the app is told,
     * and the new user alone receives SYNC_ALL_STATUS.
     */
    @Override
    public final synchronized void onUserJoin(long userId, user_info info) {
        OrcTrace.info("RtcEngineImpl_J", "onUserJoin->" + userId + ", " + info.toString());
        if (!callEstablished) {
            pendingUsers.put(userId, info);
            OrcTrace.info("RtcEngineImpl_J", "pending user");
            return;
        }
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        // A known uid is treated as a rejoin, so its channels are rebuilt rather than duplicated.
        if (remoteUsers.containsKey(userId)) {
            videoEngine.stopRender(userId);
            videoEngine.stopReceive(userId);
            videoEngine.deleteChannel(userId);
            voiceEngine.stopChannelPlayout(userId);
            voiceEngine.stopReceiving(userId);
            voiceEngine.deleteChannel(userId);
            if (syncSession != null) {
                syncSession.removeMessage(userId);
            }
        } else {
            RemoteUser user = new RemoteUser();
            user.userId = userId;
            user.netVersion = info.net_version;
            remoteUsers.put(userId, user);
        }
        startVoicePlayout(userId);
        startVideoReceive(userId);
        updateVideoBitrateLimit();
        if (eventHandler != null) {
            eventHandler.onUserJoined(userId);
        }
        notifySync(RtcNotifyManager.NotifyType.SYNC_ALL_STATUS, userId);
    }

    /**
     * Tears down voice and then video for the uid, removes it and its queued messages, and
     * reevaluates the frame-rate cap before telling the app.
     */
    @Override
    public final synchronized void onUserLeave(long userId, int event) {
        OrcTrace.info("RtcEngineImpl_J", "onUserLeave->" + userId + " #" + event);
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        stopVoicePlayout(userId);
        stopVoiceReceiving(userId);
        deleteVoiceChannel(userId);
        stopVideoRendering(userId);
        stopVideoReceive2(userId);
        deleteVideoChannel(userId);
        remoteUsers.remove(userId);
        syncSession.removeMessage(userId);
        updateVideoBitrateLimit();
        OrcTrace.info("RtcEngineImpl_J", "user remained->" + remoteUsers.size());
        if (eventHandler != null) {
            eventHandler.onUserLeave(userId, event);
        }
    }

    @Override
    public final void onMuteChanged(long userId, boolean muted) {
        OrcTrace.info("RtcEngineImpl_J", "onMuteStatusChange->" + userId + "#" + muted);
        mainHandler.post(new MuteAudioTask(this, userId, muted));
    }

    @Override
    public final void onModeChanged(long userId, int mode) {
        OrcTrace.info("RtcEngineImpl_J", "onRtcModeChange->" + userId + "#" + mode);
        mainHandler.post(new SwitchMediaTask(this, mode, userId));
    }

    @Override
    public final void onProtocolIncompatible(int status) {
        OrcTrace.info("RtcEngineImpl_J", "onProtocolIncompatible->" + status);
        if (this.status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        if (eventHandler != null) {
            eventHandler.onProtocolIncompatible(status);
        }
    }

    @Override
    public final void onServerDisconnected() {
        OrcTrace.info("RtcEngineImpl_J", "onDisconnectServer");
        if (status.get() != 3) {
            OrcTrace.info("RtcEngineImpl_J", "status not running");
            return;
        }
        if (eventHandler != null) {
            eventHandler.onDisconnectServer();
        }
    }

    /**
     * Net version 12 maps to video protocol 1, 13 and above to 2, anything lower to 0; for example
     * min(14, 12) from startVideoReceive gives 1.
     */
    private static int toVideoProtocolVersion(int netVersion) {
        if (netVersion == 12) {
            return 1;
        } else if (netVersion >= 13) {
            return 2;
        }
        return 0;
    }

    /**
     * Logs the host package, version, target SDK, debuggable and large-heap flags and the device's
     * ABIs; any failure, such as the package lookup throwing, logs an unknown host instead of
     * propagating.
     */
    private void logHostInfo() {
        try {
            PackageManager packageManager = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            String host_package_name = packageInfo.packageName;
            String host_app_version_name = packageInfo.versionName;
            int host_app_version_code = packageInfo.versionCode;
            int host_app_target_sdk = packageInfo.applicationInfo.targetSdkVersion;

            String[] abis = null;
            // SUPPORTED_ABIS exists from API 21; older devices report the single CPU_ABI.
            if (DeviceHelper.isSdkAtLeast(21)) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{ Build.CPU_ABI };
            }
            StringBuilder sb = new StringBuilder()
                    .append("SUPPORTED_ABIS:").append("[ ");
            if (abis != null) {
                for (String abi : abis) {
                    sb.append(abi).append(" ");
                }
            }
            sb.append("]");
            final String prefix = sb.toString();
            sb.delete(0, sb.length());

            sb.append("Host App->")
                    .append("{")
                    .append("[").append(host_package_name).append("]")
                    .append("#version:").append(host_app_version_name)
                    .append("#build:").append(host_app_version_code)
                    .append("#targetSdkVer:").append(host_app_target_sdk)
                    .append("#debuggable:").append(DeviceHelper.isDebuggable(appContext))
                    .append("#largeheap:");
            DeviceHelper.requireNonNull(appContext);
            sb.append((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                    .append("}");
            OrcTrace.info("RtcEngineImpl_J", sb.toString());
            sb.delete(0, sb.length());

            sb.append("Host Device->")
                    .append("{")
                    .append("MANUFACTURER:").append(Build.MANUFACTURER)
                    .append("#MODEL:").append(Build.MODEL)
                    .append("#VERSION.SDK_INT:").append(Build.VERSION.SDK_INT)
                    .append("#").append(prefix)
                    .append("}");
            OrcTrace.info("RtcEngineImpl_J", sb.toString());
        } catch (Exception e) {
            OrcTrace.info("RtcEngineImpl_J", "Host -> {Unknown}");
        }
    }

    /**
     * Turns a display rotation index into degrees, adds the fixed offset converted by
     * DeviceHelper.rotationToDegrees and wraps at 360. The video engine is only updated when the
     * result changed, and a null videoEngine, as after dispose, only updates the field.
     */
    static void onOrientationChanged(RtcEngineImpl engine, int rotation) {
        // display rotation index to clockwise degrees
        int degrees = 0;
        switch (rotation) {
            case 1:
                degrees = 270;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 90;
                break;
            default:
                break;
        }
        // If the offset converts to 90, rotation 1 gives (270 + 90) % 360 = 0.
        int orientation = (degrees + DeviceHelper.rotationToDegrees(engine.rotationFixedOffset)) % 360;
        if (orientation != engine.deviceOrientation) {
            engine.deviceOrientation = orientation;
            OrcTrace.info("RtcEngineImpl_J", "orientationChanged -> " + engine.deviceOrientation);
            VideoEngine video = engine.videoEngine;
            if (video != null) {
                video.setOrientation(engine.deviceOrientation);
            }
        }
    }

}
