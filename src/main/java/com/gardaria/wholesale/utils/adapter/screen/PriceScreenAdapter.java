/*
 * Renders a list of selectable price ranges that act as a single choice and mirrors that choice
 * into two text fields supplied by the caller. The selection is kept as a CHOICE flag inside the
 * caller's own bundles, so the flags survive redraws and are visible to whoever owns the list. A
 * tap rewrites every flag, fills or clears the fields, redraws the list through
 * notifyDataSetChanged, and then notifies the optional PriceListener.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.gardaria.wholesale.R;

import java.util.ArrayList;

/**
 * 价格筛选适配器
 */
public class PriceScreenAdapter extends BaseAdapter {

    public Activity activity;
    public ViewHolder mViewHolder;
    public ArrayList<Bundle> bundles;
    /**
     * These fields belong to the caller's layout; this adapter only writes their text.
     */
    public EditText min_edit, max_edit;

    public PriceScreenAdapter(Activity activity, ArrayList<Bundle> bundles, EditText min_edit, EditText max_edit) {
        this.activity = activity;
        this.bundles = bundles;
        this.min_edit = min_edit;
        this.max_edit = max_edit;
    }

    /**
     * Optional; while it is null, taps still update the rows and fields but notify no one.
     */
    private PriceListener mListener;

    @Override
    public int getCount() {
        return bundles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.screen_price_item, viewGroup, false);
            mViewHolder.price_text = (TextView) view.findViewById(R.id.price_text_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        final Bundle bundle = bundles.get(i);
        mViewHolder.price_text.setText(bundle.getString("NAME"));
        // A missing CHOICE reads as false, so a row is drawn unselected until a tap sets the flag.
        boolean isChoice = bundle.getBoolean("CHOICE");
        if (isChoice) {
            mViewHolder.price_text.setBackgroundResource(R.drawable.frame_white_dark_2_2);
            mViewHolder.price_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            mViewHolder.price_text.setBackgroundResource(R.drawable.frame_title_2);
            mViewHolder.price_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
        }

        mViewHolder.price_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One pass flips the tapped row's flag and clears every other row, so at most one
                // row is chosen afterwards.
                for (int r = 0; r < bundles.size(); r++) {
                    Bundle mBundle = bundles.get(r);
                    if (i == r) {
                        boolean isChoice = mBundle.getBoolean("CHOICE");
                        // Tapping the chosen row again deselects it and empties both fields,
                        // leaving no range selected.
                        if (isChoice) {
                            mBundle.putBoolean("CHOICE", false);
                            min_edit.setText("");
                            max_edit.setText("");
                        } else {
                            mBundle.putBoolean("CHOICE", true);

                            // bundle and mBundle are the same object here because r equals i.
                            // "50以下" fills min "0" and max "50", and "100-200" fills "100" and
                            // "200". A non-null VALUE with no marker and no dash throws at
                            // strings[1].
                            String price = bundle.getString("VALUE");

                            //判断是否为范围
                            boolean isMin = price.contains("以下");
                            boolean isMax = price.contains("以上");

                            String min = "0";
                            String max = "0";

                            if (isMin) {
                                max = price.split("以下")[0];
                            } else if (isMax) {
                                min = price.split("以上")[0];
                            } else {
                                String[] strings = price.split("-");
                                min = strings[0];
                                max = strings[1];
                            }
                            min_edit.setText(min);
                            max_edit.setText(max);
                        }
                    } else {
                        mBundle.putBoolean("CHOICE", false);
                    }
                }
                PriceScreenAdapter.this.notifyDataSetChanged();

                // Called after both selecting and deselecting, once the rows and fields are
                // already updated.
                if (mListener != null) {
                    mListener.onPrice();
                }
            }
        });

        return view;
    }

    public void setPriceListener(PriceListener priceListener) {
        this.mListener = priceListener;
    }

    public interface PriceListener {
        void onPrice();
    }

    private class ViewHolder {
        public TextView price_text;
    }
}
