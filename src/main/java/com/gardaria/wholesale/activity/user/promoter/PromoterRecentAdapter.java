/*
 * Renders one distributor goods row: title, model number, SKU text and time. The constructor's
 * type value decides whether the time row is shown. Rows are inflated from a single item layout,
 * and the base adapter calls onBindDataToView for each position.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.FranchiseeGoods;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

public class PromoterRecentAdapter extends SolidRVBaseAdapter<FranchiseeGoods> {
    /**
     * The list type passed in by PromoterRecentFragment, using the same numbers as its switchList.
     */
    private int type;

    public PromoterRecentAdapter(int type, Context context, ArrayList<FranchiseeGoods> franchiseeGoodsList) {
        super(context, franchiseeGoodsList);
        this.type = type;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, FranchiseeGoods franchiseeGoods, int position) {
        holder.setText(R.id.tv_goods_name, franchiseeGoods.getTitle());
        holder.setText(R.id.tv_busnumber, "型号：" + franchiseeGoods.getModel_number());
        holder.setText(R.id.tv_sku, StringUtil.getSkuValue(franchiseeGoods.getSku()));
        holder.setText(R.id.tv_time, "时间：" + franchiseeGoods.getTime());
        // Types 1 and 2 hide the time row. Other types leave it as the layout inflates it, and the
        // time text is set in every case.
        if (type == 1 || type == 2) {
            holder.getView(R.id.ll_time).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_promoter_recent;
    }
}
