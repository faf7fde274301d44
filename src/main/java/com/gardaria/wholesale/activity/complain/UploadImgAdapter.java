/*
 * Lists uploaded images followed by a final add tile. Taps are reported through OnSelectListener
 * with the cell's position and whether that cell holds an image. Image cells also carry a delete
 * button that removes the entry directly from the adapter's own list.
 */
package com.gardaria.wholesale.activity.complain;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;

import java.util.List;

public class UploadImgAdapter extends SolidRVBaseAdapter<UploadBean> {


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnSelectListener onSelectListener;

    public UploadImgAdapter(Context context, List<UploadBean> beans) {
        super(context, beans);
    }

    @Override
    public int getItemLayoutID(int type) {
        return R.layout.item_upload_img;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, UploadBean bean, int position) {
        // The last position is always the add tile, whatever its bean holds. With 3 entries,
        // positions 0 and 1 show images and position 2 is the tile.
        if (position == getItemCount() - 1) {
            //最后一项
            holder.getView(R.id.goodsDel).setVisibility(View.GONE);
            ImageView imageView = (ImageView) holder.getView(R.id.addImg);
            imageView.setImageResource(R.mipmap.report_add_pic);
            holder.setOnClickListener(R.id.addLinear, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        // false tells the listener that the add tile, not an existing image, was
                        // tapped.
                        onSelectListener.onSelectGoods(position, false);
                    }
                }
            });

        } else {
            holder.getView(R.id.goodsDel).setVisibility(View.VISIBLE);
            holder.setImageUrl(R.id.addImg, bean.getImage());
            holder.setOnClickListener(R.id.addLinear, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        // true tells the listener that an existing image at this position was
                        // tapped.
                        onSelectListener.onSelectGoods(position, true);
                    }
                }
            });
            holder.setOnClickListener(R.id.goodsDel, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is removed by the position captured at bind time.
                    // notifyDataSetChanged then rebinds every cell, so the remaining cells pick up
                    // their new positions. For example, deleting position 0 of [a, b, tile] moves
                    // b to 0 and the tile to 1.
                    mBeans.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnSelectListener {
        void onSelectGoods(int position, boolean hasImage);
    }
}
