/*
 * Binds ApplyCashListFragment's recycler view, loading indicator and empty-state view, and unbind
 * nulls those same three fields. Each lookup is required, so the layout must contain
 * lrv_commission_list, loading_normal and rl_no_data_view.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class ApplyCashListFragment$$ViewBinder<T extends ApplyCashListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lrv_commission_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lrv_commission_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
        target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    }

    @Override
    public void unbind(T target) {
        // Cleared so the fragment holds no views once its layout is torn down.
        target.mRecyclerView = null;
        target.loading_normal = null;
        target.rl_no_data_view = null;
    }
}
