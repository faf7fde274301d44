// Stand-in for XPopup (com.lxj:xpopup, not served): only the members this app calls.
package com.lxj.xpopup.core;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    /**
     * Never read here, so no popup in this stub can be dragged.
     */
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public int maxWidth;
    public int maxHeight;
}
