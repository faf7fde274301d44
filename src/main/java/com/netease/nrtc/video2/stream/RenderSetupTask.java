/*
 * Rebuilds the sender's local preview renderer under its rendererLock: the native side is detached
 * first, any old renderer is disposed, and only when a surface view is attached is a new renderer
 * created and its native pointer passed down.
 */
package com.netease.nrtc.video2.stream;

import com.netease.nrtc.video2.render2.VideoRenderer;

final class RenderSetupTask implements Runnable {
    private VideoSender sender;

    RenderSetupTask(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        synchronized (this.sender.rendererLock) {
            this.sender.videoNative.setRenderer(0L);
            if (this.sender.renderer != null) {
                this.sender.renderer.dispose();
                this.sender.renderer = null;
            }
            if (this.sender.surfaceView != null) {
                this.sender.renderer = new VideoRenderer(this.sender.surfaceView);
                this.sender.videoNative.setRenderer(this.sender.renderer.nativeRenderer);
            }
        }
    }
}
