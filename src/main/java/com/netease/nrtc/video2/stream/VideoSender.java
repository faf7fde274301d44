/*
 * Runs the local video send path: a camera capturer, a dedicated "sender" handler thread, a local
 * preview renderer and a native encoder, with each encoded frame packed and handed to the
 * transport. Public setters mostly store a value under one of several small locks and then either
 * raise a dirty flag such as codecReset or sizeChanged or post a task to the send thread. Encoded
 * frames come back through onEncoded, which copies them, stamps id, orientation and priority,
 * writes a versioned header and calls sendVideo. The send thread starts in the constructor and
 * dispose clears its handler, after which posts and waits do nothing.
 */
package com.netease.nrtc.video2.stream;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.netease.nrtc.engine.AudioSessionManager;
import com.netease.nrtc.engine.DeviceHelper;
import com.netease.nrtc.engine.VideoTransport;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.AspectRatio2;
import com.netease.nrtc.util.CallModeProvider;
import com.netease.nrtc.util.config.ConfigManager;
import com.netease.nrtc.video2.DeviceStateObserver;
import com.netease.nrtc.video2.EncoderCallback;
import com.netease.nrtc.video2.SendStatistics;
import com.netease.nrtc.video2.VideoFrameInfo;
import com.netease.nrtc.video2.VideoNative;
import com.netease.nrtc.video2.capture.CameraCapturer;
import com.netease.nrtc.video2.capture.CaptureFormat;
import com.netease.nrtc.video2.capture.CaptureHelper;
import com.netease.nrtc.video2.capture.CaptureCreateTask;
import com.netease.nrtc.video2.capture.CapturerObserver;
import com.netease.nrtc.video2.capture.VideoCapturer;
import com.netease.nrtc.video2.events.VideoEventListener;
import com.netease.nrtc.video2.render2.RenderEvents;
import com.netease.nrtc.video2.render2.SurfaceViewRender;
import com.netease.nrtc.video2.render2.VideoRenderer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoSender extends VideoSenderBase
        implements ConfigManager.Listener, EncoderCallback, DeviceStateObserver.Callback, RenderEvents {
    /**
     * Read and written under channelLock; attachRender compares a canvas's attached id against it.
     */
    long channelId;
    private VideoCapturer capturer;
    private CaptureHelper capturerHandle;
    private ByteBuffer encodedBuffer;
    private byte[] sendBuffer;
    /**
     * traceCounter picks every 20th encoded frame for a timing trace, and tracedFrames caps those
     * traces at 8 until resetTraceCount clears it.
     */
    private int traceCounter = 0;
    private AtomicInteger tracedFrames = new AtomicInteger(0);
    private final Object capturerLock = new Object();
    /**
     * Rolling id stamped on each sent frame; only key frames advance it and it wraps from 126 back
     * to 0, so 127 is never sent.
     */
    private byte frameId = (byte) 0;
    private long sentFrames = 0;
    VideoEventListener eventListener = null;
    boolean started = false;
    int frameWidth;
    int frameHeight;
    int rotationDegree;
    /**
     * -1 means no camera id has been recorded; isMirrored and getCameraId read it under
     * cameraIdLock.
     */
    int cameraId = -1;
    final Object cameraIdLock = new Object();
    /**
     * Two capture buffer slots; bufferInUse at the same index is true while the slot is free to
     * hand out and false while it is taken.
     */
    ByteBuffer[] captureBuffers = new ByteBuffer[2];
    private boolean[] bufferInUse = new boolean[2];
    private final Object bufferLock = new Object();
    VideoRenderer renderer = null;
    SurfaceViewRender surfaceView = null;
    final Object rendererLock = new Object();
    private final Object sendThreadLock = new Object();
    final Object captureSizeLock = new Object();
    final Object encodeLock = new Object();
    AspectRatio2 remoteFitSize = null;
    boolean autoCropEnabled = true;
    /**
     * sizeChanged and codecReset are dirty flags raised under configLock when sizing or encoder
     * inputs change; both start true.
     */
    boolean sizeChanged = true;
    /**
     * Selects the packet header layout in onEncoded; versions 0 to 2 are packed and any other
     * value gives a packed length of -1.
     */
    private int protocolVersion = 2;
    boolean codecReset = true;
    private int videoFormat = 5;
    private int frameFlags = 0;
    /**
     * Codec type 1 is handled apart: updateFramerate requests a codec reset for it instead of a
     * native rate change, and initEncoder sets frameFlags and extra parameters only for it.
     */
    private int codecType = 1;
    /**
     * 0 means unset; initEncoder replaces it with the configured default and then raises it to the
     * configured minimum.
     */
    private int bitrate = 0;
    CaptureFormat.CaptureSize encoderConfig;
    int encodeWidth;
    int encodeHeight;
    final Object configLock = new Object();
    private boolean sendingEnabled = false;
    private final Object sendingLock = new Object();
    private boolean renderingEnabled = false;
    private final Object renderingLock = new Object();
    private final Object channelLock = new Object();
    private int orientation = 0;
    private final Object orientationLock = new Object();
    AtomicBoolean capturing = new AtomicBoolean(false);
    private int captureWidth;
    private int captureHeight;
    int captureFps;
    /**
     * resetKeyFrameRequest sets this back to 1 under frameTimeLock after capture size or frame
     * rate changes.
     */
    int keyFrameRequest = 1;
    int unusedCounter = 0;
    long lastCaptureTime = 0;
    long lastEncodeTime = 0;
    long lastSendTime = 0;
    long lastTraceTime = 0;
    final Object frameTimeLock = new Object();
    /**
     * The capture, camera event and camera switch callbacks are built once and each holds a
     * reference back to this sender.
     */
    private CapturerObserver captureListener = new SenderCapturerObserver(this);
    private CameraCapturer.EventsHandler captureCallback = new SenderCameraEvents(this);
    private CameraCapturer.SwitchHandler cameraSwitchCallback = new SenderCameraSwitch(this);
    Context context;
    private VideoTransport engine;
    VideoFrameInfo frameInfo;
    SendStatistics statistics;
    private com.netease.nrtc.video2.packet.FramePacker packer;
    private HandlerThread sendThread;
    private Handler sendHandler;
    VideoNative videoNative;
    com.netease.nrtc.util.perf.PerfMonitor perfMonitor;

    /**
     * Creates and starts the send thread and runs SenderInitTask on it before returning, all under
     * sendThreadLock so no post can see a half-built handler. bufferInUse starts all true, so both
     * capture slots begin free.
     */
    public VideoSender(Context context, VideoTransport engine, VideoEventListener eventListener) {
        synchronized (this.sendThreadLock) {
            this.context = context;
            this.engine = engine;
            this.eventListener = eventListener;
            this.statistics = new SendStatistics();
            this.packer = new com.netease.nrtc.video2.packet.FramePacker();
            this.sendThread = new HandlerThread("sender", -8);
            this.sendThread.start();
            this.sendHandler = new Handler(this.sendThread.getLooper());
            this.perfMonitor = new com.netease.nrtc.util.perf.PerfMonitor();
            Arrays.fill(this.bufferInUse, true);
            this.videoNative = new VideoNative();
            runOnSendThreadAndWait(new SenderInitTask(this));
        }
    }

    /**
     * Applies a new format to the running capturer; with no capturer it only logs, so the caller's
     * stored size or rate is then the only record of the change.
     */
    private void changeCaptureFormat(int width, int height, int fps) {
        synchronized (this.capturerLock) {
            if (this.capturer == null) {
                OrcTrace.error("VideoSender_J", "changeCaptureFormat : Capturer is null!");
                return;
            }
            this.capturer.changeCaptureFormat(width, height, fps);
        }
    }

    /**
     * Wraps the task with a one-count latch, puts it at the front of the send queue and blocks
     * uninterruptibly on the latch. After dispose it returns without running the task. Calling it
     * from the send thread itself would wait on work that thread can never reach.
     */
    private void runOnSendThreadAndWait(Runnable runnable) {
        CountDownLatch countdown = new CountDownLatch(1);
        synchronized (this.sendThreadLock) {
            if (this.sendHandler == null) {
                return;
            }
            this.sendHandler.postAtFrontOfQueue(new LatchedRunnable(this, runnable, countdown));
        }
        DeviceHelper.awaitUninterruptibly(countdown);
    }

    /**
     * Allows up to 8 more frame timing traces from onEncoded.
     */
    private void resetTraceCount() {
        this.tracedFrames.set(0);
    }

    private void resetKeyFrameRequest() {
        synchronized (this.frameTimeLock) {
            this.keyFrameRequest = 1;
        }
    }

    private int getOrientation() {
        synchronized (this.orientationLock) {
            return this.orientation;
        }
    }

    @Override
    public final void refresh() {
        postToSendThread(new RefreshTask(this));
    }

    /**
     * Stored under configLock so initEncoder sees it, then SetBitrateTask applies it on the send
     * thread.
     */
    @Override
    public final void setBitrate(int bitRate) {
        synchronized (this.configLock) {
            this.bitrate = bitRate;
            OrcTrace.info("VideoSender_J", "set bitrate -> " + bitRate);
        }
        postToSendThread(new SetBitrateTask(this, bitRate));
    }

    /**
     * Only a real size change reaches the capturer, keeping the current frame rate; the size is
     * stored either way. The capturer call runs inside captureSizeLock, so this path takes
     * captureSizeLock before capturerLock.
     */
    @Override
    public final void setCaptureSize(int width, int height) {
        synchronized (this.captureSizeLock) {
            if (!(width == this.captureWidth && height == this.captureHeight)) {
                changeCaptureFormat(width, height, this.captureFps);
            }
            this.captureWidth = width;
            this.captureHeight = height;
        }
        resetKeyFrameRequest();
        resetTraceCount();
    }

    @Override
    public final void setCaptureFormat(int width, int height, int framerate) {
        // Unlike setCaptureSize this returns at once; the change is made later on the send thread.
        postToSendThread(new CaptureFormatTask(this, width, height, framerate));
    }

    @Override
    public final void updateTimestamp(long receivedTimestamp) {
        // Blocks the caller until TimestampUpdateTask has run on the send thread.
        runOnSendThreadAndWait(new TimestampUpdateTask(this, receivedTimestamp));
    }

    @Override
    public final void sendCustomData(long timestamp, boolean keyFrame, String data) {
        postToSendThread(new CustomDataTask(this, keyFrame, data));
    }

    /**
     * Every call raises sizeChanged, even with a null or unchanged ratio.
     */
    @Override
    public final void setRemoteFitSize(AspectRatio2 remoteFitSize) {
        synchronized (this.configLock) {
            this.remoteFitSize = remoteFitSize;
            this.sizeChanged = true;
            OrcTrace.info("VideoSender_J",
                    new StringBuilder("set remote fit size -> ").append(remoteFitSize == null ? "null" : remoteFitSize.toString()).toString());
        }
    }

    @Override
    public final void setSendingEnabled(boolean sendingEnabled) {
        synchronized (this.sendingLock) {
            OrcTrace.info("VideoSender_J", " enable sending -> " + sendingEnabled);
            this.sendingEnabled = sendingEnabled;
        }
    }

    /**
     * Refuses to start while a capturer exists; swapCapture true picks camera facing 1 and logs
     * front. If building, initializing or starting the capturer fails, everything is rolled back,
     * CaptureFailedTask is posted, and the method returns before the frame rate, config listener
     * and capture time are set.
     */
    @Override
    public final void startSend(boolean swapCapture, int width, int height, int framerate) {
        StringBuilder stringBuilder = new StringBuilder("start : ");
        String str = swapCapture ? "front" : "back";
        OrcTrace.info("VideoSender_J", stringBuilder.append(str).append(width).append("x").append(height).append("@").append(framerate).toString());
        synchronized (this.capturerLock) {
            if (this.capturer != null) {
                OrcTrace.error("VideoSender_J", "startSend : Capturer is running!");
                return;
            }
        }
        // The requested size and rate are stored before the capturer is created, so they stay set
        // even if creation fails.
        synchronized (this.captureSizeLock) {
            this.captureWidth = width;
            this.captureHeight = height;
            this.captureFps = framerate;
        }
        synchronized (this.capturerLock) {
            String name = AudioSessionManager.findCameraByFacing(swapCapture ? 1 : 0);
            OrcTrace.info("VideoSender_J", "startSend on camera : " + name);
            try {
                CameraCapturer.EventsHandler callback = this.captureCallback;
                // A constructor exception is only logged; capturer stays null and the check below
                // posts the failure.
                this.capturer = new com.netease.nrtc.video2.capture.camera.DefaultCameraCapturer(name, callback, false);
            } catch (Exception e) {
                OrcTrace.error("VideoSender_J", e.getMessage());
            }
            if (this.capturer != null) {
                HandlerThread thread = null;
                try {
                    thread = new HandlerThread("capturer");
                    thread.start();
                    Handler handler = new Handler(thread.getLooper());
                    // The capture helper is built synchronously on the new capturer thread before
                    // the capturer is initialized with it.
                    this.capturerHandle = (CaptureHelper) DeviceHelper.runOnHandlerSync(handler, new CaptureCreateTask(null, handler, "capturer"));
                    this.capturer.initialize(this.capturerHandle, this.context, this.captureListener);
                    this.capturer.startCapture(width, height, framerate);
                } catch (Exception e2) {
                    this.capturer.dispose();
                    this.capturer = null;
                    // The raw thread is quit here only when no helper was created; otherwise
                    // disposing the helper is the only cleanup done for it.
                    if (this.capturerHandle != null) {
                        this.capturerHandle.dispose();
                    } else if (thread != null) {
                        thread.quit();
                    }
                    this.capturerHandle = null;
                    OrcTrace.error("VideoSender_J", e2.getMessage());
                }
            }
            // Catches both a constructor failure and a failed initialize or start.
            if (this.capturer == null) {
                postToSendThread(new CaptureFailedTask(this));
                return;
            }
        }
        this.statistics.setFramerate(framerate);
        // Registered as config listener only once capture has started; stopSend unregisters it.
        ConfigManager.getInstance().setListener(this, true);
        synchronized (this.frameTimeLock) {
            this.lastCaptureTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onNetworkChanged(boolean available, boolean metered, boolean networkChanged) {
        if (available || networkChanged) {
            setBitrate(ConfigManager.getInstance().getConfig().defaultBitrate);
        }
    }

    @Override
    public final boolean attachRender(SurfaceViewRender canvas, boolean anchorSelf, int scalingType) {
        synchronized (this.sendThreadLock) {
            if (this.sendHandler == null) {
                return false;
            }
        }
        synchronized (this.rendererLock) {
            if (canvas == null || !canvas.attached()) {
                if (canvas != null && !canvas.tryAttachId(getChannelId())) {
                    OrcTrace.error("VideoSender_J", getChannelId(), "try attach id error");
                    return false;
                } else if (canvas != null) {
                    canvas.init(null, this);
                    canvas.setMirror(anchorSelf);
                    canvas.setScalingType(DeviceHelper.toScalingType(scalingType));
                    // The previous view is released before the new one is stored, so at most one
                    // view stays held.
                    if (this.surfaceView != null) {
                        this.surfaceView.release();
                        this.surfaceView = null;
                    }
                    this.surfaceView = canvas;
                } else if (this.surfaceView != null) {
                    this.surfaceView.release();
                    this.surfaceView = null;
                }
            } else if (this.surfaceView != null) {
                if (canvas.attachedId() == getChannelId()) {
                    this.surfaceView.setMirror(anchorSelf);
                    this.surfaceView.setScalingType(DeviceHelper.toScalingType(scalingType));
                    return true;
                }
                // Reached when the canvas is attached to a different channel id.
                throw new RuntimeException("A render already exists");
            } else {
                // Reached when the canvas is attached but this sender holds no view, whatever id
                // it carries.
                throw new RuntimeException("the canvas already attached a user");
            }
        }
        // Runs after rendererLock is released because RenderSetupTask takes that lock on the send
        // thread; waiting while holding it would block both threads.
        runOnSendThreadAndWait(new RenderSetupTask(this));
        return true;
    }

    /**
     * Appends to the back of the queue, unlike runOnSendThreadAndWait, and returns false when
     * disposed or when the handler rejects the post.
     */
    boolean postToSendThread(Runnable run) {
        synchronized (this.sendThreadLock) {
            return this.sendHandler != null && this.sendHandler.post(run);
        }
    }

    @Override
    public final void restartCapture() {
        postToSendThread(new RestartCaptureTask(this));
    }

    /**
     * Read by onEncoded for each sent frame; protocol 2 sends 90, 180 and 270 as codes 1 to 3 and
     * any other value as 0.
     */
    @Override
    public final void setDeviceOrientation(int degree) {
        synchronized (this.orientationLock) {
            this.orientation = degree;
            OrcTrace.info("VideoSender_J", "device orientation->" + degree);
        }
    }

    @Override
    public final void onResolutionChanged() {
        synchronized (this.configLock) {
            if (this.codecType != DeviceHelper.selectEncoderType(this.context, this.encodeWidth, this.encodeHeight)) {
                this.codecReset = true;
                OrcTrace.info("VideoSender_J", "reset video codec");
            }
        }
        resetTraceCount();
    }

    @Override
    public final void setProtocolVersion(int protocolVersion) {
        synchronized (this.configLock) {
            OrcTrace.info("VideoSender_J", "set protocol ver -> " + protocolVersion);
            this.protocolVersion = protocolVersion;
        }
    }

    @Override
    public final void setChannelId(long id) {
        OrcTrace.info("VideoSender_J", "setChannelId->" + id);
        synchronized (this.channelLock) {
            this.channelId = id;
        }
    }

    @Override
    public final void setRenderingEnabled(boolean enabled) {
        synchronized (this.renderingLock) {
            OrcTrace.info("VideoSender_J", " enable rending -> " + enabled);
            this.renderingEnabled = enabled;
        }
    }

    @Override
    public final void setVideoFormat(int videoFormat) {
        synchronized (this.configLock) {
            if (this.videoFormat != videoFormat) {
                this.videoFormat = videoFormat;
                this.codecReset = true;
            }
            OrcTrace.info("VideoSender_J", "set format -> " + videoFormat);
        }
    }

    @Override
    public final void setAutoCrop(boolean crop) {
        synchronized (this.configLock) {
            if (this.autoCropEnabled != crop) {
                this.sizeChanged = true;
            }
            this.autoCropEnabled = crop;
        }
        OrcTrace.info("VideoSender_J", "set video auto crop->" + crop);
    }

    @Override
    public final boolean isSendingEnabled() {
        boolean enabled;
        synchronized (this.sendingLock) {
            enabled = this.sendingEnabled;
        }
        return enabled;
    }

    @Override
    public final void stopSend() {
        OrcTrace.info("VideoSender_J", "stop");
        ConfigManager.getInstance().setListener(this, false);
        synchronized (this.capturerLock) {
            if (this.capturer == null) {
                OrcTrace.error("VideoSender_J", "stopSend : capturer is null");
            } else {
                try {
                    this.capturer.stopCapture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.capturer.dispose();
                this.capturer = null;
            }
            if (this.capturerHandle != null) {
                this.capturerHandle.dispose();
                this.capturerHandle = null;
            }
        }
    }

    @Override
    public final void onRotation(int degree) {
        postToSendThread(new RotationTask(this, degree));
    }

    @Override
    public final void switchCamera() {
        OrcTrace.info("VideoSender_J", "switchCamera");
        synchronized (this.capturerLock) {
            if (this.capturer == null) {
                if (this.eventListener != null) {
                    this.eventListener.onError(getChannelId(), 11, "switchCamera : capturer is null");
                }
            } else if (this.capturer instanceof CameraCapturer) {
                ((CameraCapturer) this.capturer).switchCamera(this.cameraSwitchCallback);
            }
        }
    }

    @Override
    public final void onBitrateChanged(int expectedFps) {
        if (!this.capturing.get()) {
            synchronized (this.captureSizeLock) {
                this.captureFps = expectedFps;
            }
            return;
        }
        int currentFps;
        synchronized (this.captureSizeLock) {
            currentFps = this.captureFps;
        }
        synchronized (this.encodeLock) {
            if (this.encoderConfig != null) {
                currentFps = this.encoderConfig.max;
            }
        }
        synchronized (this.captureSizeLock) {
            if (expectedFps > currentFps) {
                changeCaptureFormat(this.captureWidth, this.captureHeight, expectedFps);
            }
            this.captureFps = expectedFps;
        }
        this.statistics.setFramerate(expectedFps);
        postToSendThread(new FramerateChangedTask(this));
        resetKeyFrameRequest();
        resetTraceCount();
    }

    @Override
    public final void dispose() {
        OrcTrace.info("VideoSender_J", "dispose");
        synchronized (this.sendThreadLock) {
            if (this.sendHandler == null) {
                return;
            }
            runOnSendThreadAndWait(new DisposeTask(this));
            this.sendHandler = null;
        }
        // Quitting after sendHandler is cleared means no new task can be posted to a stopping
        // looper.
        this.sendThread.quit();
        synchronized (this.rendererLock) {
            if (this.renderer != null) {
                this.renderer.dispose();
                this.renderer = null;
            }
            if (this.surfaceView != null) {
                this.surfaceView.release();
                this.surfaceView = null;
            }
        }
        synchronized (this.capturerLock) {
            if (this.capturer != null) {
                try {
                    this.capturer.stopCapture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.capturer.dispose();
                this.capturer = null;
            }
            if (this.capturerHandle != null) {
                this.capturerHandle.dispose();
            }
        }
        OrcTrace.info("VideoSender_J", "statistics -> (send:" + this.sentFrames + ")");
    }

    /**
     * Marks a slot free again; indexes outside 0 and 1, such as the -1 from a failed acquire, are
     * ignored.
     */
    void releaseBuffer(int index) {
        synchronized (this.bufferLock) {
            if (index >= 0) {
                if (index < 2) {
                    this.bufferInUse[index] = true;
                }
            }
        }
    }

    @Override
    public final boolean isMirrored() {
        boolean mirrored;
        synchronized (this.cameraIdLock) {
            mirrored = AudioSessionManager.isFrontCamera(this.cameraId);
        }
        return mirrored;
    }

    @Override
    public final int getCameraId() {
        int id;
        synchronized (this.cameraIdLock) {
            id = this.cameraId;
        }
        return id;
    }

    @Override
    public final boolean isHardwareCodec() {
        boolean hardware;
        synchronized (this.configLock) {
            hardware = DeviceHelper.isExtendedLevel(this.codecType);
        }
        return hardware;
    }

    @Override
    public final boolean startRendering() {
        return isRenderingEnabled() && postToSendThread(new StartRenderingTask(this));
    }

    @Override
    public final int getEncodeResolution() {
        int width;
        int height;
        synchronized (this.configLock) {
            if (this.encodeWidth * this.encodeHeight > 0) {
                width = this.encodeWidth;
                height = this.encodeHeight;
            } else {
                width = 0;
                height = 0;
            }
        }
        // Fall back to the capture size while no encode size is known
        if (width * height == 0) {
            synchronized (this.captureSizeLock) {
                width = this.captureWidth;
                height = this.captureHeight;
            }
        }
        return DeviceHelper.getPixelCountLevel(width, height);
    }

    @Override
    public final boolean isCapturing() {
        return this.capturing.get();
    }

    public final boolean isRenderingEnabled() {
        boolean enabled;
        synchronized (this.renderingLock) {
            enabled = this.renderingEnabled;
        }
        return enabled;
    }

    /**
     * For codec type 1 the new rate takes effect through a codec reset; other codecs get it
     * directly through the native setter.
     */
    void updateFramerate() {
        this.perfMonitor.tick();
        int expectedFramerate = getFramerate();
        synchronized (this.configLock) {
            if (this.codecType == 1) {
                this.codecReset = true;
            } else {
                this.videoNative.setFramerate(this.videoNative.nativeHandle, expectedFramerate);
            }
        }
    }

    /**
     * The stored capture rate capped by encoderConfig.max when a config exists: 30 with a max of
     * 20 gives 20, while 15 stays 15. captureSizeLock and encodeLock are taken one after the
     * other, never nested.
     */
    int getFramerate() {
        int framerate;
        synchronized (this.captureSizeLock) {
            framerate = this.captureFps;
        }
        synchronized (this.encodeLock) {
            if (this.encoderConfig != null && framerate > this.encoderConfig.max) {
                framerate = this.encoderConfig.max;
            }
        }
        return framerate;
    }

    @Override
    public final int onEncoded(ByteBuffer buffer, int bufferSize, byte frameType, byte subTypeOfPVC, long timestamp, long encodeTs) {
        this.perfMonitor.tick();
        // The copy buffer only grows: it is reallocated when smaller than the incoming buffer's
        // capacity and never shrunk.
        if (this.encodedBuffer == null || this.encodedBuffer.capacity() < buffer.capacity()) {
            this.encodedBuffer = ByteBuffer.allocate(buffer.capacity());
        }
        ((Buffer) buffer).rewind();
        ((Buffer) this.encodedBuffer).rewind();
        // After both rewinds the incoming bytes are copied from position 0 up to their limit into
        // the start of the copy buffer.
        this.encodedBuffer.put(buffer);
        // data is the whole backing array, which can be longer than the frame, so length carries
        // the real size.
        this.frameInfo.length = bufferSize;
        this.frameInfo.data = this.encodedBuffer.array();
        this.frameInfo.frameType = frameType;
        this.frameInfo.subType = subTypeOfPVC;
        this.frameInfo.timestamp = timestamp;
        long sendTs = SystemClock.elapsedRealtime();
        if (isSendingEnabled()) {
            this.perfMonitor.tick();
            int packedLen;
            // Only key frames (type 1) advance the id; for example 126 steps to 127, which equals
            // Byte.MAX_VALUE, and is reset to 0.
            if (this.frameInfo.frameType == (byte) 1) {
                this.frameId = (byte) (this.frameId + 1);
                if (this.frameId == Byte.MAX_VALUE) {
                    this.frameId = (byte) 0;
                }
            }
            this.frameInfo.frameId = this.frameId;
            this.frameInfo.flags = this.frameFlags;
            this.frameInfo.important = false;
            this.frameInfo.orientation = getOrientation();
            // Important means a key frame, or protocol version above 0 with frameFlags bit 0 set
            // and subType 0 or 1.
            if (this.frameInfo.frameType == (byte) 1 || (this.protocolVersion > 0 && (this.frameFlags & 1) != 0 && (this.frameInfo.subType == (byte) 0 || this.frameInfo.subType == (byte) 1))) {
                this.frameInfo.important = true;
            }
            // Sized from the backing array length plus 24 bytes, enough for the 20-byte version 0
            // header and the 24-byte version 1 and 2 headers.
            if (this.sendBuffer == null || this.sendBuffer.length < this.frameInfo.data.length + 24) {
                this.sendBuffer = ByteBuffer.allocateDirect(this.frameInfo.data.length + 24).array();
            }
            com.netease.nrtc.video2.packet.FramePacker framePacker = this.packer;
            VideoFrameInfo info = this.frameInfo;
            byte[] out = this.sendBuffer;
            int seq;
            // The packet header layout depends on the negotiated protocol version
            switch (this.protocolVersion) {
                case 0:
                    // Version 0 header is 20 bytes: frame length, timestamp, width and height as
                    // int, long, int and int.
                    int v0Capacity = info.length + 20;
                    if (framePacker.buffer.capacity() < v0Capacity) {
                        framePacker.buffer = ByteBuffer.allocateDirect(v0Capacity);
                    }
                    framePacker.writer.setBuffer(framePacker.buffer.array());
                    framePacker.writer.writeInt(info.length).writeLong(info.timestamp);
                    framePacker.writer.writeInt(info.width).writeInt(info.height);
                    framePacker.writer.writeBytes(info.data, info.length);
                    packedLen = framePacker.writer.copyTo(out);
                    break;
                case 1:
                    int v1Capacity = info.length + 24;
                    if (framePacker.buffer.capacity() < v1Capacity) {
                        framePacker.buffer = ByteBuffer.allocateDirect(v1Capacity);
                    }
                    framePacker.writer.setBuffer(framePacker.buffer.array());
                    // Version 1 header is 24 bytes: header size 24, timestamp, 16-bit width and
                    // height, frame id, frame type, subtype, a zero byte and flags.
                    framePacker.writer.writeInt(24).writeLong(info.timestamp);
                    framePacker.writer.writeShort((short) info.width).writeShort((short) info.height);
                    framePacker.writer.writeByte(info.frameId).writeByte(info.frameType);
                    framePacker.writer.writeByte(info.subType).writeByte((byte) 0);
                    framePacker.writer.writeInt(info.flags);
                    framePacker.writer.writeBytes(info.data, info.length);
                    packedLen = framePacker.writer.copyTo(out);
                    break;
                case 2:
                    int v2Capacity = info.length + 24;
                    if (framePacker.buffer.capacity() < v2Capacity) {
                        framePacker.buffer = ByteBuffer.allocateDirect(v2Capacity);
                    }
                    framePacker.writer.setBuffer(framePacker.buffer.array());
                    // Version 2 matches version 1 except that the zero byte becomes the
                    // orientation code.
                    framePacker.writer.writeInt(24).writeLong(info.timestamp);
                    framePacker.writer.writeShort((short) info.width).writeShort((short) info.height);
                    framePacker.writer.writeByte(info.frameId).writeByte(info.frameType);
                    framePacker.writer.writeByte(info.subType);
                    // Orientation in degrees is sent as a quarter-turn code
                    switch (info.orientation) {
                        case 90:
                            seq = 1;
                            break;
                        case 180:
                            seq = 2;
                            break;
                        case 270:
                            seq = 3;
                            break;
                        default:
                            seq = 0;
                            break;
                    }
                    framePacker.writer.writeByte((byte) seq);
                    framePacker.writer.writeInt(info.flags);
                    framePacker.writer.writeBytes(info.data, info.length);
                    packedLen = framePacker.writer.copyTo(out);
                    break;
                default:
                    // Unknown versions pack nothing and pass -1 as the length.
                    packedLen = -1;
                    break;
            }
            // A frame is counted as sent only when an engine exists.
            if (this.engine != null) {
                this.engine.sendVideo(this.sendBuffer, packedLen, this.frameInfo.important ? 2 : 0);
                this.sentFrames++;
            }
        }
        // traceCounter advances only while fewer than 8 traces are done, so calls 0, 20, 40 and so
        // on are traced until the cap.
        if (this.tracedFrames.get() < 8 && this.traceCounter++ % 20 == 0) {
            long now = SystemClock.elapsedRealtime();
            long delay = now - timestamp - DeviceHelper.ramSize;
            OrcTrace.info("VideoSender_J",
                    new StringBuilder("trace Frame to send:").append(delay).append(" encTime:").append(encodeTs).append(" sendTime:").append(now - sendTs).append(" keyFrame:").append(frameType == (byte) 1).toString());
            this.tracedFrames.incrementAndGet();
        }
        return 0;
    }

    /**
     * Picks the codec type for the current encode size, records it in ConfigManager, derives a qp
     * setting from the call mode, fills in the bitrate and registers the codec natively, returning
     * the native result. getFramerate runs before configLock is taken, so its locks are not nested
     * inside configLock.
     */
    int initEncoder() {
        this.perfMonitor.tick();
        int framerate = getFramerate();
        synchronized (this.configLock) {
            this.codecType = DeviceHelper.selectEncoderType(this.context, this.encodeWidth, this.encodeHeight);
            ConfigManager.getInstance().setCodecType(this.codecType);
            int qp = 2;
            // Call modes 1 and 2 map to 0, 3 and 4 to 1, and anything else to 2.
            switch (CallModeProvider.getMode()) {
                case 1:
                case 2:
                    qp = 0;
                    break;
                case 3:
                case 4:
                    qp = 1;
                    break;
                default:
                    qp = 2;
                    break;
            }
            String configParams = "";
            // Only codec type 1 with protocol version above 0 sets frameFlags to 1 and builds
            // extra encoder parameters; otherwise the parameter string stays empty.
            if (this.protocolVersion > 0 && this.codecType == 1) {
                this.frameFlags = 1;
                com.netease.nrtc.video2.packet.EncoderParams builder = new com.netease.nrtc.video2.packet.EncoderParams();
                builder.mode = 4;
                builder.level = 16;
                builder.threshold = -1;
                configParams = builder.build();
            }
            com.netease.nrtc.util.config.VideoConfig config = ConfigManager.getInstance().getConfig();
            // Order matters: an unset 0 becomes the default first, then any value below the
            // minimum is raised; with default 600 and minimum 200, 0 gives 600 and 100 gives 200.
            if (this.bitrate == 0) {
                this.bitrate = config.defaultBitrate;
            }
            if (this.bitrate < config.minBitrate) {
                this.bitrate = config.minBitrate;
            }
            VideoNative videoNative = this.videoNative;
            int type = this.codecType;
            int width = this.encodeWidth;
            int height = this.encodeHeight;
            int bitRate = this.bitrate;
            int registerSendCodec = videoNative.registerSendCodec(videoNative.nativeHandle, type, width, height, framerate,
                    bitRate, 5242880, qp, configParams);
            return registerSendCodec;
        }
    }

    /**
     * Claims the lowest free slot and marks it taken, or returns -1 when both are taken;
     * releaseBuffer gives a slot back.
     */
    int acquireBufferIndex() {
        synchronized (this.bufferLock) {
            int index = -1;
            for (int i = 0; i < 2; i++) {
                if (this.bufferInUse[i]) {
                    this.bufferInUse[i] = false;
                    index = i;
                    break;
                }
            }
            return index;
        }
    }

    long getChannelId() {
        long id;
        synchronized (this.channelLock) {
            id = this.channelId;
        }
        return id;
    }
}
