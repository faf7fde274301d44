/*
 * Binds the views of one hot-goods row to the fields of a HotGoodsAdapter.HotViewHolder through
 * ButterKnife. When the holder's constructor calls ButterKnife.bind, bind looks up each id in the
 * row and casts it into its field. unbind then sets every field back to null. The row layout must
 * contain every id listed here.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HotGoodsAdapter$HotViewHolder$$ViewBinder<T extends HotGoodsAdapter.HotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing. Removing any of
    // these views from the layout breaks holder creation, even for views the adapter never writes
    // to.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.iv_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.tv_save_money, "field 'saveMoney'");
    target.saveMoney = finder.castView(view, R.id.tv_save_money, "field 'saveMoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_sku, "field 'goodsSku'");
    target.goodsSku = finder.castView(view, R.id.tv_goods_sku, "field 'goodsSku'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.iv_new_tag, "field 'newTag'");
    target.newTag = finder.castView(view, R.id.iv_new_tag, "field 'newTag'");
    view = finder.findRequiredView(source, R.id.ll_hot_item, "field 'll_hot_item'");
    target.ll_hot_item = finder.castView(view, R.id.ll_hot_item, "field 'll_hot_item'");
    view = finder.findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'");
    target.tv_moneyName = finder.castView(view, R.id.tv_moneyName, "field 'tv_moneyName'");
    view = finder.findRequiredView(source, R.id.iv_preheat_icon, "field 'iv_preheat_icon'");
    target.iv_preheat_icon = finder.castView(view, R.id.iv_preheat_icon, "field 'iv_preheat_icon'");
    view = finder.findRequiredView(source, R.id.tv_preheat_price, "field 'tv_preheat_price'");
    target.tv_preheat_price = finder.castView(view, R.id.tv_preheat_price, "field 'tv_preheat_price'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.iv_activity_img, "field 'iv_activity_img'");
    target.iv_activity_img = finder.castView(view, R.id.iv_activity_img, "field 'iv_activity_img'");
    // The cornerIcon id is bound like the others, so it must be an ImageView to match its field.
    view = finder.findRequiredView(source, R.id.cornerIcon, "field 'cornerIcon'");
    target.cornerIcon = finder.castView(view, R.id.cornerIcon, "field 'cornerIcon'");
    view = finder.findRequiredView(source, R.id.iv_hasVideo, "field 'iv_hasVideo'");
    target.iv_hasVideo = finder.castView(view, R.id.iv_hasVideo, "field 'iv_hasVideo'");
  }

  /**
   * Nulling the fields lets the row's views be collected even if the holder object is still
   * reachable.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.saveMoney = null;
    target.goodsName = null;
    target.goodsSku = null;
    target.goodsPrice = null;
    target.newTag = null;
    target.ll_hot_item = null;
    target.tv_moneyName = null;
    target.iv_preheat_icon = null;
    target.tv_preheat_price = null;
    target.tv_notice = null;
    target.iv_activity_img = null;
    target.cornerIcon = null;
    target.iv_hasVideo = null;
  }
}
