/*
 * Wires the sale goods screen's views into the activity's package-private fields and clears them
 * again. bind looks up each id in source through the ButterKnife finder, casts the view to the
 * field's declared type and assigns it; unbind sets the same eighteen fields back to null. bind
 * must run before any code reads these fields, and the activity's listener and data setup expect
 * every one of them to be non-null.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * T is bounded by SaleGoodsActivity so the assignments below can reach that class's fields with
 * their declared view types.
 */
public class SaleGoodsActivity$$ViewBinder<T extends com.gardaria.wholesale.goods.SaleGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point; castView then
    // converts the view to the target field's type.
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_goods, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The id and the field name differ here: the ll_open_navigation view fills ll_right_filter,
    // which the activity uses as the button that opens the filter drawer.
    view = finder.findRequiredView(source, R.id.ll_open_navigation, "field 'll_right_filter'");
    target.ll_right_filter = finder.castView(view, R.id.ll_open_navigation, "field 'll_right_filter'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.drawer_goods, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_goods, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.rl_navigation, "field 'rl_navigation'");
    target.rl_navigation = finder.castView(view, R.id.rl_navigation, "field 'rl_navigation'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'");
    target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new'");
    target.tv_new = finder.castView(view, R.id.tv_new, "field 'tv_new'");
    view = finder.findRequiredView(source, R.id.ll_time_filter, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time_filter, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.ll_price_filter, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price_filter, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.iv_time_up, "field 'iv_time_up'");
    target.iv_time_up = finder.castView(view, R.id.iv_time_up, "field 'iv_time_up'");
    view = finder.findRequiredView(source, R.id.iv_time_down, "field 'iv_time_down'");
    target.iv_time_down = finder.castView(view, R.id.iv_time_down, "field 'iv_time_down'");
    view = finder.findRequiredView(source, R.id.iv_price_up, "field 'iv_price_up'");
    target.iv_price_up = finder.castView(view, R.id.iv_price_up, "field 'iv_price_up'");
    view = finder.findRequiredView(source, R.id.iv_price_down, "field 'iv_price_down'");
    target.iv_price_down = finder.castView(view, R.id.iv_price_down, "field 'iv_price_down'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind so the activity no longer holds view references after
    // unbinding; listeners the activity attached to those views are left as they are.
    target.mRecyclerView = null;
    target.iv_back = null;
    target.ll_right_filter = null;
    target.tv_title = null;
    target.mDrawerLayout = null;
    target.rl_navigation = null;
    target.tv_hot = null;
    target.tv_sale = null;
    target.tv_new = null;
    target.ll_time = null;
    target.ll_price = null;
    target.iv_time_up = null;
    target.iv_time_down = null;
    target.iv_price_up = null;
    target.iv_price_down = null;
    target.tv_time = null;
    target.tv_price = null;
    target.loading_normal = null;
  }
}
