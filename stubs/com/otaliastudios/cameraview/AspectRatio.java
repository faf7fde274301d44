// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
package com.otaliastudios.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public float toFloat() {
        return (float) x / y;
    }
}
