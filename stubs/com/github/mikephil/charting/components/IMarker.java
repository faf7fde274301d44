// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members this
// app calls. A plain stand-in: it keeps the settings and data but draws no chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What a chart shows over a selected value. */
public interface IMarker {
    /**
     * Only refreshContent here; the library also declares draw and offset methods.
     */
    void refreshContent(Entry e, Highlight highlight);
}
