/*
 * Binds the four views of a home goods cell. The price, SKU and name labels and the goods image
 * are each looked up by id in the item view, cast to their field types and assigned to the holder,
 * with the quoted field name used in the error if a view is missing. unbind sets all four fields
 * back to null.
 */
package com.gardaria.wholesale.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeGoodsAdapter$GoodsViewHolder$$ViewBinder<T extends HomeGoodsAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_sku, "field 'goodsSku'");
    target.goodsSku = (TextView) finder.castView(view, R.id.tv_goods_sku, "field 'goodsSku'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'goodsImg'");
    target.goodsImg = (ImageView) finder.castView(view, R.id.iv_goods_img, "field 'goodsImg'");
  }

  @Override public void unbind(T target) {
    target.goodsPrice = null;
    target.goodsSku = null;
    target.goodsName = null;
    target.goodsImg = null;
  }
}
