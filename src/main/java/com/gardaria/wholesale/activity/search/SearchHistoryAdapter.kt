/*
 * Lists past search strings with the same row layout as hot searches; tapping one hides the
 * keyboard when the host is an Activity and reopens the goods search with that string.
 */
package com.gardaria.wholesale.activity.search

import android.app.Activity
import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.animation.Animationing

class SearchHistoryAdapter(context: Context?, beans: List<String>?) : SolidRVBaseAdapter<String>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: String?, position: Int) {
        if (holder != null && bean != null) {
            holder.setText(R.id.content_text_grid_item, bean)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val context = mContext
                    // Any Activity host qualifies here, and the tapped term is not passed to
                    // KeepSave, unlike the hot-search adapter.
                    if (context is Activity) {
                        Animationing.stopKeyboard(context)
                    }
                    PageRouting.toSearchGoods(mContext, bean)
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_search_hot
    }
}
