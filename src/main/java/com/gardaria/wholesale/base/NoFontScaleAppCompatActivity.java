/*
 * Overrides resource lookup for every activity built on it, so layouts are measured at a fixed
 * text scale.
 */
package com.gardaria.wholesale.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;

/**
 * AppCompatActivity whose text size ignores the system font-size setting: the resources always
 * report a fontScale of 1, so sp values lay out the same as dp values.
 */
public class NoFontScaleAppCompatActivity extends AppCompatActivity {

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Rewrites the configuration only when the scale differs, so later calls find 1 and change
        // nothing. Example: a system scale of 1.3 is reset to 1, and 14sp text is drawn the size
        // of 14dp.
        if (config.fontScale != 1f) {
            // A copy is edited rather than the live configuration object returned above.
            Configuration fixed = new Configuration(config);
            fixed.fontScale = 1f;
            res.updateConfiguration(fixed, res.getDisplayMetrics());
        }
        return res;
    }
}
