/*
 * Binds fan items into item_franchisee_fans rows through SolidRVBaseAdapter. Each row shows the
 * username/nickname pair and the counts for paid orders, cart, favourites and monthly visits. The
 * send button opens a FansSendPop popup through XPopup for that item. The detail button opens the
 * fan info page through PageRouting with the item's id.
 */
package com.gardaria.wholesale.activity.franchisee

import android.content.Context
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.franchisee.FranchiseeFansList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.view.FansSendPop
import com.lxj.xpopup.XPopup

class FranchiseeFansAdapter(context: Context?, beans: MutableList<FranchiseeFansList.FranchiseeFansItem>?) : SolidRVBaseAdapter<FranchiseeFansList.FranchiseeFansItem>(context, beans) {
    /**
     * Set by FranchiseeFansActivity to delete the customer with the given id, and null until
     * assigned.
     */
    var onDel: ((Int?) -> Unit)? = null
    /**
     * If either holder or bean is null, the row is left untouched.
     */
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: FranchiseeFansList.FranchiseeFansItem?, position: Int) {
        holder?.let {
            bean?.let {
                holder.setText(R.id.fansName, "${it.username}/${it.nickname}")
                holder.setText(R.id.fansPayOrderNum, "已付款订单(次)：${it.count_order}")
                holder.setText(R.id.fansCartNum, "购物车(件)：${it.count_cart}")
                holder.setText(R.id.fansCollectNum, "收藏数(个)：${it.count_fav}")
                holder.setText(R.id.fansMonthNum, "月访问：${it.login_times}")
                // Listeners are reassigned on every bind, so a click always uses the bean
                // currently bound to the row.
                holder.setOnClickListener(R.id.sendToFans, View.OnClickListener {
                    XPopup.Builder(mContext)
                            .asCustom(FansSendPop(mContext, bean))
                            .show()
                })
                holder.setOnClickListener(R.id.checkFansDetail, View.OnClickListener {
                    PageRouting.toFranchiseeFansInfo(mContext,bean.id)
                })
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_franchisee_fans
    }
}
