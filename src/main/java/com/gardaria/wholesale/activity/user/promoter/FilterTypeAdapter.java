/*
 * Supplies grid cells for a list of StateItem values: one reusable text view per item, showing the
 * state name and marked selected from the item's isSelect flag. The adapter never changes
 * selection itself. A tap on a cell passes its position to the OnSelectListener, which is expected
 * to update the flags and refresh the adapter.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.promoter.StateItem;

import java.util.List;

class FilterTypeAdapter extends BaseAdapter {
    private List<StateItem> stateList;
    private Context mContext;

    public FilterTypeAdapter(Activity activity, List<StateItem> tempStateList) {
        mContext = activity;
        stateList = tempStateList;
    }


    @Override
    public int getCount() {
        // A null list yields an empty grid.
        return stateList != null ? stateList.size() : 0;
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


        FilterViewHolder viewHolder;
        View view;
        // A recycled row already carries its holder in its tag, so inflation and findViewById run
        // only for new rows.
        if (convertView == null) {
            viewHolder = new FilterViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_expand_grid, parent, false);
            viewHolder.typeName = (TextView) view.findViewById(R.id.tv_grid_item);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (FilterViewHolder) convertView.getTag();
        }


        StateItem bean = stateList.get(position);
        if (bean.isSelect) {
            viewHolder.typeName.setSelected(true);
        } else {
            viewHolder.typeName.setSelected(false);
        }

        viewHolder.typeName.setText(bean.getState_name());
        // A new listener is set on every bind, so a recycled view reports the position it was last
        // bound to, not the one it was created for.
        viewHolder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectState(position);
            }
        });
        return view;
    }

    /**
     * With no listener registered, taps are ignored and nothing is redrawn.
     */
    private void setSelectState(int position) {
        if (selectListener != null) {
            selectListener.onSelect(position);
        }
    }

    private static class FilterViewHolder {
        TextView typeName;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }


    private OnSelectListener selectListener;

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
