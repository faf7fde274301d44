/*
 * Binds each DccData row of the distributor commission list to item_promoter_detail, showing the
 * distributor name and three money figures. SolidRVBaseAdapter supplies the list and the view
 * holder.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.DccData;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class PromoterDetailAdapter extends SolidRVBaseAdapter<DccData> {
    public PromoterDetailAdapter(Context context, List<DccData> dataSource) {
        super(context, dataSource);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_promoter_detail;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, DccData dccData, int position) {
        holder.setText(R.id.tv_promoter, "分销商：" + dccData.getDealerclerk_username());
        // The frozen amount is shown as returned, while the withdrawable amount and the total
        // withdrawn amount below get a "¥" prefix.
        holder.setText(R.id.tv_freeze_money, dccData.getDealerclerk_freezing_amount());
        holder.setText(R.id.tv_money_can, "¥" + dccData.getDealerclerk_withdraw_amount());
        holder.setText(R.id.tv_money_all, "¥" + dccData.getAlldealerclerk_withdraw_amount());
    }
}
