/*
 * A form row that inflates item_sample_form_menu into itself and configures it from XML
 * attributes. actionType, read once in initView, chooses between an editable field (0) and a
 * read-only label with an arrow (1). contentText reads and writes whichever of the two is active.
 * titleText and hintText pass straight through to their views, and onFormMenuSelect installs a
 * click listener on the row itself.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R

class SampleFormMenu : FrameLayout {
    /**
     * Stays 0 when the view is built from code without attributes, so contentText then targets the
     * edit field.
     */
    private var actionType = 0

    /**
     * The setter forwards the listener to the FrameLayout itself, making the whole row the click
     * target.
     */
    var onFormMenuSelect: OnClickListener? = null
        set(value) {
            setOnClickListener(value)
        }
    /**
     * The getter reads the live view rather than the backing field. Mode 0 returns the trimmed
     * edit text, mode 1 returns the label text untrimmed, and any other mode returns an empty
     * string.
     */
    var contentText = ""
        get() = when (actionType) {
            0 -> {
                findViewById<EditText>(R.id.menuFormEdit).text.toString().trim()
            }
            1 -> {
                findViewById<TextView>(R.id.menuFormText).text.toString()
            }
            else -> {
                ""
            }
        }
        set(value) {
            field = value
            // For a mode other than 0 or 1, the value is only stored in the backing field and no
            // view changes.
            when (actionType) {
                0 -> {
                    findViewById<EditText>(R.id.menuFormEdit).setText(value)
                }
                1 -> {
                    findViewById<TextView>(R.id.menuFormText).text = value
                }
            }
        }

    /**
     * The getter reflects the view's hint, trimmed, so a hint set through XML reads back here too.
     */
    var hintText = ""
        get() = findViewById<EditText>(R.id.menuFormEdit).hint.toString().trim()
        set(value) {
            field = value
            findViewById<EditText>(R.id.menuFormEdit).hint = value
        }

    /**
     * Like hintText, the getter reads the view, so XML-provided titles are returned.
     */
    var titleText = ""
        get() = findViewById<TextView>(R.id.menuFormTitle).text.toString()
        set(value) {
            field = value
            findViewById<TextView>(R.id.menuFormTitle).text = value
        }

    /**
     * Without attributes only the layout is inflated, so visibility, mode and input type stay as
     * the layout defines them.
     */
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_sample_form_menu, this, true)
        // All configuration happens inside this block, so the TypedArray is obtained and recycled
        // only when attributes exist.
        attrs?.let {
            val ty = context.obtainStyledAttributes(attrs, R.styleable.SampleFormMenu)
            val title = ty.getString(R.styleable.SampleFormMenu_fMS_title_text)
            val hint = ty.getString(R.styleable.SampleFormMenu_fMS_hint_text)
            val content = ty.getString(R.styleable.SampleFormMenu_fMS_content)
            val enable = ty.getBoolean(R.styleable.SampleFormMenu_fMS_enable, true)
            val star = ty.getBoolean(R.styleable.SampleFormMenu_fMS_is_star, false)
            // Read before the visibility switch below, and kept for the contentText accessors.
            actionType = ty.getInt(R.styleable.SampleFormMenu_fMS_type, 0)
            // A value of 0 keeps the layout's input type; 1 selects phone, 2 integer and 3 decimal
            // number.
            val inputType = ty.getInt(R.styleable.SampleFormMenu_fMS_input_type, 0)
            findViewById<TextView>(R.id.menuFormTitle).text = title
            findViewById<EditText>(R.id.menuFormEdit).hint = hint
            // The star marker defaults to hidden because the attribute defaults to false.
            if (star) {
                findViewById<TextView>(R.id.menuFormStar).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.menuFormStar).visibility = View.GONE
            }
            // 0: editable text field, 1: selectable text with arrow
            when (actionType) {
                // The content attribute goes only into the view this mode shows. A mode outside 0
                // and 1 leaves visibility and content as the layout has them.
                0 -> {
                    findViewById<ImageView>(R.id.menuFormArrow).visibility = View.GONE
                    findViewById<EditText>(R.id.menuFormEdit).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.menuFormText).visibility = View.GONE
                    findViewById<EditText>(R.id.menuFormEdit).setText(content)
                }
                1 -> {
                    findViewById<ImageView>(R.id.menuFormArrow).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.menuFormText).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.menuFormEdit).visibility = View.GONE
                    findViewById<TextView>(R.id.menuFormText).text = content
                }
            }
            // Disabling affects only the edit field; the label and the row's click listener stay
            // active.
            if (!enable) {
                findViewById<EditText>(R.id.menuFormEdit).isEnabled = false
            }
            when (inputType) {
                1 -> {
                    findViewById<EditText>(R.id.menuFormEdit).inputType = InputType.TYPE_CLASS_PHONE
                }
                2 -> {
                    findViewById<EditText>(R.id.menuFormEdit).inputType = InputType.TYPE_CLASS_NUMBER
                }
                3 -> {
                    findViewById<EditText>(R.id.menuFormEdit).inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
            }
            // Recycled after the last read, so any new attribute must be read above this call.
            ty.recycle()
        }
    }
}
