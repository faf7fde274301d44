/*
 * Shows brands one per row with name, company, main goods and logo, and opens BrandInfoActivity
 * when a row is tapped. It keeps no state beyond what the base adapter holds.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.bean.home.BrandInfo;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.List;

/**
 * 功能：店招品牌列表适配器
 */
public class BrandListAdapter extends SolidRVBaseAdapter<BrandInfo> {


    public BrandListAdapter(Context context, List<BrandInfo> mDataList) {
        super(context, mDataList);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder commonHolder, final BrandInfo bean, int position) {
        commonHolder.setText(R.id.name_text_list_item, bean.getGbname());
        commonHolder.setText(R.id.company_text_list_item, bean.getMmcomname());
        commonHolder.setText(R.id.goods_text_list_item, bean.getGbmaingoods());
        ImageLoaderUtil.showRectHolder(mContext, bean.getGbimage(), (ImageView) commonHolder.getView(R.id.logo_image_list_item));
        // The click listener is replaced on each bind and captures this bean, so a recycled row
        // always opens the brand it currently shows.
        commonHolder.setOnClickListener(R.id.ll_brand_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrandInfoActivity.class);
                // The activity receives two values: the brand's key under COMMODITY_KEY_SEARCH and
                // its gbid under COMMODITY_KEY.
                intent.putExtra("COMMODITY_KEY_SEARCH", bean.getKey());
                intent.putExtra("COMMODITY_KEY", bean.getGbid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 设置item布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_brand_list;
    }

}
