// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): only the members this
// app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a pull-to-refresh header, extra header rows and a load-more footer. The
 * adapter set here is wrapped: row 0 is the refresh header, then the added header views, then the
 * adapter's items, then the footer. getAdapter() still returns the adapter that was set.
 * Pulling down at the top and releasing far enough calls LoadingListener.onRefresh; scrolling to
 * the last item calls onLoadMore, until refreshComplete/loadMoreComplete/setNoMore end the state.
 */
public class XRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 3;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headerViews = new ArrayList<>();
    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter footView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new ArrowRefreshHeader(context);
        footView = new LoadingMoreFooter(context);
        footView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        notifyStructureChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) footView.setState(LoadingMoreFooter.STATE_COMPLETE);
        notifyStructureChanged();
    }

    public void setRefreshProgressStyle(int style) {
        refreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        footView.setProgressStyle(style);
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyStructureChanged();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) notifyStructureChanged();
    }

    /** Shows the refresh header as refreshing and calls onRefresh, as a pull would. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.startRefreshing();
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        footView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) wrapAdapter.release();
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.inner;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter == null) return inner.getSpanSize(position);
                    int item = wrapAdapter.itemPosition(position);
                    return item < 0 || item >= wrapAdapter.inner.getItemCount()
                            ? grid.getSpanCount() : inner.getSpanSize(item);
                }
            });
        }
    }

    private void notifyStructureChanged() {
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || refreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        if (layout == null || wrapAdapter == null) return;
        int last;
        if (layout instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        } else if (layout instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null);
            last = into[0];
            for (int p : into) last = Math.max(last, p);
        } else {
            return;
        }
        int total = wrapAdapter.getItemCount();
        // the footer row is the last one: reaching the row before it starts loading
        if (wrapAdapter.inner.getItemCount() > 0 && last >= total - 2 && layout.getChildCount() > 0) {
            isLoadingData = true;
            footView.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header follows the finger here only when a listener is set; the library lets
                // it be pulled without one and calls onRefresh only if a listener exists.
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && refreshHeader.releaseAction()) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The list shows its first row: pulling further down reveals the refresh header. */
    private boolean isOnTop() {
        return pullRefreshEnabled && refreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header, the header views and the footer around the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
            setHasStableIds(inner.hasStableIds());
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int offset() {
            // Row 0 is dropped here when pull-to-refresh is disabled, shifting every item up by
            // one; the library keeps the refresh header row at position 0 either way.
            return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
        }

        /** Position in the app's adapter, negative for header rows. */
        int itemPosition(int position) {
            return position - offset();
        }

        private boolean footerShown() {
            return loadingMoreEnabled;
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + (footerShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) return TYPE_REFRESH_HEADER;
            int header = position - (pullRefreshEnabled ? 1 : 0);
            if (header < headerViews.size()) return TYPE_HEADER_BASE + header;
            int item = itemPosition(position);
            if (item < inner.getItemCount()) {
                int type = inner.getItemViewType(item);
                if (type >= TYPE_REFRESH_HEADER && type < TYPE_HEADER_BASE + headerViews.size()) {
                    throw new IllegalStateException("XRecyclerView reserves view types from " + TYPE_REFRESH_HEADER);
                }
                return type;
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int item = itemPosition(position);
            return item >= 0 && item < inner.getItemCount() ? inner.getItemId(item) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new SimpleHolder(detached(refreshHeader));
            if (viewType == TYPE_FOOTER) return new SimpleHolder(detached(footView));
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new SimpleHolder(detached(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detached(View view) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int item = itemPosition(position);
            if (item >= 0 && item < inner.getItemCount()) inner.onBindViewHolder(holder, item);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int item = itemPosition(position);
            if (item >= 0 && item < inner.getItemCount()) inner.onBindViewHolder(holder, item, payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) inner.onViewDetachedFromWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) inner.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
