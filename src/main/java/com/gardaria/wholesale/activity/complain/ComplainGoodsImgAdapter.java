/*
 * Displays a list of image URLs in a grid for the goods of a complaint. Each item loads one URL
 * into the item's image view.
 */
package com.gardaria.wholesale.activity.complain;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class ComplainGoodsImgAdapter extends SolidRVBaseAdapter<String> {
    public ComplainGoodsImgAdapter(Context context, List<String> beans) {
        super(context, beans);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder commonHolder, String s, int position) {
        // s is the image URL for this position, taken from the list passed to the constructor.
        commonHolder.setImageUrl(R.id.complaintGoodsImg, s);
    }

    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_complain_goods_img;
    }
}
