/*
 * Shows a single-choice list of names in which each Bundle's boolean "CLICK" marks the selected
 * row. The selected row shows title_view with primary-colored text, and the others are grey. A tap
 * clears "CLICK" on every Bundle, sets it on the tapped one, reports that Bundle through
 * OnClickListener and redraws the list. The selection lives in the caller's Bundles, so the caller
 * sees the same state.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Bundle> bundles;
    public ListAdapter.ViewHolder mViewHolder;
    /**
     * Optional callback; taps still update the selection when it is null.
     */
    private OnClickListener onClickListener;

    public ListAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public int getCount() {
        // The bundle list must not be null.
        return bundles.size();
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
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.classify_name_item, parent, false);
            mViewHolder.background_frame = (FrameLayout) view.findViewById(R.id.background_frame_item);
            mViewHolder.name_text = (TextView) view.findViewById(R.id.name_text_item);
            mViewHolder.title_view = view.findViewById(R.id.title_view_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        final Bundle bundle = bundles.get(position);
        mViewHolder.name_text.setText(bundle.getString("NAME"));
        // getBoolean returns false when "CLICK" is absent, so Bundles that were never marked draw
        // as unselected.
        if (bundle.getBoolean("CLICK")) {
            mViewHolder.title_view.setVisibility(View.VISIBLE);
            mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            mViewHolder.title_view.setVisibility(View.GONE);
            mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.grey_88));
        }
        mViewHolder.background_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every Bundle first keeps at most one row selected; the callback then
                // sees the new state before notifyDataSetChanged redraws.
                for (int i = 0; i < bundles.size(); i++) {
                    bundles.get(i).putBoolean("CLICK", false);
                }
                bundle.putBoolean("CLICK", true);
                if (onClickListener != null) {
                    onClickListener.onClick(bundle);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Replaces any listener set earlier; passing null turns the callback off.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Receives the tapped row's Bundle, already marked with "CLICK" set to true.
     */
    public interface OnClickListener {
        void onClick(Bundle bundle);
    }

    /**
     * Caches the frame, name text and selection marker of one row.
     */
    private class ViewHolder {
        private FrameLayout background_frame;
        private TextView name_text;
        private View title_view;
    }
}
