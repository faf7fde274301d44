/*
 * Centered popup for editing one quantity, starting from num. Minus and plus rewrite the text
 * field, and confirm checks it against the stock string quantity and maxNum. A valid number goes
 * to onSetNum before the popup closes, and an empty quantity string skips the stock check
 * everywhere.
 */
package com.gardaria.wholesale.goods

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * Desc: 编辑数量
 */
@SuppressLint("ViewConstructor")
class CountEditPop @SuppressLint("SetTextI18n")
constructor(context: Context, val quantity: String, var num: Int, private val maxNum: Int) :
        CenterPopupView(context) {

    var onSetNum: ((num: Int) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_count

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_total_item).setText(num.toString())
        // The cursor moves to the end only when the text is at most 8 characters long.
        if (findViewById<EditText>(R.id.et_total_item).text.length in 0..8)
            findViewById<EditText>(R.id.et_total_item).setSelection(findViewById<EditText>(R.id.et_total_item).text.length)

        findViewById<TextView>(R.id.tv_reduce).setOnClickListener {
            val nm = findViewById<EditText>(R.id.et_total_item).text.toString()
            num = if (nm.isNotEmpty()) {
                num = nm.toInt() - 1
                // Floors at zero, so "0" becomes -1 and then 0.
                if (num < 0) 0 else num
            } else {
                0
            }
            findViewById<EditText>(R.id.et_total_item).setText(num.toString())
        }

        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            val nm = findViewById<EditText>(R.id.et_total_item).text.toString()
            num = if (nm.isNotEmpty()) {
                num = nm.toInt() + 1
                // The stock check runs before the max clamp: with quantity "5" and field "5", the
                // step gives 6, shows a toast, sets num back to 5 and leaves the field unchanged.
                if (quantity.isNotEmpty() && quantity.toInt() < num) {
                    ToastUtil.show("库存不足")
                    num--
                    return@setOnClickListener
                }
                // Within stock, the value is clamped silently, so with maxNum 3, "3" stays 3.
                if (num > maxNum) maxNum else num
            } else {
                // An empty field jumps straight to 1.
                1
            }
            findViewById<EditText>(R.id.et_total_item).setText(num.toString())
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val nm = findViewById<EditText>(R.id.et_total_item).text.toString()
            if (nm.isNotEmpty()) {
                num = nm.toInt()
                if (quantity.isNotEmpty() && quantity.toInt() < num) {
                    ToastUtil.show("库存不足")
                    return@setOnClickListener
                }
                // Unlike the plus button, confirm rejects an over-max value instead of clamping
                // it.
                if (num > maxNum) {
                    ToastUtil.show("已超过最大数量")
                    return@setOnClickListener
                }
                // The callback runs before dismiss(), and with no callback set the popup just
                // closes.
                onSetNum?.invoke(num)
                dismiss()

            } else {
                ToastUtil.show("请输入数量")
            }
        }
    }
}
