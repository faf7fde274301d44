/*
 * Binds a GoodsStyle entry as a rebate block: a header whose tips text opens the limited-sale
 * page, above a horizontal row of goods. Each bind gives the row a fresh LinearLayoutManager and a
 * ReBateGoodsAdapter over the entry's list. The adapter styles two price texts, loads the images
 * and optional icons, and routes clicks for each item.
 */
package com.gardaria.wholesale.home2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.home2.GoodsLinkItem
import com.gardaria.wholesale.bean.home2.GoodsStyle
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * 限时返利
 */
class ReBateItemView : ItemViewBinder<GoodsStyle, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_home_rebate, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, bean: GoodsStyle) {
        holder.setText(R.id.mTitle, bean.title)
        holder.setText(R.id.mSubTitle, bean.subTitle)
        holder.setText(R.id.moreTitle, bean.tips)
        holder.setOnClickListener(
            R.id.moreTitle
        ) {
            // The infoText view is looked up only for its context, which the routing call needs.
            val tv = holder.itemView.findViewById<TextView>(R.id.infoText)
            PageRouting.toSaleLimit(tv.context)
        }
        val rv = holder.getView(R.id.homeRebate) as RecyclerView
        // Replacing the layout manager and adapter on every bind drops the scroll state the row
        // had before.
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        val adapter = ReBateGoodsAdapter(rv.context, bean.list)
        rv?.adapter = adapter
    }

    /**
     * Adapts the goods list for the inner row; the mContext used in the click handler comes from
     * SolidRVBaseAdapter, since neither class here declares it.
     */
    inner class ReBateGoodsAdapter(context: Context?, beans: List<GoodsLinkItem>?) :
            SolidRVBaseAdapter<GoodsLinkItem>(context, beans) {
        @SuppressLint("SetTextI18n", "Range")
        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsLinkItem?, position: Int) {
            // Any exception while binding, such as Color.parseColor rejecting a color string, is
            // printed and stops the rest of this cell's binding.
            try {
                if (holder != null && bean != null) {
                    val rebatePrice = holder.getView(R.id.rebatePrice) as TextView
                    val oPrice = holder.getView(R.id.oPrice) as TextView
                    val price = bean.text
                    if (price != null) {
                        // Strike-through is drawn only when isLine is "1"; any other value clears
                        // it.
                        if (price.isLine == "1") {
                            // Assigning paint.flags replaces every flag with STRIKE_THRU_TEXT_FLAG
                            // alone, which drops anti-aliasing, so it is turned back on after.
                            rebatePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            rebatePrice.paint.isAntiAlias = true
                        } else {
                            rebatePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            // Clearing the bit just set leaves no flags: 16 and the inverse of 16
                            // gives 0, then anti-aliasing adds 1.
                            rebatePrice.paintFlags = rebatePrice.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
                            rebatePrice.paint.isAntiAlias = true

                        }
                        rebatePrice.text = price.value
                        // An empty color string leaves the text in the color the view already has.
                        if (price.color.isNotEmpty()) {
                            rebatePrice.setTextColor(Color.parseColor(price.color))
                        }
                    }
                    // The second price follows the same rules as the first.
                    val oldPrice = bean.text2
                    if (oldPrice != null) {
                        if (oldPrice.isLine == "1") {
                            oPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            oPrice.paint.isAntiAlias = true
                        } else {
                            oPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            oPrice.paintFlags = oPrice.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG).inv()
                            oPrice.paint.isAntiAlias = true
                        }
                        oPrice.text = oldPrice.value
                        if (oldPrice.color.isNotEmpty()) {
                            oPrice.setTextColor(Color.parseColor(oldPrice.color))
                        }
                    }
                    holder.setImageUrl(R.id.mainImg, bean.picUrl)
                    val actImg = holder.getView(R.id.actImg) as ImageView
                    val cornerIcon = holder.getView(R.id.cornerIcon) as ImageView
                    // Each icon is hidden when its URL is empty, so a recycled cell does not keep
                    // another item's icon on screen.
                    if (bean.icon.isNotEmpty()) {
                        actImg.visibility = View.VISIBLE
                        ImageLoaderUtil.show(bean.icon, actImg)
                    } else {
                        actImg.visibility = View.GONE
                    }
                    if (bean.cornerIcon.isNotEmpty()) {
                        cornerIcon.visibility = View.VISIBLE
                        ImageLoaderUtil.show(bean.cornerIcon, cornerIcon)
                    } else {
                        cornerIcon.visibility = View.GONE
                    }
                    // The listener is set anew on each bind so it refers to this cell's item; a
                    // non-empty link wins over opening the detail page by id.
                    holder.itemView.setOnClickListener {
                        if (bean.link.isNotEmpty()) {
                            UrlBaseRule.filterUrl(mContext, bean.link, bean.title)
                        } else {
                            PageRouting.toGoodsDetailActivity(mContext, bean.id)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_rebate
        }
    }
}
