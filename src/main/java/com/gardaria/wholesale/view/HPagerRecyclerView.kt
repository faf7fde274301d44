/*
 * Pages a horizontal list. The items of a SolidRVBaseAdapter are cut into slices, and each slice
 * becomes one item of an outer GroupAdapter. Each page item hosts a nested RecyclerView whose
 * ChildAdapter hands layout and binding back to the original adapter. setMyAdapter installs a
 * horizontal layout manager, and initData then slices allData and attaches a PagerSnapHelper so
 * that a fling settles on one page. Page size and per-row column count come from XML attributes
 * read in initView, and the inner classes read them from the enclosing view. Within this class,
 * the original adapter is never set on a RecyclerView; it only supplies layouts and binding.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.gardaria.wholesale.R
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * Horizontal pager that splits an adapter's data into pages of [pageSize] items.
 */
class HPagerRecyclerView : RecyclerView {

    /**
     * Items per page. It stays 3 when the one-argument constructor is used, because that
     * constructor skips initView.
     */
    private var pageSize: Int = 3

    /**
     * Columns per page. Above 1, a page uses a grid with vertical scrolling off; otherwise it uses
     * a single horizontal row.
     */
    private var rowItemSize: Int = 0

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HPagerRecyclerView)
        // Reads the styleable entries by index 0 and 1 with defaults 3 and 0, and recycle then
        // releases the TypedArray.
        pageSize = array.getInteger(0, 3)
        rowItemSize =
            array.getInteger(1, 0)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun <T> setMyAdapter(adapter: SolidRVBaseAdapter<T>?, itemDec: ItemDecoration? = null) {
        // Vertical scrolling is turned off so the pager moves only sideways.
        super.setLayoutManager(object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        super.setLayoutManager(layoutManager)
        initData(adapter, itemDec)
    }

    private fun <T> initData(adapter: SolidRVBaseAdapter<T>?, childItemDec: ItemDecoration? = null) {
        adapter?.let {
            // An adapter with no data returns early, leaving this view's current adapter and snap
            // helper untouched.
            if (adapter.allData.isEmpty()) return
            val list: ArrayList<GroupItem<T>> = arrayListOf()
            val allData = adapter.allData
            val realCount = allData.size
            // Rounds the page count up. With 7 items at size 3, 7/3 is 2 with remainder 1, giving
            // 3 pages. Fewer items than one page, such as 2, give 0, which is raised to 1.
            var groupCount = realCount / pageSize
            val altCount = realCount % pageSize
            if (groupCount > 0) {
                if (altCount > 0)
                    groupCount++
            } else {
                groupCount = 1
            }

            for (i in 1..groupCount) {
                // Fills whole pages until one reaches the end. With 7 items: i=1 takes 0..3, i=2
                // takes 3..6, and i=3 fails 9<7, so it takes 6..7 and stops. With exactly 6 items,
                // i=2 fails 6<6 and takes 3..6.
                if (pageSize * i < realCount) {
                    list.add(GroupItem(allData.subList(i * pageSize - pageSize, i * pageSize)))
                } else {
                    list.add(GroupItem(allData.subList(i * pageSize - pageSize, allData.size)))
                    break
                }
            }
            this.adapter = GroupAdapter(context, list, adapter, childItemDec)
            isNestedScrollingEnabled = false
            val helper = PagerSnapHelper()
            // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so
            // clearing it first lets setMyAdapter run again on the same view.
            onFlingListener = null
            helper.attachToRecyclerView(this)
        }
    }


    inner class GroupAdapter<T>(
        context: Context?,
        beans: ArrayList<GroupItem<T>>,
        private val originAdapter: SolidRVBaseAdapter<T>,
        private val childItemDec: RecyclerView.ItemDecoration? = null
    ) : SolidRVBaseAdapter<GroupItem<T>>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_group_page
        override fun onBindDataToView(
            holder: SolidCommonViewHolder?,
            bean: GroupItem<T>?,
            position: Int
        ) {
            if (holder == null) return
            // The layout manager is rebuilt on every bind, so a recycled page picks up rowItemSize
            // each time.
            if (rowItemSize > 1) {
                holder.itemView.findViewById<RecyclerView>(R.id.childRv).layoutManager =
                    object : GridLayoutManager(context, rowItemSize) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
            } else
                holder.itemView.findViewById<RecyclerView>(R.id.childRv).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // This decoration is removed before it is added on every bind, so a recycled page
            // keeps a single copy.
            if (childItemDec != null) {
                holder.itemView.findViewById<RecyclerView>(R.id.childRv)
                    .removeItemDecoration(childItemDec)
                holder.itemView.findViewById<RecyclerView>(R.id.childRv)
                    .addItemDecoration(childItemDec)
            }

            // Each bind creates a new ChildAdapter over this page's slice, replacing the adapter
            // the recycled page held before.
            holder.itemView.findViewById<RecyclerView>(R.id.childRv).adapter =
                ChildAdapter(context, bean!!.list, originAdapter)
            holder.itemView.findViewById<RecyclerView>(R.id.childRv).isNestedScrollingEnabled = false
        }
    }

    inner class ChildAdapter<T>(
        context: Context?,
        beans: List<T>?,
        val adapter: SolidRVBaseAdapter<T>
    ) : SolidRVBaseAdapter<T>(context, beans) {

        /**
         * Always asks the original adapter for view type 0, so every child item uses one layout.
         */
        override fun getItemLayoutID(viewType: Int): Int = adapter.getItemLayoutID(0)

        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: T, position: Int) {
            // Position is the index inside the page, not in the full data. With page size 3, the
            // first item of page two binds with position 0.
            adapter.onBindDataToView(holder, bean, position)
        }
    }

    /**
     * Holds one page's slice of the original adapter's data.
     */
    inner class GroupItem<T>(list: List<T>) {
        var list: List<T> = list
    }
}
