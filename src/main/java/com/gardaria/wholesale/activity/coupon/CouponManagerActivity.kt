/*
 * Builds a coupon management screen with one tab per coupon state from the server. initData sets
 * the title and registers for bus events. It also shows a rules button when the "URL" extra is
 * present and requests the state list. A successful reply puts a CouponStateFragmentAdapter on
 * cmViewPager, and cmTab follows that pager through setupWithViewPager. A "refreshCoupon" event
 * repeats the request and installs a new adapter, so the tab titles with their counts are rebuilt.
 */
package com.gardaria.wholesale.activity.coupon

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_coupon_manager.*

class CouponManagerActivity : MyBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_manager
    }

    override fun initData() {
        tv_title.text = "优惠券管理"
        // The rules button stays hidden unless the starting intent carries this extra.
        intent.getStringExtra("URL")?.apply {
            val url = this
            tv_action.visibility = View.VISIBLE
            tv_action.text = "使用规则"
            tv_action.setOnClickListener {
                PageRouting.toSampleWebView(this@CouponManagerActivity, url, true)
            }
        }
        registerRxBus()
        getCouponStateList()
    }

    // Delivered through the registerRxBus subscription on the main thread, so it can replace the
    // pager adapter directly; any other string is ignored.
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveRefreshList(event: String) {
        if (event == "refreshCoupon") {
            getCouponStateList()
        }
    }

    private fun getCouponStateList() {
        ApiService.getInstance().getCouponStateList(object :
            RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }

            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                if (t.msgcode == 0) {
                    t.data?.apply {
                        // A null or empty list leaves the current adapter and tabs as they are.
                        if (!this.isNullOrEmpty()) {
                            cmViewPager.adapter =
                                    CouponStateFragmentAdapter(supportFragmentManager, this)
                            // The limit equals the page count, so every state page stays within
                            // range and is kept when swiping between tabs.
                            cmViewPager.offscreenPageLimit = this.size
                        }
                    }
                } else {
                    showToast(t.domsg)
                }
            }

        })
    }


    override fun setListener() {
        // Called before the adapter exists; the TabLayout picks up the adapter that
        // getCouponStateList sets later.
        cmTab.setupWithViewPager(cmViewPager)
        iv_back.setOnClickListener {
            finish()
        }

    }

    class CouponStateFragmentAdapter(
        fm: FragmentManager?,
        private val stateList: ArrayList<CouponEnumItem>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return stateList.size
        }

        override fun getItem(position: Int): Fragment {
            // Each state page is built from the enumValue of its item only.
            return CouponStateListFragment.newInstance(stateList[position].enumValue)
        }

        override fun getPageTitle(position: Int): CharSequence {
            with(stateList[position]) {
                // E.g. name "Used" with num 3 gives the tab title "Used(3)".
                return "$name($num)"
            }
        }
    }
}
