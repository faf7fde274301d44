/*
 * Binds each EnumItem as a selectable row showing its name, and marks the row selected when
 * hasSelect is true. On tap it marks the row selected and passes the item to the onSelect callback
 * supplied by the hosting screen.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class LogisticsSelectAdapter(context: Context?, beans: MutableList<EnumItem>?) : SolidRVBaseAdapter<EnumItem>(context, beans) {

    /**
     * Stays null until the host assigns it. Without a callback, a tap only changes the row's
     * selected state.
     */
    var onSelect: ((EnumItem?) -> Unit)? = null

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_logistics_select
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: EnumItem?, position: Int) {
        // A null holder or bean skips binding, and the row keeps whatever it showed before.
        if (holder == null || bean == null) return
        holder.itemView.isSelected = bean.hasSelect
        holder.itemView.findViewById<TextView>(R.id.logisticsText).text = bean.name
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.itemView.isSelected = true
                onSelect?.invoke(bean)
            }
        })
    }

}
