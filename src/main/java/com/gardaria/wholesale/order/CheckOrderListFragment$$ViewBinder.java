/*
 * Looks up the list, the no-data view and the loading indicator by id in the given source and
 * assigns them to the target fragment's fields. unbind sets the same three fields back to null,
 * which is why the fragment's callbacks check loading_normal for null.
 */
package com.gardaria.wholesale.order;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CheckOrderListFragment$$ViewBinder<T extends CheckOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_check_order_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_check_order_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.rl_no_data_view = null;
    target.loading_normal = null;
  }
}
