/*
 * Shows each goods type's title as a label whose selected look follows hasSelect, and keeps at
 * most one item selected at a time.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsTypeItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class StyleListTypeAdapter(context: Context?, beans: MutableList<GoodsTypeItem>?) : SolidRVBaseAdapter<GoodsTypeItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_goods_type1_child
    }

    var onItemSelect: ((GoodsTypeItem) -> Unit)? = null

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsTypeItem?, position: Int) {
        if (holder != null) {
            if (bean != null) {
                val type = holder?.getView(R.id.typeText) as TextView
                type?.text = bean?.title

                type?.isSelected = bean.hasSelect
                type?.setOnClickListener {
                    // Single choice: only the clicked item stays selected
                    for (index in 0 until mBeans.size) {
                        // position is the row index captured at bind time; with three items and a
                        // tap on position 1, the flags become false, true, false.
                        mBeans[index].hasSelect = index == position
                    }
                    // Refreshes every row so the other labels drop their selected look before
                    // onItemSelect receives the tapped item.
                    notifyDataSetChanged()
                    onItemSelect?.invoke(bean!!)
                }
            }
        }
    }

}
