// Stand-in for CameraView 1.x (com.otaliastudios:cameraview, 1.x not served): only the members this app calls.
package com.otaliastudios.cameraview;

import java.util.List;

/** Picks, from the sizes a camera offers, the acceptable ones, best first. */
public interface SizeSelector {
    List<Size> select(List<Size> source);
}
