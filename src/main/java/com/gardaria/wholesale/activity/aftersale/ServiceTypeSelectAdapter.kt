/*
 * Binds service-type rows that show a name, description and icon. A tapped row's bean is passed to
 * the onTypeSelect callback, and no selection is tracked here. A row counts as enabled only when
 * isenabled equals 1, and the last row hides its divider.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class ServiceTypeSelectAdapter constructor(context: Context?, beans: List<EnumItem>?) :
    SolidRVBaseAdapter<EnumItem>(context, beans) {
    /**
     * The owner sets this callback; while it is null, taps do nothing.
     */
    var onTypeSelect : ((EnumItem)-> Unit)?= null
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: EnumItem?, position: Int) {
        holder?.let {
            if (bean != null) {
                with(it) {
                    itemView.findViewById<TextView>(R.id.tText).text = bean.name
                    itemView.findViewById<TextView>(R.id.desText).text = bean.desc
                    setImageUrl(R.id.typeIcon,bean.icon)
                    // Any other value, such as 0 or 2, marks both the row container and its title
                    // as disabled.
                    itemView.findViewById<LinearLayout>(R.id.reissueLinear).isEnabled = bean.isenabled == 1
                    itemView.findViewById<TextView>(R.id.tText).isEnabled = bean.isenabled == 1
                    itemView.findViewById<LinearLayout>(R.id.reissueLinear).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            onTypeSelect?.invoke(bean)
                        }

                    })
                }
            }
            // Both branches are set because a recycled view keeps its old visibility. INVISIBLE
            // keeps the space the divider takes up.
            if (position == itemCount-1){
                it.itemView.findViewById<View>(R.id.divideView).visibility = View.INVISIBLE
            } else {
                it.itemView.findViewById<View>(R.id.divideView).visibility = View.VISIBLE
            }

        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_service_type_select
    }
}
