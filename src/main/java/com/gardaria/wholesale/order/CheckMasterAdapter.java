/*
 * Binds each OrderGoodsItem in a list to an order row that shows the sub-order number, the total
 * and the state name, followed by that order's goods. getView inflates a row once, caches its
 * views in a CheckMasterViewHolder stored as the row tag, and reuses them when a row is recycled.
 * An order with exactly one goods entry shows that entry's picture, title, model, sku text, price
 * and count inline. An order with several goods entries hides those fields and shows a horizontal
 * RecyclerView driven by RecyclerViewAdapter instead.
 */
package com.gardaria.wholesale.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;

/**
 * 审核订单列表
 */

class CheckMasterAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<OrderGoodsItem> orderList;
    /**
     * The list reference is stored as given; a null list produces an empty adapter rather than an
     * error.
     */
    public CheckMasterAdapter(Context context, ArrayList<OrderGoodsItem> orderList) {
        this.mContext = context;
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        // Counting null as zero rows means getView is never asked for a position in a missing
        // list.
        return orderList == null ? 0 : orderList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckMasterViewHolder holder;
        if (convertView == null) {
            holder = new CheckMasterViewHolder();
            // Inflating against parent without attaching lets the row keep its layout params, and
            // the list attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_order_item, parent, false);
            holder.order_text = (TextView) convertView.findViewById(R.id.order_text_item);
            holder.state_text = (TextView) convertView.findViewById(R.id.state_text_item);
            holder.order_recycler = (RecyclerView) convertView.findViewById(R.id.order_recycler_item);
            holder.order_linear = (LinearLayout) convertView.findViewById(R.id.order_linear_item);
            holder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
            holder.model_text = (TextView) convertView.findViewById(R.id.model_text_item);
            holder.spec_text = (TextView) convertView.findViewById(R.id.spec_text_item);
            holder.price_text = (TextView) convertView.findViewById(R.id.price_text_item);
            holder.number_text = (TextView) convertView.findViewById(R.id.number_text_item);
            holder.total_text = (TextView) convertView.findViewById(R.id.total_text_item);
            holder.iv_single_goods = (ImageView) convertView.findViewById(R.id.iv_single_goods);
            holder.tv_order_info = (TextView) convertView.findViewById(R.id.tv_order_info);
            //整个布局
            holder.details_linear = (LinearLayout) convertView.findViewById(R.id.details_linear_item);
            // The holder is stored on the view tag, so a recycled convertView skips every
            // findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (CheckMasterViewHolder) convertView.getTag();
        }
        OrderGoodsItem item = orderList.get(position);
        holder.order_text.setText("子订单号："+item.getOrder_number());
        holder.total_text.setText(item.getMoney());
        holder.state_text.setText(item.getOrder_state_name());
        ArrayList<OrderGoodsItem> order_goods_list = item.getOrder_goods_list();
        // With a null or empty goods list neither branch runs, so only the order number, total and
        // state are set.
        if (order_goods_list != null && order_goods_list.size() > 0) {
            if (order_goods_list.size() == 1) {
                // Every visibility is set explicitly because a recycled row may come from a
                // multi-goods order that hid these views.
                holder.iv_single_goods.setVisibility(View.VISIBLE);
                holder.order_recycler.setVisibility(View.GONE);
                holder.name_text.setVisibility(View.VISIBLE);
                holder.model_text.setVisibility(View.VISIBLE);
                holder.spec_text.setVisibility(View.VISIBLE);
                holder.price_text.setVisibility(View.VISIBLE);
                holder.number_text.setVisibility(View.VISIBLE);
                OrderGoodsItem goodsItem = order_goods_list.get(0);
                holder.name_text.setText(goodsItem.getTitle());
                holder.model_text.setText(goodsItem.getModel_number());
                holder.spec_text.setText(StringUtil.getSkuValue(goodsItem.getSku()));
                holder.price_text.setText(goodsItem.getPrice());
                holder.number_text.setText(goodsItem.getNumber());
                ImageLoaderUtil.show(mContext,goodsItem.getImage(),holder.iv_single_goods);
            } else if (order_goods_list.size() > 1) {
                holder.iv_single_goods.setVisibility(View.GONE);
                holder.name_text.setVisibility(View.GONE);
                holder.model_text.setVisibility(View.GONE);
                holder.spec_text.setVisibility(View.GONE);
                holder.price_text.setVisibility(View.GONE);
                holder.number_text.setVisibility(View.GONE);
                holder.order_recycler.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and a new adapter are attached on each bind, so
                // the strip reflects this order's goods even in a recycled row.
                holder.order_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecyclerViewAdapter recyclerViewAadpter = new RecyclerViewAdapter(mContext, order_goods_list);
                holder.order_recycler.setAdapter(recyclerViewAadpter);
            }
        }
        // The info line is hidden for every row, whichever branch ran.
        holder.tv_order_info.setVisibility(View.GONE);

        return convertView;
    }
}
