/*
 * Shows two tabs, one for tracked goods and one for tracked brands, in a ViewPager, with a shared
 * search box and an edit toggle in the header. The pager adapter records the fragment for each
 * page as it creates or restores it. The search and edit handlers then reach the fragments through
 * those references. A search goes only to the fragment of the visible page, while an edit toggle
 * goes to both fragments. Either call is skipped for a fragment the pager has not instantiated
 * yet.
 */
package com.gardaria.wholesale.activity.mytrack

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.utils.tools.DisplayUtil
import kotlinx.android.synthetic.main.activity_my_track.*

class MyTrackListActivity : MyBaseActivity() {

    // Tab titles; the list size sets the page count and its order must match getItem, where
    // position 0 is goods and any other position is brands.
    private val tabList: List<String> = arrayListOf("商品", "品牌")

    // Filled in by the adapter's instantiateItem, so both stay null until the pager first builds
    // or restores that page.
    private var trackGoodsFragment: MyTrackGoodsFragment? = null
    private var trackBrandsFragment: MyTrackBrandFragment? = null

    // Edit mode shared by both tabs. It is flipped only by tv_search_action and pushed to each
    // fragment that already exists, so a fragment created later does not receive the current value
    // from here.
    private var isEdit = false

    override fun getLayoutId(): Int = R.layout.activity_my_track

    override fun initData() {
        et_search_order.hint = "搜索商品型号/品牌名称"
        // setupWithViewPager listens for adapter changes on the pager, so the tabs are built from
        // getPageTitle once the adapter is assigned on the next line.
        trackTab.setupWithViewPager(trackVp)
        trackVp.adapter = TrackListFragmentAdapter(supportFragmentManager)
        tv_search_action.visibility = View.VISIBLE
    }

    override fun setListener() {
        trackBack.setOnClickListener { finish() }
        tv_search_action.setOnClickListener {
            isEdit = !isEdit
            // The button label switches with the mode, so the label always names the action that
            // the next tap will perform.
            if (isEdit) tv_search_action.text = "完成" else tv_search_action.text = "编辑"
            trackGoodsFragment?.changeEditState(isEdit)
            trackBrandsFragment?.changeEditState(isEdit)
        }
        tv_search_order.setOnClickListener {
            DisplayUtil.hideKeyboard(this)
            handleSearch()
        }
        et_search_order.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is visible only while the box holds text; the isShown checks skip
                // setting a visibility the icon already has.
                if (s.toString().isNotEmpty()) {
                    if (!iv_clean_search.isShown) {
                        iv_clean_search.visibility = View.VISIBLE
                    }
                } else {
                    if (iv_clean_search.isShown) {
                        iv_clean_search.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        et_search_order.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                DisplayUtil.hideKeyboard(this@MyTrackListActivity)
                handleSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        iv_clean_search.setOnClickListener {
            et_search_order.setText("")
            iv_clean_search.visibility = View.GONE
        }
    }

    private fun handleSearch() {
        // The query is trimmed, and an empty query is still passed on to the fragment.
        val activeSearchValue = et_search_order.text.trim().toString()
        // Only the page on screen searches, so switching tabs does not rerun the query on the
        // other page.
        if (trackVp.currentItem == 0) {
            trackGoodsFragment?.startSearch(activeSearchValue)
        } else {
            trackBrandsFragment?.startSearch(activeSearchValue)
        }
    }

    // FragmentStatePagerAdapter can restore saved fragments without calling getItem, so
    // instantiateItem also captures the references the activity uses.
    inner class TrackListFragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return tabList.size
        }

        /**
         * Creates a fresh fragment and overwrites the stored reference for that page; position 0
         * gives goods and every other position gives brands.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment
            if (position == 0) {
                trackGoodsFragment = MyTrackGoodsFragment()
                fragment = trackGoodsFragment!!
            } else {
                trackBrandsFragment = MyTrackBrandFragment()
                fragment = trackBrandsFragment!!
            }
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns an existing, restored or newly created fragment, and its type decides
            // which reference it replaces.
            val item = super.instantiateItem(container, position)
            if (item is MyTrackGoodsFragment) {
                trackGoodsFragment = item
            } else if (item is MyTrackBrandFragment) {
                trackBrandsFragment = item
            }
            return item
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabList[position]
        }
    }
}
