/*
 * Shows a regional statistics screen holding one line chart. initData sets the title, styles the
 * chart, sends the monthly area count request and then fills the chart, so the styling is in place
 * before any data is assigned. The request's callbacks leave the screen unchanged, and the plotted
 * points come from Math.random in showLineChart. The back icon closes the activity.
 */
package com.gardaria.wholesale.order.area

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.LineChartMarkView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.android.synthetic.main.activity_area_order_statistics.*

class AreaOrderStatisticsActivity : MyBaseActivity(), View.OnClickListener {
    override fun initData() {
        tv_title.text = "区域统计"
        initChart(lineChart)
        getAreaMonthCount()

        // The colour argument is a resource id that showLineChart resolves to a colour value. The
        // empty name gives the data set an empty label.
        showLineChart("", R.color.colorPrimary)
    }

    private fun getAreaMonthCount() {
        // The request runs through the callback, so showLineChart in initData does not wait for
        // it. Both callback bodies are empty, so neither a result nor a failure changes the chart.
        ApiService.getInstance().getAreaMonthCount("", "2017-08-31", "2017-09-31", object : RequestCallBack<String>() {
            override fun onSuccess(t: String?) {

            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    override fun setListener() {
        iv_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // If v is null, the safe call makes the when match no branch, and the click is ignored.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_area_order_statistics

    private fun initChart(lineChart: LineChart) {
        lineChart.setDrawGridBackground(false)

        lineChart.setDrawBorders(false)

        //是否可以拖动
        lineChart.isDragEnabled = false

        //能否接受手势
        lineChart.setTouchEnabled(true)

        //设置以动画方式绘制图表
        lineChart.animateY(2000)
        lineChart.animateX(2000)

        val xAxis = lineChart.xAxis
        val left = lineChart.axisLeft
        val right = lineChart.axisRight

        // define the position of the axis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = object : IAxisValueFormatter {
            // Each label is the x value times 100, printed as a Float, so x 3 shows as "300.0".
            // The marker view below receives this same formatter.
            override fun getFormattedValue(value: Float, axis: AxisBase?): String = (value * 100).toString()
        }
        // Passing true forces exactly 6 evenly spaced labels over the axis range. With x from 0 to
        // 10 they fall at 0, 2, 4, 6, 8 and 10.
        xAxis.setLabelCount(6, true)

        left.axisMinimum = 0f

        right.axisMinimum = 0f
        // Only the left axis draws values. The right axis is hidden, although its minimum is still
        // set.
        right.isEnabled = false
        right.setDrawGridLines(false)

        // 设置一个图例 Legend 的样式
        val legend = lineChart.legend
        legend.form = Legend.LegendForm.EMPTY
        legend.textSize = 12f
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        // With the legend disabled, none of the legend styling above is drawn.
        legend.isEnabled = false

        // 设置描述
        val description = lineChart.description
        description.isEnabled = false
        lineChart.setBackgroundColor(Color.WHITE)

        //添加自定义的标记
        val markV = LineChartMarkView(this, xAxis.valueFormatter)
        markV.chartView = lineChart
        lineChart.marker = markV
    }

    // A null mode, the default, selects cubic Bézier curves. Any other mode that is passed in is
    // used as it stands.
    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode? = null) {
        lineDataSet.color = color
        lineDataSet.lineWidth = 2f
        // 设置显示值的字体大小
        lineDataSet.valueTextSize = 10f
        // 填充背景
        lineDataSet.setDrawFilled(true)

        //设置背景颜色
        lineDataSet.fillDrawable = ColorDrawable(0xF25632)

        // 设置mFormLineWidth 显示位置 线粗细
        lineDataSet.formLineWidth = 5f
        // 设置mFormSize 显示位置 线长短
        lineDataSet.formSize = 15f

        // 线模式为圆滑曲线（默认折线）
        if (mode == null) {
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            lineDataSet.mode = mode
        }
    }

    private fun showLineChart(name: String, color: Int) {
        val entries = ArrayList<Entry>()
        // 0..10 is inclusive, so this builds 11 points with x from 0 to 10 and y in [0, 80).
        for (i in 0..10) {
            entries.add(Entry(i.toFloat(), (Math.random() * 80).toFloat()))
        }

        val lineDataSet = LineDataSet(entries, name)
        // getColor turns the resource id into an ARGB int. Passing the id itself would be read as
        // a colour value.
        initLineDataSet(lineDataSet, resources.getColor(color))

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        // The spread operator passes the list to LineData's vararg constructor.
        val data = LineData(*dataSets.toTypedArray())
        lineChart.data = data

    }

}
