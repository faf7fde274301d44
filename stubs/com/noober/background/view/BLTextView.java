// Stand-in for BackgroundLibrary (com.noober.background, not served): only what this app calls.
// The library builds backgrounds from bl_* layout attributes; those are not read here.
package com.noober.background.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
