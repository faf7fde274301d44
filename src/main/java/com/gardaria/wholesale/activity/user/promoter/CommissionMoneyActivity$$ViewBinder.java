/*
 * Fills the commission money screen's back button, title, loading indicator, recycler and
 * empty-state fields from its layout, and clears them again. Each view is looked up as required by
 * resource id and cast to its field's type, and the quoted field name identifies the field if a
 * lookup fails.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CommissionMoneyActivity$$ViewBinder<T extends CommissionMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.rv_commission_money, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_commission_money, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
  }

  /**
   * Nulls all five fields bound above, so the activity must not use these views until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.loading_normal = null;
    target.mRecyclerView = null;
    target.rl_no_data_view = null;
  }
}
