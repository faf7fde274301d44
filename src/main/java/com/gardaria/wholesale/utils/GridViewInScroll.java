/*
 * Adds no behaviour of its own. Measuring, drawing and touch handling are all inherited from
 * MyGridView, so only the class name differs.
 */
package com.gardaria.wholesale.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.gardaria.wholesale.view.MyGridView;

/**
 * 放在 ScrollView 里的 GridView，展开全部行。测量方式与 MyGridView 相同，直接沿用。
 */
public class GridViewInScroll extends MyGridView {

    public GridViewInScroll(Context context) {
        super(context);
    }

    public GridViewInScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
