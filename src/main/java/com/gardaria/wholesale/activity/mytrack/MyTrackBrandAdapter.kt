/*
 * Binds brand-history groups, each with a view time, a nested list drawn by MyTrackSubBrandAdapter
 * and a group select marker. A shared isEdit flag, changed through changeEditState, decides
 * whether the marker is shown and whether tapping the group row toggles selection. The flag is
 * also copied into each nested adapter when its row binds. Toggling a group flips
 * hasSelectAllList, copies that value into every child's hasSelect and redraws the whole list, so
 * the nested adapters rebuild with the new state.
 */
package com.gardaria.wholesale.activity.mytrack

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.mytrack.TrackBrandsItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MyTrackBrandAdapter(context: Context?, beans: MutableList<TrackBrandsItem>?) : SolidRVBaseAdapter<TrackBrandsItem>(context, beans) {

    /**
     * Read on every bind, so a change shows only after the full redraw in changeEditState.
     */
    private var isEdit = false

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_track_brand

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: TrackBrandsItem?, position: Int) {
        if (null != holder && bean != null) {
            holder.setText(R.id.brandTimeText, bean.view_time)
            val subBrandRv = holder.getView(R.id.subBrandRv) as RecyclerView
            // A new layout manager and a new adapter are made on every bind, so the nested rows
            // always reflect the current bean.list and isEdit.
            subBrandRv.layoutManager = LinearLayoutManager(mContext)
            subBrandRv.isNestedScrollingEnabled = false
            val trackAdapter = MyTrackSubBrandAdapter(mContext, bean.list)
            trackAdapter.isEdit = isEdit
            subBrandRv.adapter = trackAdapter

            val trackGroupSelect = holder.getView(R.id.trackGroupSelect) as ImageView
            trackGroupSelect.isSelected = bean.hasSelectAllList

            if (isEdit) {
                trackGroupSelect.visibility = View.VISIBLE
                holder.setOnClickListener(R.id.selectTrackGroupLinear, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Example: a partly selected group with hasSelectAllList false becomes
                        // true on tap and marks every child selected; a second tap clears them
                        // all.
                        bean.hasSelectAllList = !bean.hasSelectAllList
                        bean.list?.run {
                            for (item in this) {
                                item.hasSelect = bean.hasSelectAllList
                            }
                        }
                        notifyDataChanged()
                    }
                })
            } else {
                // INVISIBLE keeps the marker's space, so the row layout does not shift between
                // modes.
                trackGroupSelect.visibility = View.INVISIBLE
                // A no-op listener replaces the edit-mode toggle that a recycled holder may still
                // carry.
                holder.setOnClickListener(R.id.selectTrackGroupLinear, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                    }
                })
            }
        }
    }

    fun changeEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataChanged()
    }
}
