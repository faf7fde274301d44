/*
 * Renders a Brand2Style entry in a multitype list as a horizontally paged row of brand icons with
 * a page indicator underneath. onCreateViewHolder inflates the row layout. On every bind,
 * onBindViewHolder gives the pager a new Brand2StyleAdapter over the item's list and then attaches
 * the indicator to that pager.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.Brand2Style
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import me.drakeet.multitype.ItemViewBinder

class Brand2ItemView : ItemViewBinder<Brand2Style, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_mul_brand_2, parent, false))
    }


    override fun onBindViewHolder(holder: BaseViewHolder, item: Brand2Style) {
        val rv = holder.getView<HPagerRecyclerView>(R.id.bPageRv)
        val indicator = holder.getView<CusPagerIndicator>(R.id.bPageIndicator)
        rv.setMyAdapter(Brand2StyleAdapter(rv.context, item.list))
        indicator.setupWithRecyclerView(rv)
    }
}
