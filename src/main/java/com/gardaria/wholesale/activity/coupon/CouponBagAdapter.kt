/*
 * Binds each CouponBagItem to an item_bag_coupon row, showing the bag's coupon text, total and
 * remaining counts, time and rule. Whether the bag can still be sent (canSend == 1) decides the
 * action label, the selected state of the left block and count, the status icon, and where the
 * action leads: the send page or the distribution log. Detail expansion is stored in the bean's
 * hasShowDetail flag and restored on every bind.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.coupon.CouponBagItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class CouponBagAdapter(
    context: Context?,
    beans: List<CouponBagItem>?
) : SolidRVBaseAdapter<CouponBagItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int) = R.layout.item_bag_coupon
    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: CouponBagItem?,
        position: Int
    ) {
        if (holder == null || bean == null) return
        val ysxIv = holder.getView(R.id.couponYsxIv) as ImageView
        val expandStateIv = holder.getView(R.id.expandStateIv) as ImageView
        val allCouponLayout = holder.getView(R.id.allCouponLinear) as LinearLayout
        val leftCouponLayout = holder.getView(R.id.leftCouponLinear) as LinearLayout
        val couponDetailView = holder.getView<View>(R.id.couponDetailRoot)
        val couponTotalCount = holder.getView(R.id.couponTotalCount) as TextView
        // The action listener is set in both branches, so a reused row never keeps the route of
        // the bag it showed before; any canSend other than 1 is treated as not sendable.
        if (bean.canSend==1){
            ysxIv.visibility = View.GONE
            holder.setText(R.id.bagActionText,"去派发")
            leftCouponLayout.isSelected = true
            couponTotalCount.isSelected = true
            holder.setOnClickListener(R.id.bagActionText){
                PageRouting.toCouponBagSend(mContext,bean)
            }
        }else{
            ysxIv.visibility = View.VISIBLE
            holder.setText(R.id.bagActionText,"派发明细")
            leftCouponLayout.isSelected = false
            couponTotalCount.isSelected = false
            holder.setOnClickListener(R.id.bagActionText){
                PageRouting.toCouponBagLog(mContext,bean)
            }
        }
        holder.setText(R.id.couponName,StringUtil.listToString(bean.coupon?.show3,""))
        holder.setText(R.id.couponLimitRemark,bean.coupon?.remarks)
        // For example, sumnum 10 and remainnum 3 give 共10张 and 剩3张.
        couponTotalCount.text = "共" +bean.sumnum+ "张"
        holder.setText(R.id.bagRemainText,"剩"+bean.remainnum+ "张")
        holder.setText(R.id.bagTime,bean.showTime)
        holder.setText(R.id.bagRem,"规则："+bean.coupon?.rem)
        holder.setText(R.id.bagDesc,bean.coupon?.show)
        holder.setText(R.id.rightCouponDesc,bean.coupon?.name)
        // Cancel any running arrow animation from a prior bind so that the rotation set from
        // hasShowDetail is the one that stays.
        expandStateIv.animate().cancel()
        expandStateIv.rotation = if (bean.hasShowDetail) -180f else 0f
        couponDetailView.visibility = if (bean.hasShowDetail) View.VISIBLE else View.GONE
        holder.setOnClickListener(R.id.expandItemDetail){
            bean.hasShowDetail = !bean.hasShowDetail
            if (bean.hasShowDetail){
                expandStateIv.animate().rotation(-180f)
                couponDetailView.visibility = View.VISIBLE
            }else{
                expandStateIv.animate().rotation(0f)
                couponDetailView.visibility = View.GONE
            }
        }
        // The log link opens the distribution log whatever canSend is.
        holder.setOnClickListener(R.id.bagLogText){
            PageRouting.toCouponBagLog(mContext,bean)
        }
    }
}
