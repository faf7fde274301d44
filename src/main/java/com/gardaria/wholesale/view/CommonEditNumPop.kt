/*
 * Shows a centred popup for editing a whole-number quantity, with minus and plus buttons around a
 * text field that starts at num. Each button reads the field's current text instead of the last
 * stored num, so typed edits carry into the next step, and then writes the result back into the
 * field. Confirm parses the field, hands the value to onSetNum and closes the popup.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.lxj.xpopup.core.CenterPopupView

// 数量编辑弹框
@SuppressLint("ViewConstructor")
class CommonEditNumPop(context: Context, var num: Int, val titleText: String? = null) :
    CenterPopupView(context) {
    /**
     * Receives the confirmed quantity; if it is left null, confirm only stores num and dismisses.
     */
    var onSetNum: ((Int) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        if (titleText != null) {
            findViewById<TextView>(R.id.editTitleText).text = titleText
        }

        findViewById<EditText>(R.id.et_total_item).setText(num.toString())
        // Moves the cursor to the end only when the text is at most 8 characters, e.g. "12" puts
        // it at index 2; longer text keeps the default cursor.
        findViewById<EditText>(R.id.et_total_item).text.length.run {
            if (this <= 8) {
                findViewById<EditText>(R.id.et_total_item).setSelection(this)
            }
        }
        findViewById<TextView>(R.id.tv_reduce).setOnClickListener {
            // Decrements what is typed, so "5" becomes 4, while empty text becomes 0 and the floor
            // below keeps "0" at 0.
            findViewById<EditText>(R.id.et_total_item).text.toString().also {
                if (it.isNotEmpty()) {
                    num = it.toInt() - 1
                } else {
                    num = 0
                }
                if (num < 0) {
                    num = 0
                }
            }
            findViewById<EditText>(R.id.et_total_item).setText(num.toString())


        }

        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            findViewById<EditText>(R.id.et_total_item).text.toString().also {
                // Increments what is typed, e.g. "5" gives 6, and empty text gives 1; there is no
                // upper bound here.
                num = if (it.isNotEmpty()) {
                    it.toInt() + 1
                } else {
                    1
                }

            }
            findViewById<EditText>(R.id.et_total_item).setText(num.toString())

        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Empty text shows a toast and keeps the popup open, so onSetNum only ever gets a
            // parsed value.
            findViewById<EditText>(R.id.et_total_item).text.toString().also {
                if (it.isNotEmpty()) {
                    num = it.toInt()
                    onSetNum?.invoke(num)
                    dismiss()
                } else {
                    ToastUtil.show("请输入数量")
                }
            }


        }

    }

    override fun getImplLayoutId(): Int = R.layout.pop_common_edit_num

}
