/*
 * Shows one order's details as a single list row. getView fills the store name, goods subtotal and
 * freight from the OrderInfoData given to the constructor, then nests an OrderDetailChildAdapter
 * over the order's goods inside that row. The child adapter's confirm events are passed to the
 * listener set through setConfirmListener. Its service events, and taps on the service text, open
 * supplier contact with the order's supplier id and order id. Taps on the rule text open
 * PostageActivity for the same supplier.
 */
package com.gardaria.wholesale.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.order.PostageActivity;
import com.gardaria.wholesale.bean.im.CusExtendMsg;
import com.gardaria.wholesale.bean.im.ImGoodsItem;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGroupAdapter extends BaseAdapter {
    /**
     * Used to inflate the row, start PostageActivity and route to supplier contact, so it must be
     * a live activity whenever getView or a click handler runs.
     */
    public AppCompatActivity activity;
    /**
     * Reassigned on every getView call, so it only points at the holder of the row bound most
     * recently.
     */
    public ViewHolder mViewHolder;
    /**
     * Read again on each getView and inside each click handler, so changing it and notifying the
     * list makes later renders and clicks use the new order.
     */
    public OrderInfoData orderInfoData;

    /**
     * Gets the two strings from the child adapter's onConfirm unchanged, in the same order,
     * whatever the parameter names here suggest.
     */
    public static interface ConfirmListener {
        public void onConfirm(String supplier_id, String dealer_id);
    }

    /**
     * May stay null; it is checked when each confirm event arrives, so it can be set before or
     * after the list is shown.
     */
    public ConfirmListener mListener;
    private CusExtendMsg eMsg;

    public OrderDetailGroupAdapter(AppCompatActivity activity, OrderInfoData orderInfoData) {
        super();
        this.activity = activity;
        this.orderInfoData = orderInfoData;
    }

    private void setImOrderMsg(OrderInfoData list) {
        eMsg = new CusExtendMsg();
        eMsg.setOrder_id(list.getId());
        eMsg.setOrder_sn("订单编号:" + list.getOrder_number());
        eMsg.setTime("下单时间：" + list.getTime());
        eMsg.setStatu("状态：" + list.getOrder_state_name());
        eMsg.setPrice(list.getMoney());
        List<OrderGoodsItem> order_goods_list = list.getOrder_goods_list();
        if (order_goods_list != null && order_goods_list.size() > 0) {
            eMsg.setImage(order_goods_list.get(0).getImage());
            List<String> images = new ArrayList<>();
            List<ImGoodsItem> goods = new ArrayList<>();
            for (int i = 0; i < order_goods_list.size(); i++) {
                OrderGoodsItem item = order_goods_list.get(i);
                images.add(item.getImage());
                ImGoodsItem goodsItem = new ImGoodsItem();
                goodsItem.title = item.getTitle();
                goodsItem.price = item.getPrice();
                goodsItem.goods_id = item.getGoods_id();
                goodsItem.image = item.getImage();
                goodsItem.item_sn = item.getModel_number();
                goodsItem.std = StringUtil.getSkuValue(item.getSku());
                goods.add(goodsItem);
            }
            eMsg.setImages(images);
            eMsg.setGoods(goods);
        } else {
            eMsg.setImage("");
        }

    }


    @Override
    public int getCount() {
        // Always exactly one row whatever the order holds, so position is always 0 and the goods
        // are listed by the nested child list instead.
        return 1;
    }


    @Override
    public Object getItem(int position) {
        // There is no backing item object, so any caller of getItem gets null.
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates and looks up views only when no recycled row is given; the holder is stored in
        // the view's tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.confirm_order_item, null);
            mViewHolder.confirm_list = (ListViewInScroll) convertView.findViewById(R.id.confirm_list_item);
            mViewHolder.name_linear = (LinearLayout) convertView.findViewById(R.id.name_linear_item);
            mViewHolder.name_view = convertView.findViewById(R.id.name_view_item);
            mViewHolder.store_text = (TextView) convertView.findViewById(R.id.store_text_item);
            mViewHolder.service_text = (TextView) convertView.findViewById(R.id.service_text_item);
            mViewHolder.rule_text = (TextView) convertView.findViewById(R.id.rule_text_item);
            mViewHolder.goods_text = (TextView) convertView.findViewById(R.id.goods_text_item);
            mViewHolder.reminder_text = (TextView) convertView.findViewById(R.id.reminder_text_item);
            mViewHolder.freight_text = (TextView) convertView.findViewById(R.id.freight_text_item);
            mViewHolder.title_view = convertView.findViewById(R.id.title_view_item);
            mViewHolder.title_linear = (LinearLayout) convertView.findViewById(R.id.ll_transport_rem);
            mViewHolder.warning_text = (TextView) convertView.findViewById(R.id.tv_transport_rem);
            mViewHolder.coupon_linear = (LinearLayout) convertView.findViewById(R.id.coupon_linear_item);
            mViewHolder.coupon_view = convertView.findViewById(R.id.coupon_view_item);
            mViewHolder.coupon_text = (TextView) convertView.findViewById(R.id.coupon_text_item);
            mViewHolder.rem_linear = (LinearLayout) convertView.findViewById(R.id.rem_linear_item);
            mViewHolder.rem_text = (TextView) convertView.findViewById(R.id.rem_text_item);
            mViewHolder.order_adapter_total = (LinearLayout) convertView.findViewById(R.id.order_adapter_total);
            mViewHolder.freight_linear_item = (LinearLayout) convertView.findViewById(R.id.freight_linear_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.goods_text.setText("¥" + orderInfoData.getGoods_money());
        // The remark, total and freight sections are hidden on every bind, so a recycled row never
        // keeps a visibility set elsewhere.
        mViewHolder.rem_linear.setVisibility(View.GONE);
        mViewHolder.order_adapter_total.setVisibility(View.GONE);
        mViewHolder.freight_linear_item.setVisibility(View.GONE);
        final ArrayList<OrderGoodsItem> list = orderInfoData.getOrder_goods_list();

        // The store header comes from the first goods item's brand; with a null or empty list the
        // header text is left untouched.
        if (list != null && list.size() > 0) {
            mViewHolder.store_text.setText(list.get(0).getBrand_name());
        }

        // A new child adapter is built on every getView over the order's current goods list, which
        // may be null here.
        OrderDetailChildAdapter mAdapter = new OrderDetailChildAdapter(activity, list);

        mAdapter.setConfirmListener(new OrderDetailChildAdapter.ConfirmListener() {

            @Override
            public void onConfirm(String goods_id, String position) {
                if (mListener != null) {
                    // Forwards the child's values unchanged, e.g. ("88", "2") arrives at the outer
                    // listener as ("88", "2").
                    mListener.onConfirm(goods_id, position);
                }

            }

            @Override
            public void onService() {
                // Does the same routing as a tap on the service text, passing null as the third
                // argument and the order id last.
                PageRouting.INSTANCE.toContactServiceBySupplierId(activity, orderInfoData.getSupplier_id(), null,
                        orderInfoData.getId());
            }


        });

        mViewHolder.confirm_list.setAdapter(mAdapter);

        //规则
        mViewHolder.rule_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PostageActivity.class);
                // The supplier id is put in a Bundle under "INTENT_ID", and that bundle is
                // attached as extra "INTENT_KEY", so the receiving screen has to unwrap both
                // levels.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ID", orderInfoData.getSupplier_id());
                intent.putExtra("INTENT_KEY", bundle);
               activity.startActivity(intent);

            }


        });
        //客服
        if (User.getIsDealerClerk(activity).equals("1")) {
            // A clerk flag of exactly "1" hides the service entry and any other value shows it;
            // equals is called on the returned value, so it must not be null.
            mViewHolder.service_text.setVisibility(View.GONE);
        } else {
            mViewHolder.service_text.setVisibility(View.VISIBLE);
        }
        // The click handler is attached even while the entry is hidden, so it fires only once the
        // view is visible again.
        mViewHolder.service_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PageRouting.INSTANCE.toContactServiceBySupplierId(activity, orderInfoData.getSupplier_id(), null,
                        orderInfoData.getId());

            }


        });

        mViewHolder.freight_text.setText("¥" + orderInfoData.getConsign_money());
        mViewHolder.coupon_view.setVisibility(View.VISIBLE);
        // The remark text is reset to the shared hint string on every bind, while its section
        // stays hidden above.
        mViewHolder.rem_text.setText(activity.getResources().getString(R.string.remark_hint));
        return convertView;
    }

    /**
     * Keeps the view lookups for one inflated row.
     */
    private class ViewHolder {
        public TextView store_text, service_text, rule_text, goods_text, reminder_text, freight_text, coupon_text,
                rem_text, warning_text;
        public ListViewInScroll confirm_list;
        public LinearLayout name_linear, title_linear, coupon_linear, rem_linear, order_adapter_total,
                freight_linear_item,ll_simple_coupon;
        public View name_view, title_view, coupon_view;
    }

    /**
     * Replaces any earlier listener; passing null stops confirm events from being forwarded.
     */
    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }


}
