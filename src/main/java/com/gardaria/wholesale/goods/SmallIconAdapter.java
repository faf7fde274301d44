/*
 * Shows a list of image addresses as small icons. Each string is loaded by Glide into the iconIv
 * view of an item_icon_list row. The adapter supplies the row layout through getItemLayoutID and
 * fills each row in onBindDataToView, as hooks of SolidRVBaseAdapter.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.GlideApp;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

import java.util.List;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

/**
 * 图标适配
 */
public class SmallIconAdapter extends SolidRVBaseAdapter<String> {
    private int fixHeight;

    public SmallIconAdapter(Context context, List<String> data) {
        super(context, data);
        // Holds the value DisplayUtil.dip2px returns for 15 with the base adapter's context.
        fixHeight = DisplayUtil.dip2px(mContext, 15);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, String item, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iconIv);
        // Passing SIZE_ORIGINAL for width and height makes Glide load the image at its own pixel
        // size instead of fitting it to the ImageView's size.
        GlideApp.with(mContext).load(item).override(SIZE_ORIGINAL, SIZE_ORIGINAL).into(iv);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_icon_list;
    }
}
