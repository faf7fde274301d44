/*
 * RecyclerView adapter that inflates item_area_order for each string in the list it is given,
 * through the shared SolidRVBaseAdapter base.
 */
package com.gardaria.wholesale.order.area

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class AreaOrderAdapter(context: Context?, beans: MutableList<String>?) : SolidRVBaseAdapter<String>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_area_order

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: String?, position: Int) {

    }
}
