/*
 * A bottom popup that shows a quote breakdown and can open the price list for the same type.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.im.EnumItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class ReportPriceDetailPop(context: Context, val id_2: String, val type: EnumItem, val cPrice: String, val price: String, val ePrice: String, val eInfo: String) : BottomPopupView(context) {
    private var pricePop: BasePopupView? = null
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.confirmPrice).setOnClickListener { dismiss() }

        // An empty price leaves the row's own content. An extra price of "0" or "-5" is also
        // skipped, since only values above zero are shown.
        if (cPrice.isNotEmpty()) {
            findViewById<FormLinearView>(R.id.comPrice).contentText = "¥" + cPrice
        }
        if (ePrice.isNotEmpty() && ePrice.toDouble() > 0) {
            findViewById<FormLinearView>(R.id.extraPrice).contentText = "¥" + ePrice
        }
        // The extra info is always set, even when it is empty.
        findViewById<FormLinearView>(R.id.extraPriceDetail).contentText = eInfo
        findViewById<TextView>(R.id.finalKPrice).setText("最终报价:¥" + price)
        findViewById<TextView>(R.id.priceSheet).setText(type.name + "项目报价表")

        findViewById<LinearLayout>(R.id.checkMaintainLinear).setOnClickListener {
            // The price list popup is built on the first click, and later clicks show that same
            // popup again instead of building another.
            if (pricePop == null) {
                pricePop = XPopup.Builder(context).asCustom(PriceListPop(context, type)).show()
            } else {
                pricePop!!.show()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_report_price_detail


}
