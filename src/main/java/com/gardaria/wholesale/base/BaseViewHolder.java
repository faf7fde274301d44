/*
 * Wraps one RecyclerView row and binds values into its children by id. Every setter goes through
 * getView, so each id is looked up in the row's hierarchy once per holder and reused when the
 * recycled row is bound again.
 */
package com.gardaria.wholesale.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

/**
 * ViewHolder that finds each child view once and caches it by id. Used by RvBaseAdapter, by the
 * home2 MultiType binders and, through SolidCommonViewHolder, by SolidRVBaseAdapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept for the holder's lifetime, which spans every position the holder
     * is recycled into.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        // An id not present in the row yields null, which is looked up again on each call, and the
        // setter using it then throws on the null view.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked: the caller's assignment decides T, so asking for the wrong view
        // class throws ClassCastException at that assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public void setOnClickListener(int id, View.OnClickListener onClickListener) {
        View view = getView(id);
        view.setOnClickListener(onClickListener);
    }

    public void setImageUrl(int id, String url) {
        ImageView imageView = getView(id);
        ImageLoaderUtil.show(url, imageView);
    }

    /**
     * @param corners 圆角大小，单位dp
     */
    public void setCornerImageUrl(int id, String url, int corners) {
        ImageView imageView = getView(id);
        ImageLoaderUtil.showCorner(url, imageView, corners);
    }
}
