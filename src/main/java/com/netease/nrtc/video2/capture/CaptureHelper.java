/*
 * Owns a GL surface, an external texture and the SurfaceTexture bound to it, all created on the
 * handler's looper thread. The constructor checks the thread, creates the surface and makes it
 * current. On failure it releases the surface and quits the looper before rethrowing. dispose runs
 * CaptureHelperDisposer on that thread and blocks the caller until it has freed the texture,
 * SurfaceTexture, surface and looper.
 */
package com.netease.nrtc.video2.capture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.os.Handler;

import com.netease.nrtc.engine.DeviceHelper;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.thread.LatchedRunnable;
import com.netease.nrtc.video2.gl.SurfaceHelper;

import java.util.concurrent.CountDownLatch;

/**
 * SurfaceTexture Helper for video2.0 capturer
 */
public final class CaptureHelper {
    final SurfaceHelper surfaceHelper;
    final int textureId;
    public final SurfaceTexture surfaceTexture;
    public final Handler handler;
    /**
     * Read by the disposer from the handler thread; when it is true the disposer releases nothing.
     */
    public volatile boolean finished = false;
    /**
     * Set by the disposer before it releases anything, and checked again during release.
     */
    boolean disposed = false;

    private CaptureHelper(SurfaceHelper.SurfaceMode surfaceMode, final Handler handler) {
        // The surface made current here is bound to the calling thread, so later GL work and
        // release must happen on this same looper thread.
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("CaptureHelper must be created on the handler thread");
        }
        this.handler = handler;
        surfaceHelper = SurfaceHelper.create(surfaceMode, SurfaceHelper.DEFAULT_CONFIG);
        try {
            surfaceHelper.createSurface();
            surfaceHelper.makeCurrent();
        } catch (RuntimeException exception) {
            surfaceHelper.release();
            // Quits the looper on failure so the thread's message loop ends together with the
            // failed helper.
            handler.getLooper().quit();
            throw exception;
        }

        // Below SDK 15 no texture is created and the fixed name 100 is used; the disposer deletes
        // the texture only at SDK 15 and above, which matches this.
        textureId = DeviceHelper.isSdkAtLeast(15) ? DeviceHelper.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES) : 100;
        surfaceTexture = new SurfaceTexture(textureId);
    }

    public void dispose() {
        OrcTrace.debug("CaptureHelper2_J", "dispose");
        runOnHandlerBlocking(new CaptureHelperDisposer(this), handler);
    }

    private static void runOnHandlerBlocking(Runnable runnable, Handler handler) {
        // On the handler thread the runnable runs directly, because posting it and then waiting
        // would deadlock: the looper cannot handle the message while this thread is blocked.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // Posted at the front of the queue so that disposal runs before any frames already
            // queued, and the latch releases the waiting caller once it has run.
            handler.postAtFrontOfQueue(new LatchedRunnable(runnable, countDownLatch));
            DeviceHelper.awaitUninterruptibly(countDownLatch);
        }
    }

    /**
     * Package-private entry point used by CaptureCreateTask; the byte value is ignored.
     */
    CaptureHelper(SurfaceHelper.SurfaceMode surfaceMode, Handler handler, byte b) {
        this(surfaceMode, handler);
    }
}
