package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.base.BaseViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list of beans: subclasses give the item layout per view type and
 * bind one bean to one SolidCommonViewHolder.
 */
public abstract class SolidRVBaseAdapter<T> extends RecyclerView.Adapter<SolidRVBaseAdapter<T>.SolidCommonViewHolder> {

    protected List<T> mBeans;
    public Context mContext;

    public SolidRVBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mBeans = list;
    }

    public abstract int getItemLayoutID(int viewType);

    public abstract void onBindDataToView(SolidCommonViewHolder holder, T bean, int position);

    /**
     * The adapter's own list, not a copy: changes to it show after notifyDataChanged().
     */
    public List<T> getAllData() {
        return mBeans;
    }

    @Override
    public SolidCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        return new SolidCommonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SolidCommonViewHolder holder, int position) {
        onBindDataToView(holder, mBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void addAll(List<T> beans) {
        addAll(beans, false);
    }

    /**
     * @param isClear true 先清空再添加（刷新），false 追加（加载更多）
     */
    public void addAll(List<T> beans, boolean isClear) {
        addData(beans, isClear);
        notifyDataSetChanged();
    }

    /**
     * Like addAll but without notifying: the caller redraws when it is done.
     */
    public void addData(List<T> beans) {
        addData(beans, false);
    }

    public void addData(List<T> beans, boolean isClear) {
        if (isClear) {
            mBeans.clear();
        }
        if (beans != null) {
            mBeans.addAll(beans);
        }
    }

    /**
     * Appends and redraws only the new rows, so rows already shown keep their state.
     */
    public void addAllNotify(List<T> beans) {
        if (beans == null) {
            return;
        }
        int start = mBeans.size();
        mBeans.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    public void clear() {
        mBeans.clear();
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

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
