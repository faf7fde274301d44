/*
 * Binds a BannerStyle row into item_head_button. The item's list feeds a new HomeButtonAdapter2,
 * which setMyAdapter installs on the HPagerRecyclerView. The CusPagerIndicator is then set up on
 * that same recycler.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.BannerStyle
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import me.drakeet.multitype.ItemViewBinder

class LinkButtonItemView : ItemViewBinder<BannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val itemView = inflater.inflate(R.layout.item_head_button, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BannerStyle) {
        val hPagerRv = holder.getView<HPagerRecyclerView>(R.id.bPageRv)
        val indicator = holder.getView<CusPagerIndicator>(R.id.bPageIndicator)
        // A new adapter is built on each bind, so a reused holder shows only this item's list.
        val customAdapter = HomeButtonAdapter2(hPagerRv.context, item.list)
        hPagerRv.setMyAdapter(customAdapter)
        indicator.setupWithRecyclerView(hPagerRv)
    }
}
