/*
 * Binds each BookOrderGoods to a row that only shows its image. A tap on any row is reported
 * through onItemClick, which does not say which goods or position was tapped.
 */
package com.gardaria.wholesale.activity.book

import android.content.Context
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.book.BookOrderGoods
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class BookGoodsImgAdapter(context: Context?, beans: List<BookOrderGoods>?) : SolidRVBaseAdapter<BookOrderGoods>(context, beans) {
    /**
     * While this is null, taps do nothing.
     */
    var onItemClick: (() -> Unit)? = null

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: BookOrderGoods?,
        position: Int
    ) {
        holder?.setImageUrl(R.id.bGImg, bean?.image)
        holder?.itemView?.setOnClickListener { onItemClick?.invoke() }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_book_goods_img
    }
}
