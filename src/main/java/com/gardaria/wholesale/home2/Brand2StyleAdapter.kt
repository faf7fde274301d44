/*
 * Binds each Brand2StyleItem to a brand icon cell. The cell loads the item's picture URL, and
 * tapping it routes to that brand's info page by id.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.home2.Brand2StyleItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class Brand2StyleAdapter(context: Context?, beans: MutableList<Brand2StyleItem>?) :
    SolidRVBaseAdapter<Brand2StyleItem>(context, beans) {
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: Brand2StyleItem?,
        position: Int
    ) {
        // The base adapter may pass a null holder or bean. In that case nothing is bound, and a
        // recycled cell keeps its previous image and click listener.
        if (holder != null&&bean!=null) {
            holder.setImageUrl(R.id.brandIcon2, bean.picUrl)
            holder.itemView.setOnClickListener {
                PageRouting.toBrandInfo(mContext,bean.id)
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_mul_brand2_style
    }


}
