/*
 * Static helpers for the engine's device probing, video tuning, native loading, permissions, GL
 * textures and thread waits. Frame size, call mode from CallModeProvider, and a device tier
 * derived from HardwareInfo are combined to pick an encoder type (4 for hardware, 1 for software)
 * and a resolution level. The shared static state is the aspect-ratio table, which is built lazily
 * under the class lock, and the hardware codec flags, which other code assigns before the encoder
 * choice runs. The blocking helpers restore the thread's interrupt flag after they retry past an
 * InterruptedException, so callers still see the interrupt.
 */
package com.netease.nrtc.engine;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.util.CallModeProvider;
import com.netease.nrtc.util.HexUtil;
import com.netease.nrtc.util.concurrent.CallableTask;
import com.netease.nrtc.util.concurrent.FutureResult;
import com.netease.nrtc.util.concurrent.InterruptibleTask;
import com.netease.nrtc.util.concurrent.LatchAwaitTask;
import com.netease.nrtc.util.concurrent.ThreadJoinTask;
import com.netease.nrtc.util.device.DeviceInfoProvider;
import com.netease.nrtc.util.device.HardwareInfo;
import com.netease.nrtc.video2.base.AspectRatioComparator;
import com.netease.nrtc.video2.codec.HardwareCodec;
import com.netease.nrtc.video2.render.scale.ScalingType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceHelper {

    /**
     * Not initialized in this class. Like hwEncodeEnabled, it is meant to be assigned before use.
     */
    public static AtomicBoolean hwDecodeEnabled;

    /**
     * Must be assigned before selectEncoderType or selectResolutionLevel run, because both call
     * get() on it. When it is true, both methods skip the size and tier rules and force the
     * hardware codec on.
     */
    public static AtomicBoolean hwEncodeEnabled;

    /**
     * Maps keys 1 to 7 to the supported width:height ratios. It stays null until initAspectRatios
     * fills it, and findClosestAspectRatio returns its keys.
     */
    public static HashMap<Integer, AspectRatio2> aspectRatios;

    public static long ramSize;

    /**
     * 获取当前屏幕旋转角度
     * @param context
     * @return 旋转角度: 0, 90, 180 或 270
     */
    public static int getDisplayRotation(final Context context) {
        // Reads the default display's rotation constant and turns it into degrees through
        // rotationToDegrees.
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return rotationToDegrees(windowManager.getDefaultDisplay().getRotation());
    }

    /**
     * Maps the Android Surface.ROTATION_* values 0 to 3 to degrees. Any other value falls back to
     * 0, so callers always get one of 0, 90, 180 or 270.
     */
    public static int rotationToDegrees(final int rotation) {
        switch (rotation) {
            case 0: {
                return 0;
            }
            case 1: {
                return 90;
            }
            case 2: {
                return 180;
            }
            case 3: {
                return 270;
            }
            default: {
                return 0;
            }
        }
    }

    public static void initAspectRatios() {
        // Locking on the class makes concurrent first calls build the table only once. Later calls
        // see a non-null map and return at once.
        synchronized (DeviceHelper.class) {
            if (aspectRatios != null) {
                return;
            }

            // The map is filled locally and assigned only when complete, so aspectRatios never
            // refers to a partly filled table.
            HashMap<Integer, AspectRatio2> ratios = new HashMap<>();
            ratios.put(1, new AspectRatio2(1, 1));
            ratios.put(2, new AspectRatio2(3, 2));
            ratios.put(3, new AspectRatio2(2, 3));
            ratios.put(4, new AspectRatio2(4, 3));
            ratios.put(5, new AspectRatio2(3, 4));
            ratios.put(6, new AspectRatio2(16, 9));
            ratios.put(7, new AspectRatio2(9, 16));
            aspectRatios = ratios;
        }
    }

    /**
     * Returns the key of the table ratio nearest to width/height, or 0 when no entry qualifies.
     * For example, 1280x720 gives 1.777, which matches 16:9 exactly, so the result is 6; 640x480
     * gives 1.333, so the result is 4.
     */
    public static int findClosestAspectRatio(int width, int height) {
        if (aspectRatios == null) initAspectRatios();

        float ratio = (float)width / height;
        // The running minimum starts at the ratio itself, not at infinity, so an entry is picked
        // only if its distance is smaller than the input ratio.
        float minDelta = ratio;
        int result = 0;


        Iterator<Map.Entry<Integer, AspectRatio2>> iterator = aspectRatios.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, AspectRatio2> entry = iterator.next();
            float ratio2 = (float)entry.getValue().width / (float)entry.getValue().height;
            float delta = ratio2 - ratio;

            // The strict less-than keeps the first entry seen on a tie, so the HashMap iteration
            // order decides ties.
            if (Math.abs(delta) < minDelta) {
                minDelta = Math.abs(delta);
                result = entry.getKey();
            }
        }

        return result;
    }

    public static AspectRatio2 findMinAspectRatio(List<AspectRatio2> ratios, int width, int height) {
        // The comparator built from width and height defines what counts as smallest. An empty
        // list makes Collections.min throw NoSuchElementException.
        return (AspectRatio2) Collections.min(ratios, new AspectRatioComparator(width, height));
    }

    public static void setHardwareCodecEnabled(boolean enabled) {
        // Only toggles the global hardware switch in HardwareCodec. It does not touch
        // hwEncodeEnabled.
        if (enabled) HardwareCodec.enableHardware();
        else         HardwareCodec.disableHardware();
    }

    /**
     * Returns 4 for the hardware encoder and 1 for software. When hwEncodeEnabled is false, frames
     * of 200,000 pixels or fewer always use software. For example, 1280x720 (921,600 pixels) uses
     * hardware whenever it is available.
     */
    public static int selectEncoderType(Context context, int width, int height) {
        boolean enableHardwareEncode;
        if (hwEncodeEnabled.get()) {
            HardwareCodec.enableHardware();
            enableHardwareEncode = HardwareCodec.isHardwareAvailable();
        } else {
            if (width * height > 200 * 1000) {
                // Medium frames (strictly between 200,000 and 350,000 pixels) in call modes 7 and
                // up need device tier 10 to try hardware. For example, 640x480 (307,200 pixels) in
                // mode 8 on a tier-30 device falls to software.
                if (width * height > 200 * 1000 && width * height < 350 * 1000 && CallModeProvider.getMode() >= 7) {
                    if (DeviceHelper.getDeviceTier(context.getApplicationContext()) == 10) {
                        enableHardwareEncode = HardwareCodec.isHardwareAvailable();
                    } else {
                        enableHardwareEncode = false;
                    }
                } else {
                    enableHardwareEncode = HardwareCodec.isHardwareAvailable();
                }
            } else {
                enableHardwareEncode = false;
            }
        }

        // 4: hardware encoder, 1: software encoder
        return enableHardwareEncode ? 4 : 1;
    }

    /**
     * Picks a resolution level: mode 1 gives 1, modes 2 to 5 give 4, modes 8 to 10 give 10 when
     * hardware encoding is usable, and everything else gives 6. The result is then capped by
     * device tier and by isShare.
     */
    public static int selectResolutionLevel(Context context, boolean isShare) {
        int level;
        switch (CallModeProvider.getMode()) {
            case 1:
                {
                    level = 1;
                    break;
                }
            case 2:
            case 3:
            case 4:
            case 5:
                {
                    level = 4;
                    break;
                }
            // Case 8 deliberately has no break. When hardware encoding is not usable, control
            // falls through into default and the level becomes 6.
            case 8:
            case 9:
            case 10:
                {
                    boolean enableHardwareEncode;
                    if (hwEncodeEnabled.get()) {
                        HardwareCodec.enableHardware();
                        enableHardwareEncode = HardwareCodec.isHardwareAvailable();
                    } else {
                        // Without the forced flag, only tiers 10 and 20 may use hardware here.
                        int tier = getDeviceTier(context.getApplicationContext());
                        if (tier == 20 || tier == 10) {
                            enableHardwareEncode = HardwareCodec.isHardwareAvailable();
                        } else {
                            enableHardwareEncode = false;
                        }
                    }
                    if (enableHardwareEncode) {
                        level = 10;
                        break;
                    }
                }
                // without hardware encoding these modes use the default level
            default:
                level = 6;
                break;
        }

        // Levels above 6 are kept only on tier 10 or 20 devices. Elsewhere they drop to 5 when
        // sharing and to 6 otherwise, so a mode-9 hardware result of 10 on a tier-40 device
        // becomes 6.
        int tier = DeviceHelper.getDeviceTier(context.getApplicationContext());
        if (level > 6 && tier != 10 && tier != 20) {
            if (isShare) {
                level = 5;
            } else {
                level = 6;
            }
        }

        // Levels above 10 are clamped: shared sessions go to 6 and others go to 10.
        if (level > 10) {
            if (isShare) {
                level = 6;
            } else {
                level = 10;
            }
        }

        return level;
    }

    /**
     * With useMax the result is always 11. Otherwise the call mode picks the level, and modes not
     * listed get 6.
     */
    public static int getDefaultLevel(boolean useMax) {
        if (useMax) {
            return 11;
        }
        switch (CallModeProvider.getMode()) {
            case 1:
                return 3;
            case 2:
            case 3:
                return 4;
            case 4:
            case 5:
                return 5;
            default:
                return 6;
        }
    }

    /**
     * True only for 4. Every other value, including 1 to 3, gives false.
     */
    public static boolean isExtendedLevel(int cls) {
        if (cls != 1 && cls != 2 && cls != 3) {
            return cls == 4;
        }
        return false;
    }

    /**
     * Tries the plain library name first. If that fails, it tries lib_<abi> for each supported ABI
     * in order, then lib_armeabi. If all fail, it throws an UnsatisfiedLinkError that lists the
     * ABIs tried and the matching files found under <filesDir>/lib.
     */
    public static void loadNativeLibrary(Context context, String lib) {
        try {
            System.loadLibrary(lib);
        } catch (UnsatisfiedLinkError error) {
            String[] abis = null;

            // SUPPORTED_ABIS exists only from API 21. Older devices fall back to the single
            // CPU_ABI.
            if (Build.VERSION.SDK_INT >= 21) {
                abis = Build.SUPPORTED_ABIS;
            }

            if (abis == null) {
                abis = new String[]{ Build.CPU_ABI };
            }

            boolean loaded = false;
            for (String abi : abis) {
                try {
                    System.loadLibrary(lib + "_" + abi);
                    loaded = true;
                } catch (UnsatisfiedLinkError error2) {
                    error2.printStackTrace();
                }

                // Stops at the first ABI-specific library that loads, so the order of
                // SUPPORTED_ABIS decides which one is used.
                if (loaded) {
                    break;
                }
            }

            if (!loaded) {
                try {
                    System.loadLibrary(lib + "_" + "armeabi");
                    loaded = true;
                } catch (UnsatisfiedLinkError error2) {
                    StringBuilder abiInfo = new StringBuilder("");
                    abiInfo.append(" Supported ABI[ ");
                    for (String supportedAbi : abis) {
                        abiInfo.append(supportedAbi).append(" ");
                    }
                    abiInfo.append("]");

                    StringBuilder libInfo = new StringBuilder("");
                    libInfo.append(" Available library[ ");
                    Set<String> availableLibs = findAvailableLibraries(context, lib);
                    for (String libname : availableLibs) {
                        libInfo.append(libname).append(" ");
                    }
                    libInfo.append("]");

                    throw new UnsatisfiedLinkError("Can not load " + lib + " library. \n" + abiInfo + libInfo + "\nPlease use lib" + lib + "_{@link #Build.SUPPORTED_ABIS}.so");
                }
            }
        }
    }

    /**
     * Runs the task again after each InterruptedException until it completes without one. The
     * interrupt flag is set back only after success, so the task itself never sees the restored
     * flag during retries. Other exceptions propagate at once.
     */
    public static void runUninterruptibly(InterruptibleTask task) {
        boolean sw = false;

        while (true) {
            try {
                task.execute();
            } catch (InterruptedException e) {
                sw = true;
                continue;
            }

            if (sw) {
                Thread.currentThread().interrupt();
            }

            return;
        }
    }

    /**
     * Waits for the thread to end with no timeout, ignoring interrupts until then.
     */
    public static void joinUninterruptibly(Thread t) {
        runUninterruptibly(new ThreadJoinTask(t));
    }

    /**
     * Waits until the latch reaches zero with no timeout. Interrupts are retried and then
     * restored.
     */
    public static void awaitUninterruptibly(CountDownLatch latch) {
        runUninterruptibly(new LatchAwaitTask(latch));
    }

    /**
     * Maps codes 1 to 5 to the levels 1, 4, 5, 6 and 10, and passes level through for any other
     * code. For example, code 3 gives 5, and code 9 with level 6 gives 6.
     */
    public static int mapCodeToLevel(int code, int level) {
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 10;
            default:
                return level;
        }
    }

    public static <K> K requireNonNull(K obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * The message goes through String.valueOf, so a null message becomes the text "null" rather
     * than a second failure.
     */
    public static <K> K requireNonNull(final K obj, final Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * Returns null for null, empty or whitespace-only input. Otherwise it hashes the UTF-8 bytes
     * through md5(byte[]).
     */
    public static String md5(String str) {
        String result = null;

        if (str != null && str.trim().length() > 0) {
            try {
                result = md5(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }

        return result;
    }

    /**
     * Wraps any digest failure in a RuntimeException, so callers never get a checked exception.
     * The hex text comes from HexUtil.toHexString.
     */
    public static String md5(byte[] data) {
        String md5;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(data);
            md5 = HexUtil.toHexString(result);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return md5;
    }

    // Fixed 32-byte buffer, room for 8 floats
    public static FloatBuffer toFloatBuffer(float[] array) {
        // A direct buffer in native byte order is what GL vertex attribute calls expect. An array
        // longer than 8 floats makes put throw BufferOverflowException.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(32);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer result = byteBuffer.asFloatBuffer();
        result.put(array);
        // Position goes back to 0 so GL reads from the first float.
        result.position(0);
        return result;
    }

    /**
     * Boxes each int in order. The list's initial capacity equals the array length.
     */
    public static List<Integer> toIntegerList(int[] array) {
        List<Integer> list = new ArrayList<>(array.length);
        for (int i : array) list.add(Integer.valueOf(i));
        return list;
    }

    /**
     * Turns HardwareInfo into a tier code. Invalid info gives 70. A soc of 0 is graded by
     * launchApi (unlisted values give 0). Any other soc uses the soc table, where 1 gives 20, 6
     * gives 30, 7 gives 60, 9 gives 10 and unlisted values keep 0.
     */
    public static int getEncodeLevel(HardwareInfo hardwareInfo) {
        int level = 0;
        if (!hardwareInfo.valid) {
            return 70;
        } else {
            int soc = hardwareInfo.soc;
            int launchApi = hardwareInfo.launchApi;
            if (soc == 0) {
                switch (launchApi) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        level = 50;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        level = 40;
                        break;
                    case 13:
                        level = 30;
                        break;
                    default:
                        level = 0;
                        break;
                }
            } else {
                switch (soc) {
                    case 1:
                        level = 20;
                        break;
                    case 6:
                        level = 30;
                        break;
                    case 7:
                        level = 60;
                        break;
                    case 9:
                        level = 10;
                        break;
                }
            }

            return level;
        }
    }

    /**
     * Builds a fresh DeviceInfoProvider on every call, so callers like selectResolutionLevel probe
     * the hardware each time they ask. Tier 10 or 20 is what unlocks hardware encoding above.
     */
    public static int getDeviceTier(Context context) {
        return getEncodeLevel(new DeviceInfoProvider(context).getHardwareInfo());
    }

    /**
     * Reads MemTotal from /proc/meminfo, which reports kB, and multiplies by 1024 to get bytes. An
     * I/O failure leaves the result at 0. The stream is closed in finally, whether or not the read
     * succeeds.
     */
    public static long getTotalMemory() {
        long totalMemory = 0L;

        FileInputStream is = null;

        try {
            is = new FileInputStream("/proc/meminfo");
            totalMemory = 1024L * (long) parseMemInfoValue("MemTotal", is);
        } catch (IOException e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // nop
                }
            }
        }
        // Logs the size in MB. For example, 3,891,240 kB becomes 3,984,629,760 bytes and is logged
        // as 3800 MB.
        OrcTrace.info("MemInfo_J", "ram:" + totalMemory / 1024L / 1024L + " MB");
        return totalMemory;
    }

    /**
     * Parses the first run of digits on the line that starts with key. It scans only what a single
     * read puts into a 1024-byte buffer, so keys past that point are not found. A missing key, no
     * digits on the line, a read error or a number too big for int all give 0.
     */
    public static int parseMemInfoValue(String key, FileInputStream inputStream) {
        byte[] buffer = new byte[1024];
        int length = 0;

        try {
            length = inputStream.read(buffer);
            for (int i = 0; i < length; i++) {
                // A line start is either index 0 or the byte after a newline. The index is moved
                // past the newline before comparing.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') {
                        i++;
                    }

                    for (int offset = i; offset < length; offset++) {
                        if (buffer[offset] != key.charAt(offset - i)) {
                            break;
                        }

                        // The full key has matched, so the scan moves on to the first digit of
                        // that line. For "MemTotal:   3891240 kB" it parses 3891240.
                        if (offset - i == key.length() - 1) {
                            for (; offset < 1024 && buffer[offset] != '\n'; offset++) {
                                if (Character.isDigit(buffer[offset])) {
                                    int start = offset;
                                    do {
                                        offset++;
                                    } while (offset < 1024 && Character.isDigit(buffer[offset]));

                                    // This String constructor uses 0 as the high byte of each
                                    // char, which is enough for ASCII digits.
                                    return Integer.parseInt(new String(buffer, 0, start, offset - start));
                                }
                            }
                            return 0;
                        }
                    }
                }
            }
        } catch (IOException e) {

        } catch (NumberFormatException e) {

        }
        return 0;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        // checkCallingOrSelfPermission also succeeds if the calling process holds the permission.
        return context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWakeLockPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks nine permissions in a fixed order and returns the ones not granted in that order. The
     * list is empty when all are granted.
     */
    public static List<String> getMissingPermissions(Context context) {
        List<String> missingPermissions = new ArrayList<>();

        if (!hasRecordAudioPermission(context)) {
            missingPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.INTERNET);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        }

        if (!hasStoragePermission(context)) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!hasWakeLockPermission(context)) {
            missingPermissions.add(Manifest.permission.WAKE_LOCK);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.BLUETOOTH);
        }

        if (context.checkCallingOrSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }

        return missingPermissions;
    }

    /**
     * Returns false below API 4 or on any reflection failure.
     */
    public static boolean isLargeScreen(Context context) {
        boolean isUiModeSizeXLarge = false;

        if (isSdkAtLeast(4)) {
            Configuration configuration = context.getResources().getConfiguration();
            try {
                Field screenLayoutField = Configuration.class.getDeclaredField("screenLayout");
                // The low four bits of screenLayout are the size class. LARGE is 3 and XLARGE is
                // 4, so both count as large.
                int screenLayout = ((Integer)screenLayoutField.get(configuration)).intValue() & 0x0000000f;

                isUiModeSizeXLarge = (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE || screenLayout == 0x00000004);
            } catch (Exception e) {
            }
        }

        return isUiModeSizeXLarge;
    }

    /**
     * Needs a current GL context on the calling thread. The new texture stays bound to target on
     * return, with linear filtering and clamp-to-edge wrapping.
     */
    public static int createTexture(int target) {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        int textureId = textureIds[0];

        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Throws if any of the GL calls above left an error.
        checkGlError("generateTexture");

        return textureId;
    }

    /**
     * Throws on the first pending GL error, so any later queued errors stay unread.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != 0) {
            throw new RuntimeException(op + ": GLES20 error: " + error);
        }
    }

    /**
     * Runs callable on the handler's thread and returns its result. On that thread it is called
     * directly, and any exception is rethrown as a RuntimeException that carries the original
     * stack trace.
     */
    public static Object runOnHandlerSync(Handler handler, Callable<?> callable) {
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            Object result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                RuntimeException re = new RuntimeException("Callable threw exception: " + e);
                re.setStackTrace(e.getStackTrace());
                throw re;
            }

            return result;
        }

        final FutureResult fresult = new FutureResult();
        final CountDownLatch latch = new CountDownLatch(1);

        // Runs the task on the handler's thread and waits for it. The wait ends only when the
        // latch reaches zero, so the posted CallableTask must count it down after storing into
        // fresult.
        handler.post(new CallableTask(fresult, callable, latch));
        awaitUninterruptibly(latch);

        return fresult.value;
    }

    /**
     * Buckets the pixel count into levels 1 to 5 at 40k, 120k, 200k and 350k pixels, with
     * inclusive upper bounds. For example, 640x480 = 307,200 gives 4. A product of zero or less
     * throws IllegalArgumentException.
     */
    public static int getPixelCountLevel(int width, int height) {
        int length = width * height;
        checkArgument(length > 0);
        if (length <= 40 * 1000) {
            return 1;
        } else if (length <= 120 * 1000) {
            return 2;
        } else if (length <= 200 * 1000) {
            return 3;
        } else if (length <= 350 * 1000) {
            return 4;
        } else {
            return 5;
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Logs success at info level and failure at error level, then returns result unchanged so
     * callers can wrap a call in a return statement.
     */
    public static boolean logCallResult(boolean result, final String logTag, final String methodName) {
        String callResult;
        if (result) {
            callResult = "succeed";
            OrcTrace.info(logTag, "call method [" + methodName + "] " + callResult + ".");
        } else {
            callResult = "failed";
            OrcTrace.error(logTag, "call method [" + methodName + "] " + callResult + ".");
        }

        return result;
    }

    /**
     * Waits up to timeoutMS in total. After each interrupt the remaining time is recomputed from
     * the start, so an interrupt at 300 ms of a 1000 ms wait leads to a further 700 ms wait. It
     * returns true only if the latch reached zero, and it restores the interrupt flag if one
     * occurred.
     */
    public static boolean awaitLatch(CountDownLatch latch, long timeoutMS) {
        long nowTime = SystemClock.elapsedRealtime();
        long diffTime = timeoutMS;
        boolean result = false;
        boolean isInterrupted = false;

        while (true) {
            try {
                result = latch.await(diffTime, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                isInterrupted = true;
                diffTime = timeoutMS - (SystemClock.elapsedRealtime() - nowTime);
                // Once the time is used up, the loop ends and result stays false.
                if (diffTime > 0L) {
                    continue;
                }
            }

            break;
        }

        if (isInterrupted) {
            Thread.currentThread().interrupt();
        }

        return result;
    }

    // Waits at most 500 ms; timeoutMS is not used.
    public static boolean joinThread(Thread worker, long timeoutMS) {
        long nowTime = SystemClock.elapsedRealtime();
        long diffTime = 500L;

        boolean isInterrupted = false;

        // After an interrupt the join resumes with what is left of the 500 ms window. A thread
        // still alive at the end gives false, and an interrupt seen on the way is restored.
        while (diffTime > 0L) {
            try {
                worker.join(diffTime);
                break;
            } catch (InterruptedException e) {
                isInterrupted = true;
                diffTime = 500L - (SystemClock.elapsedRealtime() - nowTime);
            }
        }

        if (isInterrupted) {
            Thread.currentThread().interrupt();
        }

        return !worker.isAlive();
    }

    /**
     * Maps 0 to fit and 1 to fill. 2 and any unknown value give balanced.
     */
    public static int toScalingType(int type) {
        switch (type) {
            case 0:
                return ScalingType.SCALE_ASPECT_FIT;
            case 1:
                return ScalingType.SCALE_ASPECT_FILL;
            case 2:
                return ScalingType.SCALE_ASPECT_BALANCED;
            default:
                return ScalingType.SCALE_ASPECT_BALANCED;
        }
    }

    /**
     * getFields returns public fields, including inherited ones. Only those whose modifier text
     * contains "static" are kept.
     */
    public static List<Field> getStaticFields(Class<?> cls) {
        Field[] fields = cls.getFields();
        List<Field> result = new ArrayList<Field>();
        for (Field field : fields) {
            if (Modifier.toString(field.getModifiers()).contains("static")) {
                result.add(field);
            }
        }
        return result;
    }

    /**
     * Reads each public static field with get(null). Fields that throw IllegalAccessException are
     * logged and left out, so the result can be shorter than getStaticFields.
     */
    public static List<Object> getStaticFieldValues(Class<?> cls) {
        Field[] fields = cls.getFields();
        List<Object> result = new ArrayList<Object>();
        for (Field field : fields) {
            if (Modifier.toString(field.getModifiers()).contains("static")) {
                try {
                    Object value = field.get(null);
                    result.add(value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static void setSoftwareEncodeEnabled(boolean enabled) {
        // Forwards to HardwareCodec's software-encode switch.
        if (enabled) HardwareCodec.enableSoftwareEncode();
        else         HardwareCodec.disableSoftwareEncode();
    }

    public static boolean isDebuggable(Context context) {
        // A null context throws NullPointerException before the flag is read.
        requireNonNull((Object)context);
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    /**
     * Returns the names of files in <filesDir>/lib that start with libraryName. The result is used
     * only to build the error text in loadNativeLibrary. If the folder is missing, the set is
     * empty; if an exception occurs, it is logged and the names collected so far are returned.
     */
    public static Set<String> findAvailableLibraries(Context context, String libraryName) {
        Set<String> foundSoFiles = new HashSet<>();

        try {
            String libDirPath = null;

            // 库文件目录: <filesDir>/lib
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                File libDir = new File(filesDir.getPath(), "lib");
                if (libDir.exists() && libDir.isDirectory()) {
                    libDirPath = libDir.getAbsolutePath();
                }
            }

            if (!TextUtils.isEmpty(libDirPath)) {
                File libDir = new File(libDirPath);
                if (libDir.isDirectory()) {
                    File[] listFiles = libDir.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            String fileName = file.getName();
                            // The test is a plain prefix match on the file name, so a name such as
                            // "foo_x86" counts as a match for "foo".
                            if (fileName.startsWith(libraryName)) {
                                foundSoFiles.add(fileName);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return foundSoFiles;
    }

    public boolean enabled;
    public boolean running;

    public int count;
}
