/*
 * Shows a BrandStyle entry as a titled block: a horizontal strip of brand tabs above a content
 * area that hosts one BrandPageFragment per tab. Binding builds one fragment per list item, marks
 * the first tab selected and shows its fragment. Tapping a tab marks only that tab selected,
 * redraws the strip and swaps in the matching fragment. The tab adapter reads the binder's shared
 * fragmentList, so a bind must happen before any tap. Everything after the title is skipped unless
 * the view's context is an AppCompatActivity.
 */
package com.gardaria.wholesale.home2

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.home2.BrandStyle
import com.gardaria.wholesale.bean.home2.BrandStyleItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import me.drakeet.multitype.ItemViewBinder

class BrandItemView : ItemViewBinder<BrandStyle, BaseViewHolder>() {
    /**
     * Held by the binder rather than by each row. It is replaced on every bind, and all tab click
     * handlers read whichever list was built last.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_mul_brand, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BrandStyle) {
        holder.setText(R.id.brandTitle, item.title)
        val context = holder.itemView.context
        if (context is AppCompatActivity) {
            // Fragments are recreated on each bind, so rebinding the row discards the previous tab
            // fragments.
            fragmentList = arrayListOf()
            for (one in item.list) {
                fragmentList.add(BrandPageFragment.newInstance(one))
            }
            // Requires a non-empty list, because an empty one throws here. Other items' isSelect
            // flags are left unchanged, so a tab selected before a rebind can stay highlighted
            // too.
            item.list[0].isSelect = true
            switchFragment(context, 0, R.id.brandContent, fragmentList)
            holder.getView<RecyclerView>(R.id.brandTitleRv).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = BrandTitleRvAdapter(context, item.list)
            }
            holder.setOnClickListener(R.id.moreBrands){
                PageRouting.toBrandList(context)
            }

        }
    }

    /**
     * Replaces whatever fragment occupies contentId with fragmentList[targetTabIndex]. An index
     * outside the list throws. commitAllowingStateLoss lets the swap run even after the activity
     * has saved its state, although such a change can be lost on restore.
     */
    fun switchFragment(
        activity: AppCompatActivity,
        targetTabIndex: Int,
        contentId: Int,
        fragmentList: List<Fragment>
    ) {
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val targetFragment = fragmentList[targetTabIndex]

        ft.replace(contentId, targetFragment)
        ft.commitAllowingStateLoss()
    }

    inner class BrandTitleRvAdapter(
        val context: AppCompatActivity,
        beans: List<BrandStyleItem>
    ) : SolidRVBaseAdapter<BrandStyleItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_brand_title
        }

        override fun onBindDataToView(
            holder: SolidCommonViewHolder?,
            bean: BrandStyleItem?,
            position: Int
        ) {
            if (holder != null && bean != null) {
                val tv = holder.getView<TextView>(R.id.brandTag)
                tv.text=bean.title
                tv.isSelected=bean.isSelect
                holder.itemView.setOnClickListener {
                    // Example: tapping position 2 of four tabs sets isSelect to false, false,
                    // true, false, so after notifyDataSetChanged only that tab is drawn selected.
                    for (i in 0 until mBeans.size) {
                        mBeans[i].isSelect = i == position
                    }
                    notifyDataSetChanged()
                    switchFragment(context, position, R.id.brandContent, fragmentList)
                }

            }

        }


    }
}
