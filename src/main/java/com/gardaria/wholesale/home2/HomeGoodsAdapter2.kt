/*
 * Binds a GoodsListItem to the main home product row: title, price, sales count, SKU text, model,
 * cover and badges. Most optional parts are hidden first and shown only when their field has data.
 * This keeps a recycled row from showing an earlier item's pre-sale block, notice, video icon or
 * marketing icons. A tap opens GoodsDetailActivity with gpid under GOODS_ID, and a nested
 * horizontal list shows goods_activity_img through SmallIconAdapter.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.GoodsListItem
import com.gardaria.wholesale.goods.GoodsDetailActivity
import com.gardaria.wholesale.goods.SmallIconAdapter
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.StringUtil

/**
 * @description:首页商品列表
 */
class HomeGoodsAdapter2(context: Context?, beans: List<GoodsListItem>) :
    SolidRVBaseAdapter<GoodsListItem>(context, beans) {

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: GoodsListItem?,
        position: Int
    ) {
        // The position is logged on every bind, before the null check, so skipped binds are logged
        // too.
        Log.d("holder",position.toString())
        // A null holder or bean leaves the row as it was last bound.
        if (holder == null || bean == null) return
        //商品名称
        holder.setText(R.id.tv_info_title, "【${bean.gbrandname}】${bean.gname}")
        //商品价格
        holder.setText(R.id.tv_goods_price, bean.gpprice)
        //已售件数
        holder.setText(R.id.tv_has_sale, "销量:${bean.sellcount}")
        //商品规格
        holder.setText(R.id.tv_goods_sku, StringUtil.getSkuValue(bean.gpskuvalue))
        //型号
        holder.setText(R.id.tv_goods_bus, "型号：${bean.gbusnumber}")
        //左上角标
        val url = bean.corner_icon
        val corner_icon_v = holder.getView<View>(R.id.cornerIcon)
        var corner_icon_iv = corner_icon_v as ImageView
        // Visibility is set in both branches, so a recycled row drops an earlier item's corner
        // badge.
        if (!TextUtils.isEmpty(url)){
            corner_icon_iv.visibility = View.VISIBLE
            ImageLoaderUtil.show(url, corner_icon_iv)
        }else{
            corner_icon_iv.visibility = View.GONE
        }
        //货币符号
        if (!TextUtils.isEmpty(bean.money_name))
            // The label is written only when money_name is non-empty, so an empty value leaves the
            // previous text of a recycled row.
            holder.setText(R.id.tv_moneyName, bean.money_name)
        //是否预售
        if ("1" != bean.is_booking) {
            // Any is_booking other than the exact string "1", including null, hides the pre-sale
            // block and clears its price text.
            holder.getView<View>(R.id.ll_preheat).visibility = View.GONE
            holder.setText(R.id.tv_preheat_price, "")
        }else {
            // For pre-sale items the block shows an icon from goods_activity_moneyname and a price
            // built as "¥" + forenotice_money. For example, "99.00" is shown as "¥99.00".
            holder.getView<View>(R.id.ll_preheat).visibility = View.VISIBLE
            var moneyUrl = bean.goods_activity_moneyname
           var v= holder.getView<View>(R.id.iv_preheat_icon)
            ImageLoaderUtil.showWithNoHolder(moneyUrl,v as ImageView)
            holder.setText(
                R.id.tv_preheat_price,
                "¥" + bean.forenotice_money
            )
        }
        //预告文案 forenotice  未开始   start 进行中
        holder.getView<View>(R.id.tv_notice).visibility = View.GONE
        // tv_notice was just set to GONE and becomes visible again only when propaganda_text has
        // content.
        if (!TextUtils.isEmpty(bean.propaganda_text)) {
            // parseColor throws on malformed color strings. An empty or malformed color leaves
            // whatever background the recycled view already had.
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
        //商品封面
        holder.setImageUrl(R.id.iv_goods_img, bean.gpimage)
        //点击事件
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, GoodsDetailActivity::class.java)
            intent.putExtra("GOODS_ID", bean.gpid)
            mContext.startActivity(intent)
        }
        //商品活动图
        if (TextUtils.isEmpty(bean.goods_activity_img_right)) {
            holder.getView<View>(R.id.iv_activity_img).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.iv_activity_img).visibility = View.VISIBLE
            holder.setImageUrl(R.id.iv_activity_img, bean.goods_activity_img_right)
        }
        //视频图标
        holder.getView<View>(R.id.iv_hasVideo).visibility = View.GONE
        // Only an isvideo value of 1 shows the video icon; any other value keeps it hidden.
        if (bean.isvideo == 1) {
            holder.getView<View>(R.id.iv_hasVideo).visibility = View.VISIBLE
        }
        //营销信息
        holder.getView<View>(R.id.dynRecycler).visibility = View.INVISIBLE
        // The icon list is set INVISIBLE rather than GONE, so the row keeps its space when
        // goods_activity_img is empty. Otherwise a new horizontal LinearLayoutManager and a new
        // SmallIconAdapter are created on each bind.
        if (bean.goods_activity_img.size > 0) {
            val dynRecycler: RecyclerView = holder.getView(R.id.dynRecycler)
            dynRecycler.visibility = View.VISIBLE
            dynRecycler.layoutManager = LinearLayoutManager(
                mContext,
                RecyclerView.HORIZONTAL,
                false
            )
            dynRecycler.adapter = SmallIconAdapter(mContext, bean.goods_activity_img)
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_home_goods_adapter2
    }
}
