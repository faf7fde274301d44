/*
 * Binds the goods inside one brand row: image, name, model text and SKU text, with no click
 * handling. It reads image and busnumber, whereas MyTrackSubGoodsAdapter reads goods_image and
 * goods_busnumber from the same bean type.
 */
package com.gardaria.wholesale.activity.mytrack

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.mytrack.TrackGoodsSubList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class MyTrackSubBrandGoodsAdapter(context: Context?, beans: List<TrackGoodsSubList>?) :
    SolidRVBaseAdapter<TrackGoodsSubList?>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_track_sub_brand_goods
    }

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: TrackGoodsSubList?,
        position: Int
    ) {
        bean?.let {
            holder?.setImageUrl(R.id.subGoodsImg, bean.image)
            holder?.setText(R.id.subGoodsName, bean.goods_name)
            holder?.setText(R.id.subGoodsBus, "型号:${bean.busnumber}")
            // The SKU text comes from StringUtil.getSkuValue, not from the raw field.
            holder?.setText(R.id.subGoodsSku, StringUtil.getSkuValue(bean.sku))
        }
    }
}
