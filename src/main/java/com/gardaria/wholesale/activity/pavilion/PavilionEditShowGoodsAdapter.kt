/*
 * Shows goods in an editable pavilion display list with image, model number, SKU text, wholesale
 * price and retail price. Tapping a row opens the goods detail page for its id. Tapping the delete
 * control removes the first entry in allData equal to the bound bean, then calls the base
 * adapter's notifyDataChanged.
 */
package com.gardaria.wholesale.activity.pavilion

import android.content.Context
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.pavilion.PavilionGoods
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class PavilionEditShowGoodsAdapter(context: Context?, beans: List<PavilionGoods>?) : SolidRVBaseAdapter<PavilionGoods>(context, beans) {

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: PavilionGoods?, position: Int) {
        if (holder != null && bean != null) {
            holder.setImageUrl(R.id.pavilionMainIv, bean.image)
            // Labels carry Chinese prefixes: model number here, then wholesale and retail price in
            // yuan.
            holder.setText(R.id.pavilionBusName, "型号：${bean.busnumber}")
            holder.setText(R.id.pavilionSku, StringUtil.getSkuValue(bean.sku))
            holder.setText(R.id.pavilionCost, "批发价:¥${bean.cost}")
            holder.setText(R.id.pavilionPrice, "零售价:¥${bean.price}")
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    PageRouting.toGoodsDetailActivity(mContext,bean.id)
                }
            })
            holder.setOnClickListener(R.id.delShowGoods,object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The lookup uses the bean captured when the row was bound, not the position.
                    allData.remove(bean)
                    notifyDataChanged()
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_pavilion_edit_show_goods
    }
}
