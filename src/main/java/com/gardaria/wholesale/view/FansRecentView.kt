/*
 * Compound view that inflates its own layout and shows a list of recent fan items, or an empty
 * placeholder when the list is empty. setData drives everything: it picks which of the two
 * sections is visible and builds a new FansRecentAdapter for the nested RecyclerView. It also
 * wires the expand row so that a tap flips the adapter's isExpandAll flag, swaps the row label and
 * asks the adapter to refresh.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.franchisee.FansRecentAdapter
import com.gardaria.wholesale.bean.franchisee.FansRecentList

class FansRecentView : FrameLayout {

    /**
     * Assigned only in setData's non-empty branch, and the expand click listener that reads it is
     * registered in that same branch after the assignment.
     */
    private lateinit var fansRecentAdapter: FansRecentAdapter
    /**
     * The getter ignores the backing field and returns whatever the title TextView currently
     * shows, while the setter writes both.
     */
    var titleText: String = ""
        get() = findViewById<TextView>(R.id.fansRecentTitle).text.toString()
        set(value) {
            field = value
            findViewById<TextView>(R.id.fansRecentTitle).text = value
        }

    /**
     * Each constructor forces the nullable context with !!, so a null context throws before
     * anything is inflated.
     */
    constructor(context: Context?) : super(context!!) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Attaches the inflated layout to this FrameLayout, so every findViewById below searches
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.item_fans_recent_view, this, true)
    }

    fun setData(data: ArrayList<FansRecentList.FansRecentItem>) {
        if (data.isEmpty()) {
            val emptyRoot = findViewById<LinearLayout>(R.id.noDataEmptyRoot)
            emptyRoot.visibility = View.VISIBLE
            val expandLayout = findViewById<LinearLayout>(R.id.fansRecentExpand)
            expandLayout.visibility = View.GONE
        } else {
            val expandLayout = findViewById<LinearLayout>(R.id.fansRecentExpand)
            expandLayout.visibility = View.VISIBLE
            // This decides the expand row's final visibility: three or more items show it, and one
            // or two items hide it.
            if (data.size > 2) {
                findViewById<LinearLayout>(R.id.fansRecentExpand).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.fansRecentExpand).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.noDataEmptyRoot).visibility = View.GONE
            val recyclerView = findViewById<RecyclerView>(R.id.fansRecentRv)
            recyclerView.layoutManager = LinearLayoutManager(context)
            fansRecentAdapter = FansRecentAdapter(context, data)
            recyclerView.adapter = fansRecentAdapter
            // setOnClickListener replaces any listener from an earlier setData call, and the
            // lambda reads fansRecentAdapter at click time, so it always toggles the most recently
            // built adapter.
            findViewById<LinearLayout>(R.id.fansRecentExpand).setOnClickListener {
                val expandLayout = findViewById<LinearLayout>(R.id.fansRecentExpand)
                expandLayout.isSelected = !expandLayout.isSelected
                fansRecentAdapter.isExpandAll = !fansRecentAdapter.isExpandAll
                if (fansRecentAdapter.isExpandAll) {
                    findViewById<TextView>(R.id.fansRecentText).text = "收起全部"
                } else {
                    findViewById<TextView>(R.id.fansRecentText).text = "展开全部"
                }
                fansRecentAdapter.notifyDataChanged()
            }
        }
    }
}
