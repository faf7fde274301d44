/*
 * Shows a maintenance quote in a bottom sheet and submits it. onCreate fills the labels from the
 * constructor strings and wires the close button and the price-list opener. It also adds a watcher
 * that recomputes the final-price label from the typed extra price. The commit button calls
 * maintenanceTakeOrder, which sends id_2 with the current extra-price and detail fields. On
 * success code 0 it posts on RxBus and dismisses.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.threshold.rxbus2.RxBus

class ReportPricePop(
    context: Context,
    val id_2: String,
    val type: EnumItem,
    val cPrice: String,
    val price: String,
    val ePrice: String,
    val eInfo: String
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.rPClose).setOnClickListener { dismiss() }
        if (cPrice.isNotEmpty()) {
            findViewById<TextView>(R.id.prospectPrice).text = "基础价：¥$cPrice"
            findViewById<FormLinearView>(R.id.basePrice).contentText = "¥" + cPrice
        }
        // The extra-price field is prefilled only for a positive value, so an ePrice of "0" or ""
        // leaves it as the layout defines it.
        if (ePrice.isNotEmpty() && ePrice.toDouble() > 0) {
            findViewById<FormLinearView>(R.id.extraPrice).contentText = ePrice
        }
        // eInfo is written unconditionally, even when empty.
        findViewById<FormLinearView>(R.id.extraPriceDetail).contentText = eInfo
        findViewById<TextView>(R.id.priceSheet).text = type.name + "项目报价表"
        findViewById<TextView>(R.id.reportFinal).text = "最终报价:$price"
        findViewById<TextView>(R.id.priceSheet).setOnClickListener {
            // The price-list popup is built on the first tap and cached in pricePop. Later taps
            // re-show that same instance.
            if (pricePop == null) {
                pricePop = XPopup.Builder(context).asCustom(PriceListPop(context, type)).show()
            } else {
                pricePop!!.show()
            }
        }
        // The watcher is on the inner edit field of extraPrice and is registered after the prefill
        // above, so only later edits recompute the final price.
        findViewById<FormLinearView>(R.id.extraPrice).findViewById<CusEditText>(R.id.formContent).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Final price is the base price plus the entered extra price
                    val extra = s?.toString()?.toDoubleOrNull()
                    // Unparsable or empty input leaves the label at its previous value. For
                    // example, cPrice "100" with typed "20.5" gives "120.5", while typed "20"
                    // gives "120.0" because Double.toString keeps the decimal.
                    if (extra != null && cPrice.isNotEmpty()) {
                        val fPrice: String = (extra + cPrice.toDouble()).toString()
                        findViewById<TextView>(R.id.reportFinal).text = "最终报价:$fPrice"
                    }
                }
            }
        )

        findViewById<TextView>(R.id.commitFinalPrice).setOnClickListener {
            maintenanceTakeOrder()
        }
    }

    /**
     * Both values are read from the form at tap time, so the submitted extra price is whatever is
     * typed, not the constructor's ePrice.
     */
    private fun maintenanceTakeOrder() {
        // The spinner is hidden again in both callbacks.
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        val extra = findViewById<FormLinearView>(R.id.extraPrice).contentText
        val detail = findViewById<FormLinearView>(R.id.extraPriceDetail).contentText
        ApiService.getInstance()
            .maintenanceTakeOrder(id_2, extra, detail, object : RequestCallBack<KBaseBean>() {
                override fun onFailure(e: Throwable?) {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                }

                override fun onSuccess(t: KBaseBean?) {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                    t?.let {
                        // A null response only hides the spinner. A msgcode of 0 means accepted;
                        // any other code shows the server's domsg and keeps the sheet open.
                        if (t.msgcode == 0) {
                            ToastUtil.show("报价成功")
                            // Posted on the default RxBus before dismiss, so subscribers to this
                            // string receive it while the sheet is still attached.
                            RxBus.getDefault().post("REPORD_SUCCESS")
                            dismiss()
                        } else {
                            ToastUtil.show(t.domsg)
                        }
                    }
                }
            })
    }

    /**
     * Null until the first priceSheet tap sets it.
     */
    private var pricePop: BasePopupView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_report_price
    }
}
