// Stand-in for XPopup (com.lxj:xpopup, not served): only the members this app calls.
// XPopup carries its own copy of PhotoView; the served uk.co.senab.photoview one does its work here.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
