/*
 * Shows goods as rows the user can pick for a pavilion, with the same image, model, SKU and price
 * fields as the edit list plus a selection marker. isSelect is an integer flag. A row tap toggles
 * it and then calls the base adapter's notifyDataChanged.
 */
package com.gardaria.wholesale.activity.pavilion

import android.content.Context
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.pavilion.PavilionGoods
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class PavilionGoodsChooseAdapter(context: Context?, beans: List<PavilionGoods>?) : SolidRVBaseAdapter<PavilionGoods>(context, beans) {

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: PavilionGoods?, position: Int) {
        if (holder != null && bean != null) {
            holder.setImageUrl(R.id.pavilionMainIv, bean.image)
            holder.setText(R.id.pavilionBusName, "型号：${bean.busnumber}")
            holder.setText(R.id.pavilionSku, StringUtil.getSkuValue(bean.sku))
            holder.setText(R.id.pavilionCost, "批发价:¥${bean.cost}")
            holder.setText(R.id.pavilionPrice, "零售价:¥${bean.price}")
            // Only the exact value 1 shows as selected.
            holder.setIsSelect(R.id.chooseGoodsState, bean.isSelect == 1)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Toggle rule: 0 becomes 1 and any other value becomes 0, so a value such as 2
                    // shows unselected and one tap clears it.
                    bean.isSelect = if (bean.isSelect == 0) {
                        1
                    } else {
                        0
                    }
                    notifyDataChanged()
                }
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_pavilion_choose_goods
    }
}
