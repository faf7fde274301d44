/*
 * Binds one list row per order group, showing the brand name, goods subtotal, freight, delivery
 * note, optional transport remark and the order remark. Each row also embeds a nested list of that
 * group's goods through a new ItemConfirmAdapter. Clicks on a row open the remarks editor for a
 * result, open postage rules, or go to customer service, all keyed by the group's supplier id. The
 * hosting activity owns the list and must handle request code 1143 to receive edited remarks.
 */
package com.gardaria.wholesale.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.order.PostageActivity;
import com.gardaria.wholesale.activity.order.RemarksActivity;
import com.gardaria.wholesale.bean.order.OrderConfirmGoods;
import com.gardaria.wholesale.bean.order.OrderList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.utils.ListViewInScroll;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Holder of whichever row was bound most recently; it is reassigned on every getView call, so
     * it does not identify any particular row.
     */
    public ViewHolder mViewHolder;
    /**
     * Backing list, used without a null check, so it must be non-null before the list is first
     * measured.
     */
    public List<OrderList> orderListArr;

    public OrderConfirmAdapter(Activity activity, List<OrderList> orderListArr) {
        this.activity = activity;
        this.orderListArr = orderListArr;
    }

    @Override
    public int getCount() {
        // The row count is the number of order groups, so an empty list shows no rows.
        return orderListArr.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored as the view's tag.
        if (convertView == null) {
            mViewHolder = new ViewHolder();

            convertView = View.inflate(activity, R.layout.confirm_order_item, null);
            mViewHolder.confirm_list = (ListViewInScroll) convertView.findViewById(R.id.confirm_list_item);
            mViewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text_item);
            mViewHolder.store_text = (TextView) convertView.findViewById(R.id.store_text_item);
            mViewHolder.subtotal_text = (TextView) convertView.findViewById(R.id.goods_text_item);
            mViewHolder.rule_text_item = (TextView) convertView.findViewById(R.id.rule_text_item);
            mViewHolder.service_text_item = (TextView) convertView.findViewById(R.id.service_text_item);
            mViewHolder.freight_linear = (LinearLayout) convertView.findViewById(R.id.freight_linear_item);
            mViewHolder.reminder_text = (TextView) convertView.findViewById(R.id.reminder_text_item);
            mViewHolder.freight_text = (TextView) convertView.findViewById(R.id.freight_text_item);
            mViewHolder.rem_linear = (LinearLayout) convertView.findViewById(R.id.rem_linear_item);
            mViewHolder.rem_text = (TextView) convertView.findViewById(R.id.rem_text_item);
            mViewHolder.ll_transport_rem = (LinearLayout) convertView.findViewById(R.id.ll_transport_rem);
            mViewHolder.tv_transport_rem = (TextView) convertView.findViewById(R.id.tv_transport_rem);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Every text and visibility below is set on both branches of its condition, because a
        // recycled row would otherwise keep the previous group's values.
        final OrderList orderItem = orderListArr.get(position);
        mViewHolder.store_text.setText(orderItem.getBrand_name());
        mViewHolder.subtotal_text.setText("¥" + orderItem.getGoods_money());
        mViewHolder.freight_text.setText("¥" + orderItem.getConsign_money());
        mViewHolder.reminder_text.setText(orderItem.getConsign_rem());
        // A flag of exactly "0" shows the transport remark row; any other value, null included,
        // hides it. The text is written either way.
        if ("0".equals(orderItem.getIs_allow_useL_lgistics())){
            mViewHolder.ll_transport_rem.setVisibility(View.VISIBLE);
            mViewHolder.tv_transport_rem.setText(orderItem.getLgistics_rem());
        }else {
            mViewHolder.ll_transport_rem.setVisibility(View.GONE);
            mViewHolder.tv_transport_rem.setText(orderItem.getLgistics_rem());
        }
        // A null or empty remark shows the grey hint string; otherwise the remark is shown in
        // black. The colour is reset in both cases for recycled rows.
        if (!TextUtils.isEmpty(orderItem.getOrder_rem())) {
            mViewHolder.rem_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
            mViewHolder.rem_text.setText(orderItem.getOrder_rem());
        } else {
            mViewHolder.rem_text.setTextColor(ContextCompat.getColor(activity, R.color.grey_99));
            mViewHolder.rem_text.setText(activity.getResources().getString(R.string.remark_hint));
        }
        mViewHolder.rem_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RemarksActivity.class);
                // The supplier id and the current remark are passed so the editor can prefill and
                // report back which group it edited.
                intent.putExtra("ID", orderItem.getSupplier_id());
                intent.putExtra("CONTENT", orderItem.getOrder_rem());
                // The result comes back to the hosting activity's onActivityResult under request
                // code 1143, not to this adapter.
                activity.startActivityForResult(intent, 1143);
            }
        });
        // A stored flag of "1" hides the contact-service link; any other value shows it again, so
        // a recycled row is not left hidden.
        if (User.getIsDealerClerk(activity).equals("1")) {
            mViewHolder.service_text_item.setVisibility(View.GONE);
        } else {
            mViewHolder.service_text_item.setVisibility(View.VISIBLE);
        }
        // 联系客服
        mViewHolder.service_text_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the supplier id is passed; the two remaining arguments are null.
                PageRouting.INSTANCE.toContactServiceBySupplierId(activity, orderItem.getSupplier_id(),null,null);
            }
        });
        // 邮费规则
        mViewHolder.rule_text_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PostageActivity.class);
                Bundle bundle = new Bundle();
                // The supplier id is wrapped in a Bundle stored under "INTENT_KEY", so the
                // receiver must unwrap the bundle rather than read a top-level extra.
                bundle.putString("INTENT_ID", orderItem.getSupplier_id());
                intent.putExtra("INTENT_KEY", bundle);
                activity.startActivity(intent);

            }
        });

        // A fresh child adapter is created on every bind, so the nested list always shows this
        // group's goods even in a recycled row.
        ArrayList<OrderConfirmGoods> goodsList = orderItem.getList();
        ItemConfirmAdapter itemAdapter = new ItemConfirmAdapter(activity, goodsList);
        mViewHolder.confirm_list.setAdapter(itemAdapter);
        return convertView;
    }

    /**
     * Caches the child views of one row so each bind avoids findViewById calls.
     */
    private class ViewHolder {
        public ListViewInScroll confirm_list;
        public TextView title_text;
        public TextView store_text;
        public TextView subtotal_text;
        public TextView rule_text_item;
        public TextView service_text_item;
        public LinearLayout freight_linear;
        public TextView reminder_text;
        public TextView freight_text;
        public LinearLayout rem_linear;
        public TextView rem_text;
        public LinearLayout ll_transport_rem;
        public TextView tv_transport_rem;
    }
}
