/*
 * ListView-style adapter that shows the same search-history images as ChildHistoryAdapter for
 * grids, with the same two modes fixed by isEdit. getView recycles rows through a MyViewHolder
 * stored in the view's tag, loads the image with ImageLoaderUtil and attaches a fresh click
 * listener on every call. In edit mode a click flips the bean's hasSelect flag; otherwise it
 * starts SearchCropActivity with the item's encryptionid.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.List;

public class ChildHistoryGridAdapter extends BaseAdapter {

    private List<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> data;
    private boolean isEdit;
    private Context context;

    public ChildHistoryGridAdapter(Context context, List<SearchHistoryBean.SearchHistoryBeanData.ItemsBean> data, boolean isEdit) {
        this.data = data;
        this.isEdit = isEdit;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no rows.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through getItem or getItemId; only getView reads the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        final SearchHistoryBean.SearchHistoryBeanData.ItemsBean bean = data.get(position);
        // A new row is inflated only when there is no row to reuse, and its two views are looked
        // up once and kept in the holder.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_soutu_history_child, parent, false);
            holder.historyIcon = (ImageView) convertView.findViewById(R.id.historyIcon);
            holder.historyChoose = (ImageView) convertView.findViewById(R.id.historyChoose);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        ImageLoaderUtil.show(context,bean.getImagepath(),holder.historyIcon);
        // The check state, its visibility and the listener are set on every bind, because a
        // recycled row may still show the previous item's state.
        holder.historyChoose.setSelected(bean.isHasSelect());
        if (this.isEdit) {
            holder.historyChoose.setVisibility(View.VISIBLE);
            // The listener needs a final reference to this call's holder, which belongs to the row
            // and not to the bean.
            final MyViewHolder finalHolder = holder;
            holder.historyIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setHasSelect(!bean.isHasSelect());
                    finalHolder.historyChoose.setSelected(bean.isHasSelect());
                }
            });
        } else {
            holder.historyChoose.setVisibility(View.GONE);
            holder.historyIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SearchCropActivity.class);
                    intent.putExtra("ID", bean.getEncryptionid());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    class MyViewHolder {
        ImageView historyIcon;
        ImageView historyChoose;
    }
}
