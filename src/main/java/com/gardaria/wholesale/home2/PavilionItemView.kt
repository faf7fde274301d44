/*
 * Binds a PavilionStyle into item_recent_pavilion. The title and address from its mData go into
 * text views, and its icon and picUrl go into image views through BaseViewHolder.setImageUrl.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.PavilionStyle
import me.drakeet.multitype.ItemViewBinder

/**
 * 展馆信息
 */
class PavilionItemView : ItemViewBinder<PavilionStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val itemView = inflater.inflate(R.layout.item_recent_pavilion, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PavilionStyle) {
        // When mData is null, the bind sets nothing at all.
        item.mData?.let {
            holder.setText(R.id.curPavilion, it.title)
            holder.setText(R.id.curLocText, it.address)
            holder.setImageUrl(R.id.pavilionIcon, it.icon)
            holder.setImageUrl(R.id.pavilionShow, it.picUrl)
        }

    }
}
