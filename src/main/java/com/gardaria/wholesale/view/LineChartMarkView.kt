/*
 * Chart marker that reuses the platform's single-line list item layout. The constructor restyles
 * its text view, and refreshContent fills that view from the highlighted entry.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight

/**
 * 折线图点选时的标记：显示该点的 X 轴文字（用图表 X 轴的格式化器）和 Y 值。
 * 内容用系统的单行文字布局，不需要另加布局文件。
 */
class LineChartMarkView(context: Context, private val xAxisValueFormatter: IAxisValueFormatter) :
    MarkerView(context, android.R.layout.simple_list_item_1) {

    private val markText: TextView = findViewById(android.R.id.text1)

    init {
        val padding = (6 * context.resources.displayMetrics.density).toInt()
        markText.setTextColor(Color.WHITE)
        markText.setBackgroundColor(Color.parseColor("#B3000000"))
        markText.textSize = 12f
        // The list item layout sets a minimum row height; clearing it lets the marker shrink to
        // fit its text.
        markText.minHeight = 0
        // Vertical padding is half the horizontal: at density 3 that is 18 px at the sides and 9
        // px at the top and bottom.
        markText.setPadding(padding, padding / 2, padding, padding / 2)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // A null entry leaves the previous text in place. The formatter is called with no
            // axis, so it must not depend on one. super runs after the text is set so its layout
            // pass uses the new text.
            markText.text = "${xAxisValueFormatter.getFormattedValue(e.x, null)}：${e.y}"
        }
        super.refreshContent(e, highlight)
    }
}
