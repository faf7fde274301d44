/*
 * Connects each view field of a CommissionOrderActivity to its view under the given source through
 * ButterKnife, and clears those fields again. bind looks up every view by id with
 * findRequiredView, casts it to the field's declared type with castView and assigns it on the
 * target. unbind nulls the same fourteen fields, so the target no longer references the views once
 * it has been unbound.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CommissionOrderActivity$$ViewBinder<T extends CommissionOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails the binding when an id is not found under source, and the quoted field
   * text appears in that error. Each field is therefore non-null once bind returns, and castView
   * likewise fails if the view found is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first three lookups pass integer ids directly rather than R.id constants. The field name
    // string is used only in messages, so the id alone decides which view is bound.
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.rv_commission_order, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_commission_order, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_commission_sum, "field 'tv_commission_sum'");
    target.tv_commission_sum = finder.castView(view, R.id.tv_commission_sum, "field 'tv_commission_sum'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tv_sum_price'");
    target.tv_sum_price = finder.castView(view, R.id.tv_sum_price, "field 'tv_sum_price'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tv_receive_name'");
    target.tv_receive_name = finder.castView(view, R.id.tv_receive_name, "field 'tv_receive_name'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tv_orderNum'");
    target.tv_orderNum = finder.castView(view, R.id.tv_orderNum, "field 'tv_orderNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_promoter_get, "field 'tv_promoter_get'");
    target.tv_promoter_get = finder.castView(view, R.id.tv_promoter_get, "field 'tv_promoter_get'");
    view = finder.findRequiredView(source, R.id.tv_rule_show, "field 'tv_rule_show'");
    target.tv_rule_show = finder.castView(view, R.id.tv_rule_show, "field 'tv_rule_show'");
    view = finder.findRequiredView(source, R.id.ll_promoter_footer, "field 'll_promoter_footer'");
    target.ll_promoter_footer = finder.castView(view, R.id.ll_promoter_footer, "field 'll_promoter_footer'");
  }

  /**
   * This must name the same fields as bind. A field left out here would keep its view referenced
   * by the activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.loading_normal = null;
    target.mRecyclerView = null;
    target.tv_commission_sum = null;
    target.tv_sum_price = null;
    target.tv_time = null;
    target.tv_mobile = null;
    target.tv_receive_name = null;
    target.tv_orderNum = null;
    target.tv_address = null;
    target.tv_promoter_get = null;
    target.tv_rule_show = null;
    target.ll_promoter_footer = null;
  }
}
