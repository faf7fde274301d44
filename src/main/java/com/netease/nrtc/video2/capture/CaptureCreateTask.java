/*
 * Builds a CaptureHelper when run as a Callable, using the stored surface mode and handler. A
 * RuntimeException thrown while building it is logged with the tag, and the task then returns null
 * instead of throwing. CaptureHelper's constructor rejects any thread other than the handler's
 * looper thread, so this task has to run on that thread.
 */
package com.netease.nrtc.video2.capture;

import android.os.Handler;

import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.video2.gl.SurfaceHelper;

import java.util.concurrent.Callable;

/**
 * creates a CaptureHelper
 */

public final class CaptureCreateTask implements Callable {
    private String tag;
    private Handler handler;
    private SurfaceHelper.SurfaceMode source;

    public CaptureCreateTask(SurfaceHelper.SurfaceMode surfaceMode, Handler handler, String tag) {
        source = surfaceMode;
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        return createHelper();
    }

    private CaptureHelper createHelper() {
        try {
            // The byte argument only selects the package-private constructor that forwards to the
            // private one.
            return new CaptureHelper(source, handler, (byte) 0);
        } catch (RuntimeException exception) {
            OrcTrace.error("CaptureHelper2_J", tag + " create failure " + exception.getMessage());
            return null;
        }
    }
}
