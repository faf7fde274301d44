/*
 * Binds EnumItem rows as independent toggles. Each tap flips only its own bean's hasSelect, so any
 * number of service types can be selected at once.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class ServiceTypeAdapter constructor(context: Context?, beans: List<EnumItem>?) :
    SolidRVBaseAdapter<EnumItem>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: EnumItem?, position: Int) {
        holder?.let {
            if (bean != null) {
                with(it) {
                    // This is set again on every bind because a recycled view keeps the previous
                    // item's selected state.
                    itemView.findViewById<TextView>(R.id.sTypeText).isSelected = bean.hasSelect
                    itemView.findViewById<TextView>(R.id.sTypeText).text = bean.name
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            bean.hasSelect = !bean.hasSelect
                            // Updates this row's text view directly instead of notifying the
                            // adapter, since no other item's state changes.
                            itemView.findViewById<TextView>(R.id.sTypeText).isSelected = bean.hasSelect
                        }

                    })
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_service_type
    }
}
