/*
 * Lists install orders on two tabs, each a FranchiseeInstallFragment created with a different
 * state argument. A search keyword is stored here and only pushed into the fragment on the current
 * tab when refresh runs. That happens on a search click or on the RxBus string event
 * "franchiseeInstallChange". registerRxBus in initData is what lets receiveProvince get those
 * events on the main thread.
 */
package com.gardaria.wholesale.activity.franchisee

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_franchisee_install.*

class FranchiseeInstallActivity : MyBaseActivity() {
    // Holds the trimmed text from the last search click; clearing the box does not change it.
    private var keyWork = ""
    override fun getLayoutId() = R.layout.activity_franchisee_install
    val tabList = arrayListOf("待安装", "安装完成")

    override fun initData() {
        registerRxBus()
        searchEdit.hint = "搜索订单号/客户名称"
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveProvince(event: String) {
        if (event == "franchiseeInstallChange") {
            refresh()
        }
    }

    override fun setListener() {
        backIv.setOnClickListener {
            finish()
        }
        cleanSearch.setOnClickListener {
            // Clears the text only, with no refresh, so the list keeps the last applied keyword
            // until search is pressed again.
            searchEdit.setText("")
        }

        searchAction.setOnClickListener {
            keyWork = searchEdit.text.toString().trim()
            refresh()
        }

        //绑定
        installTab.setupWithViewPager(installVp)
        //设置适配器
        installVp.adapter = FranchiseeInstallFragmentAdapter(supportFragmentManager)

    }

    // Gets one entry each time getItem creates a fragment, so a page the state adapter recreates
    // adds another entry.
    val fragmentList = ArrayList<FranchiseeInstallFragment>()

    // Only the visible tab gets the keyword and reloads; the other tab keeps its old keyword until
    // it is refreshed while current.
    private fun refresh() {
        val currentItem = installVp.currentItem
        // The adapter returns the fragment already held for the current index, including one
        // restored by the fragment manager.
        val adapter = installVp.adapter ?: return
        // FragmentStatePagerAdapter opens a transaction in instantiateItem and commits it in
        // finishUpdate, so the lookup is wrapped in that pair.
        adapter.startUpdate(installVp)
        val fragment = adapter.instantiateItem(installVp, currentItem) as? FranchiseeInstallFragment
        adapter.finishUpdate(installVp)
        if (fragment != null) {
            fragment.keyWork = keyWork
            fragment.refresh()
        }
    }


    inner class FranchiseeInstallFragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return tabList.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 passes an empty state argument; every other position passes "Complete".
            val fan = if (position == 0) {
                FranchiseeInstallFragment.newInstance("")
            } else {
                FranchiseeInstallFragment.newInstance("Complete")
            }
            fragmentList.add(fan)
            return fan
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabList[position]
        }
    }


}
