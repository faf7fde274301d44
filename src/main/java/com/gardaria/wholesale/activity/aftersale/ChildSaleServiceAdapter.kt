/*
 * Binds the goods rows of an after-sale order into a list, choosing between two modes by the
 * `type` string. When `type` is "ApplyService", each row shows the purchased quantity, an optional
 * tips strip and an apply button that opens the service-type screen. Any other value, including
 * the default empty string, shows the applied quantity from `orderInfo` and a details button.
 * `type` and `orderInfo` are set on the adapter, and both modes launch activities with the row's
 * goods bean in the "DATA" extra.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class ChildSaleServiceAdapter(context: Context?, beans: MutableList<AfterServiceOrder.OrderGoods>?) : SolidRVBaseAdapter<AfterServiceOrder.OrderGoods>(context, beans) {
    var type = ""
    var isExpand = false
    var orderInfo: AfterServiceOrder.AfterServiceOrderData? = null
    override fun onBindDataToView(holder: SolidRVBaseAdapter<AfterServiceOrder.OrderGoods>.SolidCommonViewHolder?, bean: AfterServiceOrder.OrderGoods?, position: Int) {
        // A null holder or bean returns before anything is bound, so the row keeps whatever views
        // it showed before.
        if (holder == null || bean == null) return
        holder.setImageUrl(R.id.goodsImage, bean.image)
        holder.itemView.findViewById<TextView>(R.id.goodsName).text = bean.goodsname
        holder.itemView.findViewById<TextView>(R.id.busName).text = "型号：${bean.busnumber}"
        holder.itemView.findViewById<TextView>(R.id.goodsSku).text = StringUtil.getSkuValue(bean.skuname)

        // Visibility is set in both branches because a recycled row keeps the state of the goods
        // it showed last.
        if (bean.isshowcustomerservice == 1)
            holder.itemView.findViewById<TextView>(R.id.actionFirst).visibility = View.VISIBLE
        else
            holder.itemView.findViewById<TextView>(R.id.actionFirst).visibility = View.GONE
        // The listener is set on every bind so it uses the current row's bean and not one captured
        // by an earlier bind.
        holder.itemView.findViewById<TextView>(R.id.actionFirst).setOnClickListener {
            PageRouting.toContactService(mContext, bean.brandid, orderId = bean.orderid)
        }
        //订单能否申请
        if (type == "ApplyService") {
            holder.itemView.findViewById<TextView>(R.id.goodsNum).text = "购物数：${bean.number}件"
            if (bean.allowapplyservice == 1)
                holder.itemView.findViewById<TextView>(R.id.actionSecond).visibility = View.VISIBLE
            else
                holder.itemView.findViewById<TextView>(R.id.actionSecond).visibility = View.GONE
            val serviceOrder = bean.serviceorder
            if (serviceOrder != null) {
                // The tips row is hidden when desc is empty or when serviceorder itself is null.
                if (serviceOrder.desc.isNotEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tipsTx).text = serviceOrder.desc
                    holder.itemView.findViewById<LinearLayout>(R.id.tipsLinear).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.tipsLinear).setOnClickListener {
                        toServiceDetail(serviceOrder.id, bean)
                    }
                } else
                    holder.itemView.findViewById<LinearLayout>(R.id.tipsLinear).visibility = View.GONE

            } else
                holder.itemView.findViewById<LinearLayout>(R.id.tipsLinear).visibility = View.GONE
            // The apply-mode text, background and color are set on every bind, because a recycled
            // row may still carry the grey details-mode styling.
            holder.itemView.findViewById<TextView>(R.id.actionSecond).text = "申请售后"
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setBackgroundResource(R.drawable.stroke_primary_3)
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setOnClickListener {
                val intent = Intent(mContext, AfterSaleTypeSelectActivity::class.java)
                // Order-level fields are copied into the goods bean when the button is clicked,
                // which changes the list item itself. If `orderInfo` is null, the bean is sent as
                // it is.
                orderInfo?.let {
                    bean.ordernumber = it.ordernumber
                    bean.consignee = it.consignee
                    bean.address = it.address
                    bean.ordertime = it.ordertime
                    bean.phone = it.phone
                }
                intent.putExtra("DATA", bean)
                mContext.startActivity(intent)
            }
        } else {
            // In this mode the count, and the detail id at the click below, come from `orderInfo`
            // and not from the goods bean.
            holder.itemView.findViewById<TextView>(R.id.goodsNum).text = "申请数：${orderInfo?.number}件"
            holder.itemView.findViewById<TextView>(R.id.actionSecond).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setBackgroundResource(R.drawable.stroke_grey_3)
            holder.itemView.findViewById<TextView>(R.id.actionSecond).text = "售后详情"
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setTextColor(ContextCompat.getColor(mContext, R.color.black_66))
            holder.itemView.findViewById<TextView>(R.id.actionSecond).setOnClickListener {
                toServiceDetail(orderInfo?.id, bean)
            }
        }
    }

    /**
     * Opens the service detail screen with the id under "ID" and the goods bean under "DATA". The
     * id comes from `serviceorder.id` in apply mode and from `orderInfo.id` in details mode.
     */
    private fun toServiceDetail(id: String?, bean: AfterServiceOrder.OrderGoods) {
        val intent = Intent(mContext, AfterSaleServiceDetailActivity::class.java)
        intent.putExtra("ID", id)
        intent.putExtra("DATA", bean)
        mContext.startActivity(intent)
    }

    /**
     * Every row uses the same layout whatever `viewType` is.
     */
    override fun getItemLayoutID(viewType: Int) = R.layout.include_after_sale_goods_item
}
