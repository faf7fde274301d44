/*
 * A form row that inflates its own layout into this frame and exposes a title, a content field and
 * a content colour as properties backed directly by the inflated views. Each constructor calls
 * initView, which inflates first and then applies XML attributes only when they are given. Rows
 * built from code alone keep the layout's defaults. The content field is a CusEditText, so
 * non-editable rows stay disabled and let touches pass to their container.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R

class FormLinearView : FrameLayout {
    /**
     * The getter reads the view, not the stored field, and trims it, so "  12 " comes back as
     * "12".
     */
    var contentText: String = ""
        set(value) {
            field = value
            findViewById<CusEditText>(R.id.formContent).setText(value)
        }
        get() {
            return findViewById<CusEditText>(R.id.formContent).text.toString().trim()
        }

    /**
     * Reads back from the title view, so text set on the view directly is also returned.
     */
    var titleText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.formTitle).setText(value)
        }
        get() {
            return findViewById<TextView>(R.id.formTitle).text.toString()
        }

    /**
     * Holds a colour resource id, not a colour value; the setter resolves it against the context
     * before applying it.
     */
    var contentTextColor: Int = R.color.colorPrimary
        set(value) {
            field = value
            findViewById<CusEditText>(R.id.formContent).setTextColor(ContextCompat.getColor(context, value))
        }

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflating must come first because every findViewById below looks up views from this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.item_form_linear, this, true)
        attrs?.let {
            // Attributes are read by index position in the FormLinearView styleable array, so each
            // index must match that array's order.
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FormLinearView)
            val titleTextColor = typeArray.getColor(11, ContextCompat.getColor(context, R.color.black_33))
            val contentTextColor = typeArray.getColor(7, ContextCompat.getColor(context, R.color.black_66))
            val titleTextSize = typeArray.getInt(12, 16)
            val contentTextSize = typeArray.getInt(9, 16)
            val inputType = typeArray.getInt(0, 0)
            val editable = typeArray.getBoolean(1, false)
            val showDivide = typeArray.getBoolean(14, true)
            val showArrow = typeArray.getBoolean(13, false)
            val titleText = typeArray.getString(5)
            val hintText = typeArray.getString(4)
            val contentText = typeArray.getString(2)
            val linearPadding = typeArray.getDimensionPixelSize(10, 0)
            val titleWeight = typeArray.getFloat(6, 0f)
            val contentWeight = typeArray.getFloat(3, 0f)

            // The same padding goes on all four sides, and only when it is positive; otherwise the
            // layout's padding stays.
            if (linearPadding > 0) {
                findViewById<LinearLayout>(R.id.contentLinear).setPadding(linearPadding, linearPadding, linearPadding, linearPadding)
            }

            // A weight of zero keeps the layout's weight. The cast requires the title's parent to
            // be a LinearLayout.
            if (titleWeight > 0) {
                (findViewById<TextView>(R.id.formTitle).layoutParams as LinearLayout.LayoutParams).weight = titleWeight
            }

            if (contentWeight > 0) {
                (findViewById<LinearLayout>(R.id.formEditLinear).layoutParams as LinearLayout.LayoutParams).weight = contentWeight
            }
            findViewById<TextView>(R.id.formTitle).setText(titleText)
            findViewById<CusEditText>(R.id.formContent).setHint(hintText)
            findViewById<CusEditText>(R.id.formContent).setText(contentText)
            // Defaults to false, so a row is read-only unless the attribute says otherwise.
            findViewById<CusEditText>(R.id.formContent).isEnabled = editable
            if (showDivide) {
                findViewById<View>(R.id.formDivide).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.formDivide).visibility = View.GONE
            }

            if (showArrow) {
                findViewById<ImageView>(R.id.formArrow).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.formArrow).visibility = View.GONE
            }


            findViewById<TextView>(R.id.formTitle).setTextColor(titleTextColor)
            findViewById<CusEditText>(R.id.formContent).setTextColor(contentTextColor)

            // Values other than 1 to 3, including the default 0, leave the layout's input type
            // unchanged; 3 allows decimal numbers.
            when (inputType) {
                1 -> findViewById<CusEditText>(R.id.formContent).inputType = InputType.TYPE_CLASS_PHONE
                2 -> findViewById<CusEditText>(R.id.formContent).inputType = InputType.TYPE_CLASS_NUMBER
                3 -> findViewById<CusEditText>(R.id.formContent).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            // The integer size is taken as sp, so the default 16 gives 16sp.
            findViewById<TextView>(R.id.formTitle).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize.toFloat())
            findViewById<CusEditText>(R.id.formContent).setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize.toFloat())

            // Recycling must stay last, since the array cannot be read afterwards.
            typeArray.recycle()
        }
    }
}
