/*
 * Binds favorite goods into item_favorites rows showing image, title, SKU value, model number and
 * stock, plus either a single price or a grid of batch prices. The public isEdit flag switches
 * rows between two modes. In selection mode a tap toggles the item's hasChoose flag, and in browse
 * mode a tap opens GoodsDetailActivity. Add-to-cart taps are passed to the listener set through
 * setOnAddCartListener.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.CollectionData;
import com.gardaria.wholesale.bean.goods.CollectionGoods;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.List;

public class FavoriteAdapter extends SolidRVBaseAdapter<CollectionData> {

    private AddCartListener listener;
    /**
     * Read when a row is bound, for the check mark's visibility, and again when it is tapped, for
     * what the tap does; rows show a change of mode only after they are rebound.
     */
    public boolean isEdit;

    public FavoriteAdapter(Context context, List<CollectionData> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_favorites;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder parentHolder, CollectionData favoriteInfo,
            int position) {
        ImageView chooseView = (ImageView) parentHolder.getView(R.id.chooseFavorites);
        if (isEdit) chooseView.setVisibility(View.VISIBLE);
        else chooseView.setVisibility(View.GONE);

        // The selection state is kept on the data item, so it survives view recycling.
        chooseView.setSelected(favoriteInfo.hasChoose);

        CollectionGoods favorite = favoriteInfo.getGoods();

        parentHolder.setImageUrl(R.id.favoriteImg, favorite.getImage());
        parentHolder.setText(R.id.goodsTitle, favorite.getTitle());
        parentHolder.setText(R.id.skuName, StringUtil.getSkuValue(favorite.getSku()));
        parentHolder.setText(R.id.specTv, "规格：" + favorite.getModel_number());

        parentHolder.setText(R.id.stockCount, "库存：" + favorite.getStock());

        TextView priceView = (TextView) parentHolder.getView(R.id.goodsPrice);
        priceView.setText("¥" + favorite.getPrice());

        RecyclerView batches = (RecyclerView) parentHolder.getView(R.id.batchPriceRv);
        // With null or empty batches only the single price shows; otherwise the batch grid shows
        // and the single price is hidden.
        if ((favorite.getBatches() == null || favorite.getBatches().isEmpty())) {
            priceView.setVisibility(View.VISIBLE);
            batches.setVisibility(View.GONE);
        } else {
            batches.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);

            // Each bind gives the recycled grid a fresh three-column layout manager and a new
            // adapter for this item's batches.
            batches.setLayoutManager(new GridLayoutManager(mContext, 3));
            batches.setAdapter(new BatchPriceAdapter(mContext, favorite.getBatches(), true));
        }

        parentHolder.setOnClickListener(R.id.addCart, v -> {
            // Without a listener, the add-to-cart tap does nothing.
            if (listener != null) listener.onAddCart(favoriteInfo.getGoods());
        });

        parentHolder.itemView.setOnClickListener(v -> {
            if (isEdit) {
                favoriteInfo.hasChoose = !favoriteInfo.hasChoose;
                // Updates the check mark directly, without rebinding the row.
                chooseView.setSelected(favoriteInfo.hasChoose);
            } else {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // GoodsDetailActivity receives the goods id under the GOODS_ID extra key.
                intent.putExtra("GOODS_ID", favoriteInfo.getGoods().getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    public interface AddCartListener {
        void onAddCart(CollectionGoods collectionGood);
    }

    public void setOnAddCartListener(AddCartListener listener) {
        this.listener = listener;
    }
}
