/*
 * Lists the coupons passed in the "DATA" parcelable list extra. On confirm, it posts the choice on
 * the default RxBus and closes. The posted event is the first coupon with checked equal to 1, or a
 * new DengCouponItem when none is checked.
 */
package com.gardaria.wholesale.activity.coupon

import android.support.v7.widget.LinearLayoutManager
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.DengCouponItem
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_deng_coupon_list.*

class DengCouponListActivity : MyBaseActivity() {

    private var dengCouponAdapter: DengCouponAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_deng_coupon_list
    }

    override fun initData() {
        tv_title.text = "我的优惠券"
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<DengCouponItem>("DATA")
        // For a null or empty extra, the list gets no layout manager or adapter, and
        // dengCouponAdapter stays null.
        if (parcelableArrayListExtra.isNullOrEmpty()){
            return
        }
        dengCouponRv.layoutManager = LinearLayoutManager(this)
        dengCouponAdapter = DengCouponAdapter(this, parcelableArrayListExtra)
        dengCouponRv.adapter = dengCouponAdapter
    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }
        confirmDengCoupon.setOnClickListener {
            // Without an adapter, confirm returns without posting or finishing, so only the back
            // button closes the screen.
            val dengCouponItem = dengCouponAdapter ?: return@setOnClickListener
            var hasSelect = false
            for (bean in dengCouponItem.allData) {
                if (bean.checked==1) {
                    hasSelect = true
                    RxBus.getDefault().post(bean)
                    // The adapter allows at most one checked coupon, so stopping at the first
                    // match posts exactly one event.
                    break
                }
            }
            // Nothing selected: post an empty coupon so listeners clear their choice
            if (!hasSelect){
                RxBus.getDefault().post(DengCouponItem())
            }
            finish()
        }
    }
}
