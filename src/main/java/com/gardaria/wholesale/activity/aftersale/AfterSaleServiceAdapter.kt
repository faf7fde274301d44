/*
 * Binds each AfterServiceOrderData to a row and nests a child list of the order's goods. The type
 * set by setType decides which time and state the row shows. That type is also handed to each
 * ChildSaleServiceAdapter together with the whole order.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * One row per order: the order header and its goods, listed by ChildSaleServiceAdapter with the
 * same type ("ApplyService" or a detail state).
 */
class AfterSaleServiceAdapter(context: Context?, beans: MutableList<AfterServiceOrder.AfterServiceOrderData>?) :
    SolidRVBaseAdapter<AfterServiceOrder.AfterServiceOrderData>(context, beans) {

    /**
     * Empty until setType is called. Any value other than ApplyService takes the
     * posttime/servicestate branch, and a change shows only on the next bind.
     */
    private var type = ""

    fun setType(type: String) {
        this.type = type
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_after_sale_service
    }

    override fun onBindDataToView(holder: SolidRVBaseAdapter<AfterServiceOrder.AfterServiceOrderData>.SolidCommonViewHolder?, bean: AfterServiceOrder.AfterServiceOrderData?, position: Int) {
        if (holder == null || bean == null) return
        holder.itemView.findViewById<TextView>(R.id.orderNumber).text = "订单编号：${bean.ordernumber}"
        holder.itemView.findViewById<TextView>(R.id.orderTime).text = if (type == "ApplyService") bean.ordertime else bean.posttime
        // A missing state object, or a null name, leaves the state text empty.
        holder.itemView.findViewById<TextView>(R.id.orderState).text =
            (if (type == "ApplyService") bean.orderstate?.name else bean.servicestate?.name) ?: ""
        // A fresh child adapter over a mutable copy of the goods list is made on every bind, so
        // rows never share child data.
        val childAdapter = ChildSaleServiceAdapter(mContext, bean.ordergoodslist.toMutableList())
        childAdapter.type = type
        childAdapter.orderInfo = bean
        with(holder.itemView.findViewById<RecyclerView>(R.id.childRv)) {
            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false
            adapter = childAdapter
        }
    }
}
