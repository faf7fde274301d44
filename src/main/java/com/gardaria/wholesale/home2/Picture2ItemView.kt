/*
 * Binds a PictureStyle entry of a MultiType list to a layout with a title and five picture cells.
 * The holder is inflated once, and each bind sets the title and fills the cells.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.PictureStyle
import me.drakeet.multitype.ItemViewBinder

class Picture2ItemView : ItemViewBinder<PictureStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_picture2_style, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PictureStyle) {
        holder.setText(R.id.picTitle, item.title)
        // Any count but five, for example four, skips every cell, so this bind leaves their images
        // as they were.
        if (item.list.size == 5) {
            holder.setCornerImageUrl(R.id.picCell0, item.list[0].picUrl, 5)
            holder.setCornerImageUrl(R.id.picCell1, item.list[1].picUrl, 5)
            holder.setCornerImageUrl(R.id.picCell2, item.list[2].picUrl, 5)
            holder.setCornerImageUrl(R.id.picCell3, item.list[3].picUrl, 5)
            holder.setCornerImageUrl(R.id.picCell4, item.list[4].picUrl, 5)
        }
    }

}
