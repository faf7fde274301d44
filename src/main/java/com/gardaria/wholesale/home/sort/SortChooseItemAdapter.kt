/*
 * Binds one item per row: its title, image and an add icon whose selected state mirrors hasAdd.
 * Tapping the icon of an item not yet added passes it to onSortAddListener. The adapter never sets
 * hasAdd itself; the listener's owner does that and then rebinds.
 */
package com.gardaria.wholesale.home.sort

import android.content.Context
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.sort.SortChooseItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.ToastUtil

class SortChooseItemAdapter(context: Context?, beans: ArrayList<SortChooseItem>) : SolidRVBaseAdapter<SortChooseItem>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_sort_choose
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: SortChooseItem?, position: Int) {
        bean?.let {
            holder?.let {
                it.setText(R.id.sortSetText, bean.title)
                it.setImageUrl(R.id.sortSetImg, bean.image)
                val addActionIcon = it.getView(R.id.addActionIcon) as ImageView
                // Reflects hasAdd only as of this bind; it changes after the activity rebinds.
                addActionIcon.isSelected = bean.hasAdd
                // An already-added item gets a toast instead of another request.
                addActionIcon.setOnClickListener { _ ->
                    if (bean.hasAdd) {
                        ToastUtil.show("已添加")
                    } else {
                        onSortAddListener?.invoke(bean)
                    }
                }
            }
        }
    }

    /**
     * When null, a tap on an unadded item does nothing.
     */
    var onSortAddListener: ((SortChooseItem) -> Unit)? = null
}
