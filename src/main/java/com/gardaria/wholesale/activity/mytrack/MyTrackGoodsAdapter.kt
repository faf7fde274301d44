/*
 * Binds each day group of viewed goods: a date header, a group select icon and a nested
 * three-column grid of items built with MyTrackSubGoodsAdapter. The edit flag is stored here, and
 * changeEditState rebinds every row. Rebinding shows or hides the group icon and passes the flag
 * to a new nested adapter. In edit mode, tapping the group header flips the group flag, copies it
 * to every item in the group, and rebinds the rows.
 */
package com.gardaria.wholesale.activity.mytrack

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.mytrack.TrackGoodsItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MyTrackGoodsAdapter(context: Context?, beans: MutableList<TrackGoodsItem>?) :
    SolidRVBaseAdapter<TrackGoodsItem>(context, beans) {

    private var isEdit = false

    override fun onBindDataToView(
        commonHolder: SolidCommonViewHolder?,
        bean: TrackGoodsItem?,
        position: Int
    ) {
        // Rows with a null holder or bean are left unbound.
        if (commonHolder != null && bean != null) {
            commonHolder.setText(R.id.vTimeText, bean.view_time)
            val groupSelect = commonHolder.getView(R.id.trackGroupSelect) as ImageView
            // The icon reflects the group flag, not the state of the individual items.
            groupSelect.isSelected = bean.hasSelectAllList
            if (isEdit) {
                groupSelect.visibility = View.VISIBLE
                commonHolder.setOnClickListener(R.id.selectTrackGroupLinear, object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Every item takes the group's new value, so selecting the group header
                        // selects or clears all of its goods.
                        bean.hasSelectAllList = !bean.hasSelectAllList
                        bean.list?.let {
                            for (item in it) {
                                item.hasSelect = bean.hasSelectAllList
                            }
                        }
                        notifyDataChanged()
                    }
                })
            } else {
                // INVISIBLE keeps the icon's space, so the header layout does not shift when edit
                // mode changes.
                groupSelect.visibility = View.INVISIBLE
                // Registers a listener that does nothing, so taps outside edit mode leave the
                // selection unchanged.
                commonHolder.setOnClickListener(R.id.selectTrackGroupLinear, object : View.OnClickListener{
                    override fun onClick(v: View?) {

                    }
                })
            }

            bean.list?.let {
                // The grid is set up only for groups that have items.
                if (it.isNotEmpty()) {
                    val subGoodsRv: RecyclerView =
                        commonHolder.getView(R.id.subGoodsRv) as RecyclerView
                    // Turns off nested scrolling, so the inner grid does not take scroll gestures
                    // from the outer list.
                    subGoodsRv.isNestedScrollingEnabled = false
                    subGoodsRv.layoutManager = GridLayoutManager(mContext, 3)
                    val subGoodsAdapter = MyTrackSubGoodsAdapter(mContext, bean.list)
                    // A new nested adapter is made on each bind and carries the current edit flag.
                    subGoodsAdapter.isEdit = isEdit
                    subGoodsRv.adapter = subGoodsAdapter
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_track_goods
    }

    /**
     * Rebinding every row is what pushes the new flag to the group icons and the nested item
     * adapters.
     */
    fun changeEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataChanged()
    }
}
