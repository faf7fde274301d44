/*
 * List adapter for sort items that shows names only and keeps no selection state. A tap reports
 * the item to the listener when one is given. Otherwise it opens GoodsListActivity with the item's
 * gsid as the sort and its gsname as the selection value.
 */
package com.gardaria.wholesale.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.category.SortItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.listener.OnItemClickListener;

import java.util.ArrayList;

class SortListAdapter extends BaseAdapter {

    /**
     * When this is null, taps start GoodsListActivity instead of reporting the item.
     */
    private OnItemClickListener listener;

    public SortListAdapter(OnItemClickListener listener, Activity activity,
                           ArrayList<SortItem> list) {
        this.activity = activity;
        this.listener = listener;
        this.sortList = list;
    }

    private ArrayList<SortItem> sortList;
    private Activity activity;

    @Override
    public int getCount() {
        // sortList must be non-null; the count follows its current size.
        return sortList.size();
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
        ListViewHolder mListViewHolder = null;
        // Inflates only when there is no recycled row and keeps its children in the tag for reuse.
        if (convertView == null) {
            mListViewHolder = new ListViewHolder();
            convertView = View.inflate(activity, R.layout.item_sort_list, null);
            mListViewHolder.type_text = convertView.findViewById(R.id.type_text_item);
            mListViewHolder.ll_sort_root = convertView.findViewById(R.id.ll_sort_root);
            convertView.setTag(mListViewHolder);
        } else {
            mListViewHolder = (ListViewHolder) convertView.getTag();
        }

        final SortItem sortItem = sortList.get(position);

        mListViewHolder.type_text.setText(sortItem.getGsname());

        // A fresh listener is attached on each bind so that a recycled row reports the item now
        // shown, not the one it showed before.
        mListViewHolder.ll_sort_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(sortItem);
                } else {
                    // Carries the same fields that SortGridAdapter sets on this path.
                    GoodsParams param = new GoodsParams();
                    param.setSort(sortItem.getGsid());
                    param.setSelectValue(sortItem.getGsname());
                    Intent i = new Intent(activity, GoodsListActivity.class);
                    i.putExtra("DATA", param);
                    activity.startActivity(i);
                }
            }
        });
        return convertView;
    }

    public class ListViewHolder {
        public TextView type_text;
        public LinearLayout ll_sort_root;
    }
}
