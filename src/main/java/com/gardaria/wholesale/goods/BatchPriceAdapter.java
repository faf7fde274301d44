/*
 * Lists tiered batch prices, each row showing the price with a yuan sign in front and the batch's
 * number text; the isSmall flag chosen at construction switches every row to the compact cart
 * layout.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class BatchPriceAdapter extends SolidRVBaseAdapter<BatchesItem>{
    private boolean isSmall;
    /**
     * isSmall is a Boolean unboxed into the field, so passing null throws a NullPointerException.
     */
    public BatchPriceAdapter(Context context, List<BatchesItem> mDataList, Boolean isSmall) {
        super(context, mDataList);
        this.isSmall = isSmall;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder commonHolder, BatchesItem bean, int position) {
        commonHolder.setText(R.id.batchPrice,"¥"+bean.getPrice());
        commonHolder.setText(R.id.batchText,bean.getNumber());
    }

    /**
     * 设置item布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemLayoutID(int position) {
        if (isSmall){
            return R.layout.item_batch_price_cart;
        }
        return R.layout.item_batch_price;
    }
}
