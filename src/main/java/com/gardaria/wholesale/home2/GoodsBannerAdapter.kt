/*
 * Fills a goods card with a picture and three styled text lines, and opens the goods when the card
 * is tapped. Each line (name, secondary label, price) comes from an optional text spec on the
 * GoodsLinkItem, carrying a value, an optional color string and an isLine marker that switches
 * strike-through on or off.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.home2.GoodsLinkItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class GoodsBannerAdapter(context: Context?, beans: MutableList<GoodsLinkItem>?) :
        SolidRVBaseAdapter<GoodsLinkItem>(context, beans) {
    /**
     * Nothing is bound when either the holder or the bean is null; a card whose text spec is null
     * keeps its previous text and style.
     */
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsLinkItem?, position: Int) {
        if (holder != null && bean != null) {
            holder.setImageUrl(R.id.goodsIc, bean.picUrl)
            val goodsName = holder.getView<TextView>(R.id.goodsName)
            val moneyNa = holder.getView<TextView>(R.id.moneyNa)
            val goodsPrice = holder.getView<TextView>(R.id.goodsPrice)
            //商品标题
            val text = bean.text
            if (text != null) {
                if (text.isLine == "1") {
                    // Assigning flags replaces every paint flag with strike-through alone, which
                    // is why anti-aliasing is switched back on right after.
                    goodsName.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsName.paint.isAntiAlias = true
                } else {
                    // Flags first become strike-through only, and the AND with its inverse then
                    // clears it, giving 0; anti-aliasing is re-enabled next. Any isLine value
                    // other than "1", including null, takes this branch.
                    goodsName.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsName.paintFlags = goodsName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    goodsName.paint.isAntiAlias = true
                }
                goodsName.text = text.value
                if (text.color.isNotEmpty()) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so a malformed non-empty color fails the bind.
                    goodsName.setTextColor(Color.parseColor(text.color))
                }
            }
            val text2 = bean.text2
            if (text2 != null) {
                // The secondary label follows the same strike-through rule as the name, keyed on
                // text2.isLine.
                if (text2.isLine == "1") {
                    moneyNa.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    moneyNa.paint.isAntiAlias = true
                } else {
                    moneyNa.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    moneyNa.paintFlags = moneyNa.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    moneyNa.paint.isAntiAlias = true
                }
                moneyNa.text = text2.value
                if (text2.color.isNotEmpty()) {
                    moneyNa.setTextColor(Color.parseColor(text2.color))
                }
            }
            //商品价格
            val text3 = bean.text3
            if (text3 != null) {
                // The price uses the same strike-through rule, keyed on text3.isLine.
                if (text3.isLine == "1") {
                    goodsPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsPrice.paint.isAntiAlias = true
                } else {
                    goodsPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsPrice.paintFlags = goodsPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    goodsPrice.paint.isAntiAlias = true
                }
                goodsPrice.text = text3.value
                if (text3.color.isNotEmpty()) {
                    goodsPrice.setTextColor(Color.parseColor(text3.color))
                }
            }
            holder.itemView.setOnClickListener {
                // A non-empty link is routed through UrlBaseRule.filterUrl along with the bean
                // title. Otherwise the tap falls back to the goods detail screen for bean.id.
                if(bean.link.isNotEmpty()){
                    UrlBaseRule.filterUrl(mContext,bean.link,bean.title)
                }else{
                    PageRouting.toGoodsDetailActivity(mContext, bean.id)
                }
            }
        }
    }

    /**
     * Every position uses the same card layout, so viewType is ignored.
     */
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_goods_banner
    }
}
