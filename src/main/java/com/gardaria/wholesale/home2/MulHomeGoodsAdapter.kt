/*
 * Feeds a home-page goods list in which position 0 is always a header row and every later position
 * is a product card. The header holds a nested RecyclerView driven by a MultiTypeAdapter.
 * refreshUpdate stores the header items, puts an empty placeholder bean at the front and raises
 * isNeedRefresh, so the next bind of position 0 rebuilds the header. loadMoreUpdate appends goods
 * or, with needRefresh, swaps out the goods tracked in teamGoodsList.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.AttestUtil
import com.gardaria.wholesale.bean.goods.GoodsListItem
import com.gardaria.wholesale.goods.GoodsDetailActivity
import com.gardaria.wholesale.goods.SmallIconAdapter
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import me.drakeet.multitype.MultiTypeAdapter

class MulHomeGoodsAdapter(context: Context?, beans: List<GoodsListItem>) :
    SolidRVBaseAdapter<GoodsListItem>(context, beans) {

    private var multiItems: List<Any> = ArrayList()
    /**
     * Holds the goods added since the last refreshUpdate, without the header placeholder.
     * loadMoreUpdate with needRefresh uses it to remove exactly those goods from mBeans.
     */
    private var teamGoodsList: ArrayList<GoodsListItem> = ArrayList()
    var multiTypeAdapter = MultiTypeAdapter()
    /**
     * View type for position 0. It is only compared with what getItemViewType returns, and it also
     * selects the header layout.
     */
    private var headItemType = 10086 //HeadType
    /**
     * Position 0 is the header whatever bean sits there, which is why refreshUpdate inserts a
     * placeholder so the real goods start at position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headItemType else super.getItemViewType(position)
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return if (viewType == headItemType)
            R.layout.item_home_mul_header
        else
            R.layout.item_home_goods_adapter2
    }

    private var isNeedRefresh = false

    /**
     * Goods rows are filled on every bind. The header is set up only while isNeedRefresh is
     * raised, so later binds of position 0, such as those from loadMoreUpdate's
     * notifyDataSetChanged, keep the nested list as it was.
     */
    override fun onBindDataToView(
        holder: SolidCommonViewHolder,
        bean: GoodsListItem?,
        position: Int
    ) {
        Log.d("holder", position.toString())
        if (getItemViewType(position) != headItemType) {
            bindGoodsData(holder, bean, position)
        } else {
            if (isNeedRefresh) {
                isNeedRefresh = false
                val homeMulHeadRv = holder.getView<RecyclerView>(R.id.homeMulHeadRv)
                homeMulHeadRv.apply {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(mContext)
                    multiTypeAdapter.apply {
                        setItems(multiItems)
                        homeMulHeadRv.adapter = this
                    }

                }
            }
        }
    }

    /**
     * 重置头部数据与首屏商品列表
     */
    fun refreshUpdate(list: List<Any>, firstGoodsList: ArrayList<GoodsListItem>) {
        if (!teamGoodsList.isNullOrEmpty()) {
            teamGoodsList.clear()
        }
        teamGoodsList.addAll(firstGoodsList)
        // This also changes the caller's list. For example, a first page of 3 goods leaves
        // teamGoodsList with those 3, while firstGoodsList grows to 4 with the empty header bean
        // at index 0.
        firstGoodsList.add(0, GoodsListItem())
        multiItems = list
        // The whole list, placeholder included, goes to addData with true. isNeedRefresh is raised
        // before notifyDataSetChanged so the rebind of position 0 rebuilds the header.
        addData(firstGoodsList as List<GoodsListItem>?, true)
        isNeedRefresh = true
        notifyDataSetChanged()
    }

    /**
     * With needRefresh false, the goods are appended and tracked. With true, the tracked goods are
     * swapped for this list: given a header and 3 tracked goods, a refresh with 2 goods removes
     * those 3 and hands the 2 to addData.
     */
    fun loadMoreUpdate(goodsList: ArrayList<GoodsListItem>, needRefresh: Boolean = false) {
        if (needRefresh) {
            if (!teamGoodsList.isNullOrEmpty()) {
                // removeAll drops every entry of mBeans equal to one in teamGoodsList. The
                // placeholder is never tracked, so it stays at position 0.
                mBeans.removeAll(teamGoodsList)
                teamGoodsList.clear()
            }
            teamGoodsList.addAll(goodsList)
            addData(goodsList as List<GoodsListItem>?)
            notifyDataSetChanged()
        } else {
            teamGoodsList.addAll(goodsList)
            addAllNotify(goodsList as List<GoodsListItem>?)
        }
    }


    /**
     * Fills a product card and sets nothing when holder or bean is null. Optional views are hidden
     * or reset first and shown only when their field has data, because recycled holders carry the
     * previous card's state.
     */
    private fun bindGoodsData(
        holder: SolidCommonViewHolder?,
        bean: GoodsListItem?,
        position: Int
    ) {
        if (holder != null && bean != null) {
            holder.setText(R.id.tv_goods_name, "【${bean.gbrandname}】${bean.gname}")
            holder.setText(R.id.tv_goods_price, AttestUtil.price(mContext, bean.gpprice))
            holder.setText(R.id.tv_has_sale, "销量：${bean.sellcount}")
            holder.setText(R.id.tv_goods_sku, StringUtil.getSkuValue(bean.gpskuvalue))
            holder.setText(R.id.tv_goods_bus, "型号：${bean.gbusnumber}")
            val cornerIcon = holder.getView<ImageView>(R.id.cornerIcon)
            if (!TextUtils.isEmpty(bean.corner_icon)) {
                cornerIcon.visibility = View.VISIBLE
                ImageLoaderUtil.show(mContext, bean.corner_icon, cornerIcon)
            } else {
                cornerIcon.visibility = View.GONE
            }
            // Only the string "1" shows the preheat row with its icon and ¥-prefixed notice price.
            // Null or any other value hides it.
            if ("1" == bean.is_booking) {
                holder.getView<View>(R.id.ll_preheat).visibility = View.VISIBLE
                ImageLoaderUtil.showWithNoHolder(
                    mContext,
                    bean.goods_activity_moneyname,
                    holder.getView(R.id.iv_preheat_icon)
                )
                holder.setText(R.id.tv_preheat_price, "¥" + bean.forenotice_money)
            } else {
                holder.getView<View>(R.id.ll_preheat).visibility = View.GONE
            }
            ImageLoaderUtil.show(mContext, bean.gpimage, holder.getView(R.id.iv_goods_img))
            if (!TextUtils.isEmpty(bean.money_name)) {
                holder.setText(R.id.tv_moneyName, bean.money_name)
            }
            val tv_sample_text = holder.getView<TextView>(R.id.tv_sample_text)
            // The sample label is shown only when sample and its text are both non-null. Status 1
            // picks the sample_can_use colour, and any other status picks sample_has_use.
            tv_sample_text.visibility = View.GONE
            if (null != bean.sample) {
                if (null != bean.sample.text) {
                    if (bean.sample.status == 1) {
                        tv_sample_text.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.sample_can_use
                            )
                        )
                    } else {
                        tv_sample_text.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.sample_has_use
                            )
                        )
                    }
                    tv_sample_text.visibility = View.VISIBLE
                    tv_sample_text.text = bean.sample.text
                }
            }
            val tv_notice = holder.getView<View>(R.id.tv_notice)
            tv_notice.visibility = View.GONE
            if (!TextUtils.isEmpty(bean.propaganda_text)) {
                val colorStr = bean.forenotice_bg_color
                if (!TextUtils.isEmpty(colorStr)) {
                    // parseColor throws IllegalArgumentException on a malformed colour string;
                    // it is caught so binding goes on and the background is left as it was.
                    try {
                        holder.getView<View>(R.id.tv_notice).setBackgroundColor(Color.parseColor(colorStr))
                    } catch (e: IllegalArgumentException) {
                    }
                }
                holder.getView<View>(R.id.tv_notice).visibility = View.VISIBLE
                // A notice takes precedence over the sample label, which is hidden again here even
                // if it was just shown.
                tv_sample_text.visibility = View.GONE
                holder.setText(R.id.tv_notice, bean.propaganda_text)
            }
            if (!TextUtils.isEmpty(bean.goods_activity_img_right)) {
                holder.getView<View>(R.id.iv_activity_img).visibility = View.VISIBLE
                ImageLoaderUtil.showWithNoHolder(
                    mContext,
                    bean.goods_activity_img_right,
                    holder.getView(R.id.iv_activity_img)
                )
            } else {
                holder.getView<View>(R.id.iv_activity_img).visibility = View.GONE
            }
            val dynRecycler = holder.getView<RecyclerView>(R.id.dynRecycler)
            // INVISIBLE rather than GONE keeps the icon row's space in the layout when there are
            // no activity icons.
            dynRecycler.visibility = View.INVISIBLE
            if (null != bean.goods_activity_img && bean.goods_activity_img.size > 0) {
                dynRecycler.visibility = View.VISIBLE
                dynRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                dynRecycler.adapter = SmallIconAdapter(mContext, bean.goods_activity_img)
            }
            holder.itemView.setOnClickListener {
                // The listener captures this bean. gpid is sent as the GOODS_ID extra, or the
                // bean's id when gpid is null or empty.
                val intent = Intent(mContext, GoodsDetailActivity::class.java)
                //跳转详情界面传值
                if (!TextUtils.isEmpty(bean.gpid)) {
                    intent.putExtra("GOODS_ID", bean.gpid)
                } else {
                    intent.putExtra("GOODS_ID", bean.id)
                }
                mContext!!.startActivity(intent)
            }
            // Reset to GONE first and shown only when isvideo is exactly 1.
            holder.getView<View>(R.id.iv_hasVideo).visibility = View.GONE
            if (bean.isvideo == 1) {
                holder.getView<View>(R.id.iv_hasVideo).visibility = View.VISIBLE
            }
        }
    }


}
