/*
 * Binds member action buttons described by Bundles. Each bundle carries an image URL or a drawable
 * resource, a name, a message count and a type. The adapter draws them into the item layout and
 * hands the tapped bundle to the listener set through setOnItemClick. refreshButton swaps in an
 * updated bundle by type and redraws the list.
 */
package com.gardaria.wholesale.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.view.BadgeView;

import java.util.List;

class MemberActionAdapter extends SolidRVBaseAdapter<Bundle> {

    private OnItemClick onItemClick;

    public MemberActionAdapter(Context context, List<Bundle> beans) {
        super(context, beans);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final Bundle bean, int position) {
        String imgUrl = bean.getString("IMAGE_URL");
        String name = bean.getString("Name");
        // Bundle.getInt gives 0 for a missing key, so a bundle without IMAGE_RES or MSG_COUNT has
        // no local icon and no badge.
        int resId = bean.getInt("IMAGE_RES");
        int msgCount = bean.getInt("MSG_COUNT");
        // Remote image takes precedence over the local resource
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoaderUtil.show(mContext, imgUrl, (ImageView) holder.getView(R.id.iv_action_icon));
        } else if (resId != 0) {
            holder.setImage(R.id.iv_action_icon, resId);
        }
        holder.setText(R.id.tv_action_name, name);
        BadgeView actionMsg = (BadgeView) holder.getView(R.id.msgCount);
        if (msgCount > 0) {
            actionMsg.setVisibility(View.VISIBLE);
            actionMsg.setBadgeCount(msgCount);
        } else {
            actionMsg.setVisibility(View.GONE);
        }

        holder.setOnClickListener(R.id.ll_member_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if(onItemClick!=null){
                    onItemClick.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemLayoutID(int i) {
        return R.layout.item_member_action;
    }

    public void setOnItemClick(OnItemClick mOnItemClick) {
        this.onItemClick = mOnItemClick;
    }

    public interface OnItemClick {
        void onItemClick(Bundle bundle);
    }

    public void refreshButton(Bundle bundle) {
        for (int i=0;i<mBeans.size();i++){
            // A bundle lacking Type reads as 0. Every bean whose Type matches is replaced by the
            // same bundle, and nothing is added when no bean matches.
            if (mBeans.get(i).getInt("Type")==bundle.getInt("Type")){
                mBeans.set(i,bundle);
            }
        }
        notifyDataSetChanged();
    }
}
