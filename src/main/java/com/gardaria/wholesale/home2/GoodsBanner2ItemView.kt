/*
 * Renders a GoodsBannerStyle entry as an auto-playing picture banner with its page indicator,
 * above a horizontally paged goods list with a second indicator. Each bind sets a new view factory
 * and picList on the banner and restarts it. It then gives the pager a new GoodsBannerAdapter over
 * goodsList and attaches the second indicator to that pager.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsBannerStyle
import com.gardaria.wholesale.bean.home2.LinkItem
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import ezy.ui.view.BannerView
import me.drakeet.multitype.ItemViewBinder

class GoodsBanner2ItemView : ItemViewBinder<GoodsBannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_goods_banner2_style, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsBannerStyle) {

        val bv = holder.getView<BannerView<LinkItem>>(R.id.bannerView).apply {
            setViewFactory(BannerLinkFactory())
            setDataList(item.picList)
            start()
        }
        // The indicator is attached to the banner's inner ViewPager rather than to the BannerView,
        // so it follows the picture pages loaded just above.
        holder.getView<CusPagerIndicator>(R.id.indicator).setupWithViewPager(bv.viewPager)
        val rv = holder.getView<HPagerRecyclerView>(R.id.bPageRv)
        val indicator = holder.getView<CusPagerIndicator>(R.id.bPageIndicator)
        rv.setMyAdapter(GoodsBannerAdapter(rv.context, item.goodsList))
        indicator.setupWithRecyclerView(rv)
    }
}
