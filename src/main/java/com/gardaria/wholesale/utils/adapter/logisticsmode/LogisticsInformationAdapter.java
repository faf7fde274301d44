/*
 * Lists saved logistics companies, each with name, phone and delivery address, in one of two modes
 * chosen by whether a Bundle was passed in. With no Bundle, each row shows an edit area that opens
 * LogisticsEditActivity for a result; with a Bundle, rows act as a picker that returns the chosen
 * company to the calling activity and closes it. New entries can be inserted at a given position,
 * which refreshes the list.
 */
package com.gardaria.wholesale.utils.adapter.logisticsmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.logistics.LogisticsEditActivity;
import com.gardaria.wholesale.bean.member.LogisticInfo;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class LogisticsInformationAdapter extends ViewAdapter {
    public ArrayList<LogisticInfo> logisticInfos;

    public Activity activity;
    /**
     * Mode switch for every row: null means edit mode, non-null means pick mode; only its nullness
     * is read.
     */
    public Bundle bundle;

    public LogisticsInformationAdapter(ArrayList<LogisticInfo> logisticInfos, Activity activity, Bundle bundle) {
        this.logisticInfos = logisticInfos;
        this.activity = activity;
        this.bundle = bundle;
    }

    /**
     * Inserts into this adapter's own list at location, shifting later rows down by one.
     */
    public void insert(LogisticInfo object, int location) {
        insert(logisticInfos, object, location);
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException unless 0 <= pos <= size; the refresh always
     * targets this adapter, whichever list is passed.
     */
    public <T> void insert(ArrayList<T> arrayList, T elem, int pos) {
        arrayList.add(pos, elem);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return logisticInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {
        public TextView company_text;
        public TextView phone_text;
        public TextView address_text;
        public ImageView edit_image;
        public ImageView choice_image;
        public FrameLayout content_frame;
        public LinearLayout ll_logistics_edit;
    }

    public ViewHolder mViewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.logistics_information_adapter_item, parent, false);
            mViewHolder.company_text = (TextView) convertView.findViewById(R.id.company_text_item);
            mViewHolder.phone_text = (TextView) convertView.findViewById(R.id.phone_text_item);
            mViewHolder.address_text = (TextView) convertView.findViewById(R.id.address_text_item);
            mViewHolder.edit_image = (ImageView) convertView.findViewById(R.id.edit_image_item);
            mViewHolder.choice_image = (ImageView) convertView.findViewById(R.id.choice_image_item);
            mViewHolder.content_frame = (FrameLayout) convertView.findViewById(R.id.content_frame_item);
            mViewHolder.ll_logistics_edit = (LinearLayout) convertView.findViewById(R.id.ll_logistics_edit);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final LogisticInfo logisticInfo = logisticInfos.get(position);
        final String companyName = logisticInfo.getName();
        final String phoneNum = logisticInfo.getPhone();
        final String addressDetail = logisticInfo.getAddress();
        // Each line gets a fixed label prefix before the value taken from LogisticInfo.
        mViewHolder.company_text.setText("物流公司：" + companyName);
        mViewHolder.phone_text.setText("联系电话：" + phoneNum);
        mViewHolder.address_text.setText("物流送货地址：" + addressDetail);
        // The choice icon is always reset to the unselected image; no row is marked as selected
        // here.
        mViewHolder.choice_image.setImageResource(R.mipmap.shop);

        if (bundle == null) {
            mViewHolder.ll_logistics_edit.setVisibility(View.VISIBLE);
            mViewHolder.ll_logistics_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, LogisticsEditActivity.class);
                    // Passes the record's id and current values so the edit screen can prefill
                    // them; the result comes back to the activity under request code 1001.
                    intent.putExtra("id",logisticInfo.getCc_id());
                    intent.putExtra("name",companyName);
                    intent.putExtra("phone",phoneNum);
                    intent.putExtra("address",addressDetail);
                    activity.startActivityForResult(intent,1001);
                }
            });

        } else {
            // Pick mode hides the edit and choice controls and makes the whole content area the
            // click target.
            mViewHolder.ll_logistics_edit.setVisibility(View.GONE);
            mViewHolder.choice_image.setVisibility(View.GONE);
            mViewHolder.edit_image.setVisibility(View.GONE);
            mViewHolder.choice_image.setVisibility(View.GONE);
            mViewHolder.content_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the picked company's NAME, PHONE and ADDRESS in a Bundle under
                    // "INTENT_KEY" with RESULT_OK, then ends the activity through the inherited
                    // Finish helper.
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", companyName);
                    bundle.putString("PHONE", phoneNum);
                    bundle.putString("ADDRESS", addressDetail);
                    intent.putExtra("INTENT_KEY", bundle);
                    activity.setResult(Activity.RESULT_OK, intent);
                    Finish(activity);
                }
            });
        }

        return convertView;
    }
}
