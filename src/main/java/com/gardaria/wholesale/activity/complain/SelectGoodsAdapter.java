/*
 * Shows a row of goods images that ends in an add tile. Tapping the tile calls the listener's
 * onSelectGoods. Every other position shows the image of its own entry, while the last entry's own
 * data is never displayed.
 */
package com.gardaria.wholesale.activity.complain;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.complain.RelativeDataBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;

import java.util.List;

public class SelectGoodsAdapter extends SolidRVBaseAdapter<RelativeDataBean.RelativeInfo> {


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The listener may stay null, in which case tapping the add tile does nothing.
     */
    private OnSelectListener onSelectListener;

    public SelectGoodsAdapter(Context context, List<RelativeDataBean.RelativeInfo> beans) {
        super(context, beans);
    }

    @Override
    public int getItemLayoutID(int type) {
        return R.layout.item_select_goods_complain;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, RelativeDataBean.RelativeInfo bean, int position) {
        // For example, with 3 entries only position 2 becomes the add tile; with a single entry,
        // only the tile is shown.
        if (position == getItemCount() - 1) {
            //最后一项
            ImageView imageView = (ImageView) holder.getView(R.id.addImg);
            imageView.setImageResource(R.mipmap.report_add_commodity);
            holder.setOnClickListener(R.id.addLinear, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelectGoods();
                    }
                }
            });
        } else {
            // Non-final cells set no click listener, so tapping a goods image does nothing.
            holder.setImageUrl(R.id.addImg, bean.getImage());
        }
    }

    public interface OnSelectListener {
        void onSelectGoods();
    }
}
