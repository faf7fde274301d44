/*
 * Shows one order line's shipment. Everything except the trace comes from intent extras set by the
 * caller; the trace comes from a request keyed on the order-goods id. initData fills the header
 * fields and the optional pictures, gives the trace list its layout manager and then starts the
 * request. The adapter is set only once the server answers with code 0. Tapping the tracking
 * number copies it to the clipboard.
 */
package com.gardaria.wholesale.activity.logistics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.maintain.MaintainImgAdapter
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.order.LogisticsInfo
import com.gardaria.wholesale.bean.order.LogisticsItem
import com.gardaria.wholesale.bean.order.OrderLogisticsInfo
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack

/**
 * 查看物流：订单商品行的物流公司、单号、配置说明和图片，以及order/logisticsinfo返回的物流轨迹
 */
class LogisticsInfoActivity : MyBaseActivity() {

    private var orderGoodsId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_info
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "查看物流"
        orderGoodsId = intent.getStringExtra("LOGISTICS_ORDERGOODSID")
        // Each missing extra shows as just its label; for example, a null company name gives
        // "物流公司：".
        findViewById<TextView>(R.id.logisticsName).text = "物流公司：" + (intent.getStringExtra("LOGISTICS_LOGISTICSNAME") ?: "")
        findViewById<TextView>(R.id.logisticsNumber).text = "物流单号：" + (intent.getStringExtra("LOGISTICS_LOGISTICSNUMBER") ?: "")
        findViewById<TextView>(R.id.logisticsOrderNumber).text = "订单编号：" + (intent.getStringExtra("LOGISTICS_ORDERNUMBER") ?: "")
        findViewById<TextView>(R.id.logisticsTime).text = intent.getStringExtra("LOGISTICS_TIME_TEXT") ?: ""
        val info = intent.getParcelableExtra<OrderLogisticsInfo>("LOGISTICS_INFO")
        findViewById<TextView>(R.id.logisticsRem).text = info?.rem ?: ""
        // The picture strip is made visible only when the info carries at least one picture;
        // otherwise it keeps the layout's own visibility.
        if (info != null && info.pics.isNotEmpty()) {
            with(findViewById<RecyclerView>(R.id.logisticsPicRv)) {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@LogisticsInfoActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = MaintainImgAdapter(this@LogisticsInfoActivity, info.pics.toMutableList())
            }
        }
        // The layout manager is set before the request, so the list can take its adapter as soon
        // as the answer arrives.
        findViewById<RecyclerView>(R.id.logisticsTraceRv).layoutManager = LinearLayoutManager(this)
        getLogisticsInfo()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.logisticsNumber).setOnClickListener {
            // Copies the raw extra, not the labelled text shown in the view. With no number extra
            // the tap does nothing.
            val number = intent.getStringExtra("LOGISTICS_LOGISTICSNUMBER") ?: return@setOnClickListener
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.primaryClip = ClipData.newPlainText("logistics", number)
            showToast("已复制物流单号")
        }
    }

    private fun getLogisticsInfo() {
        // Without an order-goods id no request is made, no loading pop-up shows, and the trace
        // list stays without an adapter.
        if (orderGoodsId.isNullOrEmpty()) return
        showXPopupLoading()
        ApiService.getInstance().getLogisticsInfo(orderGoodsId, object : RequestCallBack<LogisticsInfo>() {
            override fun onSuccess(t: LogisticsInfo?) {
                dismissXPopLoading()
                t ?: return
                when (t.msgcode) {
                    // Null trace data gives an adapter over an empty list rather than no adapter.
                    0 -> findViewById<RecyclerView>(R.id.logisticsTraceRv).adapter = TraceAdapter(this@LogisticsInfoActivity, t.data ?: arrayListOf())
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                showToast("网络不给力!")
            }
        })
    }

    /**
     * One row per trace step, newest first as the server sends them; the first row is selected.
     */
    class TraceAdapter(context: Context?, beans: MutableList<LogisticsItem>?) : SolidRVBaseAdapter<LogisticsItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_logistics_trace

        override fun onBindDataToView(holder: SolidRVBaseAdapter<LogisticsItem>.SolidCommonViewHolder?, bean: LogisticsItem?, position: Int) {
            if (holder == null || bean == null) return
            // Set on every bind, not only for the first row, so a recycled row that was once first
            // loses its selected state.
            holder.itemView.isSelected = position == 0
            holder.setText(R.id.traceTime, bean.time)
            holder.setText(R.id.traceContent, bean.content)
        }
    }
}
