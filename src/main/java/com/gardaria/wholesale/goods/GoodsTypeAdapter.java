/*
 * Binds each GoodsTypeData to a single text label whose selected state follows getHasSelect, and
 * forwards taps to an optional OnItemSelectListener.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.GoodsTypeBean;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class GoodsTypeAdapter extends SolidRVBaseAdapter<GoodsTypeBean.GoodsTypeData> {

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped item; this adapter never changes hasSelect itself.
     */
    public interface OnItemSelectListener {
        void onSelect(GoodsTypeBean.GoodsTypeData info);
    }

    public OnItemSelectListener listener;

    public GoodsTypeAdapter(Context context, List<GoodsTypeBean.GoodsTypeData> ls) {
        super(context, ls);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, GoodsTypeBean.GoodsTypeData data, int position) {
        TextView gtText = (TextView) holder.getView(R.id.gtText);
        gtText.setText(data.getName());
        gtText.setSelected(data.getHasSelect());
        gtText.setOnClickListener(v -> {
            // The field is read when the click happens, so a listener set after binding still
            // receives taps, and while it is null taps do nothing.
            OnItemSelectListener listener = this.listener;
            if (listener != null)
                listener.onSelect(data);
        });
    }

    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_goods_type;
    }
}
