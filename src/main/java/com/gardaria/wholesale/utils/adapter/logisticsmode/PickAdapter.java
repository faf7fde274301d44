/*
 * Lists pick-up addresses and returns the one the user taps to the calling activity. Bundle bu
 * holds context: its "INTENT_KEY" names the currently selected address, which is drawn in the
 * primary colour with a selected icon. A tap sets RESULT_OK with the address id, the address text
 * as its name and the original bu attached, then finishes the activity.
 */
package com.gardaria.wholesale.utils.adapter.logisticsmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.member.SystemPickItem;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class PickAdapter extends ViewAdapter {
    public ArrayList<SystemPickItem> pickItems;
    public Activity activity;

    /**
     * Must be non-null; it is read for the current selection and returned unchanged with the
     * result.
     */
    public Bundle bu;

    public PickAdapter(Activity activity,ArrayList<SystemPickItem> pickItems, Bundle bu) {
        this.activity = activity;
        this.pickItems = pickItems;
        this.bu = bu;
    }

    @Override
    public int getCount() {
        // Treats a null list as empty.
        return pickItems == null ? 0 : pickItems.size();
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
        public TextView address_text;
        public LinearLayout click_linear;
        public ImageView address_image;
    }

    public ViewHolder mViewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.pick_up_item, parent, false);
            mViewHolder.click_linear = (LinearLayout) convertView.findViewById(R.id.click_linear_item);
            mViewHolder.address_text = (TextView) convertView.findViewById(R.id.address_text_item);
            mViewHolder.address_image = (ImageView) convertView.findViewById(R.id.address_image_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final SystemPickItem pickItem = pickItems.get(position);
        // Highlighting is applied only when a selection key exists; without it, text colour and
        // icon are left as inflated.
        if (bu.getString("INTENT_KEY") != null) {
            if (bu.getString("INTENT_KEY").equals(pickItem.getId()))
            {
                mViewHolder.address_text.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
                mViewHolder.address_image.setImageResource(R.mipmap.shop_sel);
            }
            else
            {
                mViewHolder.address_text.setTextColor(ContextCompat.getColor(activity,R.color.black_word));
                mViewHolder.address_image.setImageResource(R.mipmap.shop);
            }
        }
        mViewHolder.address_text.setText(pickItem.getAddress());
        mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_ID", pickItem.getId());
                // The address text is returned as "INTENT_NAME", and the incoming bu as
                // "INTENT_BUNDLE" so the caller gets its own context back.
                intent.putExtra("INTENT_NAME", pickItem.getAddress());
                intent.putExtra("INTENT_BUNDLE",bu);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

        return convertView;
    }
}
