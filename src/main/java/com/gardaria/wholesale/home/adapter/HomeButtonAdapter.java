/*
 * Binds each AdvertLink to an item_home_tpye row through SolidRVBaseAdapter, setting the row's
 * name text and image URL by view id. A tap anywhere on the row sends that link to
 * UrlBaseRule.matchAdLinkUrl.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.AdvertLink;

import java.util.List;

public class HomeButtonAdapter extends SolidRVBaseAdapter<AdvertLink> {
    public HomeButtonAdapter(Context mContext, List<AdvertLink> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public void onBindDataToView(SolidRVBaseAdapter<AdvertLink>.SolidCommonViewHolder holder, final AdvertLink bean, int position) {
        holder.setText(R.id.type_text_grid_item, bean.getLiname());
        holder.setImageUrl(R.id.iv_goods_img, bean.getLiimglink());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlBaseRule.matchAdLinkUrl(mContext,bean);
            }
        });
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_home_tpye;
    }
}
