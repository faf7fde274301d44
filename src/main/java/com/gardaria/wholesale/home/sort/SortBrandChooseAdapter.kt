/*
 * Binds one row per brand, showing its key above a nested vertical list of that brand's items. The
 * add listener set here by the activity is handed to each nested SortChooseItemAdapter, so a tap
 * deep in a row reaches the activity.
 */
package com.gardaria.wholesale.home.sort

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.sort.SortChooseBrandListBean
import com.gardaria.wholesale.bean.sort.SortChooseItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class SortBrandChooseAdapter(context: Context?, beans: ArrayList<SortChooseBrandListBean.SortBrandItem>)
    : SolidRVBaseAdapter<SortChooseBrandListBean.SortBrandItem>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_sort_brand_choose
    }

    /**
     * Builds a new layout manager and item adapter on every bind. A full notifyDataSetChanged
     * therefore rebuilds each nested list from its item's current hasAdd state.
     */
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: SortChooseBrandListBean.SortBrandItem?, position: Int) {
        bean?.let {
            holder?.let {
                it.setText(R.id.brandKey, bean.key)
                val brandChooseRv = it.getView(R.id.brandChooseRv) as RecyclerView
                // Keeps scrolling on the outer list instead of each nested one.
                brandChooseRv.isNestedScrollingEnabled = false
                brandChooseRv.layoutManager = LinearLayoutManager(mContext)
                val sortChooseItemAdapter = SortChooseItemAdapter(mContext, bean.list)
                sortChooseItemAdapter.onSortAddListener = onSortAddListener
                brandChooseRv.adapter = sortChooseItemAdapter
            }
        }
    }

    /**
     * Read at bind time, so it must be set before rows bind, as the activity does before attaching
     * the adapter.
     */
    var onSortAddListener: ((SortChooseItem) -> Unit)? = null
}
