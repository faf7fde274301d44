/*
 * Generic RecyclerView adapter base that keeps the caller's list as its backing data and leaves
 * layout choice and row binding to subclasses. onCreateViewHolder inflates the layout a subclass
 * picks for each view type, and onBindViewHolder passes the item at that position to
 * onBindDataToView. The mutators change the shared list in place, then send a full refresh or a
 * ranged notification. addData sends none, so callers must notify afterwards. An inner holder
 * caches child views by id and sends row clicks to onItemClick.
 */
package com.gardaria.wholesale.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.List;

public abstract class RvBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds the reference passed in, so edits made here also change the caller's list, and the
     * reverse.
     */
    protected List<T> mBeans;
    protected boolean mAnimateItems = false;
    protected int mLastAnimatedPosition = -1;
    public Context mContext;

    public RvBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mBeans = list;
    }

    public abstract int getItemLayoutID(int type);

    public abstract void onBindDataToView(BaseViewHolder holder, T model, int position);

    public List<T> getAllData() {
        return mBeans;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches the row to the parent later, so the parent's layout params still
        // apply.
        View v = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        onBindDataToView(holder, mBeans.get(position), position);


    }

    /**
     * Does nothing by default; subclasses override it to handle clicks sent from
     * SolidCommonViewHolder.
     */
    public void onItemClick(int position) {


    }
   

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void add(T t) {
        mBeans.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> bean) {
        addAll(bean, false);


    }
    public void addAll(List<T> bean, boolean isClear) {
        if (isClear)
            mBeans.clear();

        mBeans.addAll(bean);
        notifyDataSetChanged();

    }

    public void add(T t, int position) {
        mBeans.add(position, t);
        notifyItemInserted(position);

            // Rebinds every row from the insert point to the end so their positions stay current;
            // inserting at 2 into a list that then holds 5 rebinds 3 rows.
            notifyItemRangeChanged(position, mBeans.size() - position);

    }

    public void addAllNotify(List<T> bean) {
        // The old size is the first new index: 4 items plus 3 added gives an inserted range
        // starting at 4, count 3.
        int mStart = mBeans.size();
        mBeans.addAll(bean);

            notifyItemRangeInserted(mStart, bean.size());

    }

    /**
     * Sends no notification; the view stays stale until the caller notifies.
     */
    public void addData(List<T> bean, boolean isClear) {
        if (isClear)
            mBeans.clear();
        mBeans.addAll(bean);
    }

    public void addData(List<T> bean) {
        addData(bean, false);
    }

    public void deleteAll(List<T> bean) {
        // Removes every element equal to any entry of the given list.
        mBeans.removeAll(bean);
        notifyDataSetChanged();
    }


    public void clear() {
        mBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Overloads the framework's notify method name but also changes the data: it either replaces
     * all items or appends them with a ranged insert.
     */
    public void notifyItemRangeChanged(List<T> bean, boolean isClear) {
        if (isClear) {
            mBeans.clear();
            mBeans.addAll(bean);
            notifyDataSetChanged();
        } else {

            int start = mBeans.size();

            mBeans.addAll(bean);
            notifyItemRangeInserted(start, bean.size());

        }
    }

    public void delete(int position) {
        mBeans.remove(position);


        notifyItemRemoved(position);

            // After deleting index 2 from 6 items, 5 remain, so rows 2 to 4 rebind with new
            // positions.
            notifyItemRangeChanged(position, mBeans.size() - position);

    }

    public void deleteNotify(int remove) {
        // The int argument selects List.remove by index, not by element.
        mBeans.remove(remove);
        notifyDataSetChanged();
    }


    public class SolidCommonViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        private final SparseArray<View> mViews = new SparseArray<>();

        public SolidCommonViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition can be RecyclerView.NO_POSITION while a layout update is
                    // pending.
                    onItemClick(getAdapterPosition());
                }
            });
        }


        public <T extends View> T getView(int id) {
            View view = mViews.get(id);
            // A missing id is stored as null, so it is looked up again on the next call.
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked; a wrong target type fails with ClassCastException where the
            // result is assigned.
            return (T) view;
        }


        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setOnClickListener(int id, View.OnClickListener onClickListener) {
            View view = getView(id);
            view.setOnClickListener(onClickListener);
        }

        public void setImage(int id, int resId) {
            ImageView imageView = getView(id);
            imageView.setImageResource(resId);
        }

        public void setImageUrl(int id, String resId) {
            ImageView imageView = getView(id);
            ImageLoaderUtil.show(mContext, resId, imageView);
        }

        public void setImage(int id, Bitmap bitmap) {
            ImageView imageView = getView(id);
            imageView.setImageBitmap(bitmap);
        }

        public void setImage(int id, String url) {

            ImageView imageView = getView(id);
            ImageLoaderUtil.show(mContext, url, imageView);

        }
    }
}
