/*
 * Renders DengPointItem rows with a title and a selected state, and makes the list act as a single
 * choice that can also be cleared. Tapping a row toggles its checked flag between 1 and 0, sets
 * every other row to 0, then redraws the list.
 */
package com.gardaria.wholesale.activity.dengcoin

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.dengcoin.DengPointItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class DengPointSelectAdapter(context: Context?, beans: MutableList<DengPointItem>?) : SolidRVBaseAdapter<DengPointItem>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: DengPointItem?, position: Int) {
        if (holder != null && bean != null) {
            holder.setText(R.id.dengPointTitle, bean.title)
            holder.setIsSelect(R.id.dengPointState, bean.checked == 1)
            holder.itemView.setOnClickListener {
                // Example: with rows checked 0,1,0, tapping row 0 gives 1,0,0, while tapping row 1
                // gives 0,0,0.
                for (i in 0 until mBeans.size) {
                    if (i == position) {
                        val item = mBeans[position]
                        if (item.checked == 1)
                            item.checked = 0
                        else
                            item.checked = 1
                    } else {
                        mBeans[i].checked = 0
                    }
                }
                notifyDataChanged()
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_deng_point_select
    }
}
