/*
 * Binds each CouponItem to an item_coupon row through SolidRVBaseAdapter, filling the status icon,
 * usability state, rule text and validity range. A usable coupon shows an action that opens the
 * goods list filtered by its coupon id. An unusable one shows its reason and hides that action.
 * The detail panel's open or closed state lives in the bean's hasShowDetail flag, so each bind
 * restores it from the data and not from whatever a reused row last showed.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.coupon.CouponItem
import com.gardaria.wholesale.bean.goods.GoodsParams
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class CouponAdapter(
    context: Context?,
    beans: List<CouponItem>?
) : SolidRVBaseAdapter<CouponItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int) = R.layout.item_coupon
    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: CouponItem?,
        position: Int
    ) {
        if (holder == null || bean == null) return
        val ysxIcon = holder.getView(R.id.couponYsxIcon) as ImageView
        val expandIcon = holder.getView(R.id.expandIv) as ImageView
        val leftCouponLayout = holder.getView(R.id.leftCouponLinear) as LinearLayout
        val couponDetailView = holder.getView<View>(R.id.couponDetailRoot)
        val couponActionView = holder.getView<View>(R.id.couponActionText)
        // An empty state_img hides the icon, so a recycled row never keeps the previous coupon's
        // image.
        if (bean.state_img.isNotEmpty()) {
            ysxIcon.visibility = View.VISIBLE
            holder.setImageUrl(R.id.couponYsxIcon, bean.state_img)
        } else {
            ysxIcon.visibility = View.GONE
        }
        // Only canUse == 1 counts as usable; a null useInfo or any other value takes the unusable
        // branch.
        if (bean.useInfo?.canUse == 1) {//可用
            holder.setText(R.id.canUseReason, "")
            couponActionView.visibility = View.VISIBLE
            leftCouponLayout.isSelected = true
        } else {
            holder.setText(R.id.canUseReason, "不可用原因：${bean.useInfo?.cantUseInfo}")
            leftCouponLayout.isSelected = false
            couponActionView.visibility = View.GONE
        }
        holder.setText(R.id.couponId, "${bean.info?.show}")
        holder.setText(R.id.cantUseRem, "规则：${bean.info?.rem}")
        holder.setText(R.id.couponShow, StringUtil.listToString(bean.info?.show3,""))
        holder.setText(R.id.couponLimitText, "${bean.info?.remarks}")
        holder.setText(R.id.validTime, bean.stShort + "至" + bean.etShort)
        holder.setText(R.id.rightCouponShow, "${bean.info?.name}")
        // The click does nothing when goodsListParams is null; otherwise the goods list opens with
        // the title as the selected value and the coupon id as its only search filter.
        holder.setOnClickListener(R.id.couponActionText) {
            val goodsListParams = bean.goodsListParams
            if (goodsListParams != null) {
                val goodsParams = GoodsParams()
                goodsParams.selectValue = goodsListParams.title
                goodsParams.searchMap = mutableMapOf("deng2022_coupon_id" to goodsListParams.deng2022_coupon_id)
                PageRouting.toGoodsList(mContext,goodsParams)
            }
        }
        // Cancelling first keeps an animation left over from an earlier bind of this view from
        // rotating the arrow away from the angle set next.
        expandIcon.animate().cancel()
        expandIcon.rotation = if (bean.hasShowDetail) -180f else 0f
        couponDetailView.visibility = if (bean.hasShowDetail) View.VISIBLE else View.GONE
        // Each click flips hasShowDetail, animates the arrow to -180 or 0 degrees, and sets the
        // panel's visibility to match the new flag.
        holder.setOnClickListener(R.id.expandItemDetail) {
            couponDetailView.visibility = View.VISIBLE
            bean.hasShowDetail = !bean.hasShowDetail
            if (bean.hasShowDetail) {
                expandIcon.animate().rotation(-180f)
                couponDetailView.visibility = View.VISIBLE
            } else {
                expandIcon.animate().rotation(0f)
                couponDetailView.visibility = View.GONE
            }
        }
    }
}
