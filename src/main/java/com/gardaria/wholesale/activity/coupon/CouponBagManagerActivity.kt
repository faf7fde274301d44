/*
 * Shows coupon bags grouped by state, one tab and one ViewPager page per state, with tab titles
 * carrying each state's count. initData sets the title, registers for bus events and requests the
 * state list from the server. A successful reply with a non-empty list builds a new pager adapter,
 * so a later reload replaces every page and tab title. A "refreshCouponBag" string event on the
 * bus triggers that reload.
 */
package com.gardaria.wholesale.activity.coupon

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread

/**
 * @desc:券包管理页面
 */
class CouponBagManagerActivity : MyBaseActivity() {
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "优惠券管理"
        registerRxBus()
        getCouponBagStateList()
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveRefreshList(event: String) {
        // Only the exact string "refreshCouponBag" reloads the list; any other string event is
        // ignored, and delivery happens on the main thread because the reload ends in view
        // updates.
        when (event) {
            "refreshCouponBag" -> getCouponBagStateList()
            else -> {
            }
        }
    }

    private fun getCouponBagStateList() {
        ApiService.getInstance().getCouponBagStateList(object : RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }

            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                // A msgcode of 0 means success; any other code shows the server's domsg message
                // instead, while network errors arrive in onFailure.
                when (t.msgcode) {
                    0 -> {
                        // A null or empty list leaves the current adapter and pages untouched and
                        // shows no message.
                        if (t.data?.isNotEmpty() == true) {
                            findViewById<ViewPager>(R.id.cmBagViewPager).adapter = CouponStateBagFragmentAdapter(supportFragmentManager, t.data!!)
                            // With the limit equal to the page count, for example 4 states, all 4
                            // fragments stay alive once created instead of being rebuilt when
                            // swiping away and back.
                            findViewById<ViewPager>(R.id.cmBagViewPager).offscreenPageLimit = t.data!!.size
                        }
                    }
                    else -> showToast(t.domsg)
                }
            }
        })
    }

    override fun setListener() {
        // Linking the tabs to the pager lets the tabs follow the adapter that is set later when
        // the state list arrives.
        findViewById<TabLayout>(R.id.cmBagTab).setupWithViewPager(findViewById<ViewPager>(R.id.cmBagViewPager))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int = R.layout.activity_bag_coupon_manager

    class CouponStateBagFragmentAdapter(fm: FragmentManager?, private val stateList: ArrayList<CouponEnumItem>) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = stateList.size

        /**
         * Each page receives only its state's enumValue, which its fragment uses to decide which
         * bags to show.
         */
        override fun getItem(position: Int): Fragment = CouponBagStateListFragment.newInstance(stateList[position].enumValue)

        override fun getPageTitle(position: Int): CharSequence {
            val thisState = stateList[position]
            // A state named "A" with num 3 gives the title "A(3)".
            return thisState.name + "(" + thisState.num + ")"
        }
    }
}
