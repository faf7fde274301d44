/*
 * Fills and clears the view fields of AfterSaleComplainActivity for ButterKnife. bind looks up
 * each required view in the source by its id and casts it to the field's type. A layout that lacks
 * one of these views makes binding fail with an error naming that field. unbind nulls the same
 * seven fields so the activity no longer holds its views.
 */
package com.gardaria.wholesale.activity.complain;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class AfterSaleComplainActivity$$ViewBinder<T extends AfterSaleComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to name the field in the error raised when the view is
    // absent.
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    // The lookup and the cast use the same id, so the field receives exactly the view that was
    // found.
    view = finder.findRequiredView(source, R.id.complainHistoryRv, "field 'complainHistoryRv'");
    target.complainHistoryRv = finder.castView(view, R.id.complainHistoryRv, "field 'complainHistoryRv'");
    view = finder.findRequiredView(source, R.id.complainGoods, "field 'complainGoods'");
    target.complainGoods = finder.castView(view, R.id.complainGoods, "field 'complainGoods'");
    view = finder.findRequiredView(source, R.id.complainBrand, "field 'complainBrand'");
    target.complainBrand = finder.castView(view, R.id.complainBrand, "field 'complainBrand'");
    view = finder.findRequiredView(source, R.id.complainOrder, "field 'complainOrder'");
    target.complainOrder = finder.castView(view, R.id.complainOrder, "field 'complainOrder'");
    view = finder.findRequiredView(source, R.id.complainOther, "field 'complainOther'");
    target.complainOther = finder.castView(view, R.id.complainOther, "field 'complainOther'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.complainHistoryRv = null;
    target.complainGoods = null;
    target.complainBrand = null;
    target.complainOrder = null;
    target.complainOther = null;
  }
}
