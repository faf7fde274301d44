/*
 * Binds each TimeItem as a toggleable label in a filter list. A tap flips the tapped item, and if
 * it became selected every other item is cleared. Unlike the state filter, a row can also be
 * deselected, leaving none chosen. The item is then passed to onSelectChange and all rows are
 * refreshed.
 */
package com.gardaria.wholesale.activity.order.my

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.order.TimeItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class OrderTimeFilterAdapter(context: Context?, beans: List<TimeItem>?) :
    SolidRVBaseAdapter<TimeItem>(context, beans) {
    /**
     * Receives the tapped item after its flag has changed, so the listener reads isSelect to tell
     * a pick from a clear.
     */
    var onSelectChange: ((TimeItem) -> Unit)? = null

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: TimeItem?,
        position: Int
    ) {
        if (holder != null && bean != null) {
            holder.itemView.findViewById<TextView>(R.id.orderStateName).text = bean.title
            holder.itemView.findViewById<TextView>(R.id.orderStateName).isSelected = bean.isSelect
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bean.isSelect = !bean.isSelect
                    if (bean.isSelect) {
                        for (i in 0 until mBeans!!.size) {
                            if (position != i) {
                                mBeans!![i].isSelect = false
                            }
                        }
                    }
                    onSelectChange?.invoke(bean)
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_order_state_filter
    }
}
