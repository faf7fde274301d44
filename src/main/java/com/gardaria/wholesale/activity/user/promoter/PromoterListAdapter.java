/*
 * Binds each FranchiseItem to item_promoter_list and wires its two buttons: one opens
 * PromoterDetailActivity, the other opens AddPromoterActivity for a result. Both buttons pass the
 * item's id as the "ID" extra.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.app.Activity;
import android.content.Intent;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.FranchiseItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class PromoterListAdapter  extends SolidRVBaseAdapter<FranchiseItem> {

    /**
     * Kept typed as Activity so the edit button can call startActivityForResult.
     */
    private    Activity activity;
    public PromoterListAdapter(Activity context, List<FranchiseItem> dataSource) {
        super(context, dataSource);
        this.activity=context;
    }


    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_promoter_list;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final FranchiseItem franchiseItem, int position) {
        holder.setText(R.id.tv_account, "登录账号：" + franchiseItem.getUsername());
        holder.setText(R.id.tv_state_name, "状态：" + franchiseItem.getState_name());
        holder.setText(R.id.tv_nick_name, "分销商姓名：" + franchiseItem.getNickname());
        holder.setText(R.id.tv_mobile, "手机号码：" + franchiseItem.getMobile());
        holder.setText(R.id.tv_point, franchiseItem.getGain_ratio() + "%");
        // The lambda captures this row's franchiseItem, so a click opens the item that was bound
        // to the row when the listener was set.
        holder.setOnClickListener(R.id.tv_promoter_info, v -> {
            Intent intent = new Intent(mContext, PromoterDetailActivity.class);
            intent.putExtra("ID", franchiseItem.getId());
            mContext.startActivity(intent);
        });
        holder.setOnClickListener(R.id.tv_edit_promoter, v -> {
                    Intent intent = new Intent(mContext, AddPromoterActivity.class);
                    intent.putExtra("ID", franchiseItem.getId());
                    // When AddPromoterActivity finishes, request code 104 comes back to the
                    // hosting activity's onActivityResult.
                    activity.startActivityForResult(intent,104);
                });
    }
}
