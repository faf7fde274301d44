/*
 * Binds each LinkItem to one home-screen button in the item_home_button layout: its title text and
 * its icon image. A tap hands the item's link and name to UrlBaseRule.filterUrl with the adapter's
 * context.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.LinkItem
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * @description:首页按钮
 */
class HomeButtonAdapter2(context: Context?, beans: MutableList<LinkItem>?) :
    SolidRVBaseAdapter<LinkItem>(context, beans) {

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: LinkItem?,
        position: Int
    ) {
        // A null holder or bean skips binding, so a recycled row keeps its previous title, icon
        // and click listener.
        if (holder == null || bean == null) return
        //按钮标题
        holder.setText(R.id.buttonTitle, bean.title)
        //按钮图标
        holder.setImageUrl(R.id.buttonIcon, bean.picUrl)
        //点击事件
        holder.itemView.setOnClickListener {
            //跳转
            UrlBaseRule.filterUrl(mContext, bean.link, bean.name)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_home_button
    }
}
