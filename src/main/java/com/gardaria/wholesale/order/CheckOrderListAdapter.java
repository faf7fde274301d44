/*
 * Fills each row of the check-order list from an OrderInfoData, showing its labelled fields, a
 * joined address and the money. The audit text is tinted by audit status. Tapping the row passes
 * the Activity given at construction and the order's id to PageRouting.toCheckOrderInfo.
 */
package com.gardaria.wholesale.order;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class CheckOrderListAdapter extends SolidRVBaseAdapter<OrderInfoData> {

    /**
     * Held so the click handler can pass an Activity to PageRouting.
     */
    private Activity activity;

    public CheckOrderListAdapter(Activity activity, List<OrderInfoData> dataList) {
        super(activity, dataList);
        this.activity = activity;

    }

    @Override
    public int getItemLayoutID(int i) {
        return R.layout.item_check_order_list;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final OrderInfoData bean, int position) {

        // Only the exact string "1" gets green, and any other value falls back to colorPrimary.
        // Both branches set a colour, so a recycled row never keeps the previous tint.
        if (bean.getIs_audit().equals("1")) {//审核状态
            TextView tv_audit_name = holder.getView(R.id.tv_audit_name);
            tv_audit_name.setTextColor(ContextCompat.getColor(mContext, R.color.green_2a));
        } else {
            TextView tv_audit_name = holder.getView(R.id.tv_audit_name);
            tv_audit_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }

        holder.setText(R.id.tv_order_num, "订单编号：" + bean.getOrder_number());//订单编号
        holder.setText(R.id.tv_order_state, "订单状态：" + bean.getOrder_state_name());//订单状态
        holder.setText(R.id.tv_receive_name, "收货人：" + bean.getConsignee());//收货人
        holder.setText(R.id.tv_phone, "收货电话：" + bean.getPhone());//收货人电话
        holder.setText(R.id.tv_time, "下单时间：" + bean.getTime());//下单时间
        holder.setText(R.id.tv_audit_name, bean.getIs_audit_name());//审核状态

        // equals is called on the ServicerKey constants, so a null type matches neither branch.
        if (ServicerKey.NONE.equals(bean.getType())) {
            holder.setText(R.id.tv_orderType, "订单类型：普通订单");//订单类型
        } else if (ServicerKey.MASTER.equals(bean.getType())) {
            holder.setText(R.id.tv_orderType, "订单类型：主订单");//订单类型
        }

        AddressInfo address = bean.getAddress();//收货地址
        // With no address the address view shows only its label, so a recycled row does not keep
        // the previous order's address.
        if (address != null) {
            // The six parts are joined with no separators. For example, country "X", province "P",
            // city "C", region "R", town "T" and address "A" give "收货地址：XPCRTA".
            String addressAll = address.getCountry() + address.getProvince() +
                    address.getCity() + address.getRegion() + address.getTown() +
                    address.getAddress();
            holder.setText(R.id.tv_address, "收货地址：" + addressAll);
        } else {
            holder.setText(R.id.tv_address, "收货地址：");
        }
        holder.setText(R.id.tv_order_money, "¥" + bean.getMoney());//订单金额


        // A new listener is set on every bind and captures this bind's bean, so a recycled row
        // opens the order it currently shows.
        holder.setOnClickListener(R.id.ll_check_order_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouting.INSTANCE.toCheckOrderInfo(activity, bean.getId());
            }
        });

    }
}
