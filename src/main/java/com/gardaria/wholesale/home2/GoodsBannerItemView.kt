/*
 * Builds a goods-banner section from two parts. The first is an auto-playing picture carousel with
 * its own page indicator. The second is a paged horizontal list of goods cards with a second
 * indicator. The carousel appears only when picList has entries, while the goods pager is bound on
 * every call.
 */
package com.gardaria.wholesale.home2

import com.gardaria.wholesale.bean.home2.LinkItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsBannerStyle
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import ezy.ui.view.BannerView
import me.drakeet.multitype.ItemViewBinder

class GoodsBannerItemView:ItemViewBinder<GoodsBannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val contentView = inflater.inflate(R.layout.item_goods_banner_style, parent, false)
        return BaseViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsBannerStyle) {

        val bannerRoot = holder.getView<FrameLayout>(R.id.picBannerRoot)

        // A null or empty picList hides the whole carousel frame, indicator included; a non-empty
        // one must set it back to VISIBLE, because a recycled holder may still be GONE.
        if (item.picList.isNullOrEmpty()) {
            bannerRoot.visibility = View.GONE
        } else {
            bannerRoot.visibility = View.VISIBLE
            val bannerView = holder.getView<BannerView<LinkItem>>(R.id.bannerView)
            // The view factory is set before the data list, so pages are built with
            // BannerLinkFactory; start() is called last, once the data is in place.
            bannerView.setViewFactory(BannerLinkFactory())
            bannerView.setDataList(item.picList)
            bannerView.start()

            val pageIndicator = holder.getView<CusPagerIndicator>(R.id.pageIndicator)
            val viewPager = bannerView.viewPager
            // The indicator follows the carousel's internal ViewPager, not the BannerView itself.
            pageIndicator.setupWithViewPager(viewPager)

        }

        val bPageRv = holder.getView<HPagerRecyclerView>(R.id.bPageRv)
        val bPageIndicator = holder.getView<CusPagerIndicator>(R.id.bPageIndicator)

        // The adapter is attached before the indicator is set up, so the indicator is wired to a
        // list that already has its adapter.
        bPageRv.setMyAdapter(GoodsBannerAdapter(bPageRv.context,item.goodsList))
        bPageIndicator.setupWithRecyclerView(bPageRv)
    }
}
