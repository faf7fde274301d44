/*
 * Fetches filter groups for categoryId and shows one tab per group in a ViewPager. A
 * FragmentStatePagerAdapter builds a CombinationFragment for each tab from the raw JSON of that
 * group's "list". isGoodsList comes from the arguments that newInstance sets, and it must be read
 * in initData before any page is built. The adapter keeps fragmentPages (position to page) and
 * fragmentList in step through instantiateItem and destroyItem. closeDraw and resetFilter reach
 * pages only through those two collections, so they act on live pages only.
 */
package com.gardaria.wholesale.category

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.category.CombinationV2Nav
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_combination_v2.*
import org.json.JSONArray
import org.json.JSONObject

class CombinationV2Fragment : KBaseFragment() {
    override fun initData() {
        // Linking the tabs before an adapter exists lets titles fill in from getPageTitle once
        // setCategoryData assigns one.
        combTab.setupWithViewPager(combVp)
        // Arguments must be present, so an instance not made by newInstance throws here.
        val boolean = arguments?.getBoolean("Key", false)
                ?: throw NullPointerException()
        isGoodsList = boolean
        getCategoryV2List()
    }

    /**
     * 获取分类筛选列表
     */
    private fun getCategoryV2List() {
        loading_frag.visibility = View.VISIBLE
        ApiService.getInstance().getCategoryV2Filter(categoryId, object : RequestCallBack<String?>() {
            override fun onFailure(e: Throwable?) {
                loading_frag.visibility = View.GONE
                retryRelative.visibility = View.VISIBLE
            }

            override fun onSuccess(t: String?) {
                loading_frag.visibility = View.GONE
                handleResponseJson(t)
            }
        })
    }

    private fun handleResponseJson(s: String?) {
        s ?: return
        try {
            val jsonObject = JSONObject(s)
            val code = jsonObject.optInt("msgcode")
            val msg = jsonObject.optString("domsg")
            when (code) {
                0 -> {
                    val data = jsonObject.optJSONArray("data")
                    setCategoryData(data)
                }
                8100001 -> PageRouting.toLogin(activity) //没有登录
                else -> showToast(msg)
            }
        } catch (e: Exception) {
            retryRelative.visibility = View.VISIBLE
            showToast("数据出错")
            e.printStackTrace()
        }
    }

    private fun setCategoryData(jsonArr: JSONArray?) {
        jsonArr ?: return
        val categoryList = arrayListOf<CombinationV2Nav>()
        // Kept in parallel with categoryList: index i of both describes the same tab.
        val jsonListArray = arrayListOf<JSONArray>()
        for (index in 0 until jsonArr.length()) {
            val statusObj = jsonArr[index] as JSONObject
            val category = gson.fromJson(statusObj.toString(), CombinationV2Nav::class.java)
            val styleArr = statusObj.optJSONArray("list")
            categoryList.add(category)
            // The raw array is stored and serialized per page in getItem, so recreated pages are
            // rebuilt from the same JSON.
            jsonListArray.add(styleArr)
        }
        // childFragmentManager is used because the pages are nested inside this fragment; each
        // successful load installs a fresh adapter.
        combVp.adapter = CombinationFragmentAdapter(categoryList, jsonListArray, childFragmentManager)
        // The tab strip appears only after data has arrived.
        combTab.visibility = View.VISIBLE
    }

    override fun setListener() {
        retryRelative.setOnClickListener {
            retryRelative.visibility = View.GONE
            getCategoryV2List()
        }
    }

    /**
     * Read by getItem; set from arguments in initData before any request is sent.
     */
    private var isGoodsList = false
    private var categoryId = ""
    private val gson = Gson()
    /**
     * Holds the pages the pager currently has alive. Its order can differ from tab order.
     */
    private val fragmentList: ArrayList<CombinationFragment> = arrayListOf()
    /**
     * Filled in instantiateItem and emptied in destroyItem, keyed by tab position.
     */
    private val fragmentPages = SparseArray<CombinationFragment>()
    fun closeDraw(): Boolean {
        // Looks up the current page by its tab position. It returns false when that page is not
        // alive.
        return fragmentPages.get(combVp.currentItem)?.closeDraw() ?: false
    }

    /**
     * Pages that the pager has destroyed are not touched.
     */
    fun resetFilter() {
        fragmentList.forEach {
            it.resetFilter()
        }
    }

    /**
     * Handed to pages only in getItem, so it must be set before pages are created to reach them.
     */
    private var onSelectListener: OnCategorySelect? = null
    fun setOnSelectListener(onSelectListener: OnCategorySelect) {
        this.onSelectListener = onSelectListener
    }

    override fun getLayoutId(): Int = R.layout.fragment_combination_v2

    internal inner class CombinationFragmentAdapter internal constructor(val list: ArrayList<CombinationV2Nav>, private val jsonList: ArrayList<JSONArray>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Example: tab 2 gets jsonList[2].toString() and, in goods-list mode, the current
         * onSelectListener.
         */
        override fun getItem(position: Int): Fragment {
            // FragmentStatePagerAdapter calls getItem again when a page is recreated.
            val fragment = CombinationFragment.newInstance(isGoodsList, jsonList[position].toString())
            if (isGoodsList)
                fragment.setOnSelectListener(onSelectListener)
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns either an existing or restored fragment, or a new one from getItem;
            // both are recorded here.
            val page = super.instantiateItem(container, position)
            if (page is CombinationFragment) {
                fragmentPages.put(position, page)
                // The contains check prevents duplicates when the same instance is instantiated
                // again.
                if (!fragmentList.contains(page)) fragmentList.add(page)
            }
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            // The page is forgotten before super detaches it, so closeDraw and resetFilter no
            // longer reach it.
            fragmentPages.remove(position)
            fragmentList.remove(page)
            super.destroyItem(container, position, page)
        }

        override fun getCount(): Int = list.size

        /**
         * The tab title is the group's name from the parsed nav bean.
         */
        override fun getPageTitle(position: Int): CharSequence? = list[position].name
    }

    companion object {
        /**
         * The flag is stored under "Key", which initData reads back; it defaults to false.
         */
        fun newInstance(isGoodsList: Boolean = false): CombinationV2Fragment {
            val args = Bundle()
            args.putBoolean("Key", isGoodsList)
            val fragment = CombinationV2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

}
