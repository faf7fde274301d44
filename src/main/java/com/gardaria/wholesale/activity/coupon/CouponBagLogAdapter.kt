/*
 * Binds each coupon log record to a row of item_bag_coupon_log, writing the ID, send time, user
 * name, validity and usage state as labelled text.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.coupon.CouponLogItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class CouponBagLogAdapter(context: Context?, beans: List<CouponLogItem>?) : SolidRVBaseAdapter<CouponLogItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_bag_coupon_log

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: CouponLogItem?, position: Int) {
        // When the holder or the bean is null nothing is written, so the row keeps whatever text
        // it already had.
        holder?.let { h ->
            bean?.let { b ->
                h.setText(R.id.couponId, "券ID：${b.id}")
                h.setText(R.id.sendTime, "派发时间：${b.sendTime}")
                h.setText(R.id.userName, "用户名称：${b.username}")
                h.setText(R.id.effectiveTime, "有效期：${b.useTime}")
                h.setText(R.id.stateName, "使用状态：${b.state}")
            }
        }
    }
}
