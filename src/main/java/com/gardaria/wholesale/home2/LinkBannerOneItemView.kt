/*
 * Binds a BannerStyle row into the item_banner_one layout. Every bind gives the BannerView a new
 * BannerLinkFactory, optional timing and the item's LinkItem list, then starts it. The
 * CusPagerIndicator is then attached to the banner's ViewPager so it follows the pages.
 */
package com.gardaria.wholesale.home2

import com.gardaria.wholesale.bean.home2.LinkItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.BannerStyle
import com.gardaria.wholesale.view.CusPagerIndicator
import ezy.ui.view.BannerView
import me.drakeet.multitype.ItemViewBinder

class LinkBannerOneItemView : ItemViewBinder<BannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val itemView = inflater.inflate(R.layout.item_banner_one, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BannerStyle) {
        val bannerView = holder.getView<BannerView<LinkItem>>(R.id.bannerView)
        bannerView.setViewFactory(BannerLinkFactory())
        // delayTime counts seconds and sets both the first delay and the paging interval, so 5
        // gives 5000 ms. A value of 0 skips both setters and leaves the view's own timing.
        if (item.delayTime != 0) {
            bannerView.setDelay(item.delayTime.toLong() * 1000)
            bannerView.setInterval(item.delayTime.toLong() * 1000)
        }
        bannerView.setDataList(item.list)
        bannerView.start()
        val indicator = holder.getView<CusPagerIndicator>(R.id.vh_pager_indicator)
        indicator.setupWithViewPager(bannerView.viewPager)
    }
}
