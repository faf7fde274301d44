/*
 * Shows the dispatch details of one coupon bag: a summary line built from the bag passed in the
 * intent, and one tab per usage state. Each tab holds a CouponBagLogListFragment for that bag and
 * state. initData reads the bag, then asks the server for the bag's state list, and only a
 * non-empty list creates the pager adapter. setListener links the tab strip to the same ViewPager,
 * and the tab titles come from the adapter.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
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
import com.gardaria.wholesale.bean.coupon.CouponBagItem
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack

/**
 * @Description: 优惠券派发明细
 */

class CouponBagLogListActivity : MyBaseActivity() {

    var bagItem :CouponBagItem? = null
    /**
     * Stays empty if the intent carries no "DATA" bag. That empty ID is then sent in the state
     * request and to every tab.
     */
    var bagId:String = ""

    @SuppressLint("SetTextI18n")
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "派发明细"
        bagItem = intent.getParcelableExtra("DATA")
        bagItem?.let {
            bagId = it.id
            it.coupon?.let { c->
                findViewById<TextView>(R.id.sendLogTips).text = "${c.name} ${c.show} 共${it.sumnum}张,已派发${it.usenum}张,剩余${it.remainnum}张"
            }
        }
        getCouponBagLogStateList()
    }

    private fun getCouponBagLogStateList(){
        ApiService.getInstance().getCouponBagLogStateList(bagId, object : RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }

            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                t.let {
                    when (it.msgcode) {
                        0->{
                            if (it.data != null && it.data!!.isNotEmpty()){
                                // No adapter is set on failure, on a nonzero msgcode or on an
                                // empty list, so the pager stays blank in those cases.
                                findViewById<ViewPager>(R.id.bagLogViewPager).adapter = CouponBagLogStateFragmentAdapter(supportFragmentManager, bagId, it.data!!)
                                // Keeping as many offscreen pages as there are states keeps every
                                // tab's fragment alive while switching. For example, 3 states keep
                                // all 3 loaded.
                                findViewById<ViewPager>(R.id.bagLogViewPager).offscreenPageLimit = it.data!!.size
                            }
                        }
                        else-> showToast(it.domsg)
                    }
                }
            }
        })
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {finish()}
        findViewById<TabLayout>(R.id.bagLogTab).setupWithViewPager(findViewById(R.id.bagLogViewPager))
    }

    /**
     * Creates a new list fragment per state from the bag ID and that state's enumValue. As a state
     * pager adapter it can destroy pages outside the offscreen limit and rebuild them through
     * getItem.
     */
    class CouponBagLogStateFragmentAdapter(fm: FragmentManager?,  private val bagId:String,  private val stateList: ArrayList<CouponEnumItem>) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = stateList.size

        override fun getItem(position: Int): Fragment {
            return CouponBagLogListFragment.newInstance(bagId, stateList[position].enumValue)
        }

        override fun getPageTitle(position: Int): CharSequence {
            stateList[position].apply {
                // A state named A with num 5 is titled "A(5)".
                return "$name($num)"
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_coupon_bag_log_list
}
