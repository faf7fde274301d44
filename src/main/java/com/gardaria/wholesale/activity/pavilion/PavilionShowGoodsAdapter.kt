/*
 * Binds one showcase product per row of the pavilion's horizontal goods list. Each row shows the
 * image, model number, formatted SKU, wholesale price and retail price. Tapping a row opens the
 * goods detail page for that product's id.
 */
package com.gardaria.wholesale.activity.pavilion

import android.content.Context

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.pavilion.PavilionGoods
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class PavilionShowGoodsAdapter(context: Context?, beans: List<PavilionGoods>?) :
    SolidRVBaseAdapter<PavilionGoods>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: PavilionGoods?, position: Int) {
        holder?.let { theHolder ->
            bean?.let { theBean ->
                theHolder.setImageUrl(R.id.pavilionMainIv, theBean.image)
                theHolder.setText(R.id.pavilionBusName, "型号：${theBean.busnumber}")
                // StringUtil.getSkuValue turns the raw sku into the displayed text.
                theHolder.setText(R.id.pavilionSku, StringUtil.getSkuValue(theBean.sku))
                // Both prices are printed exactly as stored, after "¥", with no rounding in this
                // class.
                theHolder.setText(R.id.pavilionCost, "批发价:¥${theBean.cost}")
                theHolder.setText(R.id.pavilionPrice, "零售价:¥${theBean.price}")
                // The listener is set on every bind, so a recycled row opens the product it
                // currently shows.
                theHolder.itemView.setOnClickListener {
                    PageRouting.toGoodsDetailActivity(mContext, theBean.id)
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_pavilion_show_goods
    }
}
