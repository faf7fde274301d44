// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
package com.otaliastudios.cameraview;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
