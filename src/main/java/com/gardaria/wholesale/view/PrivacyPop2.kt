/*
 * Shows the privacy web page in a centered popup with a loading spinner that the page's
 * onPageFinished callback hides. When showAgree is true it runs a consent flow: the confirm and
 * select controls start disabled, a Timer counts ten seconds down on a background thread, and
 * runOnMain pushes each label update to the UI. At zero the select row becomes tappable, and
 * selecting it enables confirm. Confirm stores the privacy flag and posts "HAS_PRIVACY" on RxBus,
 * while disagree also finishes the host Activity. Otherwise only a single cancel button is shown.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.threshold.rxbus2.RxBus

import java.util.Timer
import java.util.TimerTask

@SuppressLint("SetTextI18n")
class PrivacyPop2(val mContext: Context, private val showAgree: Boolean) : CenterPopupView(mContext) {

    /**
     * Created only in agree mode by initTimer, and cancelled from the main thread once the
     * countdown reaches zero.
     */
    private var timer: Timer? = null
    /**
     * Seconds left before the select row unlocks. The timer thread decrements it and the main
     * thread reads it.
     */
    private var countTime = 10

    override fun onCreate() {
        super.onCreate()
        //加载网页
        loadWebPrivacy()
        // Stays visible until the WebViewClient set in loadWebPrivacy reports the page finished.
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE


        if (showAgree) {
            findViewById<TextView>(R.id.agreeText).text = "确   定(${countTime}s)"
            //显示按钮
            findViewById<LinearLayout>(R.id.privacyActionLinear).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.privacySelectLinear).visibility = View.VISIBLE
            //禁用
            findViewById<TextView>(R.id.agreeText).isEnabled = false
            // Unlocked only when the countdown hits zero, and confirm unlocks only while this row
            // is selected, so both are needed before agreeing.
            findViewById<LinearLayout>(R.id.privacySelectLinear).isEnabled = false
            //选择按钮
            findViewById<LinearLayout>(R.id.privacySelectLinear).setOnClickListener {
                findViewById<LinearLayout>(R.id.privacySelectLinear).isSelected =
                    !findViewById<LinearLayout>(R.id.privacySelectLinear).isSelected
                // Confirm follows the selection, so tapping the row again disables confirm.
                findViewById<TextView>(R.id.agreeText).isEnabled = findViewById<LinearLayout>(R.id.privacySelectLinear).isSelected
            }
            //确定按钮
            findViewById<TextView>(R.id.agreeText).setOnClickListener {
                // Stores 1 through User.savePrivacy, then broadcasts the string on the default bus
                // for any subscriber waiting on consent.
                User.savePrivacy(context, 1)
                RxBus.getDefault().post("HAS_PRIVACY")
                this@PrivacyPop2.dismiss()
            }
            //不同意按钮
            findViewById<BLTextView>(R.id.disAgreeText).setOnClickListener {
                this@PrivacyPop2.dismiss()
                // The host is finished only when the popup's context is an Activity. Otherwise
                // only the popup closes.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
            //计时
            initTimer()
        } else {
            findViewById<BLTextView>(R.id.singleCancel).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.singleCancel).setOnClickListener {
                this@PrivacyPop2.dismiss()
            }
        }
    }

    private fun initTimer() {
        timer = Timer()
        // First run comes after 1000 ms, then every 1000 ms. Starting from 10, the first tick
        // shows "(9s)" and the tenth tick reaches 0.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                countTime--
                if (countTime < 0) return
                // run executes on the Timer thread, so view changes must be posted through
                // runOnMain.
                runOnMain(Runnable {
                    if (countTime == 0) {
                        timer?.cancel()
                        findViewById<TextView>(R.id.agreeText).text = "确   定"
                        findViewById<LinearLayout>(R.id.privacySelectLinear).isEnabled = true
                    } else {
                        findViewById<TextView>(R.id.agreeText).text = "确   定(${countTime}s)"
                    }
                })
            }
        }, 1000, 1000)
    }

    private fun loadWebPrivacy() {
        findViewById<WebView>(R.id.privacyWebView).loadUrl("https://m.shop.example/privacy.htm")
        findViewById<WebView>(R.id.privacyWebView).settings.apply {
            // 支持viewport标签，按宽视口布局
            setUseWideViewPort(true)
            // 缩小内容以适应屏幕宽度
            setLoadWithOverviewMode(true)
            // 支持缩放
            setSupportZoom(true)
            // 设置内部的缩放机制
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
        }
        findViewById<WebView>(R.id.privacyWebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_privacy_2
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at four fifths of the display height, multiplied before dividing. A 2000
        // px display gives 1600.
        return DisplayUtil.getDisplayHeight(context) * 4 / 5
    }

    /**
     * Posts to the UI thread only when the context is an Activity. For any other context the
     * runnable is dropped.
     */
    fun runOnMain(runnable: Runnable) {
        context.apply {
            if (this is Activity) {
                runOnUiThread(runnable)
            }
        }
    }

}
