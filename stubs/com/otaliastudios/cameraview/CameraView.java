// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
// A plain stand-in: there is no camera here, so the preview stays black and no picture is taken.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private SessionType sessionType = SessionType.PICTURE;
    private Flash flash = Flash.OFF;
    private SizeSelector pictureSize;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setPictureSize(SizeSelector selector) {
        this.pictureSize = selector;
    }

    /** Returns whether the gesture could be mapped; with no camera, none can. */
    public boolean mapGesture(Gesture gesture, GestureAction action) {
        return false;
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        listeners.clear();
    }

    /** No camera, so no picture: the listeners are not called. */
    public void capturePicture() {
    }
}
