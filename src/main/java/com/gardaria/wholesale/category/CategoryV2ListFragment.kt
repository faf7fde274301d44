/*
 * Loads the category list from ApiService and turns it into a set of filter pages with an
 * expandable navigation list that switches between them. The response is JSON with "msgcode",
 * "domsg" and "data" fields, and each group in "data" carries a "list" of filter entries. Each
 * entry with a known key gets one page, built in filterCategoryStyle. That method adds to
 * fragmentList and fragmentIndexMap together, so a key's stored index is that page's position.
 * changeNavSelect later turns a selected nav key back into a page through that map. A loading view
 * covers the request, and a retry view appears on failure.
 */
package com.gardaria.wholesale.category

import android.support.v4.app.Fragment
import android.util.ArrayMap
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.category.BrandData
import com.gardaria.wholesale.bean.category.CategoryNav
import com.gardaria.wholesale.bean.category.CategoryV2Nav
import com.gardaria.wholesale.bean.category.PriceData
import com.gardaria.wholesale.bean.category.SortData
import com.gardaria.wholesale.bean.category.StyleData
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_category_v2_list.*
import org.json.JSONArray
import org.json.JSONObject

class CategoryV2ListFragment : KBaseFragment() {
    private val gson = Gson()
    /**
     * Maps a filter key to its page's position in fragmentList; a key seen again is overwritten
     * with the newest page's index.
     */
    private val fragmentIndexMap: ArrayMap<String, Int> = ArrayMap()
    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    override fun initData() {
        getCategoryV2List()
    }

    /**
     * 获取分类列表
     */
    private fun getCategoryV2List() {
        // Stays visible until one of the two callbacks hides it.
        loading_frag.visibility = View.VISIBLE
        ApiService.getInstance().getCategoryV2List(object : RequestCallBack<String?>() {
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
        // A null body leaves the loader hidden but shows no retry view.
        s ?: return
        try {
            val jsonObject = JSONObject(s)
            // optInt gives 0 when "msgcode" is absent, so such a response takes the success
            // branch.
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
            // Reached on malformed JSON and also on any exception thrown while building pages in
            // setCategoryData.
            retryRelative.visibility = View.VISIBLE
            showToast("数据出错")
            e.printStackTrace()
        }
    }

    private fun setCategoryData(jsonArr: JSONArray?) {
        jsonArr ?: return
        val categoryList = arrayListOf<CategoryV2Nav>()
        // Pages are rebuilt from scratch on every successful load, including after a retry.
        fragmentList.clear()
        for (index in 0 until jsonArr.length()) {
            val statusObj = jsonArr[index] as JSONObject
            // Each group is read twice: Gson builds the nav bean, while the raw object's "list"
            // drives page creation.
            val category = gson.fromJson(statusObj.toString(), CategoryV2Nav::class.java)
            categoryList.add(category)
            val styleArr = statusObj.optJSONArray("list")
            for (styleIndex in 0 until styleArr.length()) {
                val styleObj = styleArr[styleIndex] as JSONObject
                //筛选key
                filterCategoryStyle(styleObj)
            }
        }
        // Shows the first page that was built, before the navigation list is attached.
        switchFragment(0, R.id.categoryFrame, fragmentList)
        //select first one
        if (categoryList.isNotEmpty() && categoryList[0].list.isNotEmpty()) {
            // The nav starts with the first item of the first group selected, and only group 0 is
            // expanded.
            categoryList[0].list[0].isSelect = true
            val adapter = CategoryV2ExpandAdapter(categoryList)
            expandCateNav.visibility = View.VISIBLE
            adapter.onNavSelect = {
                changeNavSelect(it)
            }
            expandCateNav.setAdapter(adapter)
            expandCateNav.expandGroup(0)
        }
    }

    private fun changeNavSelect(it: CategoryNav) {
        // A key with no page, because filterCategoryStyle skipped it, is ignored; the size check
        // also guards against a stale index.
        val index = fragmentIndexMap[it.key] ?: return
        if (fragmentList.size > index)
            switchFragment(index, R.id.categoryFrame, fragmentList)
    }

    private fun filterCategoryStyle(jsonObject: JSONObject) {
        // Example: entries keyed sort, price, brand give pages 0, 1, 2 and the map {sort:0,
        // price:1, brand:2}. Unknown keys add nothing, so they never shift later indices.
        when (jsonObject.optString("key")) {
            "sort" -> {
                val data = gson.fromJson(jsonObject.toString(), SortData::class.java)
                val sortFragment = SortFragment.newInstance(0, data)
                fragmentList.add(sortFragment)
                fragmentIndexMap["sort"] = fragmentList.size - 1
            }
            "style", "prop", "space" -> {
                val data = gson.fromJson(jsonObject.toString(), StyleData::class.java)
                val style = StyleFragment.newInstance(data)
                fragmentList.add(style)
                fragmentIndexMap[jsonObject.optString("key")] = fragmentList.size - 1
            }
            "price" -> {
                val data = gson.fromJson(jsonObject.toString(), PriceData::class.java)
                val style = PriceFragment.newInstance(data)
                fragmentList.add(style)
                fragmentIndexMap["price"] = fragmentList.size - 1
            }
            "brand" -> {
                val data = gson.fromJson(jsonObject.toString(), BrandData::class.java)
                val style = CategoryBrandFragment.newInstance(data)
                fragmentList.add(style)
                fragmentIndexMap["brand"] = fragmentList.size - 1
            }
        }
    }

    override fun setListener() {
        // Hides the retry view and repeats the full request.
        retryRelative.setOnClickListener {
            retryRelative.visibility = View.GONE
            getCategoryV2List()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_v2_list
    }
}
