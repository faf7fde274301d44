/*
 * Fills one ranking row per RankItem with its rank, area, nickname and head image.
 */
package com.gardaria.wholesale.home

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.member.RankItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class RandListAdapter(context: Context?, beans: MutableList<RankItem>?) : SolidRVBaseAdapter<RankItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_rank_list
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: RankItem?, position: Int) {
        bean?.let {item ->
            holder?.setText(R.id.rankText,item.ranking)
            holder?.setText(R.id.rankArea,item.autharea)
            holder?.setText(R.id.rankName,item.nickname)
            holder?.setImageUrl(R.id.rankHead,item.headimg)
            // Only the exact string "1" sets the row as selected. Any other value clears it, so a
            // recycled row keeps no highlight from an earlier item.
            holder?.itemView?.isSelected = item.ismyself == "1"
        }
    }
}
