/*
 * Binds each RankSpace to a tile showing its value and name, and on tap sends the user to a
 * PageRouting screen chosen by the item's mark string.
 */
package com.gardaria.wholesale.home

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MySelfDataAdapter(context: Context?, beans: MutableList<RankSpace>?) : SolidRVBaseAdapter<RankSpace>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_my_self_data
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: RankSpace?, position: Int) {
        bean?.let {item ->
            holder?.setText(R.id.dataValue,item.value)
            holder?.setText(R.id.dataName,item.name)
            holder?.itemView?.setOnClickListener {
                // Only these four mark values lead anywhere, and any other mark makes the tap do
                // nothing. Each target gets a different part of the item: readme_url, value, the
                // whole item, or nothing at all.
                when(item.mark){
                    "my_coupon"->{
                        PageRouting.toCouponManager(mContext,item.readme_url)
                    }
                    "my_balance"->{
                        PageRouting.toBalanceBill(mContext,item.value)
                    }
                    "my_points"->{
                        PageRouting.toDengCoin(mContext,item)
                    }
                    "my_collect"->{
                        PageRouting.toFavorite(mContext)
                    }
                }
            }
        }
    }
}
