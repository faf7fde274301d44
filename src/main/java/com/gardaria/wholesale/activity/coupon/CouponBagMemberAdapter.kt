/*
 * Binds member rows for picking recipients: each row shows nickname, phone and state, plus an icon
 * that reflects whether the member is selected. Tapping a row flips the hasSelect flag on the bean
 * itself, so the selection is kept in the data list, not in the views.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.coupon.CouponMemberItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * @desc 指定会员选择适配器
 */
class CouponBagMemberAdapter(context: Context?, beans: List<CouponMemberItem>?) : SolidRVBaseAdapter<CouponMemberItem>(context, beans) {
    //用于记录，是否为全选状态
    var isSelectAll = false

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: CouponMemberItem?, position: Int) {
        if (holder == null || bean == null) {
            return
        }
        holder.setText(R.id.memberNickName, "昵称：" + bean.nickname)
        holder.setText(R.id.memberPhone, "手机号：" + bean.username)
        holder.setText(R.id.memberState, "会员状态：" + bean.state)
        (holder.getView(R.id.selectItemIcon) as ImageView).isSelected = bean.hasSelect
        holder.itemView.setOnClickListener {
            bean.hasSelect = !bean.hasSelect
            // Only the tapped row is rebound, using the position captured when it was bound.
            notifyItemChanged(position)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_bag_coupon_member
}
