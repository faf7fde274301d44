/*
 * Shows coupon types as rows whose name appears in one of two text views, chosen by each bean's
 * hasSelect flag. A tap only reports the row position through onTypeSelect; the row changes look
 * only when the owner calls setCurrentType, which rewrites every flag and redraws the list.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.noober.background.view.BLTextView

class CouponTypeAdapter(context: Context?, beans: MutableList<CouponEnumItem>?) :
    SolidRVBaseAdapter<CouponEnumItem>(context, beans) {

    var onTypeSelect: ((position: Int) -> Unit)? = null

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_coupon_type
    }

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: CouponEnumItem?,
        position: Int
    ) {
        holder?.apply {
            bean?.let {
                val selectTv = getView<BLTextView>(R.id.selectCouponType)
                val normalTv = getView<BLTextView>(R.id.couponType)
                // Both visibilities are set on every bind, so a recycled row never shows the
                // selected and normal views together.
                if (bean.hasSelect) {
                    selectTv.visibility = View.VISIBLE
                    selectTv.text = bean.name
                    normalTv.visibility = View.GONE
                } else {
                    normalTv.visibility = View.VISIBLE
                    normalTv.text = bean.name
                    selectTv.visibility = View.GONE
                }
                itemView.setOnClickListener {
                    onTypeSelect?.invoke(position)
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentType(position: Int) {

        for (i in 0 until mBeans.size) {
            // For example, position 2 in four items gives false, false, true, false; a negative or
            // too-large position clears them all.
            mBeans[i].hasSelect = i == position
        }

        notifyDataSetChanged()
    }
}
