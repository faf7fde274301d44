/*
 * Shows two pages of sort-setting lists in a ViewPager, with two tab headers that follow the
 * pager. initData attaches the page adapter and styles the first tab as selected, to match the
 * pager's starting page 0. setListener wires the tab clicks to switch pages, adds a page-change
 * listener that restyles both tabs, and makes the add button open a screen chosen by the current
 * page. The pager's current position is the one shared state: the tabs, their styling and the add
 * action all read or follow it.
 */
package com.gardaria.wholesale.home.sort

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity

class SortManagerActivity : MyBaseActivity() {

    override fun initData() {
        // A FragmentStatePagerAdapter may destroy and recreate page fragments, so each page
        // carries its list type in its arguments through newInstance.
        findViewById<ViewPager>(R.id.sortViewPager).adapter = GoodsSortFragmentAdapter(supportFragmentManager)
        // onPageSelected does not fire for the starting page, so the goods tab is styled here;
        // without these two lines neither tab looks selected until the page changes.
        findViewById<LinearLayout>(R.id.sortGoodsTab).isSelected = true
        findViewById<TextView>(R.id.sortGoodsText).setTypeface(null, Typeface.BOLD)
    }

    inner class GoodsSortFragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // first page lists goods (type 1), second lists brands (type 0)
            return if (position == 0)
                SortSetListFragment.newInstance(1)
            else
                SortSetListFragment.newInstance(0)

        }

        /**
         * The count must cover every position that getItem and the tab clicks (0 and 1) use.
         */
        override fun getCount(): Int {
            return 2
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sort_manager
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.sortBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.sortSetAdd).setOnClickListener {
            val sortViewPager = findViewById<ViewPager>(R.id.sortViewPager)
            // Position 0 opens the goods add screen; any other position opens the brand add
            // screen.
            if (sortViewPager.currentItem == 0) {
                PageRouting.toSortGoodsAdd(this)
            } else {
                PageRouting.toSortBrandAdd(this)
            }
        }
        findViewById<LinearLayout>(R.id.sortGoodsTab).setOnClickListener {
            findViewById<ViewPager>(R.id.sortViewPager).currentItem = 0
        }
        findViewById<LinearLayout>(R.id.sortBrandTab).setOnClickListener {
            findViewById<ViewPager>(R.id.sortViewPager).currentItem = 1
        }
        findViewById<ViewPager>(R.id.sortViewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Both tabs are set on every change, so exactly one is selected and bold: position
                // 0 picks goods, any other position picks brand.
                if (position == 0) {
                    findViewById<LinearLayout>(R.id.sortGoodsTab).isSelected = true
                    findViewById<TextView>(R.id.sortGoodsText).setTypeface(null, Typeface.BOLD)
                    findViewById<LinearLayout>(R.id.sortBrandTab).isSelected = false
                    findViewById<TextView>(R.id.sortBrandText).setTypeface(null, Typeface.NORMAL)
                } else {
                    findViewById<LinearLayout>(R.id.sortBrandTab).isSelected = true
                    findViewById<TextView>(R.id.sortBrandText).setTypeface(null, Typeface.BOLD)
                    findViewById<LinearLayout>(R.id.sortGoodsTab).isSelected = false
                    findViewById<TextView>(R.id.sortGoodsText).setTypeface(null, Typeface.NORMAL)
                }
            }
        })
    }
}
