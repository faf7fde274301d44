/*
 * A text view that paints itself as a red badge with centred white text instead of the normal text
 * drawing. The badge is a circle when the view is measured square and otherwise a pill whose
 * corner radius is half its height. onMeasure reshapes the box from the text length to pick
 * between these shapes. setBadgeCount hides the badge for counts of zero or less and caps the
 * shown text at "99+". initView, run by every constructor, prepares the paints and caches the font
 * metrics that onDraw uses.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View

/**
 * 角标 View
 */
class BadgeView : AppCompatTextView {
    /**
     * Fill paint for the badge shape, while the text uses the view's own paint.
     */
    private lateinit var badgePaint: Paint
    /**
     * Metrics of the text paint, read once in initView and used by onDraw to centre the text
     * vertically.
     */
    private lateinit var fontMetrics: Paint.FontMetrics

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * The attrs argument is accepted but not read.
     */
    private fun initView(attrs: AttributeSet?) {
        badgePaint = Paint()
        badgePaint.isAntiAlias = true
        badgePaint.color = Color.RED
        paint.isAntiAlias = true
        // fontMetrics 返回的是一个 Paint.FontMetrics 对象。
        // 该对象中包含 top,bottom,ascent,descent,leading 等属性。
        // 其中 top 和 ascent 是负数，descent 和 bottom是正数。
        // ascent 是基线 baseline 到文字最高部的距离，descent 是基线 baseline 到文字最底部的距离，
        // top 和 bottom是Y坐标轴相对于baseline的最大值。
        // bottom(or descent) - top(or ascent) 就是最小可显示区域高度。
        // leading 是文字与文字之间互相分开的距离。
        // 然而这边我们用不到 leading。
        // 后续计算所有文字的坐标都是基于此坐标系
        fontMetrics = paint.fontMetrics
        // Centre alignment makes the x given to drawText the middle of the text, so onDraw can
        // pass half the width.
        paint.textAlign = Paint.Align.CENTER
        paint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas?) {
        // A square size draws a circle of radius half the width, and any other size draws a
        // rounded rectangle with half-height corners, giving rounded ends.
        when (measuredWidth) {
            measuredHeight -> {
                canvas?.drawCircle(
                    (measuredWidth / 2).toFloat(),
                    (measuredWidth / 2).toFloat(),
                    (measuredWidth / 2).toFloat(),
                    badgePaint
                )
            }
            else -> {
                canvas?.drawRoundRect(
                    0F,
                    0F,
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat(),
                    (measuredHeight / 2).toFloat(),
                    (measuredHeight / 2).toFloat(),
                    badgePaint
                )
            }
        }
        // Moves the baseline so the top-to-bottom text box sits on the view's middle, e.g. top -20
        // and bottom 6 give offY 13 - 6 = 7, so in a 40-pixel-high view the baseline is 27.
        val offY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val newY = measuredHeight / 2F + offY
        canvas?.drawText(
            text.toString(),
            measuredWidth / 2F,
            newY,
            paint
        )
    }


    /**
     * For example, 5 shows "5" and 150 shows "99+", while 0 or a negative count sets GONE so the
     * badge takes no layout space and keeps its old text.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            visibility = View.VISIBLE
            text = if (count > 99) "99+" else count.toString()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Null or empty input changes nothing, and text that does not parse as an Int is caught and
     * logged, so the badge stays as it was.
     */
    fun setBadgeCount(str: String?) {
        if (!str.isNullOrEmpty()) {
            try {
                val count = str.toInt()
                setBadgeCount(count)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For one character, both sides become the larger measured side, e.g. 30x40 becomes 40x40,
        // so onDraw takes the circle branch, and empty text keeps the size from super.
        if (text.length == 1) {
            // 如果是圆
            val width = measuredWidth
            val height = measuredHeight
            val r = if (width > height) width else height
            setMeasuredDimension(if (width < r) r else width, r)
        } else if (text.length > 1) {
            // For longer text, a width below the height is doubled, e.g. 20x30 becomes 40x30,
            // while a wider box is kept as measured.
            val width = measuredWidth
            val height = measuredHeight
            // 如果是椭圆
            setMeasuredDimension(if (width < height) width * 2 else width, height)
        }
    }

}
