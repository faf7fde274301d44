/*
 * Binds dealer commission records to rows of the item_commission_money layout, showing each
 * record's dealer username and withdrawn amount as labelled text.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.DwcData;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class CommissionMoneyAdapter extends SolidRVBaseAdapter<DwcData> {

    public CommissionMoneyAdapter(Context context, List<DwcData> list) {
        super(context, list);
    }

    /**
     * Prefixes the username with a dealer label and the amount with a yen sign; both values are
     * appended as returned, with no number formatting.
     */
    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, DwcData myData, int position) {
        holder.setText(R.id.tv_promoter, "分销商：" + myData.getDealerclerk_username());
        holder.setText(R.id.tv_commission_money, "¥" + myData.getDealerclerk_withdrew_amount());
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_commission_money;
    }
}
