/*
 * Binds a GoodsListItem to a product card: name, price with a ¥ prefix, cover image and an
 * optional currency label. It also sets a corner badge, an activity image and a notice strip, each
 * shown or hidden by whether its field is empty. Each bind sets a click listener that opens
 * GoodsDetailActivity with the product's gpid under the GOODS_ID key.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.GoodsListItem
import com.gardaria.wholesale.goods.GoodsDetailActivity
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil

/**
 * @description:首页重复的商品列表
 */
class HomeGoods3ItemAdapter(context: Context?, beans: List<GoodsListItem>) :
    SolidRVBaseAdapter<GoodsListItem>(context, beans) {

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: GoodsListItem?,
        position: Int
    ) {
        if (holder == null || bean == null) return
        //商品名称
        holder.setText(R.id.tv_info_title, bean.gname)
        //商品价格
        holder.setText(R.id.tv_goods_price, "¥" + bean.gpprice)
        //商品封面
        holder.setImageUrl(R.id.iv_goods_img, bean.gpimage)
        // money_name is written only when it is non-empty, so a recycled row can still show the
        // previous item's currency text.
        if (!TextUtils.isEmpty(bean.money_name))
            holder.setText(R.id.tv_moneyName, bean.money_name)
        //左上角标
        val url = bean.corner_icon
        val corner_icon_v = holder.getView<View>(R.id.cornerIcon)
        // The cornerIcon view is cast to ImageView. A layout with another view type there throws
        // ClassCastException.
        var corner_icon_iv = corner_icon_v as ImageView
        // Both branches set visibility, so a recycled row never keeps the badge of an earlier
        // item.
        if (!TextUtils.isEmpty(url)){
            corner_icon_iv.visibility = View.VISIBLE
            ImageLoaderUtil.show(url, corner_icon_iv)
        }else{
            corner_icon_iv.visibility = View.GONE
        }
        //点击事件
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, GoodsDetailActivity::class.java)
            intent.putExtra("GOODS_ID", bean.gpid)
            mContext.startActivity(intent)
        }
        //商品活动图
        if (TextUtils.isEmpty(bean.goods_activity_img_right)) {
            // The image is hidden when goods_activity_img_right is empty and shown and loaded
            // otherwise, so recycling cannot carry over an earlier item's image.
            holder.getView<View>(R.id.iv_activity_img).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.iv_activity_img).visibility = View.VISIBLE
            holder.setImageUrl(R.id.iv_activity_img, bean.goods_activity_img_right)
        }
        //预告文案 forenotice  未开始   start 进行中
        holder.getView<View>(R.id.tv_notice).visibility = View.GONE
        // The notice strip is hidden just above and shown again only when propaganda_text is
        // non-empty. This resets rows reused from items that had a notice.
        if (!TextUtils.isEmpty(bean.propaganda_text)) {
            // Color.parseColor throws IllegalArgumentException on malformed input. Examples of
            // valid input are "#RRGGBB" and "#AARRGGBB", such as "#FF0000". The background is not
            // reset when the color is empty or malformed, so an earlier row's color can remain.
            val color: String = bean.forenotice_bg_color
            if (!TextUtils.isEmpty(color)) {
                try {
                    holder.getView<View>(R.id.tv_notice).setBackgroundColor(Color.parseColor(color))
                } catch (e: IllegalArgumentException) {
                }
            }
            holder.getView<View>(R.id.tv_notice).visibility = View.VISIBLE
            holder.setText(R.id.tv_notice, bean.propaganda_text)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_home_goods_3item_adapter2
    }
}
