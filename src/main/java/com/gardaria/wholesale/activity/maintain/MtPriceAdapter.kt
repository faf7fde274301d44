/*
 * Lists maintenance price entries in item_mtprice rows, each row showing only the entry's info
 * text.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.maintain.MaintenancePriceList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MtPriceAdapter(context: Context?, beans: MutableList<MaintenancePriceList.MtPriceItem>?) : SolidRVBaseAdapter<MaintenancePriceList.MtPriceItem>(context, beans) {

    var onItemSelect: (()->Unit) ? = null


    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_mtprice



    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: MaintenancePriceList.MtPriceItem?, position: Int) {

        // Rows with a null holder or bean are left unbound.
        if(holder != null && bean != null){

            holder.setText(R.id.mtPriceText,bean.info)

        }

    }

}
