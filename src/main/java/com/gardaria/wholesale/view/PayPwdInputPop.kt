/*
 * A centered popup that takes a payment password in an EditText, shows how many characters are
 * typed as asterisks across six TextViews, and hands the text to onConfirm or signals onCancel.
 * onCreate wires everything. The two buttons are set up, then focus goes to the input and the
 * keyboard opens, and a text watcher redraws the asterisk row on each edit. Both callbacks run
 * after dismiss(), so callers should assign them before the user can tap a button.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.lxj.xpopup.core.CenterPopupView

class PayPwdInputPop(context: Context) :
    CenterPopupView(context) {

    /**
     * Receives the trimmed text once it passes the length check. If it is null, confirming just
     * closes the popup.
     */
    var onConfirm: ((psw: String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.popCancel).setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }

        findViewById<TextView>(R.id.popConfirm).setOnClickListener {
            val textView: EditText = findViewById<EditText>(R.id.popHideEdit)
            val text = textView.text.toString().trim()
            // Only the trimmed length is checked. For example, " 12345 " trims to five characters
            // and is rejected with a toast. Any length of six or more passes.
            if (text.length < 6) {
                ToastUtil.show("请输入6位密码")
                return@setOnClickListener
            }
            dismiss()
            onConfirm?.invoke(text)
        }

        // Focus is requested before the keyboard is shown so that typed keys land in this field.
        findViewById<EditText>(R.id.popHideEdit).requestFocus()

        DisplayUtil.showKeyboard(context, findViewById(R.id.popHideEdit))

        // Tapping the asterisk row refocuses the input and reopens the keyboard, for instance
        // after the user has hidden it.
        findViewById<LinearLayout>(R.id.pwdInputLinear).setOnClickListener {
            findViewById<EditText>(R.id.popHideEdit).requestFocus()
            DisplayUtil.showKeyboard(context, findViewById(R.id.popHideEdit))
        }

        findViewById<EditText>(R.id.popHideEdit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The display follows the trimmed length, so "123" fills the first three boxes with
            // "*".
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                pwdShowFakeText(text.length)
            }
        })
    }

    /**
     * Every box is cleared first, then the first `length` boxes are filled. A length above six
     * matches no branch, so all boxes stay blank.
     */
    private fun pwdShowFakeText(length: Int = 0) {
        resetPwdText()
        when (length) {
            0 -> {
                resetPwdText()
            }
            1 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
            }
            2 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
                findViewById<TextView>(R.id.pwdText2).setPwdShowText()
            }
            3 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
                findViewById<TextView>(R.id.pwdText2).setPwdShowText()
                findViewById<TextView>(R.id.pwdText3).setPwdShowText()
            }
            4 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
                findViewById<TextView>(R.id.pwdText2).setPwdShowText()
                findViewById<TextView>(R.id.pwdText3).setPwdShowText()
                findViewById<TextView>(R.id.pwdText4).setPwdShowText()
            }
            5 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
                findViewById<TextView>(R.id.pwdText2).setPwdShowText()
                findViewById<TextView>(R.id.pwdText3).setPwdShowText()
                findViewById<TextView>(R.id.pwdText4).setPwdShowText()
                findViewById<TextView>(R.id.pwdText5).setPwdShowText()
            }
            6 -> {
                findViewById<TextView>(R.id.pwdText1).setPwdShowText()
                findViewById<TextView>(R.id.pwdText2).setPwdShowText()
                findViewById<TextView>(R.id.pwdText3).setPwdShowText()
                findViewById<TextView>(R.id.pwdText4).setPwdShowText()
                findViewById<TextView>(R.id.pwdText5).setPwdShowText()
                findViewById<TextView>(R.id.pwdText6).setPwdShowText()
            }
        }
    }

    private fun resetPwdText() {
        findViewById<TextView>(R.id.pwdText1).text = ""
        findViewById<TextView>(R.id.pwdText2).text = ""
        findViewById<TextView>(R.id.pwdText3).text = ""
        findViewById<TextView>(R.id.pwdText4).text = ""
        findViewById<TextView>(R.id.pwdText5).text = ""
        findViewById<TextView>(R.id.pwdText6).text = ""
    }

    /**
     * This is a private extension, visible only inside this popup.
     */
    private fun TextView.setPwdShowText() {
        this.text = "*"
    }

    override fun getMaxWidth(): Int {
        return DisplayUtil.getDisplayWidth(context)
    }

    override fun getMaxHeight(): Int {
        // The height is capped at half the display height using integer maths, so 1920 gives 960
        // and 1921 also gives 960.
        return DisplayUtil.getDisplayHeight(context) * 1 / 2
    }

    /**
     * This layout must contain every view id looked up above, or findViewById returns nothing for
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_paw_input
    }

}
