/*
 * Shows a list of saved delivery addresses, one row each, and reports a tapped row to an
 * OnChangeAddressListener given at construction. Each bind picks the selected or plain icons and
 * text colour from the item's select flag. It then writes the joined address and attaches a click
 * handler that hands the row's own AddressData to the listener.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnChangeAddressListener;

import java.util.List;

class AddressFreightAdapter extends SolidRVBaseAdapter<AddressData>{
    /**
     * Fixed at construction and never replaced, so a listener supplied to the owning screen after
     * the adapter is built does not reach the rows.
     */
    private OnChangeAddressListener onAddressChange;

    public AddressFreightAdapter(Context context, List<AddressData> mDataList, OnChangeAddressListener onChangeAddressListener) {
        super(context, mDataList);
        this.onAddressChange=onChangeAddressListener;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder viewHolder, final AddressData bean, int position) {
        // Both branches set all three views, so a recycled row never keeps the selected look of an
        // earlier item.
        if (bean.isSelect()){
            ((ImageView)viewHolder.getView(R.id.coordinate_image_item)).setImageResource(R.mipmap.logistics_remind_location_sel);
            ((TextView)viewHolder.getView(R.id.address_text_item)).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            ((ImageView)viewHolder.getView(R.id.choice_text_item)).setImageResource(R.drawable.order_install_sel);
        }else {
            ((ImageView)viewHolder.getView(R.id.coordinate_image_item)).setImageResource(R.mipmap.logistics_remind_location);
            ((TextView)viewHolder.getView(R.id.address_text_item)).setTextColor(ContextCompat.getColor(mContext,R.color.grey_88));
            ((ImageView)viewHolder.getView(R.id.choice_text_item)).setImageResource(R.drawable.order_install);
        }
        AddressInfo address=bean.getAddress();
        if (null != address){
            // Parts are joined with no separator in the order province, city, town, region,
            // street; when the item has no AddressInfo the text view is left as it is.
            viewHolder.setText(R.id.address_text_item,address.getProvince()+address.getCity()+address.getTown()+address.getRegion()+address.getAddress());
        }
        viewHolder.setOnClickListener(R.id.choice_linaer_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing.
                if (onAddressChange != null) {
                    onAddressChange.onChangeAddress(bean);
                }
            }
        });

    }

    /**
     * 设置item布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemLayoutID(int position) {
        return R.layout.goods_post_money_item;
    }

}
