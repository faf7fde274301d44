/*
 * Shows freight rules as a grid, one cell per FreightRuleItem with its name and percentage text.
 * Each new cell is inflated from the grid item layout, with its two text views cached in a
 * ViewHolder tag. Recycled cells reuse that holder before being bound to the item at the given
 * position.
 */
package com.gardaria.wholesale.utils.adapter.freightrule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.order.FreightRuleItem;

import java.util.ArrayList;

public class FreightRuleAdapter extends BaseAdapter {

    /**
     * Holder of the cell currently being bound, reassigned on each getView call.
     */
    ViewHolder mViewHolder;
    private ArrayList<FreightRuleItem> freightList;
    private Activity activity;

    public FreightRuleAdapter(Activity activity, ArrayList<FreightRuleItem> freightList) {
        this.freightList = freightList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells instead of failing.
        return freightList == null ? 0 : freightList.size();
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
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.postage_grid_item, parent, false);

            //绑定控件
            mViewHolder.province_text = (TextView) convertView.findViewById(R.id.province_text_grid_item);
            mViewHolder.percentage_text = (TextView) convertView.findViewById(R.id.percentage_text_grid_item);

            // The tag carries the holder so later recycled calls avoid repeated findViewById
            // lookups.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        FreightRuleItem bundle = freightList.get(position);

        mViewHolder.province_text.setText(bundle.getName());
        mViewHolder.percentage_text.setText(bundle.getPercent());

        return convertView;
    }

    //内部类，存放控件引用
    private class ViewHolder {
        public TextView province_text;
        public TextView percentage_text;
    }
}
