/*
 * For one coupon state taken from its arguments, shows a horizontal strip of coupon types above a
 * ViewPager with one list page per type. newInstance stores the state under "Value", and initData
 * reads it back and requests the type list. On success, the first type is marked selected, the
 * strip is filled and the pager adapter is built. Tapping a type moves the pager, and swiping the
 * pager highlights the matching type, which keeps the two views in step.
 */
package com.gardaria.wholesale.activity.coupon

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.LogUtil

class CouponBagStateListFragment : KBaseFragment() {


    companion object {

        /**
         * Puts the state into the arguments Bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(state: String): CouponBagStateListFragment {
            val b = Bundle()
            b.putString("Value", state)
            val f = CouponBagStateListFragment()
            f.arguments = b
            return f
        }
    }

    private var couponState: String? = ""

    private var couponTypeAdapter: CouponTypeAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_bag_state_list
    }

    override fun initData() {
        // A missing key gives "". If there are no arguments at all, couponState stays null.
        couponState = arguments?.getString("Value", "")
        getCouponTypeList()

    }

    private fun getCouponTypeList() {
        ApiService.getInstance().getCouponTypeList(object : RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                if (t.msgcode == 0) {
                    // A null or empty type list builds nothing, so the pager keeps no adapter.
                    if (t.data!=null && t.data!!.isNotEmpty()){
                        // The first type is marked selected because the pager opens on page 0. The
                        // offscreen limit is then set to the type count, so every page is kept
                        // alive; for example, 4 types give a limit of 4.
                        t.data!![0].hasSelect = true
                        couponTypeAdapter?.addAll(t.data)
                        (requireView().findViewById<ViewPager>(R.id.cmTypeViewPager)).adapter = CouponBagTypeFragmentAdapter(childFragmentManager, couponState,t.data!!)
                        (requireView().findViewById<ViewPager>(R.id.cmTypeViewPager)).offscreenPageLimit = t.data!!.size
                    }

                } else {
                    showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }
        })
    }

    /**
     * Each page is a CouponBagListFragment for the same state and the enumValue of the type at
     * that position.
     */
    class CouponBagTypeFragmentAdapter(fm: FragmentManager?,private val couponState: String?,private val typeList:ArrayList<CouponEnumItem>) : FragmentStatePagerAdapter(fm) {
        override fun getItem(p0: Int): Fragment {
            return CouponBagListFragment.newInstance(couponState,typeList[p0].enumValue)
        }

        override fun getCount(): Int {
            return typeList.size
        }

    }

    override fun setListener() {
        (requireView().findViewById<RecyclerView>(R.id.typeRecycler)).apply {
            layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
            couponTypeAdapter = CouponTypeAdapter(activity, mutableListOf())
            // The callback receives the tapped type's index and scrolls the pager to it smoothly.
            // onPageSelected then updates the strip.
            couponTypeAdapter?.onTypeSelect = {
                (requireView().findViewById<ViewPager>(R.id.cmTypeViewPager)).setCurrentItem(it,true)
            }
            adapter = couponTypeAdapter
        }

        (requireView().findViewById<ViewPager>(R.id.cmTypeViewPager)).apply {
            addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
                // Keeps the strip's highlighted type in step when the user swipes between pages.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LogUtil.dLog("aa","$position")
                    couponTypeAdapter?.setCurrentType(position)
                }
            })
        }
    }

}
