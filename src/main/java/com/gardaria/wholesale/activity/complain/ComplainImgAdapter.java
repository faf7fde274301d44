package com.gardaria.wholesale.activity.complain;

import android.content.Context;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.view.ShowImagesDialog;

import java.util.List;

/**
 * Shows complaint or reply images in a grid. Tapping any image opens ShowImagesDialog over the
 * adapter's whole list.
 */
public class ComplainImgAdapter extends SolidRVBaseAdapter<String> {
    public ComplainImgAdapter(Context context, List<String> beans) {
        super(context, beans);
    }

    @Override
    public void onBindDataToView(SolidRVBaseAdapter.SolidCommonViewHolder commonHolder, String s, final int position) {
        commonHolder.setImageUrl(R.id.complaintImgIv, s);
        // The dialog receives all the URLs in mBeans together with the position of the tapped
        // item, so the viewer can move through every image and not just this one. position is the
        // value captured when this item was bound.
        commonHolder.itemView.setOnClickListener(v -> new ShowImagesDialog(mContext, mBeans, position).show());
    }

    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_complain_img;
    }
}
