/*
 * Binds a BannerStyle row into item_banner_three in the same way as the other link banners. The
 * item's LinkItem list is shown through a fresh BannerLinkFactory and the banner is started. Its
 * ViewPager is then handed to the CusPagerIndicator.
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

class LinkBannerThreeItemView : ItemViewBinder<BannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val itemView = inflater.inflate(R.layout.item_banner_three, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BannerStyle) {
        val bannerView = holder.getView<BannerView<LinkItem>>(R.id.bannerView)
        bannerView.setViewFactory(BannerLinkFactory())
        // Seconds are converted to milliseconds for both the delay and the interval, so 2 becomes
        // 2000. A delayTime of 0 runs neither setter, and the banner keeps whatever timing it
        // already had.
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
