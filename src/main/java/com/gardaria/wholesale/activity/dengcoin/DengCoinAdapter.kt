/*
 * Fills each item_deng_coin row from a DengCoinItem with its type name, time, coin amount and an
 * order-number line. SolidRVBaseAdapter holds the list and the view holders, and this class only
 * binds views and supplies the layout.
 */
package com.gardaria.wholesale.activity.dengcoin

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.dengcoin.DengCoinItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class DengCoinAdapter(context: Context?, beans: MutableList<DengCoinItem>?) :
        SolidRVBaseAdapter<DengCoinItem>(context, beans) {
    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: DengCoinItem?, position: Int) {
        if (holder != null && bean != null) {
            holder.setText(R.id.coinType, bean.type.name)
            holder.setText(R.id.coinUseTime,bean.time)
            val tvOrderNum = holder.getView(R.id.coinOrderNum) as TextView
            // GONE removes the line's space when there is no order number. The else branch must
            // set VISIBLE again, because a recycled holder may still carry GONE from an earlier
            // item.
            if (bean.orderNum.isEmpty()) {
                tvOrderNum.visibility = View.GONE
            } else {
                tvOrderNum.visibility = View.VISIBLE
                tvOrderNum.text = "订单号：${bean.orderNum}"
            }
            holder.setText(R.id.coinCount,bean.dengcoin)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_deng_coin
    }
}
