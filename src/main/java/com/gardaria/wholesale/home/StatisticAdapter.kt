/*
 * Lists yearly statistics rows where at most one row with months is expanded at a time, showing
 * its months in a nested list. Each bind sets the row's title, amount and selected icon from
 * hasSelect. A selected row builds a MonthStatisticAdapter over its childList and hands on
 * onMonthItemSelect so month taps reach this adapter's caller. A tap on a row with months changes
 * hasSelect across all rows and rebinds everything. A tap on a row without months goes to
 * onYearSelect instead.
 */
package com.gardaria.wholesale.home

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.member.StatisticsItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class StatisticAdapter(context: Context?, beans: MutableList<StatisticsItem>?) : SolidRVBaseAdapter<StatisticsItem>(context, beans) {

    /**
     * Set to the position of the expanded row whenever it is bound. Collapsing a row does not
     * reset it.
     */
    var curOpenYearPosition = 0
    // 选中展开到某个月份
    var onMonthItemSelect: ((item: StatisticsItem, position: Int) -> Unit)? = null
    // 选中展开到某一年
    var onYearSelect: ((item: StatisticsItem, position: Int) -> Unit)? = null

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_statistic
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: StatisticsItem?, position: Int) {
        holder?.run {
            bean?.run {
                setText(R.id.statisticTitle, this.title)
                setText(R.id.statisticValueText, this.money)
                val selectIcon = holder.getView<ImageView>(R.id.statisticIvSelect)
                val monthRv = holder.getView<RecyclerView>(R.id.statisticMonthRv)
                selectIcon.isSelected = this.hasSelect
                // A new month adapter is made on every bind of an expanded row, so rebinding
                // rebuilds the nested list.
                if (this.hasSelect) {
                    curOpenYearPosition = position
                    // 显示子视图Rv
                    monthRv.visibility = View.VISIBLE
                    monthRv.layoutManager = LinearLayoutManager(mContext)
                    val monthStatisticAdapter = MonthStatisticAdapter(mContext, childList)
                    monthStatisticAdapter.onMonthItemSelect = onMonthItemSelect
                    monthRv.adapter = monthStatisticAdapter
                } else {
                    monthRv.visibility = View.GONE
                }

                holder.itemView.setOnClickListener {
                    // Rows with an empty childList never expand and only report the tap through
                    // onYearSelect.
                    if (childList.isNotEmpty()) {
                        for (i in 0 until allData.size) {
                            if (i == position) {
                                // Tapping the open row collapses it, and tapping another row opens
                                // that one. For rows 0 to 2 with row 1 open, tapping row 2 selects
                                // it and clears rows 0 and 1, along with every month under them.
                                allData[i].hasSelect = !this.hasSelect
                            } else {
                                allData[i].hasSelect = false
                                if (allData[i].childList.isNotEmpty()) {
                                    allData[i].childList.forEach {
                                        it.hasSelect = false
                                    }
                                }
                            }
                        }
                        // A full rebind is needed because the selection of any row may have
                        // changed.
                        notifyDataSetChanged()
                    } else {
                        // 没有子集
                        onYearSelect?.invoke(bean, position)
                    }
                }
            }
        }
    }
}
