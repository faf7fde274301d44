/*
 * Loads the after-sale categories from ApiService.getAfterServiceTitle and turns them into pager
 * pages with matching tabs. The tab strip is tied to the pager in setListener. The pager adapter
 * is set only when the titles arrive with msgcode 0 and at least one entry, so until then, or on
 * failure, the pager stays empty.
 */
package com.gardaria.wholesale.activity.aftersale

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.bean.after.EnumListBean
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack

/**
 * 售后服务：按售后标题分页，每页一个AfterSaleServiceFragment
 */
class AfterSaleServiceActivity : MyBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_after_sale_service
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "售后服务"
        getAfterServiceTitle()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.afterServiceTab).setupWithViewPager(findViewById<ViewPager>(R.id.afterServiceVp))
    }

    private fun getAfterServiceTitle() {
        showXPopupLoading()
        ApiService.getInstance().getAfterServiceTitle(object : RequestCallBack<EnumListBean>() {
            override fun onSuccess(t: EnumListBean?) {
                dismissXPopLoading()
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        // An empty title list leaves the pager with no adapter, and therefore with
                        // no pages or tabs.
                        if (t.data.isNotEmpty()) {
                            val pager = findViewById<ViewPager>(R.id.afterServiceVp)
                            // Every page is kept alive. With 4 titles the limit is 4, so switching
                            // tabs never destroys a fragment that was already created.
                            pager.offscreenPageLimit = t.data.size
                            pager.adapter = ServiceTitleAdapter(supportFragmentManager, t.data)
                        }
                    }
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                showToast("网络不给力!")
            }
        })
    }

    /**
     * One page per title; the title's enum is the fragment's Type.
     */
    class ServiceTitleAdapter(fm: FragmentManager?, private val titles: List<EnumItem>) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = titles.size

        /**
         * Each call builds a new fragment for that position's enum. The state adapter calls this
         * again whenever it has to recreate a page.
         */
        override fun getItem(position: Int): Fragment = AfterSaleServiceFragment.newInstance(titles[position].enum)

        /**
         * The tab text comes from the title's name.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position].name
    }
}
