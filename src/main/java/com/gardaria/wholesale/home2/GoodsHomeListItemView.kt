package com.gardaria.wholesale.home2

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home2.GoodsHomeListStyle
import com.gardaria.wholesale.bean.home2.GoodsTypeItem
import com.threshold.rxbus2.RxBus
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds a section with two selectable category rows: a horizontal list of goods types above a
 * three-column grid of list types. Selection callbacks set on the binder are handed to each new
 * adapter at bind time. The handle methods later refresh the matching adapter and broadcast the
 * chosen item on the default RxBus.
 */
class GoodsHomeListItemView : ItemViewBinder<GoodsHomeListStyle, BaseViewHolder>() {
    var contentView: View? = null
    /**
     * Callbacks are copied into the adapters only during onBindViewHolder, so they must be
     * assigned before binding; changing them later does not reach rows already bound.
     */
    var onItemListTypeSelect: ((GoodsTypeItem) -> Unit)? = null
    var onItemGoodsTypeSelect: ((GoodsTypeItem) -> Unit)? = null
    /**
     * Both adapters are lateinit and replaced on every bind, so they always point to the last
     * bound item's adapters. Calling a handle method before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listTypeAdapter: StyleListTypeAdapter
    private lateinit var goodsTypeAdapter: StyleGoodsTypeAdapter

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        contentView = inflater.inflate(R.layout.item_mul_goods_type, parent, false)
        return BaseViewHolder(contentView!!)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodsHomeListStyle) {
        val goodsTypeRv = holder.getView<RecyclerView>(R.id.goodsTypeRv)
        //显示商品类型
        goodsTypeRv.visibility = View.VISIBLE
        goodsTypeRv.layoutManager =
                LinearLayoutManager(goodsTypeRv.context, LinearLayoutManager.HORIZONTAL, false)
        goodsTypeAdapter = StyleGoodsTypeAdapter(goodsTypeRv.context, item.goodsType)
        goodsTypeAdapter.onItemSelect = onItemGoodsTypeSelect
        goodsTypeRv.adapter = goodsTypeAdapter

        val listTypeRv = holder.getView<RecyclerView>(R.id.listTypeRv)
        listTypeRv.visibility = View.VISIBLE
        // The list types fill rows of three; 5 types give rows of 3 and 2.
        listTypeRv.layoutManager = GridLayoutManager(listTypeRv.context, 3)
        listTypeAdapter = StyleListTypeAdapter(listTypeRv.context, item.listType)
        listTypeAdapter.onItemSelect = onItemListTypeSelect
        listTypeRv.adapter = listTypeAdapter
    }

    /**
     * The adapter is redrawn before the item is posted, so subscribers receive the item after the
     * grid's refresh has been requested.
     */
    fun handleListType(item:GoodsTypeItem){
        listTypeAdapter.notifyDataSetChanged()
        RxBus.getDefault().post(item)
    }

    /**
     * Same order as handleListType, but for the goods-type row.
     */
    fun handleGoodsType(item:GoodsTypeItem){
        goodsTypeAdapter.notifyDataSetChanged()
        RxBus.getDefault().post(item)
    }

}
