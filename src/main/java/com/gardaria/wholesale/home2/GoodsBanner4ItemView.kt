/*
 * Renders a goods-banner section like the horizontal variant, reusing the same row layout, but
 * lays the goods out in a three-column grid.
 */
package com.gardaria.wholesale.home2

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsBannerStyle
import me.drakeet.multitype.ItemViewBinder

class GoodsBanner4ItemView:ItemViewBinder<GoodsBannerStyle, BaseViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val contentView = inflater.inflate(R.layout.item_goods_banner_3_style, parent, false)
        return BaseViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsBannerStyle) {
        // An empty title leaves the existing text untouched, so a recycled holder can still show
        // an earlier title.
        if (item.title.isNotEmpty()) {
            holder.setText(R.id.styleTitle,item.title)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.bannerGoodsRv)
        // With three columns, a goodsList of 7 items fills rows of 3, 3 and 1; the layout manager
        // and adapter are replaced on every bind.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,3)
        recyclerView.adapter = GoodsBannerAdapter(recyclerView.context,item.goodsList)
    }
}
