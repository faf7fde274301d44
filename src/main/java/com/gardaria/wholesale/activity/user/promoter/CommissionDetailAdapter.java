/*
 * Binds commission items to rows of item_commission_detail, showing id, type, order number,
 * amount, time and content. Unlike CommissionAdapter, its rows have no click handling. Both
 * activities in this package use it for their item lists.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.CommissionItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class CommissionDetailAdapter extends SolidRVBaseAdapter<CommissionItem> {

    public CommissionDetailAdapter(Context context, List<CommissionItem> nList) {
        super(context, nList);
    }

    /**
     * Values are concatenated after fixed prefixes, so a null getter result shows as the text
     * null; the order number alone is passed without a prefix.
     */
    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, CommissionItem bean, int position) {
        holder.setText(R.id.tv_id, "编号：" + bean.getId());
        holder.setText(R.id.tv_type_name, bean.getType_name());
        holder.setText(R.id.tv_orderNum, bean.getOrder_number());
        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
        holder.setText(R.id.tv_time, "时间：" + bean.getTime());
        holder.setText(R.id.tv_content, "处理内容：" + bean.getContent());
    }

    /**
     * Every view type uses the same row layout.
     */
    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_commission_detail;
    }
}
