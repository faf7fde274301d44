/*
 * Tears down a CaptureHelper on its handler thread. It marks the helper disposed, and then, unless
 * finished is set, it checks the thread, deletes the texture on SDK 15 and above, releases the
 * SurfaceTexture and surface, and quits the looper.
 */
package com.netease.nrtc.video2.capture;

import android.opengl.GLES20;

import com.netease.nrtc.engine.DeviceHelper;

/**
 * Dispose CaptureHelper
 */

final class CaptureHelperDisposer implements Runnable {
    private CaptureHelper helper;

    CaptureHelperDisposer(CaptureHelper captureHelper) {
        helper = captureHelper;
    }

    @Override
    public final void run() {
        // Set first so that the disposed check a few lines below passes when this runs through
        // dispose.
        helper.disposed = true;
        if (!helper.finished) {
            CaptureHelper next2 = helper;

            // Throws unless run on the thread that owns the GL surface, since the GL resources can
            // only be freed there.
            if (next2.handler.getLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Wrong thread.");
            }

            boolean lastFinish = next2.finished;
            if (!next2.disposed) {
                throw new IllegalStateException("Unexpected release.");
            }
            if (DeviceHelper.isSdkAtLeast(15)) {
                GLES20.glDeleteTextures(1, new int[]{next2.textureId}, 0);
            }
            next2.surfaceTexture.release();
            next2.surfaceHelper.release();
            // Quitting comes last, after every GL resource has been freed on this looper's thread.
            next2.handler.getLooper().quit();
        }
    }
}
