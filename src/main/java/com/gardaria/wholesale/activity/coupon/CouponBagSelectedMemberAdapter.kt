/*
 * Lists the chosen members by username, each with a delete button. A delete removes the bean from
 * the adapter's own list, notifies the owner through onDel and then refreshes the whole list.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.coupon.CouponMemberItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * @desc 指定会员优惠券已选会员适配器
 */
class CouponBagSelectedMemberAdapter(context: Context?, beans: List<CouponMemberItem>?) : SolidRVBaseAdapter<CouponMemberItem>(context, beans) {
    /**
     * Runs after the removal and before the refresh, so the owner already sees the shortened list.
     */
    var onDel: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: CouponMemberItem?, position: Int) {
        if (holder == null || bean == null) {
            return
        }
        holder.setText(R.id.memberName, bean.username)
        holder.setOnClickListener(R.id.delSelectMember) {
            // Removes by the position captured at bind time; refreshing the whole list afterwards
            // rebinds the remaining rows with their new positions.
            mBeans.removeAt(position)
            onDel?.invoke()
            notifyDataChanged()
        }
    }

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_bag_coupon_member_selected
}
