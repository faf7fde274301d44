/*
 * Binds coupon items into rows showing title, amount, validity, content, money list and model
 * numbers, plus a collapsible detail section and a selection marker. Expansion and selection are
 * kept on the beans in hasShowDetail and checked, so binding rebuilds a row's state from its bean.
 * Tapping a row makes that coupon the only checked one, or unchecks it if it already was, then
 * refreshes every row through notifyDataChanged.
 */
package com.gardaria.wholesale.activity.coupon

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.coupon.DengCouponItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class DengCouponAdapter(mContext: Context?, mBeans: MutableList<DengCouponItem>?) :
    SolidRVBaseAdapter<DengCouponItem>(mContext, mBeans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_deng_coupon
    }

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: DengCouponItem?,
        position: Int
    ) {
        holder?.apply {
            bean?.let {
                val hasSelectState = getView<ImageView>(R.id.hasSelectState)
                val expandArrowIcon = getView<ImageView>(R.id.expandArrowIcon)
                val couponDetailRoot = getView<View>(R.id.couponDetailRoot)
                // Only a checked value of 1 counts as selected; any other value leaves the view
                // unselected.
                hasSelectState.isSelected = bean.checked == 1
                setText(R.id.dengCouponDesc,bean.title)
                setText(R.id.dengCouponRemark,bean.moneyTitle)
                setText(R.id.dengCouponValidTime,bean.timeTitle)
                setText(R.id.dengCouponContent,bean.info.content)
                // The money entries are concatenated with no separator, while the model numbers
                // below are joined with "、".
                setText(R.id.dengCouponName,StringUtil.listToString(bean.money, ""))
                // With an empty model list the text is cleared, so a recycled row does not keep the
                // previous coupon's model names.
                if (bean.info.goodspriceDatas.isNotEmpty()){
                    val beans = bean.info.goodspriceDatas
                    setText(R.id.couponModelName,StringUtil.listToString(beans.map {
                        it.modelNumber
                    }, "、"))
                } else {
                    setText(R.id.couponModelName, "")
                }

                // Any running rotation from the bean this row showed before is cancelled first, so
                // it cannot finish later and overwrite the rotation set here.
                expandArrowIcon.animate().cancel()
                expandArrowIcon.rotation = if (bean.hasShowDetail) -180f else 0f
                couponDetailRoot.visibility = if (bean.hasShowDetail) View.VISIBLE else View.GONE
                setOnClickListener(R.id.expandItemDetail, View.OnClickListener {
                    // Expanded state lives on the bean, not the view, and visibility and arrow are
                    // also set from it on bind, so a rebound row is restored from it.
                    bean.hasShowDetail = !bean.hasShowDetail
                    if (bean.hasShowDetail) {
                        expandArrowIcon.animate().rotation(-180f)
                        couponDetailRoot.visibility = View.VISIBLE
                    } else {
                        expandArrowIcon.animate().rotation(0f)
                        couponDetailRoot.visibility = View.GONE
                    }
                })
                // Single selection: toggle the tapped coupon and clear all others
                itemView.setOnClickListener {
                    // For example, with three coupons and index 0 checked, tapping index 1 gives
                    // 0, 1, 0, and tapping index 1 again gives 0, 0, 0.
                    for (i in 0 until mBeans.size){
                        if (i==position){
                            mBeans[position].checked = if (mBeans[position].checked==1) 0 else 1
                        }else{
                            mBeans[i].checked = 0
                        }
                    }
                    notifyDataChanged()
                }
            }

        }
    }
}
