/*
 * Supplies a list of strings to SolidRVBaseAdapter, drawing each row from the item_filter_brand
 * layout.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class FilterBrandAdapter extends SolidRVBaseAdapter<String> {


    public FilterBrandAdapter(Context context, List<String> datas) {
        super(context, datas);
    }


    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_filter_brand;
    }

    /**
     * Binding is empty, so each row keeps the layout's own content and the string is not shown.
     */
    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, String bean, int position) {

    }
}
