/*
 * Renders one row per sub-order with its number, paid amount and state name, plus the goods it
 * contains. A sub-order with exactly one goods item shows that item's image, title, model, spec,
 * price and quantity, and a pack entry that opens PackGoodsDialog when the item carries a package
 * list. A sub-order with several goods hides those fields and shows a horizontal strip of images
 * through the inner RecyclerViewAdapter. Tapping the details area opens OrderChildActivity with
 * the sub-order's id and state name in a Bundle under "INTENT_KEY". Views are recycled through a
 * ViewHolder stored in each row's tag.
 */
package com.gardaria.wholesale.utils.adapter.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.order.my.OrderChildActivity;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.goods.PackGoodsDialog;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

public class MainAdapter extends ViewAdapter {
    /**
     * Typed as AppCompatActivity because the pack dialog is shown through
     * getSupportFragmentManager.
     */
    public AppCompatActivity activity;
    public ArrayList<OrderGoodsItem> orderGoodsList;
    /**
     * Overwritten on each getView call, so it only describes the row being bound at that moment.
     */
    public ViewHolder mViewHolder;

    public MainAdapter(AppCompatActivity activity, ArrayList<OrderGoodsItem> orderGoodsList) {
        this.activity = activity;
        this.orderGoodsList = orderGoodsList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return orderGoodsList == null ? 0 : orderGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated and its thirteen child views cached in the tag; a recycled row
        // reuses the cached holder.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.main_order_item, parent, false);
            mViewHolder.order_text = (TextView) view.findViewById(R.id.order_text_item);
            mViewHolder.state_text = (TextView) view.findViewById(R.id.state_text_item);
            mViewHolder.order_recycler = (RecyclerView) view.findViewById(R.id.order_recycler_item);
            mViewHolder.order_linear = (LinearLayout) view.findViewById(R.id.order_linear_item);
            mViewHolder.name_text = (TextView) view.findViewById(R.id.name_text_item);
            mViewHolder.model_text = (TextView) view.findViewById(R.id.model_text_item);
            mViewHolder.spec_text = (TextView) view.findViewById(R.id.spec_text_item);
            mViewHolder.price_text = (TextView) view.findViewById(R.id.price_text_item);
            mViewHolder.number_text = (TextView) view.findViewById(R.id.number_text_item);
            mViewHolder.total_text = (TextView) view.findViewById(R.id.total_text_item);
            mViewHolder.iv_single_goods = (ImageView) view.findViewById(R.id.iv_single_goods);
            mViewHolder.details_linear = (LinearLayout) view.findViewById(R.id.details_linear_item);
            mViewHolder.packItemLinear = (LinearLayout) view.findViewById(R.id.packItemLinear);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        final OrderGoodsItem orderGoodsItem = orderGoodsList.get(position);
        mViewHolder.order_text.setText("子订单号：" + orderGoodsItem.getOrder_number());
        // 实付金额
        mViewHolder.total_text.setText(orderGoodsItem.getMoney());
        // 订单状态
        mViewHolder.state_text.setText(orderGoodsItem.getOrder_state_name());
        // Goods inside a sub-order use the same OrderGoodsItem type as the sub-order itself.
        ArrayList<OrderGoodsItem> order_goods_list = orderGoodsItem.getOrder_goods_list();


        // When the goods list is null or empty, neither branch runs, so the goods area keeps
        // whatever visibility and text the row's last binding set.
        if (order_goods_list != null && order_goods_list.size() > 0) {
            // Every goods view has its visibility set explicitly here, because the recycled row
            // may come from a multi-goods sub-order where they were hidden.
            if (order_goods_list.size() == 1) {
                mViewHolder.iv_single_goods.setVisibility(View.VISIBLE);
                mViewHolder.order_recycler.setVisibility(View.GONE);
                mViewHolder.name_text.setVisibility(View.VISIBLE);
                mViewHolder.model_text.setVisibility(View.VISIBLE);
                mViewHolder.spec_text.setVisibility(View.VISIBLE);
                mViewHolder.price_text.setVisibility(View.VISIBLE);
                mViewHolder.number_text.setVisibility(View.VISIBLE);
                // Final so the pack-entry lambda below captures this item.
                final OrderGoodsItem singleItem = order_goods_list.get(0);
                mViewHolder.name_text.setText(singleItem.getTitle());
                mViewHolder.model_text.setText(singleItem.getModel_number());
                // 规格
                mViewHolder.spec_text.setText(StringUtil.getSkuValue(singleItem.getSku()));
                mViewHolder.price_text.setText(singleItem.getPrice());
                mViewHolder.number_text.setText(singleItem.getNumber());
                // Loads the item's image into the single-goods ImageView through the app's image
                // loader.
                ImageLoaderUtil.show(activity, singleItem.getImage(), mViewHolder.iv_single_goods);
                // Hidden first and shown again only when packages exist, so a recycled row does
                // not keep the previous item's pack entry.
                mViewHolder.packItemLinear.setVisibility(View.GONE);
                // The raw package list is handed unchanged to the dialog when the entry is tapped.
                final ArrayList packagelist = singleItem.getPackagelist();
                if (packagelist != null && packagelist.size() > 0) {
                    mViewHolder.packItemLinear.setVisibility(View.VISIBLE);
                    // The dialog gets the title, the formatted spec and the package list and is
                    // shown with the tag "orderInfoPack".
                    mViewHolder.packItemLinear.setOnClickListener(v -> {
                        PackGoodsDialog.newInstance(singleItem.getTitle(), StringUtil.getSkuValue(singleItem.getSku()),
                                packagelist).show(activity.getSupportFragmentManager(), "orderInfoPack");
                    });
                }
            } else if (order_goods_list.size() > 1) {
                // The single image, the single-item text fields and the pack entry are hidden, and
                // the image strip is shown in their place.
                mViewHolder.iv_single_goods.setVisibility(View.GONE);
                // The remaining text fields are also set in this branch, so a row recycled from a
                // single-goods sub-order does not show stale text.
                mViewHolder.name_text.setVisibility(View.GONE);
                mViewHolder.model_text.setVisibility(View.GONE);
                mViewHolder.spec_text.setVisibility(View.GONE);
                mViewHolder.price_text.setVisibility(View.GONE);
                mViewHolder.number_text.setVisibility(View.GONE);
                mViewHolder.packItemLinear.setVisibility(View.GONE);
                mViewHolder.order_recycler.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and a new adapter are set on every bind, so the
                // strip always shows this row's goods list.
                mViewHolder.order_recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(order_goods_list);
                mViewHolder.order_recycler.setAdapter(adapter);
            }
        }


        // Captures orderGoodsItem for this row; the Bundle carries the id under "INTENT_ID" and
        // getState_name under "INTENT_TITLE", wrapped in the intent extra "INTENT_KEY".
        mViewHolder.details_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ID", orderGoodsItem.getId());
                bundle.putString("INTENT_TITLE", orderGoodsItem.getState_name());
                Intent intent = new Intent(activity, OrderChildActivity.class);
                intent.putExtra("INTENT_KEY", bundle);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the cached children of one sub-order row, covering both the single-goods fields and
     * the image strip.
     */
    private class ViewHolder {
        public TextView order_text;
        public TextView state_text;
        public LinearLayout order_linear;
        public TextView name_text;
        public TextView model_text;
        public TextView spec_text;
        public TextView price_text;
        public TextView number_text;
        public TextView total_text;
        public RecyclerView order_recycler;
        public LinearLayout details_linear;
        public ImageView iv_single_goods;
        public LinearLayout packItemLinear;
    }


    /**
     * Inner, non-static class, so onBindViewHolder can use the enclosing adapter's activity for
     * image loading.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter {
        public ArrayList<OrderGoodsItem> goodsItems;

        public RecyclerViewAdapter(ArrayList<OrderGoodsItem> goodsItems) {
            this.goodsItems = goodsItems;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each strip cell holds one goods image from order_recycler_adapter.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_adapter, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only creates the inner ViewHolder; here
            // the name refers to that class, not to MainAdapter's row holder.
            ViewHolder viewHolder = (ViewHolder) holder;
            final OrderGoodsItem item = goodsItems.get(position);
            // Only the image is bound; the strip shows no text.
            ImageLoaderUtil.show(activity, item.getImage(), viewHolder.order_image);
        }

        @Override
        public int getItemCount() {
            // The list must be non-null; in this file the adapter is only created for lists of
            // more than one item.
            return goodsItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView order_image;

            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per cell and kept for reuse when the RecyclerView rebinds it.
                order_image = (ImageView) itemView.findViewById(R.id.order_image_recycler_item);
            }
        }
    }
}
