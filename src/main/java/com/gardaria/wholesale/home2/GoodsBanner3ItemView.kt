/*
 * Renders a goods-banner section as an optional title over a horizontally scrolling row of goods
 * cards. The cards are filled by GoodsBannerAdapter from the item's goodsList.
 */
package com.gardaria.wholesale.home2

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsBannerStyle
import me.drakeet.multitype.ItemViewBinder

class GoodsBanner3ItemView:ItemViewBinder<GoodsBannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val contentView = inflater.inflate(R.layout.item_goods_banner_3_style, parent, false)
        return BaseViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsBannerStyle) {
        // When the title is empty, setText is skipped, so the view keeps whatever text it already
        // had: the layout default or a previously bound item's title.
        if (item.title.isNotEmpty()) {
            holder.setText(R.id.styleTitle,item.title)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.bannerGoodsRv)
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps the previous item's list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter = GoodsBannerAdapter(recyclerView.context,item.goodsList)
    }
}
