/*
 * Binds each customer record to a list row showing phone, contact name and address, and opens that
 * customer's detail page when the row is tapped.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.maintain.MaintainCustomerList.CustomerItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MaintainConsumerdapter(context: Context?, beans: MutableList<CustomerItem>?) : SolidRVBaseAdapter<CustomerItem>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: CustomerItem?, position: Int) {
        holder?.let {
            bean?.let { item ->
                it.setText(R.id.consumerPhone, bean.phone)
                it.setText(R.id.consumerName, bean.contacts)
                // Province, city and address are joined with no separator after the label, and a
                // null part would appear as the text "null".
                it.setText(R.id.consumerAddress, "地址:${bean.province}${bean.city}${bean.address}")
                // The listener captures this row's item, so each recycled row opens the record it
                // currently shows.
                it.itemView.setOnClickListener {
                    PageRouting.toMaintainConsumerInfo(mContext, item)
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_maintain_consumer
    }
}
