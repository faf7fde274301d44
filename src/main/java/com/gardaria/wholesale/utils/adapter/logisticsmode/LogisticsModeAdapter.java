/*
 * Fills a dialog's list of system logistics companies and forwards the user's choice to a pick-up
 * address screen. The Bundle bu carries the current selection and context: its "ID" highlights the
 * matching company, and its "INTENT_ID" and "PROVINCE" are passed on. A click launches
 * PickActivity with the chosen company's id, name and phone, then dismisses the hosting dialog.
 */
package com.gardaria.wholesale.utils.adapter.logisticsmode;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.order.PickActivity;
import com.gardaria.wholesale.bean.member.SystemLogisticsItem;
import com.gardaria.wholesale.order.LogisticsDialogFragment;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class  LogisticsModeAdapter extends ViewAdapter {
    public ArrayList<SystemLogisticsItem> logisticsItems;
    public Activity activity;
    private LogisticsDialogFragment dialogFragment;

    /**
     * Must be non-null, since getView and the click handler read from it without a null check.
     */
    public Bundle bu;

    public LogisticsModeAdapter(LogisticsDialogFragment dialogFragment, Activity activity, ArrayList<SystemLogisticsItem> logisticsItems, Bundle bu) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.logisticsItems = logisticsItems;
        this.bu = bu;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the dialog shows no rows.
        return logisticsItems == null ? 0 : logisticsItems.size();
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
        public TextView name_text;
        public TextView phone_text;
        public LinearLayout click_linear;
    }

    public ViewHolder mViewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.logistics_mode_item, parent, false);
            mViewHolder.click_linear = (LinearLayout) convertView.findViewById(R.id.click_linear_item);
            mViewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
            mViewHolder.phone_text = (TextView) convertView.findViewById(R.id.phone_text_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final SystemLogisticsItem systemLogisticsItem = logisticsItems.get(position);
        // Colours are set only when a current "ID" exists: the matching company gets the primary
        // colour, the others black; with no "ID", text keeps the inflated layout's colour.
        if (bu.getString("ID") != null) {
            if (bu.getString("ID").equals(systemLogisticsItem.getId())) {
                mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                mViewHolder.phone_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            } else {
                mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
                mViewHolder.phone_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
            }
        }
        mViewHolder.name_text.setText(systemLogisticsItem.getName());
        mViewHolder.phone_text.setText(systemLogisticsItem.getPhone());
        mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ID", systemLogisticsItem.getId());
                bundle.putString("INTENT_NAME", systemLogisticsItem.getName());
                bundle.putString("INTENT_PHONE", systemLogisticsItem.getPhone());
                // The incoming "INTENT_ID" is forwarded under "INTENT_KEY", alongside the
                // province.
                bundle.putString("INTENT_KEY", bu.getString("INTENT_ID"));
                bundle.putString("PROVINCE", bu.getString("PROVINCE"));
                // Opens PickActivity through the inherited setIntent helper with a slide-right
                // transition and request code 1019, then closes the dialog so it does not stay
                // behind the new screen.
                setIntent(activity, PickActivity.class, bundle, "SLIDE_RIGHT", 1019);
                dialogFragment.dismiss();
            }
        });

        return convertView;
    }

}
