/*
 * Connects CommissionDetailActivity's five view fields to the inflated layout on bind, and clears
 * them on unbind. A required id missing from the layout, or a view of the wrong type, makes bind
 * fail with an exception naming the field.
 */
package com.gardaria.wholesale.activity.user.promoter;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CommissionDetailActivity$$ViewBinder<T extends CommissionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.loading_normal = finder.castView(finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
    // The list field mRecyclerView is filled from the id rv_commission_detail, so the two names
    // must change together with the activity's @Bind annotation.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_commission_detail, "field 'mRecyclerView'"), R.id.rv_commission_detail, "field 'mRecyclerView'");
    target.rl_no_data_view = finder.castView(finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'"), R.id.rl_no_data_view, "field 'rl_no_data_view'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.loading_normal = null;
    target.mRecyclerView = null;
    target.rl_no_data_view = null;
  }
}
