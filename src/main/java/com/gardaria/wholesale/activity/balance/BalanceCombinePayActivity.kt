/*
 * An Android screen that pays one order with account balance plus a second mini-program payment,
 * either Alipay or WeChat. It reads the order details from the launching intent and fetches the
 * order's pay types. It sorts them into balance, WeChat and Alipay entries and selects Alipay as
 * the second method by default. The user may switch the second method in a bottom sheet, then
 * enters a payment password to send the combined request. On success it opens the result page,
 * finishes, and launches the mini program from the returned data.
 */
package com.gardaria.wholesale.activity.balance

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.order.MiniProgramPayInfo
import com.gardaria.wholesale.bean.order.PayTypeList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.NetConfig
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.BottomActionSelectPop
import com.gardaria.wholesale.view.PayPwdInputPop
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_blance_combine_pay.*
import org.json.JSONException
import org.json.JSONObject

class BalanceCombinePayActivity : MyBaseActivity() {

    private var payTypeList = ArrayList<PayTypeList.PayType>()
    /**
     * Replaced by the ACCOUNT_BALANCE entry once getPayList succeeds; until then it is a freshly
     * constructed PayType.
     */
    private var balancePayType = PayTypeList.PayType() //余额支付
    private var wechatPayType = PayTypeList.PayType()
    private var alipayPayType = PayTypeList.PayType()
    private var typeSelectPop: BasePopupView? = null
    /**
     * The second method paired with the balance. selectCombineType does nothing while its value is
     * empty, so the picker only works after the pay list has loaded.
     */
    private var combinePayType = PayTypeList.PayType()//组合支付方式

    private var orderId = ""
    private var orderNum = ""
    private var moneyStr = ""
    private var payTypeName = ""
    /**
     * Overwritten by the TIME extra in initData; it is only passed on to the result page.
     */
    private var timeOut = "60"
    private var isOrderInfo = false

    /**
     * All extras are copied into fields before getPayList runs, because getPayList finishes the
     * screen when orderId is empty.
     */
    override fun initData() {
        tv_title.text = "组合支付"
        val intent = intent
        if (intent != null) {
            orderId = intent.getStringExtra("ID")
            orderNum = intent.getStringExtra("ORDER_NUM")
            moneyStr = intent.getStringExtra("money")
            payTypeName = intent.getStringExtra("Type")
            timeOut = intent.getStringExtra("TIME")
            isOrderInfo = intent.getBooleanExtra("IS_ORDER_INFO",false)

            getPayList()
        }

    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }
        changeCombinePay.setOnClickListener {
            selectCombineType()
        }
        confirmCombinePay.setOnClickListener {
            showPwdInput()
        }

    }

    /**
     * A new password popup is built on every click. Confirming hides the keyboard before sending
     * the request.
     */
    private fun showPwdInput() {
        val pop = PayPwdInputPop(this)
        pop.onConfirm = { payPwd ->
            DisplayUtil.hideKeyboard(this)
            balanceCombinePay(payPwd)
        }
        XPopup.Builder(this)
            .autoFocusEditText(true)
            .asCustom(pop)
            .show()
    }

    private fun balanceCombinePay(pwd:String) {
        showXPopupLoading()
        // The request carries both type values, so balancePayType and combinePayType must already
        // hold the loaded entries.
        ApiService.getInstance().balancePayRequest(
            balancePayType.value,
            orderId,
            pwd,
            combinePayType.value,
            object : RequestCallBack<String>() {
                // On failure only the loading dialog is closed, and the user stays on this screen
                // to retry.
                override fun onFailure(e: Throwable) {
                    dismissXPopLoading()
                }

                override fun onSuccess(res: String) {
                    dismissXPopLoading()
                    try {
                        // The reply is parsed by hand: msgcode 0 means success, domsg is the error
                        // text, and data holds the mini-program launch parameters.
                        val jsonObject = JSONObject(res)
                        val code = jsonObject.optInt("msgcode")
                        val msg = jsonObject.optString("domsg")
                        val dataObj = jsonObject.optJSONObject("data")
                        if (code == 0) {
                            try {
                                // Order matters: the result page opens and finish() is requested
                                // before the data is parsed. If Gson throws, the catch below logs
                                // it and no mini program starts, but the result page is already
                                // shown.
                                toPayResult() //支付后的结果
                                val bean = Gson().fromJson(
                                    dataObj.toString(),
                                    MiniProgramPayInfo.MiniProgramData::class.java
                                )
                                handlePayData(bean)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            ToastUtil.show(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun handlePayData(bean: MiniProgramPayInfo.MiniProgramData?) {
        if (bean == null) {
            return
        }
        // The branch follows the method the user selected locally, not any field in the returned
        // data.
        when (combinePayType.value) {
            "WECHAT_MINI_DLB" -> callWeChatDLB(bean)
            "ALIPAY_MINI_DLB" -> callAliPayDLB(bean)
            else -> ToastUtil.show("暂不支持该支付类型")
        }
    }

    private fun selectCombineType() {
        val paytype = combinePayType.value
        if (paytype.isEmpty()) {
            return
        }
        // The sheet is built once and cached. Its labels are "name(description)", fixed at first
        // build, so later opens reuse the same text.
        if (typeSelectPop == null) {
            val pop = BottomActionSelectPop(this)
            pop.firstActionStr = alipayPayType.name + "(" + alipayPayType.description + ")"
            pop.secondActionStr = "" + wechatPayType.name + "(" + wechatPayType.description + ")"
            pop.onFirstAction = {
                combinePayType = alipayPayType
                updatePayTypeView()
            }
            pop.onSecondAction = {
                combinePayType = wechatPayType
                updatePayTypeView()
            }
            val xpopup = XPopup.Builder(this)
                .asCustom(pop)
                .show()
            typeSelectPop = xpopup
        } else {
            typeSelectPop!!.show()
        }
    }

    /**
     * Opens the returned URL with a VIEW intent in a new task. Any exception, such as no app
     * handling the URL, is shown as a toast with its message.
     */
    private fun callAliPayDLB(params: MiniProgramPayInfo.MiniProgramData?) {
        if (params == null) {
            return
        }
        try {
            val url = Uri.parse(params.url)
            val appIntent = Intent()
            appIntent.data = url
            appIntent.action = "android.intent.action.VIEW"
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(appIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showToast("调起支付宝小程序异常：" + e.message)
        }
    }

    /**
     * Launches the WeChat mini program named by original_id at the given path. The return value of
     * sendReq is not checked.
     */
    private fun callWeChatDLB(params: MiniProgramPayInfo.MiniProgramData?) {
        if (params == null) {
            return
        }
        try {
            val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = params.original_id // 填小程序原始id
            req.path = params.path //拉起小程序页面的路径
            // Per the existing comment, 1 targets the test build of the mini program and 0 the
            // released one.
            if (NetConfig.isTestEnv) {
                //测试环境用 1，正式环境用 0
                req.miniprogramType = 1
            } else {
                req.miniprogramType = 0
            }
            wxApi.sendReq(req)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            showToast("调起微信小程序异常：" + e.message)
        }
    }

    private fun getPayList() {
        // Without an order id nothing can be fetched, so the screen closes right away.
        if (orderId.isEmpty()) {
            showToast("订单id为空")
            finish()
            return
        }
        showXPopupLoading()
        ApiService.getInstance().getPayList(orderId,
            object : RequestCallBack<PayTypeList?>() {
                override fun onFailure(e: Throwable) {
                    dismissXPopLoading()
                }

                override fun onSuccess(res: PayTypeList?) {
                    dismissXPopLoading()
                    // A null result only closes the loading dialog, which leaves the screen
                    // showing no pay types.
                    if (res != null) {
                        if (res.msgcode == 0) {
                            payTypeList = res.data
                            if (payTypeList.isEmpty()) {
                                showToast("暂无数据")
                                finish()
                            } else {
                                // Only three values are recognised and all others are ignored. If
                                // a value appears twice, the later entry wins.
                                for (payType in payTypeList) {
                                    if ("WECHAT_MINI_DLB" == payType.value) {
                                        wechatPayType = payType
                                    } else if ("ALIPAY_MINI_DLB" == payType.value) {
                                        alipayPayType = payType
                                    } else if ("ACCOUNT_BALANCE" == payType.value) {
                                        balancePayType = payType
                                    }
                                }
                                // If no ALIPAY_MINI_DLB entry came back, this is still the
                                // initially constructed PayType.
                                combinePayType = alipayPayType
                                updatePayTypeView()
                            }
                        } else {
                            showToast(res.domsg)
                            finish()
                        }
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayTypeView() {
        ImageLoaderUtil.show(this, balancePayType.image, balanceIcon)
        balanceTypeName.text = balancePayType.name
        balanceDesc.text = "可用余额"+balancePayType.money
        balanceDescMoney.text = "¥"+balancePayType.pay_money


        ImageLoaderUtil.show(this, combinePayType.image, combineIcon)
        combinePayName.text=combinePayType.name
        combinePayDesc.text=combinePayType.description
        // The amount for the second method is read from the balance entry's combined_pay_money, so
        // it stays the same when the user switches between Alipay and WeChat.
        combinePayMoney.text = "¥"+balancePayType.combined_pay_money

    }

    /**
     * 支付后的结果
     */
    private fun toPayResult() {
        PageRouting.toPayResult(
            this,
            orderId,
            orderNum,
            moneyStr, payTypeName,
            timeOut,
            isOrderInfo
        )
        // Other screens can subscribe to this string event to react to the combined payment. The
        // activity then closes itself.
        RxBus.getDefault().post("combinePayComplete")
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blance_combine_pay
    }
}
