/*
 * Binds the recent-goods fragment's list, loading indicator and empty-data view onto its fields by
 * resource ID, and nulls them on unbind. Each view is required, so a layout missing any of the
 * three IDs fails at bind time with the field named in the message.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PromoterRecentFragment$$ViewBinder<T extends PromoterRecentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_promoter_recent, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_promoter_recent, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
        target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.loading_normal = null;
        target.rl_no_data_view = null;
    }
}
