/*
 * Binds each StatisticsItem to a row from the item_statistic_day layout, used for every view type:
 * the item's title goes into sDate and its money into sMoney. A null bean leaves the row's views
 * as they were.
 */
package com.gardaria.wholesale.home

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.member.StatisticsItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class DayStatisticAdapter(context: Context?, beans: MutableList<StatisticsItem>?) :
    SolidRVBaseAdapter<StatisticsItem>(context, beans) {
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: StatisticsItem?,
        position: Int
    ) {
        bean?.let {
            holder?.setText(R.id.sDate, it.title)
            holder?.setText(R.id.sMoney, it.money)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_statistic_day
    }
}
