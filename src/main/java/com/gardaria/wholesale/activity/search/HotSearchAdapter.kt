/*
 * Binds hot-search suggestions into a list, showing each title and, on tap, hiding the keyboard,
 * recording the title when the host is SearchActivity, then opening the goods search for that
 * title.
 */
package com.gardaria.wholesale.activity.search

import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.goods.GoodsAssociation
import com.gardaria.wholesale.bean.goods.GoodsAssociation.GoodsAssociationData
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.animation.Animationing

class HotSearchAdapter(context: Context?, beans: List<GoodsAssociationData>?) : SolidRVBaseAdapter<GoodsAssociation.GoodsAssociationData>(context, beans) {
    /**
     * A null holder or bean leaves the row unbound, so it keeps whatever text and listener it last
     * had.
     */
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsAssociationData?, position: Int) {
        if (holder != null && bean != null) {
            holder.setText(R.id.content_text_grid_item, bean.title)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val context = mContext
                    // KeepSave only runs when the host is SearchActivity; any other host skips the
                    // keyboard and saving steps and only routes to the search.
                    if (context is SearchActivity) {
                        Animationing.stopKeyboard(context)
                        context.KeepSave(bean.title)
                    }
                    PageRouting.toSearchGoods(mContext, bean.title)
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_search_hot
    }
}
