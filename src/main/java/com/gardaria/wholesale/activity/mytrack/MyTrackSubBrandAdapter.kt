/*
 * Binds tracked-brand rows, each showing a brand name, an image and a horizontal nested list of
 * that brand's goods drawn by MyTrackSubBrandGoodsAdapter. Selection is kept on each bean's
 * hasSelect. In edit mode the selection marker is shown, and tapping a row flips hasSelect and
 * redraws the list. The brand entry link opens brand info in either mode.
 */
package com.gardaria.wholesale.activity.mytrack

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.mytrack.TrackGoodsSubList
import com.gardaria.wholesale.bean.mytrack.TrackSubBrands
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MyTrackSubBrandAdapter(context: Context?, beans: List<TrackSubBrands>?) :
    SolidRVBaseAdapter<TrackSubBrands?>(context, beans) {

    /**
     * Set through changeEditState, which also redraws the rows so each bind picks up the new mode.
     */
    var isEdit = false

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_track_sub_brand
    }

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: TrackSubBrands?,
        position: Int
    ) {
        // A null bean leaves the row as recycled, without binding anything.
        bean?.let {
            holder?.setText(R.id.trackBrandName, bean.brand_name)
            holder?.setImageUrl(R.id.trackBrandImg, bean.brand_image)
            val subGoods: List<TrackGoodsSubList>? = bean.goods_list
            // The nested list is filled only when there are goods; a recycled row with none has
            // its adapter cleared.
            if (holder != null && subGoods != null && subGoods.isNotEmpty()) {
                // Every bind builds a new layout manager and adapter for the nested list, so
                // recycled rows never keep another brand's goods.
                val subGoodsRv = holder?.getView(R.id.subGoodsRv) as RecyclerView
                subGoodsRv.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val goodsAdapter = MyTrackSubBrandGoodsAdapter(mContext, bean.goods_list)
                // Nested scrolling is turned off so the inner horizontal list does not take part
                // in nested scrolling with the outer list.
                subGoodsRv.isNestedScrollingEnabled = false
                subGoodsRv.adapter = goodsAdapter
            } else if (holder != null) {
                (holder.getView(R.id.subGoodsRv) as RecyclerView).adapter = null
            }
            holder?.setOnClickListener(R.id.intoTrackBrand) {
                PageRouting.toBrandInfo(mContext, bean.brand_id)
            }
            holder?.let {
                val selectImg: ImageView = holder.getView(R.id.trackBrandSelect) as ImageView
                // Selection lives on the bean rather than the view, so it survives recycling and
                // is reapplied on every bind.
                selectImg.isSelected = bean.hasSelect
                if (isEdit) {
                    selectImg.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        bean.hasSelect = !bean.hasSelect
                        // Redraws the whole list rather than just this row after a toggle.
                        notifyDataChanged()
                    }
                } else {
                    // INVISIBLE keeps the marker's space so rows do not shift between modes; the
                    // empty listener replaces the toggle a recycled row may still carry.
                    selectImg.visibility = View.INVISIBLE
                    holder.itemView.setOnClickListener { }
                }

            }
        }
    }

    fun changeEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataChanged()
    }

}
