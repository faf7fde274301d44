/*
 * A RecyclerView adapter that shows one image per order goods item, loading each image through
 * ImageLoaderUtil into the row's ImageView.
 */
package com.gardaria.wholesale.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

class RecyclerViewAdapter extends RecyclerView.Adapter {

    public ArrayList<OrderGoodsItem> goodsItems;
    public Context context;

    /**
     * Leaves goodsItems and context null, so both must be assigned before the adapter is attached,
     * or getItemCount and binding fail.
     */
    public RecyclerViewAdapter() {
    }

    public RecyclerViewAdapter(Context context, ArrayList<OrderGoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the row's layout parameters come from the RecyclerView's
        // defaults, not from the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_adapter, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Position indexes goodsItems directly, so the list must not shrink without notifying the
        // adapter.
        OrderGoodsItem bean = goodsItems.get(position);
        ImageLoaderUtil.show(context, bean.getImage(), vh.order_image);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return goodsItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView order_image;

        public ViewHolder(View itemView) {
            super(itemView);
            order_image = (ImageView) itemView.findViewById(R.id.order_image_recycler_item);
        }
    }
}
