/*
 * Drives a member sign-up screen: the phone number is checked, a captcha dialog gates the SMS code
 * request, and a successful send swaps the code button for a 120-second countdown. On submit,
 * checkFormInfo copies the trimmed inputs into the activity's fields, and userRegister then posts
 * those fields. A zero msgcode with a data object opens RegisterTipsActivity and closes this
 * screen; any other code shows the server message. Both network calls show the shared loading
 * indicator and hide it again in each callback.
 */
package com.gardaria.wholesale.promotion

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.promoter.AttestTips
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.animation.Animationing
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import org.json.JSONObject

class UserRegisterActivity : MyBaseActivity(), View.OnClickListener {

    /**
     * Countdown length in milliseconds, 1000 * 120 = 120000, with one tick per second in
     * countDownTime.
     */
    val countTime = (1000 * 120).toLong()
    /**
     * These four fields are written only by checkFormInfo and read by userRegister, so validation
     * must run before each submit, or stale or empty values get sent.
     */
    var username = ""
    var password = ""
    var sms = ""
    var invitecode = ""

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "注册"
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.getCodeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.completeRegister).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // The trimmed phone must be exactly 11 characters before the captcha dialog opens; an
            // empty entry gets its own message first.
            R.id.getCodeTv -> {
                val userName = findViewById<EditText>(R.id.accountName).text.toString().trim()
                if (userName.isEmpty()) {
                    showToast("请输入电话号码")
                    return
                } else if (userName.length != 11) {
                    showToast("请输入11位电话号码")
                    return
                }
                val captchaDialog = CaptchaDialog.newInstance(userName)
                captchaDialog.setConfirmListener(object : CaptchaDialog.OnConfirmListener {
                    // The SMS request goes out only after the dialog confirms, and it carries the
                    // captcha text along with the phone number checked above.
                    override fun onConfirm(captcha: String) {
                        getSmsCap(userName, captcha)
                    }
                })
                captchaDialog.show(supportFragmentManager, "captcha")
            }

            R.id.completeRegister -> {
                Animationing.stopKeyboard(this)
                // Gives checkFormInfo a non-null view to anchor its snackbar; the keyboard is
                // dismissed before this check.
                if (v == null) return
                if (checkFormInfo(v)) {
                    userRegister()
                }
            }
        }
    }

    /**
     * 验证注册表单信息
     */
    private fun checkFormInfo(v: View): Boolean {
        // The fields are refreshed from the inputs on every submit, even when validation then
        // fails.
        username = findViewById<EditText>(R.id.accountName).text.toString().trim()
        sms = findViewById<EditText>(R.id.smsCap).text.toString().trim()
        invitecode = findViewById<EditText>(R.id.inviteCodeEt).text.toString().trim()
        password = findViewById<EditText>(R.id.userPwd).text.toString().trim()
        val confirmPwd = findViewById<EditText>(R.id.confirmPwd).text.toString().trim()
        // Checks run in a fixed order, and only the first failure is reported: phone, SMS code,
        // password, confirmation, mismatch, then invite code. A phone of any non-empty length
        // passes here.
        if (username.isEmpty()) {
            showSnack(v, "请输入手机号码")
            return false
        } else if (sms.isEmpty()) {
            showSnack(v, "请输入短信验证码")
            return false
        } else if (password.isEmpty()) {
            showSnack(v, "请输入密码")
            return false
        } else if (confirmPwd.isEmpty()) {
            showSnack(v, "请确认密码")
            return false
        } else if (confirmPwd != password) {
            showSnack(v, "两次密码不一致")
            return false
        } else if (invitecode.isEmpty()) {
            showSnack(v, "请输入邀请码")
            return false
        }
        return true
    }

    /**
     * 会员注册
     */
    private fun userRegister() {
        // Every exit path from the callbacks below hides this indicator again.
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance()
            .memberRegister(
                username, password, sms, invitecode,
                object : RequestCallBack<String>() {
                    override fun onFailure(e: Throwable?) {
                        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                        showToast("网络不给力!")
                    }

                    override fun onSuccess(t: String?) {
                        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                        // A null or non-object body is treated like a failed request; a missing
                        // msgcode reads as 0.
                        val rootJSON = try {
                            JSONObject(t)
                        } catch (e: Exception) {
                            showToast("网络不给力!")
                            return
                        }
                        val msgcode = rootJSON.optInt("msgcode")
                        val domsg = rootJSON.optString("domsg")
                        val data = rootJSON.optJSONObject("data")
                        // On success without a data object the method returns silently, so the
                        // user stays on this screen with no message.
                        if (msgcode == 0) {
                            data ?: return
                            // 跳转到注册提示页面
                            val tips = AttestTips()
                            tips.title = data.optString("title")
                            tips.content = data.optString("content")
                            tips.pagetitle = data.optString("pagetitle")
                            tips.buttontitle = data.optString("buttontitle")
                            tips.username = data.optString("username")
                            tips.memberid = data.optString("memberid")
                            tips.state = data.optString("state")
                            val intent = Intent(this@UserRegisterActivity, RegisterTipsActivity::class.java)
                            intent.putExtra("data", tips)
                            startActivity(intent)
                            // Finishing here removes the registration form from the back stack, so
                            // going back from the tips page skips it.
                            finish()
                        } else {
                            showToast(domsg)
                        }
                    }
                }
            )
    }

    /**
     * 短信验证码
     */
    private fun getSmsCap(phonenumber: String, picCap: String) {
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().getSmsCap(phonenumber, picCap, object : RequestCallBack<String>() {
            // A failed SMS request only hides the indicator; no toast is shown and the countdown
            // does not start.
            override fun onFailure(e: Throwable?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            }

            override fun onSuccess(t: String?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                val rootJSONObject = try {
                    JSONObject(t)
                } catch (e: Exception) {
                    // An unparsable body is dropped silently, leaving the code button usable.
                    return
                }
                val msgcode = rootJSONObject.optInt("msgcode")
                val domsg = rootJSONObject.optString("domsg")
                // The countdown starts only on msgcode 0; a non-empty server message replaces the
                // default sent notice.
                if (msgcode == 0) {
                    if (domsg.isNotEmpty()) {
                        DisplayUtil.toast(domsg)
                    } else {
                        DisplayUtil.toast("发送成功")
                    }
                    countDownTime()
                } else {
                    DisplayUtil.toast(domsg)
                }
            }
        })
    }

    /**
     * 120s倒计时
     */
    private fun countDownTime() {
        // The request button is hidden for the whole countdown, which blocks repeat SMS requests
        // until onFinish restores it.
        findViewById<TextView>(R.id.getCodeTv).visibility = View.GONE
        findViewById<TextView>(R.id.countDown).visibility = View.VISIBLE
        val timer = object : CountDownTimer(countTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 65400 ms left shows as 65.
                findViewById<TextView>(R.id.countDown).text = "${millisUntilFinished / 1000}" + "秒"
            }

            // The countdown view and the request button swap back, which allows a new code
            // request.
            override fun onFinish() {
                findViewById<TextView>(R.id.countDown).visibility = View.GONE
                findViewById<TextView>(R.id.getCodeTv).visibility = View.VISIBLE
            }
        }
        timer.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_register
    }
}
