/*
 * Shows an image captcha fetched from ApiService and passes the user's typed answer to a listener.
 * newInstance stores the user name and mode in the arguments Bundle. onCreate reads them back
 * before onCreateDialog binds the views and starts the first fetch. getPicCaptcha picks one of two
 * endpoints by isPayPwd, and both decode a Base64 payload into the image view. While a request is
 * in flight, both refresh triggers are disabled. Confirm hands the trimmed input to the registered
 * OnConfirmListener and closes the dialog.
 */
package com.gardaria.wholesale.promotion

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import org.json.JSONObject

class CaptchaDialog : DialogFragment(), View.OnClickListener {
    private lateinit var cancel: TextView
    private lateinit var confirm: TextView
    private lateinit var icon: ImageView
    private lateinit var change: TextView
    private lateinit var edit: EditText

    /**
     * Defaults used when no arguments were supplied; onCreate overwrites them from the Bundle.
     */
    private var userName: String = ""
    private var isPayPwd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance; a missing key falls back to the given
        // default.
        arguments?.let {
            userName = it.getString("Name", "")
            isPayPwd = it.getBoolean("isPayPwd", false)
        }
    }

    /**
     * The views are looked up before initData runs, because the fetch callbacks write to them and
     * lateinit fields throw if read unset.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_capthca_dialog)
        // Removes the window's default background so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancel = dialog.findViewById(R.id.tv_cancel)
        confirm = dialog.findViewById(R.id.tv_confirm)
        icon = dialog.findViewById(R.id.iv_captcha_dialog)
        change = dialog.findViewById(R.id.tv_change_dialog)
        edit = dialog.findViewById(R.id.et_captcha_dialog)

        initData()
        setListener()
        return dialog
    }

    private fun setListener() {
        cancel.setOnClickListener(this)
        confirm.setOnClickListener(this)
        change.setOnClickListener(this)
        icon.setOnClickListener(this)
    }

    private fun initData() {
        getPicCaptcha()
    }

    /**
     * Runs on first show and on every refresh tap; isPayPwd is fixed at creation, so one dialog
     * always uses the same endpoint.
     */
    private fun getPicCaptcha() {
        if (!isPayPwd) {
            getCaptcha()
        } else {
            getPayPwdCap()
        }
    }

    private fun getCaptcha() {
        // Both refresh triggers stay disabled until onFailure or onSuccess re-enables them, so
        // repeated taps cannot start overlapping requests.
        change.isEnabled = false
        icon.isEnabled = false
        ApiService.getInstance().getPromoCap(userName, object : RequestCallBack<String?>() {
            override fun onFailure(e: Throwable?) {
                icon.isEnabled = true
                change.isEnabled = true
                DisplayUtil.toast("网络不给力!")
            }

            override fun onSuccess(t: String?) {
                icon.isEnabled = true
                change.isEnabled = true
                // Success is msgcode 0, and the image is data.piccode as a Base64 string; any
                // other code shows domsg as a toast instead.
                JSONObject(t).run {
                    val msgCode = optInt("msgcode")
                    val msg = optString("domsg")
                    val data = optJSONObject("data")
                    if (msgCode == 0) {
                        data?.run {
                            // Flag 0 is Base64.DEFAULT; decodeByteArray yields null for bytes that
                            // are not an image.
                            val b = Base64.decode(optString("piccode"), 0)
                            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
                            icon.setImageBitmap(bitmap)
                        }
                    } else {
                        DisplayUtil.toast(msg)
                    }
                }
            }
        })
    }

    private fun getPayPwdCap() {
        change.isEnabled = false
        icon.isEnabled = false
        // Same flow as getCaptcha, except that here "data" is the Base64 string itself rather than
        // an object holding piccode.
        ApiService.getInstance().getPayPwdCapOrMsg("pic", null, object : RequestCallBack<String?>() {
            override fun onFailure(e: Throwable?) {
                icon.isEnabled = true
                change.isEnabled = true
                DisplayUtil.toast("网络不给力!")
            }

            override fun onSuccess(t: String?) {
                icon.isEnabled = true
                change.isEnabled = true
                JSONObject(t).run {
                    val msgCode = optInt("msgcode")
                    val msg = optString("domsg")
                    val data = optString("data", "")

                    if (msgCode == 0) {
                        // An empty data string leaves the previously shown image in place.
                        if (data.isNotEmpty()) {
                            val b = Base64.decode(data, 0)
                            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
                            icon.setImageBitmap(bitmap)
                        }
                    } else {
                        DisplayUtil.toast(msg)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Tapping the image and tapping the change text both load a new captcha.
        when (v!!.id) {
            R.id.iv_captcha_dialog -> {
                getPicCaptcha()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_change_dialog -> {
                getPicCaptcha()
            }
            R.id.tv_confirm -> {
                confirmExport()
            }
        }
    }

    /**
     * With no listener registered, confirm does nothing and the dialog stays open.
     */
    private fun confirmExport() {
        if (onConfirmListener != null) {
            onConfirmListener?.onConfirm(edit.text.toString().trim())
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(cap: String)
    }


    /**
     * Held only in this instance, not in the arguments Bundle, so a fragment recreated by the
     * system starts without one.
     */
    private var onConfirmListener: OnConfirmListener? = null

    fun setConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    companion object {
        /**
         * isPayPwd defaults to false, which selects the getPromoCap endpoint keyed by userName.
         */
        fun newInstance(userName: String, isPayPwd: Boolean = false): CaptchaDialog {
            return CaptchaDialog().apply {
                arguments = Bundle().apply {
                    putString("Name", userName)
                    putBoolean("isPayPwd", isPayPwd)
                }
            }
        }
    }



}
