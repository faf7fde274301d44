// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
package com.otaliastudios.cameraview;

public enum GestureAction {
    FOCUS_WITH_MARKER
}
