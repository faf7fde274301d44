/*
 * Lists SKU series strings, one text row per string, in a RecyclerView. Rows are inflated from
 * item_series_sku using the activity passed in, and each bind puts the string at that position
 * into the row's text view. The adapter keeps the list it was given. Changes made to that list
 * show only after the owner notifies the adapter.
 */
package com.gardaria.wholesale.goods;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

import java.util.ArrayList;

class SeriesSkuAdapter extends RecyclerView.Adapter<SeriesSkuAdapter.SeriesViewHolder> {

    private FragmentActivity activity;
    private ArrayList<String> skuList;

    public SeriesSkuAdapter(FragmentActivity activity, ArrayList<String> skuList) {
        this.activity = activity;
        this.skuList = skuList;
    }


    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_series_sku, parent, false);
        SeriesViewHolder holder = new SeriesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        // Each row shows the string at its position unchanged.
        holder.tv_item_series.setText(skuList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count, and an empty list shows no rows.
        return skuList.size();
    }


    class SeriesViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item_series)
        TextView tv_item_series;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
