package com.gardaria.wholesale.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Supplies a RecyclerView with home sale cells. Each holder inflates the item layout through the
 * given activity and binds the image, name, SKU and price views through ButterKnife. The item
 * count is fixed.
 */
class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.GoodsViewHolder> {

    /**
     * Activity whose layout inflater creates each cell.
     */
    private Activity activity;

    public HomeGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_sale, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always shows six cells.
        return 6;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView goodsImg;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.tv_goods_sku)
        TextView goodsSku;
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets each field once per inflated cell, and the fields
            // are reused when the holder is recycled.
            ButterKnife.bind(this, itemView);
        }
    }
}
