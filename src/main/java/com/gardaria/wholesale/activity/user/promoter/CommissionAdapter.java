/*
 * Binds commission items to rows of item_commission_list, each showing freeze and unfreeze dates,
 * content, order number, type, amount and id after fixed label prefixes. Tapping a row opens
 * CommissionOrderActivity for that item's order.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.CommissionItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

class CommissionAdapter extends SolidRVBaseAdapter<CommissionItem> {

    public CommissionAdapter(Context context, List<CommissionItem> nList) {
        super(context, nList);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final CommissionItem bean, int position) {

        holder.setText(R.id.tv_freeze_date, "冻结日期：" + bean.getFreezing_time());
        holder.setText(R.id.tv_unfreeze_date, "解冻日期：" + bean.getUnfreezing_time());
        holder.setText(R.id.tv_logcat_content, "日志内容：" + bean.getContent());
        holder.setText(R.id.tv_orderNum, "相关订单：" + bean.getOrder_number());
        holder.setText(R.id.tv_type_name, bean.getType_name());
        holder.setText(R.id.tv_money, "金额：" + bean.getMoney());
        holder.setText(R.id.tv_commission_num, "编号：" + bean.getId());

        // A new listener is set on each bind and captures the bean for this position, so a
        // recycled row opens the order of the item it currently shows; the order id travels in the
        // ORDER_ID extra.
        holder.setOnClickListener(R.id.ll_commission, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommissionOrderActivity.class);
                intent.putExtra("ORDER_ID", bean.getOrder_id());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Every view type uses the same row layout.
     */
    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_commission_list;
    }
}
