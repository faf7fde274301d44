/*
 * Shows a goods-list header made of a title and a subtitle. Either one is set only when non-empty.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsHomeListStyle
import me.drakeet.multitype.ItemViewBinder

class GoodsHomeList2ItemView: ItemViewBinder<GoodsHomeListStyle, BaseViewHolder>() {
    /**
     * The binder holds one field, so it keeps only the most recently inflated row view and not one
     * per holder.
     */
    var contentView:View? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        contentView = inflater.inflate(R.layout.item_home_goods_list2, parent, false)
        return BaseViewHolder(contentView!!)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsHomeListStyle) {
        // An empty title or subtitle is skipped, so the view keeps its layout default or a
        // recycled earlier value.
        if (item.title.isNotEmpty()) {
            holder.setText(R.id.homeGoodsTitle, item.title)
        }
        if(item.subTitle.isNotEmpty()){
            holder.setText(R.id.homeGoodsSubTitle,item.subTitle)
        }
    }
}
