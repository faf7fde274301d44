/*
 * Binds each OrderState as a selectable label in a single-choice filter list. Tapping an
 * unselected row marks only that row selected across mBeans, reports it through onSelect and
 * refreshes every row. Tapping the row that is already selected does nothing, so once a state is
 * picked one state always stays chosen.
 */
package com.gardaria.wholesale.activity.order.my

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.order.OrderState
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class OrderStateFilterAdapter(context: Context?, beans: List<OrderState>?) :
    SolidRVBaseAdapter<OrderState>(context, beans) {

    /**
     * Callback set by the owner; it fires only when the selection actually moves to a different
     * row.
     */
    var onSelect: ((OrderState) -> Unit)? = null

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: OrderState?,
        position: Int
    ) {
        if (holder != null && bean != null) {
            holder.itemView.findViewById<TextView>(R.id.orderStateName).text = bean.name
            holder.itemView.findViewById<TextView>(R.id.orderStateName).isSelected = bean.isSelect
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    if (!bean.isSelect){
                        for (i in 0 until mBeans!!.size){
                            mBeans!![i].isSelect = position == i
                        }
                        onSelect?.invoke(bean)
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_order_state_filter
    }
}
