/*
 * Binds a list of goods entries to RecyclerView rows and opens the detail screen when a row is
 * tapped. onCreateViewHolder inflates a row layout, ItemViewHolder gets its views through
 * ButterKnife, and onBindViewHolder copies one GoodsListItem into those views. Each optional badge
 * is reset first, because holders are reused across positions. The adapter keeps the caller's list
 * object itself, so addMore appends to it and getItemCount reads its size.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.SmallIconAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

public class HomeGoodsListAdapter extends RecyclerView.Adapter {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = TYPE_ITEM + 1;
    private Context mContext;
    /**
     * This is the very list passed to the constructor, not a copy. A null list makes getItemCount
     * throw.
     */
    private ArrayList<GoodsListItem> goodsList;

    public HomeGoodsListAdapter(Context context, ArrayList<GoodsListItem> goodsList) {
        mContext = context;
        this.goodsList = goodsList;
    }

    /**
     * Returns TYPE_ITEM for every position, so onCreateViewHolder takes the goods-row branch and
     * setSpanCount gives each position one span.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Any view type other than TYPE_ITEM gets the footer layout in a FootViewHolder, which has no
     * fields and which onBindViewHolder leaves as inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false);
            return new ItemViewHolder(view);
        }

        view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list_footer, parent, false);
        return new FootViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only goods rows are filled. position indexes straight into goodsList, so the list must
        // hold at least position + 1 entries.
        if (holder instanceof ItemViewHolder) {
            final GoodsListItem goodsListItem = goodsList.get(position);
            ItemViewHolder itemHolder = ((ItemViewHolder) holder);
            // Brand and name are joined as 【brand】name. String concatenation turns a null brand
            // into the text "null".
            itemHolder.goodsName.setText("【" + goodsListItem.getGbrandname() + "】" + goodsListItem.getGname());
            itemHolder.goodsPrice.setText(AttestUtil.price(mContext, goodsListItem.getGpprice()));
            itemHolder.tv_goods_bus.setText(goodsListItem.getGbusnumber());
            itemHolder.hasSale.setText("销量: " + goodsListItem.getSellcount());
            itemHolder.tv_moneyName.setText(goodsListItem.getMoney_name());

            //预热活动
            if ("1".equals(goodsListItem.getIs_booking())) {
                itemHolder.iv_preheat_icon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.showWithNoHolder(mContext, goodsListItem.getGoods_activity_moneyname(), itemHolder.iv_preheat_icon);
                itemHolder.tv_preheat_price.setText("¥" + goodsListItem.getForenotice_money());
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout. Clearing the
                // price stops a recycled row from showing the previous goods' preheat price.
                itemHolder.iv_preheat_icon.setVisibility(View.INVISIBLE);
                itemHolder.tv_preheat_price.setText("");
            }

            // Hidden up front so a reused row loses any earlier sample label. It reappears only
            // when both the sample and its text are non-null. It takes the can-use colour when
            // status is 1 and the has-use colour for any other status.
            itemHolder.tv_sample_text.setVisibility(View.GONE);
            //样本文字
            if (goodsListItem.getSample() != null) {
                if (goodsListItem.getSample().getText() != null) {
                    if (goodsListItem.getSample().getStatus() == 1) {
                        itemHolder.tv_sample_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sample_can_use));
                    } else {
                        itemHolder.tv_sample_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.sample_has_use));
                    }
                    itemHolder.tv_sample_text.setVisibility(View.VISIBLE);
                    itemHolder.tv_sample_text.setText(goodsListItem.getSample().getText());
                }
            }

            // Hidden up front for the same reuse reason. When propaganda text is non-empty the
            // notice wins: the sample label is hidden again even if the block above showed it.
            itemHolder.tv_notice.setVisibility(View.GONE);
            //预告文字
            if (!TextUtils.isEmpty(goodsListItem.getPropaganda_text())) {
                String forenotice_bg_color = goodsListItem.getForenotice_bg_color();
                // Without a colour, or with a string parseColor cannot read, the background from
                // the last bind stays.
                if (!TextUtils.isEmpty(forenotice_bg_color)) {
                    try {
                        itemHolder.tv_notice.setBackgroundColor(Color.parseColor(forenotice_bg_color));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                itemHolder.tv_notice.setVisibility(View.VISIBLE);
                itemHolder.tv_sample_text.setVisibility(View.GONE);
                itemHolder.tv_notice.setText(goodsListItem.getPropaganda_text());

            }

            ImageLoaderUtil.show(mContext, goodsListItem.getGpimage(), itemHolder.goodsImg);
            // The right-hand activity image is shown only when getGoods_activity_img_right is
            // non-empty; otherwise it is removed from the layout with GONE.
            if (!TextUtils.isEmpty(goodsListItem.getGoods_activity_img_right())) {
                itemHolder.iv_activity_img.setVisibility(View.VISIBLE);
                ImageLoaderUtil.show(mContext, goodsListItem.getGoods_activity_img_right(), itemHolder.iv_activity_img);

            } else {
                itemHolder.iv_activity_img.setVisibility(View.GONE);
            }
            itemHolder.goodsSku.setText(StringUtil.getSkuValue(goodsListItem.getGpskuvalue()));
            // Each bind replaces the previous listener. The new one captures this bind's item, so
            // a tap sends that item's gpid under the "GOODS_ID" extra.
            itemHolder.ll_goods_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("GOODS_ID", goodsListItem.getGpid());
                    mContext.startActivity(intent);
                }
            });

            //动态活动小图
            RecyclerView iconListRv = itemHolder.iconListRv;
            // Starts INVISIBLE so a reused row drops old icons. When the icon list has at least
            // one entry, the row gets a fresh horizontal LinearLayoutManager and a new
            // SmallIconAdapter on every bind.
            iconListRv.setVisibility(View.INVISIBLE);
            ArrayList<String> goods_activity_img = goodsListItem.getGoods_activity_img();
            if (goods_activity_img != null && goods_activity_img.size() > 0) {
                iconListRv.setVisibility(View.VISIBLE);
                iconListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                SmallIconAdapter smallIconAdapter = new SmallIconAdapter(mContext, goodsListItem.getGoods_activity_img());
                iconListRv.setAdapter(smallIconAdapter);
            }
            // The video mark shows only when getIsvideo() is exactly 1.
            itemHolder.iv_hasVideo.setVisibility(View.GONE);
            if (goodsListItem.getIsvideo() == 1) {
                itemHolder.iv_hasVideo.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView goodsImg;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.tv_goods_sku)
        TextView goodsSku;
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice;
        @Bind(R.id.tv_has_sale)
        TextView hasSale;
        @Bind(R.id.ll_goods_item)
        LinearLayout ll_goods_item;
        @Bind(R.id.tv_goods_bus)
        TextView tv_goods_bus;
        @Bind(R.id.tv_moneyName)
        TextView tv_moneyName;
        @Bind(R.id.iv_activity_img)
        ImageView iv_activity_img;
        @Bind(R.id.dynRecycler)
        RecyclerView iconListRv;
        @Bind(R.id.tv_notice)
        TextView tv_notice;
        @Bind(R.id.tv_sample_text)
        TextView tv_sample_text;
        @Bind(R.id.tv_preheat_price)
        TextView tv_preheat_price;
        @Bind(R.id.iv_preheat_icon)
        ImageView iv_preheat_icon;
        @Bind(R.id.iv_hasVideo)
        ImageView iv_hasVideo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * When the list uses a GridLayoutManager, installs a span lookup: goods rows take one span and
     * any other view type takes the full span count. For example, with 2 columns a goods row takes
     * 1 span and a footer would take 2. Other layout managers are left unchanged.
     */
    private void setSpanCount(RecyclerView view) {
        final RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isItem = getItemViewType(position) == TYPE_ITEM;
                    return isItem ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }


    /**
     * Notifies removal of the last position, getItemCount() - 1, which is position 9 for 10
     * entries. goodsList itself is not changed here.
     */
    public void finishLoadMore() {
        notifyItemRemoved(getItemCount() - 1);
    }

    /**
     * The start position is read before addAll, so it is the old size. With 20 entries and 5 new
     * ones, positions 20 to 24 are reported as inserted. A null argument throws before anything is
     * added.
     */
    public void addMore(ArrayList<GoodsListItem> arrayList) {
        notifyItemRangeInserted(getItemCount(), arrayList.size());
        goodsList.addAll(arrayList);
    }

}
