/*
 * Shows area orders as one tab per order state, with a filter drawer beside them. initData first
 * requests the state list, then adds AreaOrderFilterFragment into the drawer frame and ties the
 * tab bar to the pager. Only when the states arrive does initFragment install the pager adapter,
 * which builds one AreaOrderFragment per state. The back key closes an open drawer before it
 * leaves the screen.
 */
package com.gardaria.wholesale.order.area

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.order.OrderState
import com.gardaria.wholesale.bean.order.OrderStateMsg
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView

class AreaOrderListActivity : MyBaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_area_list
    }

    /**
     * Backs the pager adapter: its size gives the page count, and each entry supplies a page's
     * state value and tab title. It stays empty until the state list loads.
     */
    private var orderStates: ArrayList<OrderState> = ArrayList()

    override fun initData() {
        getOrderState()

        //筛选
        val filterFragment = AreaOrderFilterFragment()
        supportFragmentManager.beginTransaction().add(R.id.areaFilterFrame, filterFragment).commit()

        // The tabs take their titles from the pager adapter's getPageTitle.
        findViewById<TabLayout>(R.id.areaTab).setupWithViewPager(findViewById<ViewPager>(R.id.areaViewPager))
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.areaFilter).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.areaFilter -> {//筛选
                findViewById<DrawerLayout>(R.id.areaDrawer).openDrawer(findViewById<RelativeLayout>(R.id.areaFilterRelative))
            }
        }
    }

    /*订单状态列表*/
    private fun getOrderState() {
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().getOrderStateList(object : RequestCallBack<OrderStateMsg?>() {

            override fun onSuccess(t: OrderStateMsg?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                // A msgcode of 0 counts as success; otherwise the server's domsg is toasted and no
                // pages are built.
                if (t != null && t.msgcode == 0) {
                    initFragment(t.data)
                } else {
                    showToast(t?.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                showToast("网络不给力!")
            }
        })
    }

    private fun initFragment(data: ArrayList<OrderState>?) {
        // A null list leaves the pager without an adapter, so no tabs appear.
        if (null == data) {
            return
        }

        orderStates = data
        // orderStates is replaced before the adapter is created, since getCount and getItem read
        // it.
        findViewById<ViewPager>(R.id.areaViewPager).adapter = AreaOrderFragmentAdapter(supportFragmentManager)
    }


    inner class AreaOrderFragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Each page gets a new fragment built from that state's value.
            return AreaOrderFragment.newInstance(orderStates[position].value)
        }

        override fun getCount(): Int {
            return orderStates.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return orderStates[position].name
        }
    }

    override fun onBackPressed() {
        // Back closes the filter drawer when it is open, and only otherwise leaves the screen.
        if (findViewById<DrawerLayout>(R.id.areaDrawer).isDrawerOpen(findViewById<RelativeLayout>(R.id.areaFilterRelative))) {
            findViewById<DrawerLayout>(R.id.areaDrawer).closeDrawer(findViewById<RelativeLayout>(R.id.areaFilterRelative))
        } else {
            super.onBackPressed()
        }
    }
}
