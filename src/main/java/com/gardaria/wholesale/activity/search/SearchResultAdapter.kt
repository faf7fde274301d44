/*
 * Lists association results for a search term and passes the tapped item to onResultSelect, so the
 * reaction is left to whoever assigns that callback.
 */
package com.gardaria.wholesale.activity.search

import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.GoodsAssociation.GoodsAssociationData
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class SearchResultAdapter(context: Context?, beans: List<GoodsAssociationData>?) : SolidRVBaseAdapter<GoodsAssociationData>(context, beans) {
    /**
     * Read when the click happens, so it can be set after binding; while null, taps do nothing.
     */
    var onResultSelect: ((GoodsAssociationData) -> Unit)? = null

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsAssociationData?, position: Int) {
        if (holder != null && bean != null) {
            holder.setText(R.id.sResultText, bean.title)
            // The listener is attached to the text view only, so taps elsewhere in the row are not
            // reported.
            holder.setOnClickListener(R.id.sResultText, object : View.OnClickListener {
                override fun onClick(view: View) {
                    onResultSelect?.invoke(bean)
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int =
            R.layout.item_search_result
}
