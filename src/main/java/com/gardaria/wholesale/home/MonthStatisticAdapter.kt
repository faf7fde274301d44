/*
 * Shows one row per StatisticsItem with its title and money, and opens a seven-column day grid
 * with its week header under any row whose hasSelect flag is set. Tapping a row that has children
 * flips its own flag, clears the flag on every other row and redraws the list, so at most one row
 * stays open after a tap. Tapping a row with an empty childList calls onMonthItemSelect instead.
 */
package com.gardaria.wholesale.home

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.member.StatisticsItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MonthStatisticAdapter(context: Context?, beans: MutableList<StatisticsItem>?) : SolidRVBaseAdapter<StatisticsItem>(context, beans) {

    /**
     * Receives the tapped item and its position; while it is null, taps on rows without children
     * do nothing.
     */
    var onMonthItemSelect : ((StatisticsItem,Int)->(Unit))? = null

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_statistic_month
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: StatisticsItem?, position: Int) {
        bean?.let {item->
            holder?.setText(R.id.statisticTitle,item.title)
            holder?.setText(R.id.statisticValueText,item.money)
            val open = holder?.getView<ImageView>(R.id.statisticIvSelect)

            val rv = holder?.getView<RecyclerView>(R.id.statisticDayRv)
            val weekLinear = holder?.getView<LinearLayout>(R.id.weekLinear)

            open?.isSelected = item.hasSelect
            // The open state is read from the bean rather than the view, so a recycled holder is
            // reset to match the item it now shows.
            if (item.hasSelect){
                rv?.visibility = View.VISIBLE
                weekLinear?.visibility = View.VISIBLE

                // A new layout manager and DayStatisticAdapter are built on every bind of an open
                // row; seven columns line the days up under the week header.
                rv?.layoutManager = GridLayoutManager(mContext,7)
                rv?.adapter = DayStatisticAdapter(mContext,item.childList)
            }else{
                rv?.visibility = View.GONE
                weekLinear?.visibility = View.GONE
            }
            holder?.itemView?.setOnClickListener {
                // Months with days toggle their own expansion and collapse all others
                if (item.childList.isNotEmpty()){
                    for (i in 0 until allData.size){
                        if (i==position){
                            // The new value comes from item.hasSelect as it stood before the tap,
                            // so an open row closes and a closed row opens.
                            allData[i].hasSelect = !item.hasSelect
                        }else{
                            allData[i].hasSelect = false
                        }
                    }
                    // The whole list is redrawn because up to two rows can change, the old open
                    // row and the tapped one.
                    notifyDataSetChanged()
                }else{
                    onMonthItemSelect?.invoke(item,position)
                }
            }
        }
    }
}
