/*
 * Fills an AdapterView with one row per EshopListBean, each row showing the bean's name. A tap on
 * a row is reported by its position to the one OnItemClickListener set through
 * setOnItemClickListenr. The constructor stores the given list itself as the data, so getCount
 * follows later changes to that list.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.data.EshopMsg;

import java.util.ArrayList;
import java.util.List;

public class EshopUrlAdapter extends BaseAdapter {

    private List<EshopMsg.EshopData.EshopListBean> urlList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListenr;

    /**
     * data must not be null, because getCount calls size on it directly.
     */
    public EshopUrlAdapter(Context context, List<EshopMsg.EshopData.EshopListBean> data) {
        this.urlList = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return urlList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ItemViewHolder holder = null;
        // A null view means there is nothing to recycle. The row is inflated, and its two child
        // views are kept in a holder stored as the view's tag, so reused rows skip findViewById.
        if (view == null) {
            holder = new ItemViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_eshp_url, viewGroup, false);
            holder.ll_rootView = (LinearLayout) view.findViewById(R.id.ll_eshop_urlItem);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_eshopUrl);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(urlList.get(position).getName()))
            holder.tv_name.setText(urlList.get(position).getName());
        // The listener is replaced on every call, because a recycled row must report its new
        // position and not the one it was first built for.
        holder.ll_rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListenr != null) {
                    onItemClickListenr.onItemClick(position);
                }
            }
        });

        return view;
    }

    class ItemViewHolder {
        LinearLayout ll_rootView;
        TextView tv_name;
    }

    public void setOnItemClickListenr(OnItemClickListener onItemClickListenr) {
        this.onItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
