package com.gardaria.wholesale.home

import android.annotation.SuppressLint
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.pavilion.PavilionMapEvent
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_sample_web_view.*

class SampleWebViewActivity : MyBaseActivity() {

    // When true, Back always leaves the activity instead of walking the WebView history.
    private var forceBack: Boolean = false
    private var webUrl: String? = ""
    private var title: String? = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        webUrl = intent.getStringExtra("URL")
        forceBack = intent.getBooleanExtra("forceBack", false)
        title = intent.getStringExtra("TITLE")
        // The title bar is only made visible, and its back icon only wired, when a non-empty TITLE
        // extra is given.
        if(!title.isNullOrEmpty()) {
            webTitleBar.visibility = View.VISIBLE
            iv_back.setOnClickListener { finish() }
            tv_title.text = title
        }

        val settings = sampleWebView.settings
        // 使用支持javascript
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.textZoom = 100
        // 获取焦点
        sampleWebView.requestFocusFromTouch()
        sampleWebView.loadUrl(webUrl)
        sampleWebView.webViewClient = object : WebViewClient(){
            // Returning true for every link means the WebView never navigates by itself, so
            // ordinary links are loaded by hand with loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("OkHttp", url)
                if(url == "dengcom://type=100") {
                    finish()
                } else if(url.contains("dengcom://type=200")) {
                    // 从链接参数中取出经纬度并发送地图事件
                    val params = url.split("&")
                    if(params.size >= 3) {
                        val longitude = params[1].replace("lng=", "")
                        val latitude = params[2].replace("lat=", "")
                        // The event takes latitude first, then longitude.
                        RxBus.getDefault().post(PavilionMapEvent(latitude, longitude))
                        finish()
                    }
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        sampleWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only a full 100 hides the loading view, and any lower value shows it again.
                if (newProgress == 100) {
                    loading_normal.visibility = View.GONE
                } else {
                    loading_normal.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sample_web_view
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With forceBack set, or no history left, Back falls through to the default handling.
        if (!forceBack && keyCode == KeyEvent.KEYCODE_BACK && sampleWebView.canGoBack()) {
            sampleWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
