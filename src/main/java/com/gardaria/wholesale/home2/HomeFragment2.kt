/*
 * Loads the home page's type list once, from initData, and turns each entry into a tab. On success
 * the TabLayout is linked to the ViewPager, and an adapter built from the returned list creates
 * one MulHomeFragment per entry, titled by that entry's title. A failed request only shows a toast
 * and leaves the pager empty.
 */
package com.gardaria.wholesale.home2

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.home2.HomePageTypeList
import com.gardaria.wholesale.bean.member.BuoydataBean
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import kotlinx.android.synthetic.main.fragment_home_2.*

/**
 * @description:蜂友首页
 */
class HomeFragment2 : KBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_2
    }

    override fun initData() {
        getHomeMain()
    }

    private fun getHomeMain() {
        ApiService.getInstance().getHomePageMain(object : RequestCallBack<HomePageTypeList>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
            }

            override fun onSuccess(t: HomePageTypeList?) {
                if (t !== null) {
                    // setupWithViewPager runs before the adapter is set. TabLayout listens for the
                    // pager's adapter change and builds its tabs from getPageTitle once the
                    // adapter arrives.
                    homeTb.setupWithViewPager(homeVp)
                    // The offscreen limit equals the number of entries, so every page fragment
                    // stays alive once created. For 5 entries the limit is 5.
                    homeVp.offscreenPageLimit = t.data.size
                    homeVp.adapter = HomeSortFragmentAdapter(childFragmentManager, t.data)
                }
            }
        })
    }

    inner class HomeSortFragmentAdapter(
        fm: FragmentManager?,
        val data: List<HomePageTypeList.TypeItem>,
    ) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return MulHomeFragment.newInstance(data[position])
        }

        override fun getCount() = data.size
        override fun getPageTitle(position: Int): CharSequence? {
            return data[position].title
        }
    }

    override fun setListener() {
    }

    fun initBottomFloat(data: BuoydataBean) {
    }
}
