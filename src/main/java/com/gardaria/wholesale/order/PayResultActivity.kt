/*
 * Shows the result of paying for one order, and polls the server until the payment is confirmed or
 * a countdown runs out. initData reads the order and payment details from the intent, requests the
 * order's type and state name in the background, and draws the "paying" state. Each onResume
 * starts a timer whose ticks call checkPayStatus, which sets payStatus to 2 on success. When the
 * timer finishes, payStatus becomes 3. Every exit goes through completePayResult.
 */
package com.gardaria.wholesale.order

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.order.OrderInfoMsg
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.noober.background.view.BLTextView
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_pay_result.*
import org.json.JSONObject

class PayResultActivity : MyBaseActivity() {

    /**
     * Owned by the activity: it is replaced on each onResume and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * When true, completePayResult finishes without navigating to the order detail page.
     */
    private var isOrderInfo = false
    /**
     * True while a checkOrderPayState request is pending, so timer ticks skip polling and requests
     * never overlap.
     */
    var checkIng = false

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_result
    }

    private var orderId: String? = ""
    private var orderNum: String? = ""
    private var moneyStr: String? = ""
    private var payTypeName: String? = ""
    /**
     * Seconds as a string. initData overwrites it from the intent, so it can become null, and then
     * the 60000 ms default applies.
     */
    private var timeOut: String? = "60"

    /**
     * 1 支付中
     * 2 支付成功
     * 3 支付失败
     */
    var payStatus = 1;

    override fun initData() {
        orderId = intent.getStringExtra("ID")
        orderNum = intent.getStringExtra("ORDER_NUM")
        moneyStr = intent.getStringExtra("money")
        payTypeName = intent.getStringExtra("Type")
        timeOut = intent.getStringExtra("TIME")
        isOrderInfo = intent.getBooleanExtra("IS_ORDER_INFO", false)
        // Runs asynchronously, so orderType and orderStateName stay empty until the response
        // arrives.
        getOrderInfo();

        updatePayStatus()
    }

    override fun onResume() {
        super.onResume()
        startCheckPayCountDown()
    }

    private fun startCheckPayCountDown() {
        // Ticks come every 1500 ms. For example, a timeOut of "30" gives 30000 ms, which is about
        // 20 ticks and so up to 20 polls.
        var countDownInterval = 1500L
        var countDown = 60000L

        if (!timeOut.isNullOrEmpty()) {
            countDown = timeOut!!.toInt() * 1000L;
        }
        // Cancelling first keeps repeated resumes from running two timers at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDown, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (!checkIng) {
                    checkPayStatus()
                }
            }

            // Runs when the full countdown ends, whether or not a poll is still pending.
            override fun onFinish() {
                // 此处表示支付失败
                payStatus = 3
                updatePayStatus()
            }
        }

        countDownTimer?.start()
    }

    /**
     * showLoading is only true for the manual refresh from bottomAction; timer polls run silently.
     */
    private fun checkPayStatus(showLoading: Boolean = false) {
        if (showLoading) {
            loading_normal.visibility = View.VISIBLE
        }
        checkIng = true;
        ApiService.getInstance()
            .checkOrderPayState(orderId, object : RequestCallBack<String>() {
                override fun onFailure(e: Throwable?) {
                    checkIng = false;
                    if (showLoading) {
                        loading_normal.visibility = View.GONE
                    }
                }

                override fun onSuccess(t: String?) {
                    checkIng = false;
                    if (showLoading) {
                        loading_normal.visibility = View.GONE
                    }

                    try {
                        val jsonObject = JSONObject(t)
                        // optInt yields 0 when "data" is missing. Only 1 counts as paid, and any
                        // other value leaves payStatus at 1 so polling continues.
                        val payState = jsonObject.optInt("data")
                        if (payState == 1) {
                            payStatus = 2
                            updatePayStatus()
                            countDownTimer?.cancel()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun updatePayStatus() {
        when (payStatus) {
            1 -> {
                payNormalLinear.visibility = View.VISIBLE;
                payFailLinear.visibility = View.GONE;

                payStatusIcon.setImageResource(R.mipmap.pay_zhifuzhong)
                payStatusTips.text = "订单支付中..."
                normalMoney.text = moneyStr
                payTypeText.text = "支付方式：" + payTypeName
                bottomAction.text = "刷新"
            }
            2 -> {
                payNormalLinear.visibility = View.VISIBLE;
                payFailLinear.visibility = View.GONE;

                payStatusIcon.setImageResource(R.mipmap.pay_chenggong)
                payStatusTips.text = "支付成功"
                normalMoney.text = moneyStr
                payTypeText.text = "支付方式：" + payTypeName
                bottomAction.text = "查看订单"
            }
            3 -> {
                payFailLinear.visibility = View.VISIBLE;
                payNormalLinear.visibility = View.GONE;

                payStatusIcon.setImageResource(R.mipmap.pay_shibai)
                payStatusTips.text = "订单支付失败"
                normalMoney.text = moneyStr
                failMoney.text = moneyStr
                // Unlike the other states, the failure state shows the pay type name without the
                // "支付方式：" prefix.
                payTypeText.text = payTypeName
                bottomAction.text = "返回"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun setListener() {
        payAction.setOnClickListener {
            completePayResult()
        }

        // In the paying state the button forces an immediate poll with a spinner. In the success
        // and failure states it leaves the page.
        bottomAction.setOnClickListener {
            when (payStatus) {
                1->{
                    checkPayStatus(true)
                }
                2 -> {

                    completePayResult()
                }
                3 -> {
                    completePayResult()
                }
            }
        }

    }

    /**
     * super is not called, so Back always goes through completePayResult.
     */
    override fun onBackPressed() {
        completePayResult()
    }

    private fun completePayResult() {

        if (!isOrderInfo) {
            // Requires a non-null orderId, because !! throws otherwise. orderType and
            // orderStateName may still be empty if getOrderInfo has not returned.
            PageRouting.filterNavToOrderDetail(this, orderType, orderId!!, orderStateName)
        }
        // Other screens subscribed to these string events react to the payment finishing and to
        // the cart needing a reload.
        RxBus.getDefault().post("PAY_COMPLETE")
        RxBus.getDefault().post("REFRESH_CART")
        finish()
    }

    /**
     * Filled by getOrderInfo. Both stay empty if the request fails or returns a nonzero msgcode.
     */
    private var orderType = ""
    private var orderStateName = ""


    private fun getOrderInfo() {
        ApiService.getInstance().getOrderInfo(orderId, object : RequestCallBack<OrderInfoMsg>() {
            override fun onSuccess(orderInfoMsg: OrderInfoMsg) {

                // Any nonzero msgcode is treated as no data, so both fields keep their previous
                // values.
                if (orderInfoMsg.msgcode != 0) {
                    return
                }

                val order = orderInfoMsg.data
                if (order != null) {
                    orderType = order.type
                    orderStateName = order.order_state_name
                }

            }

            override fun onFailure(e: Throwable) {

            }
        })
    }

}
