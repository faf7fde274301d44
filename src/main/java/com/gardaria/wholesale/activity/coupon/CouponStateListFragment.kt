/*
 * Fills one coupon-state page with a horizontal strip of coupon types above a ViewPager. The pager
 * holds one CouponListFragment for each type, and each of them is filtered by this page's state
 * and its own type. initData reads the state and fetches the type list. setListener builds the
 * strip and links it to the pager in both directions. Tapping a type moves the pager, and paging
 * marks the matching type.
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

class CouponStateListFragment : KBaseFragment() {

    /**
     * Read from the "Value" argument and passed unchanged to every child list.
     */
    private var couponState: String? = ""
    /**
     * Created in setListener; onSuccess reaches it with a safe call, so if it is still null the
     * strip stays empty while the pager is still filled.
     */
    private var couponTypeAdapter: CouponTypeAdapter? = null

    companion object {
        fun newInstance(state: String): CouponStateListFragment {
            val bundle = Bundle()
            bundle.putString("Value", state)
            val fragment = CouponStateListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_state_list
    }

    override fun initData() {
        couponState = arguments?.getString("Value", "")
        getCouponTypeList()
    }

    private fun getCouponTypeList() {
        ApiService.getInstance().getCouponTypeList(object :
            RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }

            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                if (t.msgcode == 0) {
                    t.data?.apply {
                        if (!this.isNullOrEmpty()) {
                            // Marks the first type so the strip matches the pager, which opens on
                            // page 0.
                            this[0].hasSelect = true
                            // t.data is the same list as this, including the selection flag just
                            // set.
                            couponTypeAdapter?.addAll(t.data)
                            // Uses childFragmentManager because the list fragments are nested
                            // inside this fragment rather than the activity.
                            requireView().findViewById<ViewPager>(R.id.cTypeVp).adapter =
                                    CouponTypeFragmentAdapter(
                                        childFragmentManager,
                                        couponState,
                                        this
                                    )
                            // Keeps every type page in range so their lists are not rebuilt when
                            // paging back.
                            requireView().findViewById<ViewPager>(R.id.cTypeVp).offscreenPageLimit =
                                    this.size
                        }
                    }
                } else {
                    showToast(t.domsg)
                }
            }

        })
    }

    class CouponTypeFragmentAdapter(
        fm: FragmentManager?,
        private val couponState: String?,
        private val typeList: ArrayList<CouponEnumItem>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return typeList.size
        }

        override fun getItem(position: Int): Fragment {
            // Combines this page's state with the type at the position, in newInstance's
            // state-then-type order.
            return CouponListFragment.newInstance(couponState, typeList[position].enumValue)
        }
    }


    override fun setListener() {
        requireView().findViewById<RecyclerView>(R.id.tRecycler).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        couponTypeAdapter = CouponTypeAdapter(activity, ArrayList())
        // Smooth scrolling to the tapped position triggers onPageSelected below, which then marks
        // that type in the strip.
        couponTypeAdapter?.onTypeSelect = { position ->
            requireView().findViewById<ViewPager>(R.id.cTypeVp).setCurrentItem(position, true)
        }
        requireView().findViewById<RecyclerView>(R.id.tRecycler).adapter = couponTypeAdapter
        // 翻页时同步选中的类型标签
        requireView().findViewById<ViewPager>(R.id.cTypeVp).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.dLog("aa", position.toString())
                couponTypeAdapter?.setCurrentType(position)
            }
        })
    }
}
