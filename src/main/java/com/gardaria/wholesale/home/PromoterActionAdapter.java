/*
 * Binds each Preheat entry into a promoter action tile showing its name and icon, and turns a tap
 * on the tile into navigation chosen by the entry's value string. The value is matched against
 * four fixed keys, and each key opens one activity through an explicit component. Only the QR code
 * key also passes the entry's URL, under the "Value" extra that PromoterQRCodeActivity reads to
 * build its code. A value that matches none of the keys makes the tap do nothing.
 */
package com.gardaria.wholesale.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.user.promoter.AddPromoterActivity;
import com.gardaria.wholesale.activity.user.promoter.FranchiseeCommissionActivity;
import com.gardaria.wholesale.activity.user.promoter.PromoterManagerActivity;
import com.gardaria.wholesale.bean.member.Preheat;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.List;

class PromoterActionAdapter extends SolidRVBaseAdapter<Preheat> {

    public PromoterActionAdapter(Context context, List<Preheat> solids) {
        super(context, solids);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final Preheat bean, int position) {
        holder.setText(R.id.tv_action_name, bean.getName());
        // The icon is loaded from the entry's image address into the row's ImageView, so the cast
        // relies on iv_action_icon being an ImageView in the row layout.
        ImageLoaderUtil.show(mContext, bean.getImage(), (ImageView) holder.getView(R.id.iv_action_icon));
        holder.setOnClickListener(R.id.ll_promoter_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant is on the left of equals, so a null value from the entry falls
                // through every branch instead of throwing.
                if ("admin_dealer_clerk".equals(bean.getValue())) {
                    Intent i = new Intent();
                    ComponentName cn = new ComponentName(mContext, PromoterManagerActivity.class);
                    i.setComponent(cn);
                    mContext.startActivity(i);
                } else if ("add_dealer_clerk".equals(bean.getValue())) {
                    Intent i = new Intent();
                    ComponentName cn = new ComponentName(mContext, AddPromoterActivity.class);
                    i.setComponent(cn);
                    mContext.startActivity(i);
                } else if ("admin_money".equals(bean.getValue())) {
                    Intent i = new Intent();
                    ComponentName cn = new ComponentName(mContext, FranchiseeCommissionActivity.class);
                    i.setComponent(cn);
                    mContext.startActivity(i);
                } else if ("develop_code".equals(bean.getValue())) {
                    Intent i = new Intent();
                    ComponentName cn = new ComponentName(mContext, PromoterQRCodeActivity.class);
                    i.setComponent(cn);
                    // The key "Value" must match the one read in PromoterQRCodeActivity.initData,
                    // or the QR screen gets a null URL.
                    i.putExtra("Value", bean.getUrl());
                    mContext.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemLayoutID(int i) {
        // Every row uses the same layout, so the view-type argument is ignored.
        return R.layout.item_promoter_action;
    }
}
