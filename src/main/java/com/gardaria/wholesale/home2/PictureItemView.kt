/*
 * Shows a PictureStyle entry as one picture in its own layout; unlike the other picture binders it
 * sets no title.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.PictureStyle
import me.drakeet.multitype.ItemViewBinder

class PictureItemView : ItemViewBinder<PictureStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_picture_style, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PictureStyle) {
        // Only the first entry is used; an empty list skips loading, and extra entries are
        // ignored.
        if (item.list.isNotEmpty()) {
            holder.setImageUrl(R.id.picIcon, item.list[0].picUrl)
        }
    }

}
