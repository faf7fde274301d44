// Stand-in for BackgroundLibrary (com.noober.background, not served): only what this app calls.
// The library builds backgrounds from bl_* layout attributes; those are not read here.
package com.noober.background.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
