/*
 * Binds each BookOrderItem to a booking-order card showing the order number and an optional
 * customer line. Its goods appear either as one detailed row or as a horizontal strip of images.
 * The cancel and settle buttons pass the order id to the onCancel and onSettle callbacks, which
 * the owner assigns after construction. While either callback is null, its button does nothing.
 */
package com.gardaria.wholesale.activity.book

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.book.BookOrderItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

@SuppressLint("SetTextI18n")
class BookOrderAdapter(context: Context?, beans: MutableList<BookOrderItem>?) : SolidRVBaseAdapter<BookOrderItem>(context, beans) {
    var onSettle: ((String) -> Unit)? = null
    var onCancel: ((String) -> Unit)? = null

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: BookOrderItem?,
        position: Int
    ) {
        if (holder != null && bean != null) {
            holder.setText(R.id.bookNo, "预选单编号：${bean.no}")
            val rvGoods = holder.getView(R.id.bookGoodsRv) as RecyclerView
            val layoutSingleGoods = holder.getView(R.id.singleGoodsLinear) as LinearLayout
            val clientInfo = holder.getView(R.id.clientInfo) as TextView
            // Hidden first so a recycled card never keeps the customer line of the order it showed
            // before; it is shown again only when a nickname is present.
            clientInfo.visibility = View.GONE
            bean.customer?.let {
                if (!it.nickname.isNullOrEmpty()) {
                    clientInfo.visibility = View.VISIBLE
                    clientInfo.text = "客户：${it.nickname} 联系电话：${it.phone}"
                }
            }
            // Two or more goods get a horizontal image strip, with a new BookGoodsImgAdapter on
            // every bind. Exactly one gets the detailed row. An empty list matches neither branch,
            // so neither view's visibility changes here.
            if (bean.order_goods.size > 1) {
                layoutSingleGoods.visibility = View.GONE
                rvGoods.visibility = View.VISIBLE
                rvGoods.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val adapter = BookGoodsImgAdapter(mContext, bean.order_goods)
                rvGoods.adapter = adapter
            } else if (bean.order_goods.size == 1) {
                layoutSingleGoods.visibility = View.VISIBLE
                rvGoods.visibility = View.GONE
                val goods = bean.order_goods[0]
                holder.setImageUrl(R.id.gIcon, goods.image)
                holder.setText(R.id.gName, goods.name)
                holder.setText(R.id.gNum, "数量：${goods.number}")
                holder.setText(R.id.gBusName, "型号：${goods.busnumber}")
                holder.setText(R.id.gSkuName, StringUtil.getSkuValue(goods.sku))
            }
            // Listeners are set again on each bind so they capture this card's bean and send its
            // id.
            holder.setOnClickListener(R.id.cancelBook, View.OnClickListener {
                onCancel?.invoke(bean.id)
            })
            holder.setOnClickListener(R.id.settleBook, View.OnClickListener {
                onSettle?.invoke(bean.id)
            })
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_book_order
    }
}
