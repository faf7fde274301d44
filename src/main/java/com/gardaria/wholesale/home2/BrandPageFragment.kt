/*
 * Displays the content of one brand tab: an auto-playing advert banner with a pager indicator,
 * then a horizontally paged list of brand groups, each with its own horizontal row of goods.
 * newInstance stores the BrandStyleItem in the arguments under "DATA", and initData reads it back
 * and wires the views. Because initData uses requireView, it needs the fragment's view to exist
 * already. Tapping a goods picture opens that product's detail page by id.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.home2.BrandGoodsItem
import com.gardaria.wholesale.bean.home2.BrandStyleItem
import com.gardaria.wholesale.bean.home2.GoodsLinkItem
import com.gardaria.wholesale.bean.home2.LinkItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import ezy.ui.view.BannerView

/**
 * A simple [Fragment] subclass.
 * Use the [BrandPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BrandPageFragment : KBaseFragment() {

    /**
     * Stays null until initData runs. It also stays null when the arguments lack "DATA".
     */
    private var brandStyleItem: BrandStyleItem? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_page
    }

    override fun setListener() {
    }

    override fun initData() {
        // If the arguments or the key are missing, this is null and the whole apply block is
        // skipped, leaving the banner and brand list unbound.
        brandStyleItem = arguments?.getParcelable("DATA")
        brandStyleItem?.apply {
            //绑定银幕广告
            requireView().findViewById<BannerView<LinkItem>>(R.id.brandAd).apply {
                setViewFactory(BannerLinkFactory())
                setDataList(advertList)
                start()
                // Inside this apply, viewPager refers to the BannerView's own pager, so this
                // indicator follows the banner pages.
                requireView().findViewById<CusPagerIndicator>(R.id.indicator).setupWithViewPager(viewPager)
            }

            // Passes the fragment's nullable activity as context. The next line looks up brandHv
            // again to attach its indicator to the same paged list.
            requireView().findViewById<HPagerRecyclerView>(R.id.brandHv).setMyAdapter(MulBrandAdapter(activity, brandList))
            requireView().findViewById<CusPagerIndicator>(R.id.brandIndicator).setupWithRecyclerView(requireView().findViewById(R.id.brandHv))


        }

    }


    /**
     * Binds each BrandGoodsItem to a group cell that shows its name and icon and nests a
     * horizontal goods row.
     */
    inner class MulBrandAdapter(context: Context?, beans: List<BrandGoodsItem>) :
        SolidRVBaseAdapter<BrandGoodsItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_mul_brand_group
        }

        override fun onBindDataToView(
            holder: SolidCommonViewHolder?,
            bean: BrandGoodsItem?,
            position: Int
        ) {
            if (holder != null && bean != null) {
                holder.setText(R.id.brandName, bean.title)
                    .setImageUrl(R.id.brandIcon, bean.picUrl)
                // Every bind sets a fresh layout manager and BrandGoodsAdapter, so a recycled
                // group cell always shows the current bean's goods.
                holder.getView<RecyclerView>(R.id.brandGoodsRv).apply {
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter = BrandGoodsAdapter(mContext, bean.goodsList)
                }
            }
        }
    }

    /**
     * Binds each GoodsLinkItem to a picture that routes to the goods detail page using the item's
     * id.
     */
    inner class BrandGoodsAdapter(context: Context?, beans: List<GoodsLinkItem>) :
        SolidRVBaseAdapter<GoodsLinkItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_brand_goods
        }

        override fun onBindDataToView(
            holder: SolidCommonViewHolder?,
            bean: GoodsLinkItem?,
            position: Int
        ) {
            if (holder != null && bean != null) {
                holder.setImageUrl(R.id.goodsIm, bean.picUrl)

                holder.itemView.setOnClickListener {
                    PageRouting.toGoodsDetailActivity(mContext,bean.id)
                }
            }
        }
    }

    companion object {
        /**
         * Stores the single BrandStyleItem under "DATA", the same key initData reads, so the item
         * survives fragment recreation through its arguments.
         */
        fun newInstance(list: BrandStyleItem): BrandPageFragment {
            val args = Bundle()
            args.putParcelable("DATA", list)
            val fragment = BrandPageFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
