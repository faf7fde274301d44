/*
 * Drives a two-level expandable category menu: each CategoryV2Nav is a group row and the entries
 * in its list are child rows. Group and child views are recycled through holder objects kept in
 * each view's tag. Selection is single across the whole tree and lives on the nav objects
 * themselves, so the caller's list reflects it. A child tap updates those flags, calls
 * notifyDataSetChanged to redraw every row, and then reports the chosen CategoryNav through
 * onNavSelect.
 */
package com.gardaria.wholesale.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.category.CategoryNav
import com.gardaria.wholesale.bean.category.CategoryV2Nav

class CategoryV2ExpandAdapter(private val expandList: ArrayList<CategoryV2Nav>) : BaseExpandableListAdapter() {
    /**
     * Runs after the selection flags are updated and a redraw is requested. When it is null, a tap
     * changes only the highlight.
     */
    var onNavSelect: ((CategoryNav) -> Unit)? = null

    override fun getGroup(groupPosition: Int): Any {
        return expandList[groupPosition]
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: GroupViewHolder
        // A new view gets its holder built once and stored in its tag. A recycled view reuses that
        // holder, so any view passed back here must come from this method.
        val convertView = if (convertView == null) {
            holder = GroupViewHolder()
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_expand_cate_group, parent, false).also {
                    holder.run {
                        cateGroupName = it.findViewById(R.id.cateGroupName)
                        cateGroupSelect = it.findViewById(R.id.cateGroupSelect)
                        cateGroupIvSelect = it.findViewById(R.id.cateGroupIvSelect)
                        cateNavGroupLinear = it.findViewById(R.id.cateNavGroupLinear)
                    }
                    it.tag = holder
                }
        } else {
            holder = convertView.tag as GroupViewHolder
            convertView
        }
        holder.run {
            // The indicator image's selected state follows whether the group is expanded.
            cateGroupIvSelect!!.isSelected = isExpanded
            cateGroupName!!.run {
                text = expandList[groupPosition].name
            }
        }

        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return expandList[groupPosition].list.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return expandList[groupPosition].list[childPosition]
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ChildViewHolder
        return if (convertView == null) {
            holder = ChildViewHolder()
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_expand_cate_child, parent, false).also {
                    holder.viewSelect = it.findViewById(R.id.viewSelect)
                    holder.navName = it.findViewById(R.id.navName)
                    it.tag = holder
                }
        } else {
            holder = convertView.tag as ChildViewHolder
            convertView
        }.apply {
            expandList[groupPosition].list[childPosition].also { nav ->
                holder.run {
                    navName!!.text = nav.remark
                    // Both branches set the indicator and the text state, so a recycled child view
                    // never keeps the highlight of the row it showed before.
                    if (nav.isSelect) {
                        viewSelect!!.visibility = View.VISIBLE
                        navName!!.isSelected = true
                    } else {
                        viewSelect!!.visibility = View.GONE
                        navName!!.isSelected = false
                    }
                }

                // The listener is replaced on every bind, so it always refers to the group and
                // child positions of the current bind.
                setOnClickListener {
                    // All flags are cleared first so that exactly one child ends up selected. For
                    // example, with group A holding 2 children and group B holding 3, tapping B's
                    // second child clears all five flags and then sets only B[1].
                    expandList.forEach {
                        it.list.forEach {
                            it.isSelect = false
                        }
                    }
                    expandList[groupPosition].list[childPosition].isSelect = true
                    notifyDataSetChanged()
                    onNavSelect?.invoke(expandList[groupPosition].list[childPosition])
                }
            }
        }
    }


    override fun getGroupCount(): Int {
        return expandList.size
    }

    /**
     * Ids come from positions only, so child 0 of every group gets id 0. This matches hasStableIds
     * returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holds the group row's views, looked up once when the row is inflated.
     */
    class GroupViewHolder {
        var cateGroupName: TextView? = null
        var cateGroupSelect: TextView? = null
        var cateGroupIvSelect: ImageView? = null
        var cateNavGroupLinear: LinearLayout? = null
    }

    /**
     * viewSelect is the marker that is visible only on the selected child.
     */
    class ChildViewHolder {
        var viewSelect: View? = null
        var navName: TextView? = null
    }
}
