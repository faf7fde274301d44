/*
 * Binds each WithdrawItem to an item_apply_cash row, putting a label before the time, content,
 * amount and id and showing the type name as the row's state. Tapping the ll_apply_cash container
 * opens ApplyLogDetailActivity with the item's id under the extra key "ID". The constructor hands
 * the list to SolidRVBaseAdapter, which holds it.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.WithdrawItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

/**
 * 提现申请列表适配器
 */

class ApplyCashAdapter extends SolidRVBaseAdapter<WithdrawItem> {

    public ApplyCashAdapter(Context context, List<WithdrawItem> lists) {
        super(context, lists);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_apply_cash;
    }

    @Override
    public void onBindDataToView(final SolidCommonViewHolder holder, final WithdrawItem bean, int holderPosition) {
        holder.setText(R.id.tv_time, "时间：" + bean.getTime());
        holder.setText(R.id.tv_content, "内容：" + bean.getContent());
        holder.setText(R.id.tv_money, "金额：¥" + bean.getAmount());
        holder.setText(R.id.tv_time, "时间：" + bean.getTime());
        holder.setText(R.id.tv_number, "编号：" + bean.getId());
        holder.setText(R.id.tv_state_name, bean.getType_name());

        holder.setOnClickListener(R.id.ll_apply_cash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean of this bind, so a recycled holder opens the item
                // it was most recently bound to.
                Intent intent = new Intent(mContext, ApplyLogDetailActivity.class);
                intent.putExtra("ID", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
