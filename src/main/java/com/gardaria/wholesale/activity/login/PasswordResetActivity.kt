/*
 * Resets a password in three server steps: a captcha image for the phone number, an SMS code that
 * needs the captcha text, and the new password together with the SMS code. Each response is a raw
 * JSON string parsed here; msgcode 0 means success, and otherwise domsg is shown. A successful SMS
 * send disables the send button through a CountDownTimer, which onDestroy cancels.
 */
package com.gardaria.wholesale.activity.login

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.util.Base64
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.RegexUtil
import org.json.JSONObject

/**
 * 忘记密码：手机号、图形验证码、短信验证码，设置新密码（member/cap、member/mns、member/newpwd）。
 * 成功时RESULT_OK返回登录页（请求码503）。
 */
class PasswordResetActivity : MyBaseActivity() {

    /**
     * RESET_MODE from the login page ("1"); sent as the captcha and SMS type.
     */
    private var resetMode = "1"
    /**
     * Held so onDestroy can cancel it; only the most recent timer is kept.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_password_reset
    }

    override fun initData() {
        resetMode = intent.getStringExtra("RESET_MODE") ?: "1"
        findViewById<TextView>(R.id.tv_title).text = "忘记密码"
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_img_code).setOnClickListener { getImgCode() }
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener { getMnsCode() }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { resetPwd() }
    }

    /**
     * Read fresh and trimmed on each call, so every step uses the number currently typed.
     */
    private fun mobile(): String = findViewById<EditText>(R.id.et_mobile).text.toString().trim()

    private fun checkMobile(): Boolean {
        if (!RegexUtil.isMobileNO(mobile())) {
            showToast("请输入正确的手机号")
            return false
        }
        return true
    }

    private fun getImgCode() {
        // The captcha is requested only for a number that passes RegexUtil.isMobileNO, and
        // resetMode goes with it.
        if (!checkMobile()) return
        ApiService.getInstance().getImgCode(mobile(), resetMode, object : RequestCallBack<String>() {
            override fun onSuccess(t: String?) {
                try {
                    val jb = JSONObject(t)
                    if (jb.optInt("msgcode") == 0) {
                        val data = jb.optJSONObject("data") ?: return
                        // piccode holds Base64 image data, and the decoded bytes replace the image
                        // on the same view that was tapped.
                        val b = Base64.decode(data.optString("piccode"), Base64.DEFAULT)
                        findViewById<ImageView>(R.id.iv_img_code).setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.size))
                    } else {
                        showToast(jb.optString("domsg"))
                    }
                } catch (e: Exception) {
                    // A body that cannot be parsed is caught and only printed, leaving the old
                    // image in place.
                    e.printStackTrace()
                }
            }

            // No loading popup was shown for the captcha, so there is nothing to dismiss.
            override fun onFailure(e: Throwable?) {
                showToast("网络不给力!")
            }
        })
    }

    private fun getMnsCode() {
        if (!checkMobile()) return
        val capCode = findViewById<EditText>(R.id.et_img_code).text.toString().trim()
        // The SMS request needs the typed captcha text, and the number is checked before it.
        if (capCode.isEmpty()) {
            showToast("请输入图形验证码")
            return
        }
        showXPopupLoading()
        ApiService.getInstance().getMnsCode(mobile(), capCode, resetMode, object : RequestCallBack<String>() {
            override fun onSuccess(t: String?) {
                dismissXPopLoading()
                try {
                    val jb = JSONObject(t)
                    if (jb.optInt("msgcode") == 0) {
                        // An empty domsg falls back to the default success text.
                        showToast(jb.optString("domsg").ifEmpty { "发送成功" })
                        countDown()
                    } else {
                        showToast(jb.optString("domsg"))
                        // On any refusal a new captcha image is fetched, so the next attempt uses
                        // a new code.
                        getImgCode()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                showToast("网络不给力!")
            }
        })
    }

    /**
     * The send button stays disabled for 120 s after a code was sent.
     */
    private fun countDown() {
        val getCode = findViewById<TextView>(R.id.tv_get_code)
        getCode.isEnabled = false
        timer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left by integer division; for example, 45500 ms shows 45.
                getCode.text = "${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                // The button is re-enabled only when the full count ends.
                getCode.isEnabled = true
                getCode.text = "获取验证码"
            }
        }.start()
    }

    private fun resetPwd() {
        if (!checkMobile()) return
        val mcode = findViewById<EditText>(R.id.et_sms_code).text.toString().trim()
        // Passwords are compared untrimmed, so a trailing space counts as a difference.
        val pwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
        val pwdConfirm = findViewById<EditText>(R.id.et_pwd_confirm).text.toString()
        // Only the first failing check is shown, in the order SMS code, new password, then
        // confirmation.
        when {
            mcode.isEmpty() -> showToast("请输入短信验证码")
            pwd.isEmpty() -> showToast("请输入新密码")
            pwd != pwdConfirm -> showToast("两次密码不一致")
            else -> {
                showXPopupLoading()
                // resetMode is not part of this call; only the mobile number, password and SMS
                // code are sent.
                ApiService.getInstance().findMemberPwd(mobile(), pwd, mcode, object : RequestCallBack<String>() {
                    override fun onSuccess(t: String?) {
                        dismissXPopLoading()
                        try {
                            val jb = JSONObject(t)
                            if (jb.optInt("msgcode") == 0) {
                                // RESULT_OK is set only on msgcode 0; any other code keeps the
                                // screen open and shows domsg.
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                showToast(jb.optString("domsg"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        dismissXPopLoading()
                        showToast("网络不给力!")
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so it no longer updates a destroyed view.
        timer?.cancel()
        super.onDestroy()
    }
}
