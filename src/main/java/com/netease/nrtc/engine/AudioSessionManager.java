/*
 * Manages call audio routing for one session and also offers static camera and video-profile
 * helpers. The constructor snapshots the current audio mode, bluetooth SCO and speakerphone state.
 * start() takes audio focus, enters in-call mode, chooses speaker or earpiece, and turns on SCO
 * when bluetooth is connected. It then registers HeadsetReceiver and BluetoothListener, which
 * change speakerOverride, audioMode, bluetoothOn and the speaker through the package-visible
 * fields. stop() undoes that wiring and restores the snapshot. The static part lists cameras by
 * facing, index or description string, and serves a lazily built table of video profiles keyed by
 * level.
 */
package com.netease.nrtc.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.text.TextUtils;

import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.util.AudioManagerHelper;
import com.netease.nrtc.util.CallModeProvider;
import com.netease.nrtc.util.HeadsetMonitor;
import com.netease.nrtc.util.ScreenLocker;
import com.netease.nrtc.util.audio.AudioDeviceMonitor;
import com.netease.nrtc.video2.profile.VideoProfile;
import com.netease.nrtc.video2.camera.format.CaptureSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioSessionManager implements HeadsetMonitor.HeadsetListener {
    Context context;
    private SpeakerChangeListener listener;
    private BroadcastReceiver headsetReceiver;
    /**
     * Snapshot taken in the constructor: count holds the audio mode, running holds bluetooth SCO
     * and enabled holds the speakerphone; stop() writes all three back.
     */
    private DeviceHelper savedMediaState;
    private HeadsetMonitor headsetMonitor;
    /**
     * True while bluetooth is routed through SCO; onHeadsetStateChanged reads it and
     * BluetoothListener flips it as devices come and go.
     */
    boolean bluetoothOn;
    /**
     * Null means no explicit choice; once set, it wins over audioMode in start() and in
     * HeadsetReceiver.
     */
    Boolean speakerOverride = null;
    /**
     * 1 is the default mode reported by isDefaultAudioMode; 2 makes the speaker the default route
     * whenever no wired headset is plugged in.
     */
    int audioMode = 1;
    boolean started = false;
    /**
     * When true, start() hands screenLocker to headsetMonitor and starts it, and stop() stops it
     * again.
     */
    boolean headsetGuardEnabled = false;
    ScreenLocker screenLocker = null;
    /**
     * Guards the reads of speakerOverride and audioMode together with the resulting speaker
     * change, so start(), setSpeakerphoneOverride and HeadsetReceiver don't interleave.
     */
    final Object stateLock = new Object();

    /**
     * Speaker state as last read back by applySpeakerphone; onHeadsetStateChanged acts only when
     * this is true.
     */
    private boolean speakerWasOn;

    public AudioSessionManager(Context context, SpeakerChangeListener listener) {
        this.context = context;
        this.listener = listener;

        savedMediaState = new DeviceHelper();
        AudioManagerHelper hdl = AudioManagerHelper.getInstance(this.context);
        // Falls back to MODE_NORMAL when no AudioManager is available, so stop() still has a mode
        // to restore.
        savedMediaState.count = hdl.audioManager != null ? hdl.audioManager.getMode() : AudioManager.MODE_NORMAL;
        savedMediaState.running = AudioDeviceMonitor.getInstance(this.context).isBluetoothScoOn();
        savedMediaState.enabled = AudioManagerHelper.getInstance(this.context).isSpeakerphoneOn();
        OrcTrace.info("RtcAudioSession_J", "save media state[Mode:" + savedMediaState.count + "#BluetooghtOn:" + savedMediaState.running + "#SpeakerphoneOn:" + savedMediaState.enabled + "]");
        bluetoothOn = AudioDeviceMonitor.getInstance(context).isBluetoothConnected();
        headsetMonitor = new HeadsetMonitor(context, this, null);
        headsetReceiver = new HeadsetReceiver(this);

        speakerWasOn = false;
    }

    public final synchronized void start() {
        // Repeated calls do nothing until stop() clears started.
        if (!started) {
            OrcTrace.info("RtcAudioSession_J", "startup");

            bluetoothOn = AudioDeviceMonitor.getInstance(context).isBluetoothConnected();
            AudioManagerHelper hdl = AudioManagerHelper.getInstance(context);
            if (hdl.audioManager != null) {
                // Transient focus on the voice-call stream; stop() abandons it.
                hdl.audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            // In-call mode is set before the speaker choice; the bluetooth branch below may
            // replace it with MODE_NORMAL.
            AudioManagerHelper.getInstance(context).setMode(AudioManager.MODE_IN_CALL);
            synchronized (stateLock) {
                // Priority is override, then mode 2 without a wired headset, then earpiece; e.g.
                // audioMode 2, no override and nothing plugged in gives applySpeakerphone(true).
                if (speakerOverride != null) {
                    applySpeakerphone(speakerOverride.booleanValue());
                } else if (audioMode == 2 && !isWiredHeadsetPlugged()) {
                    applySpeakerphone(true);
                } else {
                    applySpeakerphone(false);
                }
            }

            // Uses the same mode/SCO pairing as BluetoothListener for a newly connected device, so
            // bluetoothOn stays consistent with the routing.
            if (bluetoothOn) {
                AudioManagerHelper.getInstance(context).setMode(AudioManager.MODE_NORMAL);
                AudioDeviceMonitor.getInstance(context).setBluetoothScoOn(true);
            }

            // Registered on every real start and unregistered in stop().
            context.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            if (headsetGuardEnabled) {
                headsetMonitor.screenLocker = screenLocker;
                headsetMonitor.start();
            }

            AudioDeviceMonitor.getInstance(context).start();
            // From here on, BluetoothListener keeps bluetoothOn and SCO in step with connect and
            // disconnect events.
            AudioDeviceMonitor.getInstance(context).setListener(new BluetoothListener(this));
            started = true;
        }
    }

    public final void setSpeakerphoneOverride(boolean enable) {
        synchronized (stateLock) {
            // The override is stored, not only applied, so start() and later headset plug events
            // reuse it.
            speakerOverride = enable;
            applySpeakerphone(enable);
        }
    }

    public final synchronized void stop() {
        OrcTrace.info("RtcAudioSession_J", "shutdown start");
        if (started) {
            // If any teardown step throws, the trace is printed and the media-state restore below
            // still runs.
            try {
                AudioManagerHelper hdl = AudioManagerHelper.getInstance(context);
                if (hdl.audioManager != null) {
                    hdl.audioManager.abandonAudioFocus(null);
                }
                context.unregisterReceiver(headsetReceiver);
                if (headsetGuardEnabled) {
                    headsetMonitor.stop();
                }

                // The monitor state is reset to 0 even when headsetGuardEnabled is false.
                headsetMonitor.setState(0);

                AudioDeviceMonitor.getInstance(context).setListener(null);
                AudioDeviceMonitor.getInstance(context).stop();
                OrcTrace.info("RtcAudioSession_J", "shutdown done");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            OrcTrace.info("RtcAudioSession_J", "shutdown no start");
        }

        // Runs even when start() was never called, restoring speaker, then SCO, then mode.
        if (savedMediaState != null) {
            OrcTrace.info("RtcAudioSession_J", "restore media state");
            AudioManagerHelper.getInstance(context).setSpeakerphoneOn(savedMediaState.enabled);
            AudioDeviceMonitor.getInstance(context).setBluetoothScoOn(savedMediaState.running);
            AudioManagerHelper.getInstance(context).setMode(savedMediaState.count);
        }

        started = false;
    }

    /**
     * Reads the speaker state back instead of trusting the argument, so speakerWasOn and the
     * listener see what the platform reports; every shown caller holds stateLock.
     */
    void applySpeakerphone(boolean on) {
        AudioManagerHelper.getInstance(context).setSpeakerphoneOn(on);
        speakerWasOn = isSpeakerphoneOn();
        if (listener != null) {
            listener.onSpeakerChanged(isSpeakerphoneOn());
        }
    }

    // Only toggles the speaker while neither a wired headset nor bluetooth is in use
    @Override
    public final void onHeadsetStateChanged(boolean plug) {
        // In both branches the change happens only when speakerWasOn is true: plug turns the
        // speaker off and unplug turns it on; speakerWasOn is left as is and the listener is not
        // told.
        if ((!isWiredHeadsetPlugged()) && (!bluetoothOn)) {
            if (plug) {
                if (speakerWasOn) {
                    AudioManagerHelper.getInstance(context).setSpeakerphoneOn(false);
                }
            } else {
                if (speakerWasOn) {
                    AudioManagerHelper.getInstance(context).setSpeakerphoneOn(true);
                }
            }
        }
    }

    public final boolean isSpeakerphoneOn() {
        return AudioManagerHelper.getInstance(context).isSpeakerphoneOn();
    }

    public final boolean isWiredHeadsetPlugged() {
        AudioManagerHelper hdl = AudioManagerHelper.getInstance(context);
        return hdl.audioManager != null && hdl.audioManager.isWiredHeadsetOn();
    }

    @Override
    public final boolean isDefaultAudioMode() {
        return audioMode == 1;
    }

    /**
     * Filled once by initProfiles with Integer keys 1 to 11; it stays null until then.
     */
    public static HashMap profileCache;
    public static AtomicBoolean aecEnabled;
    public static AtomicBoolean nsEnabled;
    public static AtomicBoolean agcEnabled;
    public static AtomicBoolean aecBuiltinPriority;
    public static AtomicBoolean nsBuiltinPriority;
    public static AtomicBoolean agcBuiltinPriority;

    //根据朝向获取摄像头描述
    public static String findCameraByFacing(int facing) {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera whose facing matches wins; an index whose query throws is logged and
        // skipped; null means no match.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            try {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return describeCamera(i);
                }
            } catch (Exception e) {
                OrcTrace.error("Camera1Helper_J", "getCameraInfo() failed on index " + i + " :" + e.getMessage());
            }
        }
        return null;
    }

    //根据名字获取camera id
    public static int findCameraIndex(String name) {
        // A null or empty name gives -1 without querying cameras.
        if (TextUtils.isEmpty(name)) {
            return -1;
        }

        if (Camera.getNumberOfCameras() == 0) {
            return -1;
        }

        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            // The name must equal describeCamera's output exactly, e.g. "Camera[Index 1, Facing
            // front, Orientation 270]" returns 1; a failed query gives null, which never matches.
            String tmp = describeCamera(i);
            if (name.equals(tmp)) {
                return i;
            }
        }

        return -1;
    }

    //根据cameraId获取camera是前置还是后置
    public static boolean isFrontCamera(int cameraId) {
        // Out-of-range ids return false without calling the camera API.
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            return false;
        }

        final Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
            return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } catch (Exception e) {
            OrcTrace.error("Camera1Helper_J", "getCameraInfo failed on index " + cameraId + " :" + e.getMessage());
            return false;
        }
    }

    //根据cameraId获取Camera的描述字符串
    public static String describeCamera(int cameraId) {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (Exception e) {
            OrcTrace.error("Camera1Helper_J", "getCameraInfo failed on index " + cameraId + " :" + e.getMessage());
            return null;
        }

        // Gives, for example, "Camera[Index 0, Facing back, Orientation 90]", the same format
        // findCameraIndex compares against.
        StringBuilder builder = new StringBuilder();
        builder.append("Camera[")
                .append("Index ")
                .append(cameraId)
                .append(", ")
                .append("Facing ")
                .append(isFrontFacing(info) ? "front" : "back")
                .append(", ")
                .append("Orientation ")
                .append(info.orientation)
                .append("]");
        return builder.toString();
    }

    public static VideoProfile getProfile(int level) {
        initProfiles();
        // Only levels 1 to 10 are looked up directly; any other level, e.g. 0, gets entry 4
        // (352x288).
        if (level > 0 && level <= 10) {
            return (VideoProfile) profileCache.get(level);
        } else {
            return (VideoProfile) profileCache.get(4);
        }
    }

    //获取默认的quality/imageQuality
    public static int getDefaultResolutionLevel(boolean isQuality) {
        int sdkType;
        // Quality path: sdkType 1 gives 2, sdkType 2 or 3 gives 5, and any other value gives 4.
        if (isQuality) {
            sdkType = CallModeProvider.getSdkType();
            switch (sdkType) {
                case 1:
                    return 2;
                case 2:
                case 3:
                    return 5;
                default:
                    return 4;
            }
        } else {
            // Image-quality path: sdkType 1 parses to 25, 2 to 52, and any other value, 3
            // included, to 4526.
            sdkType = CallModeProvider.getSdkType();
            String imageQuality;
            switch (sdkType) {
                case 1:
                    imageQuality = "25";
                    break;
                case 2:
                    imageQuality = "52";
                    break;
                default:
                    imageQuality = "4526";
                    break;
            }

            return Integer.parseInt(imageQuality);
        }
    }

    public static boolean isFrontFacing(Camera.CameraInfo info) {
        DeviceHelper.requireNonNull(info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public static synchronized void initProfiles() {
        // Built only on the first call; the static synchronized lock keeps concurrent first calls
        // from building it twice. Every entry uses 15 as its third argument.
        if (profileCache == null) {
            profileCache = new HashMap();
            profileCache.put(1, new VideoProfile(176, 144, 15));
            profileCache.put(2, new VideoProfile(240, 160, 15));
            profileCache.put(3, new VideoProfile(320, 240, 15));
            profileCache.put(4, new VideoProfile(352, 288, 15));
            profileCache.put(5, new VideoProfile(480, 320, 15));
            profileCache.put(6, new VideoProfile(640, 480, 15));
            profileCache.put(7, new VideoProfile(720, 480, 15));
            profileCache.put(8, new VideoProfile(800, 480, 15));
            profileCache.put(9, new VideoProfile(960, 720, 15));
            profileCache.put(10, new VideoProfile(1280, 720, 15));
            profileCache.put(11, new VideoProfile(1920, 1080, 15));
        }

    }

    public static List toVideoProfiles(List data) {
        List temp = new ArrayList();
        Iterator it = data.iterator();

        while (it.hasNext()) {
            // Each element must be an int[] holding width then height, or the cast fails.
            int[] size = (int[]) it.next();
            CaptureSize p = new CaptureSize(size[0], size[1]);
            temp.add(p);
        }

        return temp;
    }

    public static List toFrameSizes(List data) {
        List temp = new ArrayList();
        Iterator it = data.iterator();

        while (it.hasNext()) {
            // Each element must be a Camera.Size; its width and height go into an AspectRatio2.
            Camera.Size size = (Camera.Size) it.next();
            AspectRatio2 f = new AspectRatio2(size.width, size.height);
            temp.add(f);
        }

        return temp;
    }

    public interface SpeakerChangeListener {
        void onSpeakerChanged(boolean isOn);
    }
}
