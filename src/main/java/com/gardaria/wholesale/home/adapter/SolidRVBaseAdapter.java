/*
 * onCreateViewHolder inflates the layout the subclass names for the view type and wraps it in a
 * SolidCommonViewHolder. The final BaseViewHolder overload of onBindDataToView casts the holder
 * and passes it on to the typed overload that subclasses implement. The inner holder class adds
 * small helpers for setting image resources and the selected state.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.base.BaseViewHolder;
import com.gardaria.wholesale.base.RvBaseAdapter;

import java.util.List;

/**
 * RvBaseAdapter whose rows are SolidCommonViewHolders: subclasses give the item layout per view
 * type and bind one bean to one holder. The list helpers (getAllData, addAll, addData,
 * addAllNotify, clear) and mContext/mBeans come from RvBaseAdapter.
 */
public abstract class SolidRVBaseAdapter<T> extends RvBaseAdapter<T> {

    public SolidRVBaseAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public abstract void onBindDataToView(SolidCommonViewHolder holder, T bean, int position);

    @Override
    public final void onBindDataToView(BaseViewHolder holder, T model, int position) {
        // The cast always holds, because onCreateViewHolder creates nothing but
        // SolidCommonViewHolder. Making this overload final stops subclasses from bypassing it.
        onBindDataToView((SolidCommonViewHolder) holder, model, position);
    }

    @Override
    public SolidCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false applies the parent's layout params without
        // adding the view, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        return new SolidCommonViewHolder(v);
    }

    /**
     * Refreshes every row, exactly as notifyDataSetChanged does.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * This is an inner, non-static class, so a holder can only be created through an adapter
     * instance.
     */
    public class SolidCommonViewHolder extends BaseViewHolder {

        public SolidCommonViewHolder(View itemView) {
            super(itemView);
        }

        public void setImage(int id, int resId) {
            ImageView imageView = getView(id);
            imageView.setImageResource(resId);
        }

        /**
         * Marks the view selected, so a selector drawable shows its checked state.
         */
        public void setIsSelect(int id, boolean isSelect) {
            View view = getView(id);
            view.setSelected(isSelect);
        }
    }
}
