/*
 * Binds a PictureStyle entry to a three-cell layout under a title, loading the pictures with
 * setImageUrl and no extra corner argument.
 */
package com.gardaria.wholesale.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.PictureStyle
import me.drakeet.multitype.ItemViewBinder

class Picture4ItemView : ItemViewBinder<PictureStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_picture4_style, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PictureStyle) {
        holder.setText(R.id.picTitle, item.title)
        // Exactly three entries fill cells 0 to 2 in list order; any other count leaves them unset
        // by this bind.
        if (item.list.size == 3) {
            holder.setImageUrl(R.id.picCell0, item.list[0].picUrl)
            holder.setImageUrl(R.id.picCell1, item.list[1].picUrl)
            holder.setImageUrl(R.id.picCell2, item.list[2].picUrl)
        }
    }

}
