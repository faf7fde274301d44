/*
 * A bottom popup that fetches the maintenance price list for one service type and shows each item
 * as a form row. onCreate titles the sheet from the type's name and starts the request. It also
 * wires both close controls to dismiss and the retry area to request again. The callback hides the
 * loading indicator either way and shows the retry area only on failure. On success it fills the
 * list, routes to login or shows the server message.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.bean.maintain.MaintenancePriceList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.core.BottomPopupView

class PriceListPop(context: Context, val type: EnumItem) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.priceTitle).setText(type.name + "服务项目")
        getMaintenancePrice(type.enum)
        findViewById<TextView>(R.id.conPrice).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.pListClose).setOnClickListener { dismiss() }
        findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener { getMaintenancePrice(type.enum) }
    }

    /**
     * A null enum returns before the loading indicator is shown, so nothing changes on screen.
     */
    private fun getMaintenancePrice(type: String?) {
        if (type == null) return
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().getMaintenancePrice(type, object : RequestCallBack<MaintenancePriceList>() {
            override fun onSuccess(t: MaintenancePriceList?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.GONE
                if (t != null) {
                    // Only code 0 fills the list. Any other code except the login one shows domsg
                    // as a toast. A null response only hides the loading and retry views.
                    when (t.msgcode) {
                        0 -> setMaintainServiceList(t.data)
                        8100001 -> PageRouting.toLogin(context)
                        else -> ToastUtil.show(t.domsg)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            }
        })
    }

    /**
     * A new layout manager and adapter are set on every success, so a retry replaces the earlier
     * list rather than appending to it.
     */
    private fun setMaintainServiceList(data: ArrayList<MaintenancePriceList.MtPriceItem>) {
        findViewById<RecyclerView>(R.id.priceRv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.priceRv).adapter = PriceListAdapter(context, data)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_price_list

    inner class PriceListAdapter(cxt: Context?, beans: MutableList<MaintenancePriceList.MtPriceItem>?) :
            SolidRVBaseAdapter<MaintenancePriceList.MtPriceItem>(cxt, beans) {

        /**
         * Null beans or holders bind nothing. A price of 120 shows as "¥120" beside its info text.
         */
        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: MaintenancePriceList.MtPriceItem?, position: Int) {
            bean?.let {
                holder?.apply {
                    this.getView<FormLinearView>(R.id.priceItem).titleText = it.info
                    this.getView<FormLinearView>(R.id.priceItem).contentText = "¥" + it.price
                }
            }
        }

        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_price_list

    }
}
