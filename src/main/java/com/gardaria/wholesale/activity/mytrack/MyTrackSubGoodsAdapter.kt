/*
 * Binds tracked-goods rows with image, name, model and SKU, and switches each row's tap between
 * two behaviours. In edit mode the selection marker is shown, and a tap flips the bean's hasSelect
 * and redraws the list. Outside edit mode the marker is hidden, and a tap opens that goods' detail
 * page.
 */
package com.gardaria.wholesale.activity.mytrack

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.mytrack.TrackGoodsSubList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class MyTrackSubGoodsAdapter(context: Context?, beans: List<TrackGoodsSubList>?) : SolidRVBaseAdapter<TrackGoodsSubList>(context, beans) {

    /**
     * The edit-mode flag is read on each bind; rows already bound keep their old behaviour until
     * they are rebound.
     */
    var isEdit = false

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_track_sub_goods
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: TrackGoodsSubList?, position: Int) {
        bean?.let {
            holder?.setImageUrl(R.id.subGoodsImg, bean.goods_image)
            holder?.setText(R.id.subGoodsName, bean.goods_name)
            holder?.setText(R.id.subGoodsBus, "型号:${bean.goods_busnumber}")
            holder?.setText(R.id.subGoodsSku, StringUtil.getSkuValue(bean.sku))
            holder?.let {
                // Selection is stored on the bean, so it is reapplied whenever the row is rebound.
                val selectImg: ImageView = holder.getView(R.id.subSelectState) as ImageView
                selectImg.isSelected = bean.hasSelect
                if (isEdit) {
                    selectImg.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        bean.hasSelect = !bean.hasSelect
                        notifyDataChanged()
                    }
                } else {
                    // GONE, unlike INVISIBLE in the brand adapter, removes the marker's space, so
                    // the row layout changes between modes.
                    selectImg.visibility = View.GONE
                    // This listener replaces the selection toggle a recycled row may carry, and it
                    // opens the detail page by gpid.
                    holder.itemView.setOnClickListener {
                        PageRouting.toGoodsDetailActivity(mContext, bean.gpid)
                    }
                }
            }
        }
    }

}
