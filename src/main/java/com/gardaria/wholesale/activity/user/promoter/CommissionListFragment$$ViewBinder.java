/*
 * Fills the commission list fragment's recycler, loading indicator and empty-state fields from its
 * layout, and clears them again. bind looks up each view by resource id as a required view and
 * casts it to the field's type, with the quoted field name used in the error if a lookup fails.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CommissionListFragment$$ViewBinder<T extends CommissionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrv_commission_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lrv_commission_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
  }

  /**
   * Sets the same three fields back to null, so the fragment must not touch these views until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.loading_normal = null;
    target.rl_no_data_view = null;
  }
}
