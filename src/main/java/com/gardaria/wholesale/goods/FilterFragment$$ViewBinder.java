/*
 * Connects FilterFragment's view fields to the views in its inflated layout and later clears them.
 * bind looks up each id in the source, casts the view to the field's declared type and assigns it,
 * while unbind sets the same ten fields back to null. bind must run before the fragment touches
 * any of these fields.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it. The quoted text names the field in
   * the error raised when a required view is absent, so one missing id stops the whole bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id ll_original_rootView feeds the field ll_rootView, and mSeekBar_filter feeds
    // customerSeekBar. The other ids match their field names.
    view = finder.findRequiredView(source, R.id.ll_original_rootView, "field 'll_rootView'");
    target.ll_rootView = finder.castView(view, R.id.ll_original_rootView, "field 'll_rootView'");
    view = finder.findRequiredView(source, R.id.ll_hide_rootView, "field 'll_hide_rootView'");
    target.ll_hide_rootView = finder.castView(view, R.id.ll_hide_rootView, "field 'll_hide_rootView'");
    view = finder.findRequiredView(source, R.id.mSeekBar_filter, "field 'customerSeekBar'");
    target.customerSeekBar = finder.castView(view, R.id.mSeekBar_filter, "field 'customerSeekBar'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.expandListView, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expandListView, "field 'expandListView'");
    view = finder.findRequiredView(source, R.id.tv_reset_filter, "field 'tv_reset_filter'");
    target.tv_reset_filter = finder.castView(view, R.id.tv_reset_filter, "field 'tv_reset_filter'");
    view = finder.findRequiredView(source, R.id.ll_confirm_filter, "field 'll_confirm_filter'");
    target.ll_confirm_filter = finder.castView(view, R.id.ll_confirm_filter, "field 'll_confirm_filter'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_goods_count = finder.castView(view, R.id.tv_goods_count, "field 'tv_goods_count'");
    view = finder.findRequiredView(source, R.id.et_min_price, "field 'et_min_price'");
    target.et_min_price = finder.castView(view, R.id.et_min_price, "field 'et_min_price'");
    view = finder.findRequiredView(source, R.id.et_max_price, "field 'et_max_price'");
    target.et_max_price = finder.castView(view, R.id.et_max_price, "field 'et_max_price'");
  }

  /**
   * Clears exactly the fields that bind set. A field added to bind needs a matching null here so
   * the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_rootView = null;
    target.ll_hide_rootView = null;
    target.customerSeekBar = null;
    target.loading_normal = null;
    target.expandListView = null;
    target.tv_reset_filter = null;
    target.ll_confirm_filter = null;
    target.tv_goods_count = null;
    target.et_min_price = null;
    target.et_max_price = null;
  }
}
