/*
 * Grid adapter for sort items that shows each item's image and name, with a check mark when the
 * item is selected. Selection is stored on the SortItem objects themselves, and SortFragment reads
 * those same objects for multi-select. With a listener, multi mode toggles one item quietly, while
 * single mode keeps at most one item selected, redraws and reports the tap. Without a listener, a
 * tap opens GoodsListActivity filtered by the item's gsid.
 */
package com.gardaria.wholesale.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.category.SortItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

class SortGridAdapter extends BaseAdapter {

    private OnItemClickListener listener;

    private ArrayList<SortItem> sortList;
    private Activity activity;
    /**
     * Gsid to preselect. It is consumed and set to null on the first bind that has a listener.
     */
    private String sortId;
    private int isMultiple;

    public SortGridAdapter(OnItemClickListener listener, Activity activity,
                           ArrayList<SortItem> list, String sortId, int isMultiple) {
        this.activity = activity;
        this.listener = listener;
        this.sortList = list;
        this.sortId = sortId;
        this.isMultiple = isMultiple;
    }

    @Override
    public int getCount() {
        // sortList must be non-null.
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

        GridViewHolder mGridViewHolder = null;
        // Inflates a row only when there is no view to recycle and caches its children in the tag,
        // so reused rows skip the findViewById lookups.
        if (convertView == null) {
            mGridViewHolder = new GridViewHolder();
            convertView = View.inflate(activity, R.layout.item_sort_grid, null);

            mGridViewHolder.type_image = convertView.findViewById(R.id.type_image_item);
            mGridViewHolder.type_text = convertView.findViewById(R.id.type_text_item);
            mGridViewHolder.ll_sort_root = convertView.findViewById(R.id.ll_sort_root);
            mGridViewHolder.hookIcon = convertView.findViewById(R.id.hookIcon);

            convertView.setTag(mGridViewHolder);
        } else {
            mGridViewHolder = (GridViewHolder) convertView.getTag();
        }

        final SortItem sortItem = sortList.get(position);

        mGridViewHolder.type_text.setText(sortItem.getGsname());

        ImageLoaderUtil.show(activity, sortItem.getGsimage(),
                mGridViewHolder.type_image);
        // The preset sortId is applied once on the first bind; afterwards rows show each item's
        // own selection state.
        if (listener != null) {
            if (sortId != null) {
                // For example, with sortId "B" and items A, B and C, only B ends up selected.
                // Setting sortId to null afterwards keeps later binds from overwriting the user's
                // taps.
                for (SortItem item : sortList) {
                    item.setSelect(item.getGsid().equals(sortId));
                }
                sortId = null;
            }
            if (sortItem.isSelect()) {
                mGridViewHolder.ll_sort_root.setSelected(true);
                mGridViewHolder.hookIcon.setVisibility(View.VISIBLE);
            } else {
                mGridViewHolder.ll_sort_root.setSelected(false);
                mGridViewHolder.hookIcon.setVisibility(View.GONE);
            }
        }

        // The lambda needs an effectively final holder because mGridViewHolder is reassigned
        // above.
        GridViewHolder viewHolder = mGridViewHolder;
        // A new click listener is attached on every bind, capturing this row's item and position.
        mGridViewHolder.ll_sort_root.setOnClickListener(v -> {
            if (listener != null) {
                // Multi mode updates only this row's view and does not call the listener;
                // SortFragment's confirm button gathers the result.
                if (isMultiple == 1) {//多选筛选项
                    sortItem.setSelect(!sortItem.isSelect());
                    viewHolder.ll_sort_root.setSelected(sortItem.isSelect());
                    if (sortItem.isSelect()) {
                        viewHolder.hookIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.hookIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Tapping the selected item clears it, and tapping another item selects it and
                    // clears the rest. For example, with B selected, tapping B leaves nothing
                    // selected, while tapping C leaves only C. The listener gets the item in both
                    // cases, with isSelect showing which.
                    for (int i = 0; i < sortList.size(); i++) {
                        if (i == position) {
                            sortList.get(position).setSelect(!sortItem.isSelect());
                        } else {
                            sortList.get(i).setSelect(false);
                        }
                    }
                    // Redraws all rows from each item's selection state.
                    notifyDataSetChanged();
                    listener.onItemClick(sortItem);
                }
            } else {
                // Without a listener, the item's gsid becomes the sort filter and its gsname
                // becomes the displayed selection value.
                GoodsParams param = new GoodsParams();
                param.setSort(sortItem.getGsid());
                param.setSelectValue(sortItem.getGsname());
                Intent i = new Intent(activity, GoodsListActivity.class);
                i.putExtra("DATA", param);
                activity.startActivity(i);
            }
        });
        return convertView;
    }

    public class GridViewHolder {
        public ImageView type_image;
        public TextView type_text;
        public LinearLayout ll_sort_root;
        public ImageView hookIcon;
    }
}
