/*
 * Hosts a web chat page in a WebView and connects it to native screens and the device's file
 * picker. initData first reads the intent extras, then builds the page URL from them, the stored
 * IM token and the stored customer, and only then loads it. Navigation inside the page goes
 * through handleUrlWithSystem, which either opens a native screen or closes the activity. Any link
 * it does not handle is loaded back into the WebView. File uploads take this path:
 * onShowFileChooser stores the page's callback, checkPermission asks for access, openFileChoose
 * shows the album/camera popup, and onActivityResult answers the stored callback with the chosen
 * file or null.
 */
package com.gardaria.wholesale.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.NetConfig
import com.gardaria.wholesale.utils.KoFileUtil
import com.gardaria.wholesale.utils.tools.LogUtil
import com.gardaria.wholesale.utils.tools.SelectPictureUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.BottomActionSelectPop
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.util.regex.Pattern

class ImWebViewActivity : MyBaseActivity() {
    private val mTAG = "ImWebView"
    /**
     * Read from the "isScene" extra with a default of true; it becomes scene=1 or scene=0 in the
     * service-rooms URLs, and the users URL leaves it out.
     */
    private var isScene = true
    /**
     * Var rather than val because buildImUrl swaps in imTestBaseUrl when NetConfig.isTestEnv is
     * set.
     */
    private var imBaseUrl = "https://kfxt.shop.example/im/authorize/"
    private val imTestBaseUrl = "https://kfxt.test.shop.example/im/authorize/"
    private var webUrl = ""
    private var typeSelectPop: BasePopupView? = null
    private var toUUId: String? = "" //聊天对象UUID
    private var goodsId: String? = "" //商品ID
    private var orderId: String? = "" //订单ID

    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until it is answered
     * by onActivityResult, the popup's cancel action or a refused permission.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var pickVideoRequestCode = 101

    private lateinit var selectPictureUtil: SelectPictureUtil

    /**
     * Asks for both storage permissions and the camera permission together. Only a full grant runs
     * callback. Otherwise the pending chooser gets null and is cleared, so the page is not left
     * waiting.
     */
    fun checkPermission(callback: () -> Unit) {
        PageRouting.rxRequestPermission(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { isGranted ->
            if (isGranted) {
                callback()
            } else {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
                ToastUtil.show("请开启相机和存储权限")
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        selectPictureUtil = SelectPictureUtil(this)

        // getTransData must run before buildImUrl, because the URL reads isScene, toUUId, goodsId
        // and orderId.
        getTransData()
        buildImUrl()

        findViewById<WebView>(R.id.imWebView).settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        findViewById<WebView>(R.id.imWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.imWebView).requestFocusFromTouch()
        findViewById<WebView>(R.id.imWebView).loadUrl(webUrl)

        findViewById<WebView>(R.id.imWebView).webViewClient = object : WebViewClient() {
            // Every navigation is first offered to handleUrlWithSystem. Only links it returns
            // false for are loaded into this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtil.dLog(mTAG, "shouldOverrideUrlLoading>>>$url")

                if (!handleUrlWithSystem(url)) {
                    LogUtil.dLog(mTAG, "loadUrl>>>$url")
                    view.loadUrl(url)
                }
                // Always true, so the WebView never navigates on its own: either a native screen
                // took the link or view.loadUrl has already loaded it.
                return true
            }
        }

        findViewById<WebView>(R.id.imWebView).webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // If permission is refused, the stored filePathCallback is answered with null.
                mFilePathCallback = filePathCallback
                checkPermission {
                    openFileChoose()
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The loading indicator stays visible for every progress value below 100, for
                // example 99, and is hidden only at exactly 100.
                if (newProgress == 100) {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                } else {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility =
                        View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    private fun getTransData() {
        // Any of these extras may be absent and come back null. buildImUrl tests them with
        // isNullOrEmpty, so null and "" behave the same.
        toUUId = intent.getStringExtra("ID")
        goodsId = intent.getStringExtra("GOODS_ID")
        orderId = intent.getStringExtra("ORDER_ID")
        isScene = intent.getBooleanExtra("isScene", true)
    }

    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_im_web_view
    }

    /**
     * The popup is built once and cached in typeSelectPop, so later file choosers reuse it. Album
     * and camera start activities whose results come back through onActivityResult, and cancel
     * answers the page with null.
     */
    fun openFileChoose() {
        if (typeSelectPop == null) {
            val bottomActionSelectPop = BottomActionSelectPop(this)
            bottomActionSelectPop.firstActionStr = "相 册"
            bottomActionSelectPop.secondActionStr = "拍 照"
            bottomActionSelectPop.onFirstAction = {
                selectPictureUtil.fromAlbum()
            }

            bottomActionSelectPop.onSecondAction = {
                selectPictureUtil.fromCamera()
            }

            bottomActionSelectPop.onCancelAction = {
                mFilePathCallback?.onReceiveValue(null)
            }
            typeSelectPop = XPopup.Builder(this).asCustom(bottomActionSelectPop)
                .show()
        } else {
            typeSelectPop?.show()
        }
    }

    /**
     * Returns true when the URL was handled natively. The checks run in this order: the close-page
     * URL, then tel: links, then order-detail links, then goods pages on a shop domain. Any
     * exception returns false, so the WebView loads the URL itself.
     */
    private fun handleUrlWithSystem(url: String): Boolean {
        try {
            // Only this exact string closes the page. The method still returns true, so the URL is
            // not loaded.
            if (url == "dengcom://type=100") {    // 关闭当前页面
                try {
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            if (url.contains("tel:")) {//当前webView无法处理打电话
                //首先使用正则表达式将tel:去除，单独提取出电话号码
                val p = Pattern.compile("tel:[\\d]+")
                val matcher = p.matcher(url)
                if (matcher.find()) {
                    // For "tel:12345" the match is "tel:12345"; splitting on "tel:" gives ["",
                    // "12345"], so tel[1] is "12345".
                    val tel = matcher.group(0)?.split(Regex("tel:"))
                    if (null != tel && tel.size > 1) {
                        PageRouting.toCallPhone(this, tel[1])
                        return true
                    }
                }
            } else if (url.contains("/order/detail/?oid=")) {
                val p = Pattern.compile("oid=[\\d]+")
                val matcher = p.matcher(url)
                if (matcher.find()) {
                    // For ".../order/detail/?oid=678&x=1" the match is "oid=678"; the split gives
                    // ["", "678"], so "678" is passed to PageRouting.toOrderChild.
                    val orderId = matcher.group(0)?.split(Regex("oid="))
                    if (null != orderId && orderId.size > 1) {
                        PageRouting.toOrderChild(this, orderId[1])
                        return true
                    }
                }
            } else {
                val regex = "https?://([a-zA-Z0-9\\-_]+\\.)+shop\\.[a-zA-Z]{2,5}/?.*"
                if (Pattern.matches(regex, url)) {
                    val p = Pattern.compile("\\d+.htm")
                    val matcher = p.matcher(url)
                    if (matcher.find()) {
                        // "123.htm" splits into ["123", ""], so goodsId[0] is "123".
                        val goodsId = matcher.group(0)?.split(Regex(".htm"))
                        if (null != goodsId && goodsId.isNotEmpty()) {
                            PageRouting.toGoodsDetailActivity(this, goodsId[0])
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    private fun buildImUrl() {
        if (NetConfig.isTestEnv) {
            imBaseUrl = imTestBaseUrl
        }

        val context = this
        val userToken = User.getImToken(context)
        val hxCustomer = User.getHxCustomer(context)
        // Passed as the scene parameter of the service-rooms URLs.
        val media = if (isScene) "1" else "0"

        // An empty token or no stored customer still builds a service-rooms URL, with no uuid or
        // user_id.
        if (userToken.isEmpty() || null == hxCustomer) {
            webUrl =
                "${imBaseUrl}?mt=10&mb=10&bar=1&bcolor=&scene=${media}&platform=android&back=1&from=deng_web_jxs_wap&target_type=service_rooms&token=$userToken"
        } else if (null != hxCustomer) {
            // With no chat target the page gets target_type=service_rooms. With a target it gets
            // target_type=users plus to_uuid.
            if (toUUId.isNullOrEmpty()) { //自动选择客服
                webUrl =
                    "${imBaseUrl}?mt=10&mb=10&bar=1&bcolor=&scene=${media}&platform=android&back=1&from=deng_web_jxs_wap&target_type=service_rooms&uuid=${hxCustomer.uuid}&user_id=${hxCustomer.user_id}&token=$userToken"
            } else { //带上UUid参数, 进入聊天窗口
                webUrl =
                    "${imBaseUrl}?mt=10&mb=10&bar=1&bcolor=&platform=android&back=1&from=deng_web_jxs_wap&target_type=users&to_uuid=${toUUId}&uuid=${hxCustomer.uuid}&user_id=${hxCustomer.user_id}&token=$userToken"
            }
        }

        // These are appended after the base is chosen, so they begin with &.
        if (!goodsId.isNullOrEmpty()) {
            // For goodsId "55" and orderId "9" the URL ends with "&token=t&gpid=55&orderid=9".
            webUrl += "&gpid=${goodsId}"
        }
        if (!orderId.isNullOrEmpty()) {
            webUrl += "&orderid=${orderId}"
        }

        // The token value is masked before logging; for example, "token=abc&gpid=5" is logged as
        // "token=***&gpid=5".
        LogUtil.dLog(mTAG, "webUrl>>>${webUrl.replace(Regex("token=[^&]*"), "token=***")}")
    }


    private fun callJsFunction() {
        // Posted to the WebView's message queue, so it runs after the current frame's work.
        // onResume calls it, so it also runs on the first resume, right after initData.
        findViewById<WebView>(R.id.imWebView).post {
            findViewById<WebView>(R.id.imWebView).evaluateJavascript(
                "kfxIM.handerResetConnect()", null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        callJsFunction()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtil.dLog(mTAG, "onKeyDown>>>$keyCode")
        val backList = findViewById<WebView>(R.id.imWebView).copyBackForwardList()
        if (null != backList) {
            LogUtil.dLog(mTAG, "backList>>>${backList.size}")
        }
        // The back key steps back through the WebView's history while there is any. Only when
        // there is none does the default handling run.
        return if (((keyCode == KeyEvent.KEYCODE_BACK) && findViewById<WebView>(R.id.imWebView).canGoBack())) {   //表示按返回键 时的操作
            findViewById<WebView>(R.id.imWebView).goBack()   //后退
            return true    //已处理
        } else super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.dLog(mTAG, "$requestCode")
        try {
            // Both album and camera results are turned into a file path by dealImageData. A
            // non-empty path is converted to a Uri for the page. An empty path or any exception
            // answers the page with null.
            val filePath = selectPictureUtil.dealImageData(requestCode, resultCode, data)
            if (!filePath.isNullOrEmpty()) {
                LogUtil.dLog(mTAG, filePath)
                KoFileUtil.fileToUri(this, filePath)?.let {
                    mFilePathCallback?.onReceiveValue(arrayOf(it))
                }
            } else {
                mFilePathCallback?.onReceiveValue(null)
            }
        } catch (e: Exception) {
            mFilePathCallback?.onReceiveValue(null)
            e.printStackTrace()
        }
    }
}
