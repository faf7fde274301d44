/*
 * Shows each goods type's name as a label whose selected look follows the item's hasSelect flag. A
 * tap flips only that item's flag and its own label, with no list refresh, so any number of items
 * can be selected at once; onItemSelect then gets the item with its new flag.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsTypeItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class StyleGoodsTypeAdapter(context: Context?, beans: MutableList<GoodsTypeItem>?) : SolidRVBaseAdapter<GoodsTypeItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_goods_type_child
    }

    var onItemSelect: ((GoodsTypeItem) -> Unit)? = null

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsTypeItem?, position: Int) {
        if (holder != null) {
            if (bean != null) {
                val type = holder?.getView(R.id.typeText) as TextView
                type?.text = bean.name

                type?.isSelected = bean.hasSelect
                type?.setOnClickListener {
                    bean.hasSelect = !bean.hasSelect
                    type?.isSelected = bean.hasSelect
                    onItemSelect?.invoke(bean!!)
                }
            }
        }
    }

}
