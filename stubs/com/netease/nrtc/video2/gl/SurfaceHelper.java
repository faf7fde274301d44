// Stand-in for the NetEase SDK class com.netease.nrtc.video2.gl.SurfaceHelper (not served):
// only the members the files in src/main/java/com/netease call; no EGL surface behind it.
package com.netease.nrtc.video2.gl;

public class SurfaceHelper {

    public static final int[] DEFAULT_CONFIG = null;

    public static SurfaceHelper create(SurfaceMode mode, int[] config) {
        return new SurfaceHelper();
    }

    public void createSurface() {
    }

    public void makeCurrent() {
    }

    public void release() {
    }

    public static class SurfaceMode {
    }
}
