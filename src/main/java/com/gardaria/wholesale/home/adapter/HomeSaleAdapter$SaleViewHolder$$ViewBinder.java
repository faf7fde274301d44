/*
 * Binds the views of one sale-list row to the fields of a HomeSaleAdapter.SaleViewHolder through
 * ButterKnife. The holder's constructor calls ButterKnife.bind, which reaches this binder's bind
 * method; bind then finds each view by id in the row and casts it into the matching field. unbind
 * later sets every field back to null. The fields must be bound before the adapter writes prices,
 * names or countdown digits into them.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeSaleAdapter$SaleViewHolder$$ViewBinder<T extends HomeSaleAdapter.SaleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the row layout lacks this
    // id, so a layout change that drops a view shows up as soon as the holder is built, not as a
    // later null.
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    // castView turns the found View into the field's declared type, such as TextView here, so the
    // id must point at a view of that type.
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_sku, "field 'goodsSku'");
    target.goodsSku = finder.castView(view, R.id.tv_goods_sku, "field 'goodsSku'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.iv_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.ll_sale_item, "field 'll_sale_item'");
    target.ll_sale_item = finder.castView(view, R.id.ll_sale_item, "field 'll_sale_item'");
    view = finder.findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'");
    target.tv_moneyName = finder.castView(view, R.id.tv_moneyName, "field 'tv_moneyName'");
    view = finder.findRequiredView(source, R.id.count_day, "field 'count_day'");
    target.count_day = finder.castView(view, R.id.count_day, "field 'count_day'");
    view = finder.findRequiredView(source, R.id.count_hour, "field 'count_hour'");
    target.count_hour = finder.castView(view, R.id.count_hour, "field 'count_hour'");
    view = finder.findRequiredView(source, R.id.count_minute, "field 'count_minute'");
    target.count_minute = finder.castView(view, R.id.count_minute, "field 'count_minute'");
    view = finder.findRequiredView(source, R.id.count_second, "field 'count_second'");
    target.count_second = finder.castView(view, R.id.count_second, "field 'count_second'");
    view = finder.findRequiredView(source, R.id.iv_hasVideo, "field 'iv_hasVideo'");
    target.iv_hasVideo = finder.castView(view, R.id.iv_hasVideo, "field 'iv_hasVideo'");
  }

  /**
   * Clearing the fields stops a holder that outlives its row from keeping the row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.goodsPrice = null;
    target.goodsSku = null;
    target.goodsName = null;
    target.goodsImg = null;
    target.ll_sale_item = null;
    target.tv_moneyName = null;
    target.count_day = null;
    target.count_hour = null;
    target.count_minute = null;
    target.count_second = null;
    target.iv_hasVideo = null;
  }
}
