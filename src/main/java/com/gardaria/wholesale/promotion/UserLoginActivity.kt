/*
 * Runs the login screen: it fills in the last stored account and password, shows a privacy popup
 * until it is accepted, checks for a newer app version and sends the typed credentials to the
 * login API. A successful login saves the member fields through the User helpers and then routes
 * to home with any PushMsg taken from the launch or new intent. Code 700001 opens a tips screen
 * instead. All taps go through one onClick, and the contact dialog either reuses cached phone, wx
 * and qq values or fetches them first. Dialing stores the number in onDial so the permission
 * callback can place the call after a grant.
 */
package com.gardaria.wholesale.promotion

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.activity.login.PasswordResetActivity
import com.gardaria.wholesale.base.MyApplication
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.PushMsg
import com.gardaria.wholesale.bean.member.AppVersion
import com.gardaria.wholesale.bean.member.MemberInfo
import com.gardaria.wholesale.bean.promoter.AttestTips
import com.gardaria.wholesale.data.User.getPassword
import com.gardaria.wholesale.data.User.getPrivacy
import com.gardaria.wholesale.data.User.getUserName
import com.gardaria.wholesale.data.User.isCanEditDeliveraddress
import com.gardaria.wholesale.data.User.isDealerClerk
import com.gardaria.wholesale.data.User.isShowDealerClerkSystem
import com.gardaria.wholesale.data.User.is_certification
import com.gardaria.wholesale.data.User.saveHxCustomer
import com.gardaria.wholesale.data.User.saveImToken
import com.gardaria.wholesale.data.User.saveMemberId
import com.gardaria.wholesale.data.User.saveMemberType
import com.gardaria.wholesale.data.User.savePassword
import com.gardaria.wholesale.data.User.saveSkinUrl
import com.gardaria.wholesale.data.User.saveUserName
import com.gardaria.wholesale.download.UpdateActivity
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.ApiService.log
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.AntiHijackingUtil2.checkActivity
import com.gardaria.wholesale.utils.AntiHijackingUtil2.isHome
import com.gardaria.wholesale.utils.AntiHijackingUtil2.isReflectScreen
import com.gardaria.wholesale.utils.animation.Animationing
import com.gardaria.wholesale.utils.dialog.Dialog
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.utils.tools.VersionUtil.getVerName
import com.gardaria.wholesale.view.PrivacyPop2
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_user_login.*
import org.json.JSONException
import org.json.JSONObject

/**
 * 用户登录
 */
class UserLoginActivity : MyBaseActivity(), View.OnClickListener, Dialog.DialTelephoneListener {

    /**
     * Time of the last Back press that only showed the exit hint. Starting at 0 means the first
     * press always shows the hint, because the current time minus 0 is far above 2000 ms.
     */
    private var mExitTime: Long = 0

    /**
     * The two inputType values the show-password button switches between. The toggle only acts
     * when the field already holds one of them, so any other inputType is left unchanged.
     */
    private val visibleType = 0x90
    private val invisibleType = 0x81
    /**
     * Filled by getContactInfo and null until a fetch succeeds. onClick uses the cached values
     * only when all three are non-null.
     */
    private var wxNumber: String? = null
    private var qqNumber: String? = null
    private var phone: String? = null
    /**
     * Forwarded to PageRouting.toHome after a successful login. Each arriving intent replaces it,
     * possibly with null.
     */
    private var pushMsg: PushMsg? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // When the activity gets a new intent, the stored payload is replaced, so a later
            // login routes with the latest DATA extra.
            pushMsg = intent.getParcelableExtra("DATA")
        }
    }

    override fun initData() {
        // The privacy popup and the asynchronous update check start before the fields are filled,
        // so filling them never waits on the network.
        pushMsg = intent.getParcelableExtra("DATA")
        showPrivacyPop()
        checkUpdate()
        // 登录赋值
        val userName = getUserName(this)
        val passWord = getPassword(this)
        // Empty stored values leave the fields as laid out in the layout.
        if (userName.isNotEmpty()) {
            userPhone.setText(userName)
        }
        if (passWord.isNotEmpty()) {
            userPwd.setText(passWord)
        }
    }

    private fun showPrivacyPop() {
        // A privacy flag of 0 shows the popup. Back presses and outside touches cannot dismiss it,
        // so only PrivacyPop2 itself closes it.
        if (getPrivacy(this) == 0) {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(PrivacyPop2(this, true))
                .show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_login
    }

    override fun setListener() {
        loginTv.setOnClickListener(this)
        showPwd.setOnClickListener(this)
        forgetPwd.setOnClickListener(this)
        contactLinear.setOnClickListener(this)
        registerTextView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loginTv -> { //登陆点击
                // The keyboard is hidden before validation, so it also closes when the input is
                // rejected.
                Animationing.stopKeyboard(this@UserLoginActivity)
                val userName = userPhone.text.toString()
                val pwd = userPwd.text.toString()
                // Only exactly empty strings are rejected. Whitespace-only input is sent as typed.
                if (userName != "" && pwd != "") {
                    useLogin(userName, pwd)
                } else {
                    showSnack(v, "用户账户或密码不能为空")
                }
            }
            // Example: a field at invisibleType becomes visibleType and the button is marked
            // selected. Pressing again reverses both. A third inputType value does nothing.
            R.id.showPwd -> if (userPwd.inputType == visibleType) {
                userPwd.inputType = invisibleType
                showPwd.isSelected = false
            } else if (userPwd.inputType == invisibleType) {
                userPwd.inputType = visibleType
                showPwd.isSelected = true
            }
            R.id.registerTextView ->  //用户注册  跳转注册页面
                startActivity(Intent(this, UserRegisterActivity::class.java))
            R.id.forgetPwd -> {
                //忘记密码
                val intent = Intent()
                intent.component = ComponentName(this, PasswordResetActivity::class.java)
                // onActivityResult shows the reset-success message only for request code 503 with
                // RESULT_OK. The mode extra is passed as the string "1".
                intent.putExtra("RESET_MODE", "1")
                startActivityForResult(intent, 503)
            }
            R.id.contactLinear -> {
                // 联系客户
                if (phone != null && wxNumber != null && qqNumber != null) {
                    if(!isFinishing) {
                        val dialog = Dialog()
                        dialog.setService(this, phone, wxNumber, qqNumber)
                        dialog.setTelCallListener(this)
                    }
                } else {
                    getContactInfo()
                }
            }
        }
    }

    /**
     * 再获取一次客服信息
     */
    private fun getContactInfo() {
        // The spinner stays visible during the request, and both callbacks hide it before doing
        // anything else.
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().getDengService(object : RequestCallBack<String>() {
            override fun onFailure(e: Throwable) {
                loading_normal.visibility = View.GONE
                showSnack(loading_normal, "网络不给力!")
            }

            override fun onSuccess(jsonStr: String) {
                loading_normal.visibility = View.GONE
                try {
                    val jsonObject = JSONObject(jsonStr)
                    val msgcode = jsonObject.optInt("msgcode")
                    // Only msgcode 0 updates the cache. optString gives an empty string for a
                    // missing key, so after one success the fields are non-null and later taps use
                    // the cached path.
                    if (msgcode == 0) {
                        val data = jsonObject.optJSONObject("data")
                        phone = data.optString("phone_suggest")
                        wxNumber = data.optString("weixin_number_suggest")
                        qqNumber = data.optString("qq_number_suggest")
                        if(!isFinishing) {
                            val dialog = Dialog()
                            dialog.setService(this@UserLoginActivity, phone, wxNumber, qqNumber)
                            dialog.setTelCallListener(this@UserLoginActivity)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * 用于检测版本升级信息
     */
    private fun checkUpdate() {
        ApiService.getInstance().updateVersion(object : RequestCallBack<AppVersion>() {
            override fun onSuccess(data: AppVersion) {
                // On msgcode 0, the skin URL from uiTheme is saved first. Then the server version
                // and the local version are compared as doubles. Example: server "2.1" against
                // local "2.0" gives 2.1 > 2.0, so UpdateActivity opens with the apk data.
                if (data.msgcode == 0) {
                    val apk = data.data!!.apk
                    val ver = apk.ver

                    saveSkinUrl(this@UserLoginActivity, data.data!!.uiTheme)
                    if (!TextUtils.isEmpty(ver) && ver!!.toDouble() > getVerName(this@UserLoginActivity).toDouble()) {
                        //版本不同
                        val intent = Intent(this@UserLoginActivity, UpdateActivity::class.java)
                        intent.putExtra("DATA", apk)
                        // Request code 607 pairs with onActivityResult, which finishes this screen
                        // when the update activity returns RESULT_OK.
                        startActivityForResult(intent, 607)
                    }
                } else {
                    //版本信息请求失败
                    showSnack(loading_normal, data.domsg)
                }
            }

            override fun onFailure(e: Throwable) {
                // Failure is only logged under "member/ver", and the login screen stays usable.
                log("member/ver", e.toString())
            }
        })
    }


    /**
     * Holds the number between onDial and the permission result, because the grant arrives in a
     * separate callback. Request code 57 ties the two together.
     */
    var callNumber: String? = ""
    override fun onDial(num: String?) {
        callNumber = num
        // With the permission already granted, the call is placed at once. Otherwise the request
        // is made and onRequestPermissionsResult finishes the job.
        if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // 检查权限，如果没有权限申请
            callPhone(num)
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 57)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 57) {
            // An empty grantResults array, as from a cancelled request, is handled like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(callNumber)
            } else {
                showSnack(loading_normal, "拨号权限被拒绝,请先开启")
            }
        }
        // super is called after this handling for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun callPhone(callNumber: String?) {
        callNumber ?: return
        // Only the part before the first 转 is dialed. For 12345转67, the tel: URI is built from
        // 12345.
        if (callNumber.contains("转")) {
            val array = callNumber.split("转".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + array[0]))
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent)
            }
        } else {
            // A number without the separator is dialed whole. ACTION_CALL places the call directly
            // instead of opening the dialer.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$callNumber")))
        }
    }


    /**
     * 登陆
     * @param userName 手机号
     * @param pwd 密码
     */
    private fun useLogin(userName: String, pwd: String) {
        // Each branch of the callbacks below hides this spinner again.
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().login(userName, pwd, object : RequestCallBack<String>() {
            override fun onFailure(e: Throwable) {
                loading_normal.visibility = View.GONE
                showSnack(loading_normal, "网络不给力!")
            }

            override fun onSuccess(jsonStr: String) {
                loading_normal.visibility = View.GONE
                val jsonObject: JSONObject
                try {
                    jsonObject = JSONObject(jsonStr)
                    val msgcode = jsonObject.optInt("msgcode")
                    val domsg = jsonObject.optString("domsg")
                    val data = jsonObject.optJSONObject("data")
                    when (msgcode) {
                        0 -> {
                            // Credentials are saved only on success, so initData always fills in
                            // the last account that logged in.
                            saveUserName(this@UserLoginActivity, userName)
                            savePassword(this@UserLoginActivity, pwd)

                            // The data object is mapped with the shared Gson into MemberData, and
                            // every stored member field comes from it. PageRouting.toHome runs
                            // only after all of them are saved.
                            val memberData = MyApplication.gson.fromJson(jsonObject.optJSONObject("data").toString(), MemberInfo.MemberData::class.java)
                            saveMemberId(this@UserLoginActivity, memberData.id)
                            saveMemberType(this@UserLoginActivity, memberData.type)
                            isDealerClerk(this@UserLoginActivity, memberData.isDealerClerk)
                            is_certification(this@UserLoginActivity, memberData.is_certification)
                            isCanEditDeliveraddress(this@UserLoginActivity, memberData.isCanEditDeliveraddress)
                            isShowDealerClerkSystem(this@UserLoginActivity, memberData.isShowDealerClerkSystem)
                            saveHxCustomer(this@UserLoginActivity, memberData.hxcustomser)
                            saveImToken(this@UserLoginActivity, memberData.token)
                            PageRouting.toHome(this@UserLoginActivity, pushMsg)
                        }
                        // When data is missing, this returns silently with the spinner already
                        // hidden and no message.
                        700001 -> {
                            loading_normal.visibility = View.GONE
                            if (data == null) {
                                return
                            }

                            // Missing keys become empty strings through optString, so the tips
                            // screen always receives non-null text.
                            val tips = AttestTips().apply {
                                title = data.optString("title")
                                content = data.optString("content")
                                pagetitle = data.optString("pagetitle")
                                buttontitle = data.optString("buttontitle")
                                username = data.optString("username")
                                memberid = data.optString("memberid")
                                state = data.optString("state")
                            }
                            startActivity(Intent(this@UserLoginActivity, RegisterTipsActivity::class.java).apply {
                                putExtra("data", tips)
                            })
                        }
                        else -> {
                            loading_normal.visibility = View.GONE
                            // Any other code shows the server's domsg text to the user.
                            showSnack(loading_normal, domsg)
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response hides the spinner and prints the stack trace, but shows
                    // the user nothing.
                    loading_normal.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK matters: 606 shows the registration message, 503 the reset message, and
        // 607 closes this screen. Every other result is ignored.
        if (606 == requestCode && Activity.RESULT_OK == resultCode) {
            showSnack(loading_normal, "注册成功,请登录!!")
        } else if (503 == requestCode && Activity.RESULT_OK == resultCode) {
            showSnack(loading_normal, "重置密码成功")
        } else if (607 == requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * 退出系统操作
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows the hint and records the time, and a second press within 2000
            // ms finishes. Example: presses at 10000 and 11500 differ by 1500, so the activity
            // finishes. A press at 12500 after 10000 differs by 2500, so the hint shows again and
            // the timer resets.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showSnack(loading_normal, "再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true consumes Back, so the default handling never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @Deprecated(message = "没啥用仅提示，可用lifecycle实现")
    private fun showWarning() {
        // The three checks run off the main thread. Looper.prepare gives that thread a message
        // queue so the toast can be shown, and Looper.loop then keeps the thread serving that
        // queue.
        Thread(object : Runnable {
            override fun run() {
                val isCovered = checkActivity(getApplicationContext())
                val isFinishClicked = isHome(getApplicationContext())
                val isBackClicked = isReflectScreen(getApplicationContext())
                // The toast appears only when all three checks return false.
                if (!isCovered && !isFinishClicked && !isBackClicked) {
                    Looper.prepare()
                    ToastUtil.show("灯网服务商切换至后台运行，请注意观察运行环境是否安全！")
                    Looper.loop()
                }
            }
        }).start()
    }
}
