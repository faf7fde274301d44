/*
 * Binds a BannerStyle entry as a paged category grid with a page indicator. Each bind creates a
 * new HomeSortAdapter over the entry's list and hands it to the HPagerRecyclerView through
 * setMyAdapter, and only then connects the indicator to that view. Each cell shows a title and an
 * icon and opens its link on tap.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.home2.BannerStyle
import com.gardaria.wholesale.bean.home2.LinkItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.view.CusPagerIndicator
import com.gardaria.wholesale.view.HPagerRecyclerView
import me.drakeet.multitype.ItemViewBinder

/**品类页面*/

class SortItemView : ItemViewBinder<BannerStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_sort_view, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BannerStyle) {
        val pageRv = holder.getView(R.id.sortRv) as HPagerRecyclerView
        val pageIndicator = holder.getView(R.id.pageIndicator) as CusPagerIndicator
        val sortAdapter = HomeSortAdapter(pageRv.context, item.list)
        pageRv.setMyAdapter(sortAdapter)
        pageIndicator.setupWithRecyclerView(pageRv)

    }

    inner class HomeSortAdapter(context: Context?, beans: List<LinkItem>?) :
        SolidRVBaseAdapter<LinkItem>(context, beans) {
        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: LinkItem?, position: Int) {
            // A null holder or bean skips the cell entirely.
            if (holder != null && bean != null) {
                holder.setText(R.id.sortText, bean.title)
                holder.setImageUrl(R.id.sortIcon, bean.picUrl)
                // The click passes bean.name to UrlBaseRule.filterUrl, while the cell's label
                // shows bean.title.
                holder.itemView.setOnClickListener { UrlBaseRule.filterUrl(mContext, bean.link, bean.name) }
            }
        }

        /**
         * Every category cell uses the same item_home_sort layout, whatever the view type.
         */
        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_home_sort
        }

    }

}
