/*
 * Walks the user through setting a six-digit balance payment password after SMS verification. A
 * captcha dialog feeds getSmsCap, whose successful reply stores checkKey. The action button then
 * swaps the captcha panel for a password panel, where a hidden EditText collects twelve characters
 * (the password, then its retype) while six TextViews show one asterisk per character of the
 * current half. When the twelfth character arrives, confirmPwdChange splits the text, compares the
 * halves and sends both, with the SMS code and checkKey, to balanceSavePassword, finishing the
 * activity on msgcode 0. The back button is rebound as the panels switch, so it either closes the
 * password panel or leaves the activity.
 */
package com.gardaria.wholesale.activity.balance

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.promotion.CaptchaDialog
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.NetConfig
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil

import org.json.JSONObject

class BalancePayPwdSetActivity : MyBaseActivity() {

    /**
     * Key from a successful SMS request. It stays empty until then, blocks showPwdChangeInput
     * while empty, and is sent with the save request. Each later successful SMS request overwrites
     * it.
     */
    private var checkKey: String = ""
    private var isLoading: Boolean = false

    /**
     * Assigned in initData. Because it is lateinit, reading it before then throws.
     */
    private lateinit var inputManager: InputMethodManager

    /**
     * Sets the title and fetches the keyboard service that the focus handlers use to open the
     * keyboard for the hidden field.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "验证身份"
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_action).text = "验证"
        findViewById<TextView>(R.id.tv_action).setTextColor(ContextCompat.getColor(this, R.color.blue))
        findViewById<TextView>(R.id.tv_action).visibility = View.VISIBLE
        findViewById<TextView>(R.id.payAccount).text = User.getUserName(this)

        // Opens the password panel only when an SMS key and a typed code both exist; see
        // showPwdChangeInput.
        findViewById<TextView>(R.id.tv_action).setOnClickListener {
            showPwdChangeInput()
        }

        findViewById<TextView>(R.id.getCapture).setOnClickListener { showCapturePop() }

        // The hidden field holds the whole twelve-character entry. Every change redraws the six
        // mask cells from its trimmed length, so leading or trailing spaces are not counted.
        findViewById<EditText>(R.id.hideEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pwdShowFakeText(s.toString().trim().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The visible cells are plain TextViews, so a tap on the panel moves focus back to the
        // hidden field and asks for the keyboard, keeping typing directed there.
        findViewById<LinearLayout>(R.id.pwdInputLinear).setOnClickListener {
            findViewById<EditText>(R.id.hideEdit).requestFocus()
            inputManager.showSoftInput(findViewById(R.id.hideEdit), 0)
        }
    }

    private fun handleInputChange(s: Editable?) {
        if (s == null) {
            return
        }
        val inputCode = s.toString().trim()
        val codeLength = inputCode.length
        if (codeLength == 0) {
            resetPwdText()
        } else if (codeLength == 1) {
            resetPwdText()
            val sChar = inputCode.subSequence(0, 1)
            findViewById<TextView>(R.id.pwdText1).text = sChar
        } else if (codeLength == 2) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(0, 1)
            val sChar2 = inputCode.subSequence(1, 2)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
        } else if (codeLength == 3) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(0, 1)
            val sChar2 = inputCode.subSequence(1, 2)
            val sChar3 = inputCode.subSequence(2, 3)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
        } else if (codeLength == 4) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(0, 1)
            val sChar2 = inputCode.subSequence(1, 2)
            val sChar3 = inputCode.subSequence(2, 3)
            val sChar4 = inputCode.subSequence(3, 4)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
            findViewById<TextView>(R.id.pwdText4).text = sChar4
        } else if (codeLength == 5) {
            resetPwdText()
            findViewById<TextView>(R.id.inputTips).text = "请输入6位密码"
            val sChar1 = inputCode.subSequence(0, 1)
            val sChar2 = inputCode.subSequence(1, 2)
            val sChar3 = inputCode.subSequence(2, 3)
            val sChar4 = inputCode.subSequence(3, 4)
            val sChar5 = inputCode.subSequence(4, 5)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
            findViewById<TextView>(R.id.pwdText4).text = sChar4
            findViewById<TextView>(R.id.pwdText5).text = sChar5
        } else if (codeLength == 6) {
            findViewById<TextView>(R.id.inputTips).text = "请再次输入6位密码"
            resetPwdText()
        } else if (codeLength == 7) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
        } else if (codeLength == 8) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            val sChar2 = inputCode.subSequence(7, 8)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
        } else if (codeLength == 9) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            val sChar2 = inputCode.subSequence(7, 8)
            val sChar3 = inputCode.subSequence(8, 9)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
        } else if (codeLength == 10) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            val sChar2 = inputCode.subSequence(7, 8)
            val sChar3 = inputCode.subSequence(8, 9)
            val sChar4 = inputCode.subSequence(9, 10)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
            findViewById<TextView>(R.id.pwdText4).text = sChar4
        } else if (codeLength == 11) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            val sChar2 = inputCode.subSequence(7, 8)
            val sChar3 = inputCode.subSequence(8, 9)
            val sChar4 = inputCode.subSequence(9, 10)
            val sChar5 = inputCode.subSequence(10, 11)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
            findViewById<TextView>(R.id.pwdText4).text = sChar4
            findViewById<TextView>(R.id.pwdText5).text = sChar5
        } else if (codeLength == 12) {
            resetPwdText()
            val sChar1 = inputCode.subSequence(6, 7)
            val sChar2 = inputCode.subSequence(7, 8)
            val sChar3 = inputCode.subSequence(8, 9)
            val sChar4 = inputCode.subSequence(9, 10)
            val sChar5 = inputCode.subSequence(10, 11)
            val sChar6 = inputCode.subSequence(11, 12)
            findViewById<TextView>(R.id.pwdText1).text = sChar1
            findViewById<TextView>(R.id.pwdText2).text = sChar2
            findViewById<TextView>(R.id.pwdText3).text = sChar3
            findViewById<TextView>(R.id.pwdText4).text = sChar4
            findViewById<TextView>(R.id.pwdText5).text = sChar5
            findViewById<TextView>(R.id.pwdText6).text = sChar6
            confirmPwdChange()
        }
    }


    /**
     * Maps the entry length to masked cells. Lengths 1 to 6 belong to the first password and 7 to
     * 12 to the retype, so length minus 6 cells light up for the second half. Example: length 9
     * lights cells 1 to 3, standing for the third retype character. Lengths above 12 match no case
     * and leave every cell blank.
     */
    private fun pwdShowFakeText(length: Int = 0) {
        // Clearing first means each case only has to fill its own cells, and deleting a character
        // blanks the cell it leaves.
        resetPwdText()
        when (length) {
            0 -> resetPwdText()
            1, 7 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
            }
            2, 8 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
            }
            3, 9 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
                setPwdShowText(findViewById(R.id.pwdText3))
            }
            4, 10 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
                setPwdShowText(findViewById(R.id.pwdText3))
                setPwdShowText(findViewById(R.id.pwdText4))
            }
            // Rewriting the first-entry prompt here restores it when the user deletes back from 6
            // characters to 5.
            5 -> {
                findViewById<TextView>(R.id.inputTips).text = "请输入6位密码"
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
                setPwdShowText(findViewById(R.id.pwdText3))
                setPwdShowText(findViewById(R.id.pwdText4))
                setPwdShowText(findViewById(R.id.pwdText5))
            }
            // Six characters complete the first password, so all cells are blank and the prompt
            // asks for the retype.
            6 -> {
                findViewById<TextView>(R.id.inputTips).text = "请再次输入6位密码"
            }
            11 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
                setPwdShowText(findViewById(R.id.pwdText3))
                setPwdShowText(findViewById(R.id.pwdText4))
                setPwdShowText(findViewById(R.id.pwdText5))
            }
            // The twelfth character completes both entries and submits at once; there is no
            // separate confirm button for this step.
            12 -> {
                setPwdShowText(findViewById(R.id.pwdText1))
                setPwdShowText(findViewById(R.id.pwdText2))
                setPwdShowText(findViewById(R.id.pwdText3))
                setPwdShowText(findViewById(R.id.pwdText4))
                setPwdShowText(findViewById(R.id.pwdText5))
                setPwdShowText(findViewById(R.id.pwdText6))
                confirmPwdChange()
            }
        }
    }

    private fun setPwdShowText(textView: TextView) {
        textView.text = "*"
    }

    /**
     * Validates the twelve-character entry and sends it to balanceSavePassword. The keyboard is
     * hidden before any check, so a failed check leaves it closed and the text unchanged; the user
     * reopens it by tapping the panel.
     */
    private fun confirmPwdChange() {
        //收起键盘
        DisplayUtil.hideKeyboard(this)

        if (isLoading) {
            return
        }

        // Re-reads the field rather than taking a parameter. The first six characters are the
        // password and the last six the retype; for example, "123456123456" gives two equal halves
        // and passes.
        val inputCode = findViewById<EditText>(R.id.hideEdit).text.toString().trim()
        var pwd = ""
        var retypePwd = ""
        // pwdShowFakeText calls this only at length 12, so both halves are filled when the request
        // is built.
        if (inputCode.length == 12) {
            pwd = inputCode.subSequence(0, 6).toString()
            retypePwd = inputCode.subSequence(6, 12).toString()

            //两次不一致
            if (pwd != retypePwd) {
                showToast("两次输入不一致，请重新输入")
                return
            }
        }

        // Checked again here because the save request cannot go out without the SMS code.
        val voCode = findViewById<EditText>(R.id.payMscEdit).text.toString().trim()
        if (voCode.isEmpty()) {
            showToast("请先输入验证码")
            return
        }

        // Disabling the field stops further typing while the request runs; both callbacks enable
        // it again.
        findViewById<EditText>(R.id.hideEdit).isEnabled = false

        showXPopupLoading()
        // Sends both halves, the SMS code and checkKey. The loading popup shown just before is
        // dismissed in both callbacks.
        ApiService.getInstance().balanceSavePassword(pwd, retypePwd, voCode, checkKey,
            object : RequestCallBack<String>() {
                override fun onSuccess(t: String?) {
                    dismissXPopLoading()
                    findViewById<EditText>(R.id.hideEdit).isEnabled = true

                    // A reply that does not parse as JSON is reported as a server error. The field
                    // has already been re-enabled, so the user can edit the entry and resubmit.
                    val json = try {
                        JSONObject(t)
                    } catch (e: Exception) {
                        showToast("服务器出错!")
                        return
                    }
                    // optInt yields 0 when msgcode is missing or not a number, so such a reply
                    // takes the success branch.
                    val msgCode = json.optInt("msgcode")
                    val domMsg = json.optString("domsg")

                    // Success closes the activity. Otherwise the server's domsg text is shown and
                    // the twelve characters stay in the field.
                    if (msgCode == 0) {
                        showToast("操作成功")
                        finish()
                    } else {
                        showToast(domMsg)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    dismissXPopLoading()
                    showToast("服务器出错!")
                    findViewById<EditText>(R.id.hideEdit).isEnabled = true
                }
            })
    }

    /**
     * Blanks all six mask cells; the hidden field's own text is not touched.
     */
    private fun resetPwdText() {
        findViewById<TextView>(R.id.pwdText1).text = ""
        findViewById<TextView>(R.id.pwdText2).text = ""
        findViewById<TextView>(R.id.pwdText3).text = ""
        findViewById<TextView>(R.id.pwdText4).text = ""
        findViewById<TextView>(R.id.pwdText5).text = ""
        findViewById<TextView>(R.id.pwdText6).text = ""
    }

    /**
     * Gate for the password panel: an SMS must have been sent (checkKey set) and a code typed.
     * Example: after a successful SMS request but with an empty code box, only the second toast
     * appears and the panel stays closed.
     */
    private fun showPwdChangeInput() {
        if (checkKey.isEmpty()) {
            showToast("请先获取短信验证码")
            return
        }

        val voCode = findViewById<EditText>(R.id.payMscEdit).text.toString().trim()
        if (voCode.isEmpty()) {
            showToast("请先输入验证码")
            return
        }

        changeSetState()
    }

    /**
     * Toggles between the captcha panel and the password panel; isOpen defaults to true. The back
     * button is rebound each time, so it closes the panel while the password panel is open and
     * leaves the activity otherwise.
     */
    private fun changeSetState(isOpen: Boolean = true) {
        if (isOpen) {
            findViewById<LinearLayout>(R.id.payCaptchaLinear).visibility = View.GONE
            findViewById<LinearLayout>(R.id.pwdInputLinear).visibility = View.VISIBLE
            findViewById<EditText>(R.id.hideEdit).visibility = View.VISIBLE
            findViewById<EditText>(R.id.hideEdit).requestFocus()
            inputManager.showSoftInput(findViewById(R.id.hideEdit), 0)

            findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.soutu_detail_close)
            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                changeSetState(false)
            }
        } else {
            // The field is hidden and unfocused and the keyboard closed, but its text and the mask
            // cells are kept, so reopening the panel shows the same entry.
            findViewById<EditText>(R.id.hideEdit).visibility = View.GONE
            findViewById<EditText>(R.id.hideEdit).clearFocus()
            DisplayUtil.hideKeyboard(this)
            findViewById<LinearLayout>(R.id.payCaptchaLinear).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.pwdInputLinear).visibility = View.GONE

            findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.arrow)
            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Asks for the image captcha first. The SMS is requested only once the dialog confirms with
     * the typed captcha.
     */
    private fun showCapturePop() {
        val dialog = CaptchaDialog.newInstance("", true)
        dialog.setConfirmListener(object : CaptchaDialog.OnConfirmListener {
            override fun onConfirm(code: String) {
                getSmsCap(code)
            }
        })
        dialog.show(supportFragmentManager, "payCaptcha")
    }

    /**
     * Requests an SMS code of type "msg" with the given captcha. A null reply does nothing. A
     * msgcode of 0 stores checkKey from data; any other msgcode shows domsg.
     */
    private fun getSmsCap(captcha: String) {
        ApiService.getInstance().getPayPwdCapOrMsg("msg", captcha, object : RequestCallBack<String>() {
            override fun onSuccess(t: String?) {
                t?.let {
                    val json = try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        showToast("服务器出错!")
                        return
                    }
                    val msgCode = json.optInt("msgcode")
                    val domMsg = json.optString("domsg")
                    val data = json.optJSONObject("data")

                    if (msgCode == 0) {
                        showToast("短信已发送")
                        checkKey = data.optString("checkkey")

                        //测试环境填充验证码
                        if (NetConfig.isTestEnv) {
                            // In the test environment the reply also carries the code, which is
                            // typed into the code box; an absent value fills it with an empty
                            // string.
                            val code = data.optString("captcha", "")
                            findViewById<EditText>(R.id.payMscEdit).setText(code)
                        }
                    } else {
                        showToast(domMsg)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }
        })
    }

    /**
     * Layout whose views are looked up by ID throughout this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_balance_pay_pwd_set
    }
}
