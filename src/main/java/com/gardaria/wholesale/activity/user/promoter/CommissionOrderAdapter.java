/*
 * Adapts an order's goods list to rows of the commission detail RecyclerView. getItemLayoutID
 * returns the same row layout for every view type. onBindDataToView fills one row per item by
 * writing eight text fields from the OrderGoodsItem into the holder.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

class CommissionOrderAdapter extends SolidRVBaseAdapter<OrderGoodsItem> {


    /**
     * The list is handed to the base adapter as given.
     */
    public CommissionOrderAdapter(Context context, ArrayList<OrderGoodsItem> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, OrderGoodsItem item, int position) {

        // Every value except the title and the SKU is concatenated after a fixed label, so a null
        // field shows as the text null.
        holder.setText(R.id.tv_goods_name,item.getTitle());
        holder.setText(R.id.tv_count,"数量："+item.getNumber());
        holder.setText(R.id.tv_price,"金额：¥"+item.getSumprice());
        holder.setText(R.id.tv_util_price,"单价：¥"+item.getPrice());
        holder.setText(R.id.tv_price_dealer, "成本价：¥" + item.getPrice_dealer());
        // The SKU line has no label; StringUtil.getSkuValue turns the item's sku into the text
        // shown.
        holder.setText(R.id.tv_sku, StringUtil.getSkuValue(item.getSku()));
        holder.setText(R.id.tv_busnumber,"型号："+item.getModel_number());//型号
        holder.setText(R.id.tv_commission,"提成金：¥"+item.getCommission_money());
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_commission_order;
    }
}
