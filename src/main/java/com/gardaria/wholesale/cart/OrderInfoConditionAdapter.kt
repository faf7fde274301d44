/*
 * Binds each conditional goods entry of an order into an item_cart_condition row. Each row shows
 * the image, the model number, the SKU text and a count line. The base adapter supplies the holder
 * and mContext and takes its layout from getItemLayoutID. The numStr multiplier is shared by every
 * row, and isCheckDetail decides whether a tap opens the goods detail screen.
 */
package com.gardaria.wholesale.cart

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.ConditionalGoods.ConditionalGoodsList
import com.gardaria.wholesale.goods.GoodsDetailActivity
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class OrderInfoConditionAdapter(context: Context?, beans: MutableList<ConditionalGoodsList>,
                                val numStr : String, val isCheckDetail :Boolean =true) :
    SolidRVBaseAdapter<ConditionalGoodsList>(context, beans) {

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: ConditionalGoodsList?, position: Int) {
            // If either the bean or the holder is null, nothing is bound and the row keeps
            // whatever it showed before.
            bean?.also { condition ->
                holder?.run {
                    setImageUrl(R.id.goodsImg, condition.image)
                    itemView.findViewById<TextView>(R.id.goodsBus).apply {
                        text = "型号：" + condition.busnumber
                    }
                    itemView.findViewById<TextView>(R.id.goodsSku).apply {
                        text =  StringUtil.getSkuValue(condition.skuvalue)
                    }
                    // The multiplier is shown only when it is above one. For example, number 2
                    // with numStr "3" shows "2件 X 3", while numStr "" or "1" shows just "2件".
                    if( numStr.isNotEmpty() && numStr.toInt() >1) {
                        itemView.findViewById<TextView>(R.id.countText).apply {
                            text = condition.number.toString() + "件 X $numStr"
                        }
                    }else{
                        itemView.findViewById<TextView>(R.id.countText).apply {
                            text = condition.number.toString() + "件"
                        }
                    }

                    // The detail screen receives goodspriceid under the GOODS_ID extra. When
                    // isCheckDetail is false, this method sets no listener.
                    if(isCheckDetail){
                        itemView.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                val intent = Intent(mContext, GoodsDetailActivity::class.java)
                                intent.putExtra("GOODS_ID",condition.goodspriceid)
                                mContext.startActivity(intent)
                            }
                        })
                    }
                }
            }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_cart_condition
    }
}
