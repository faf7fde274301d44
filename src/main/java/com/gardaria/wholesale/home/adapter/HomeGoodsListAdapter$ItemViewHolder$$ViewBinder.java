/*
 * Fills the view fields of a goods-list row holder from its inflated layout, and clears them
 * again. bind looks up each of fifteen views by resource id in source, casts it to the field's
 * type and stores it on target. unbind sets the same fifteen fields back to null. ButterKnife
 * calls both methods through its ViewBinder interface, so this field list must match the holder's
 * @Bind annotations one for one.
 */
package com.gardaria.wholesale.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Typed over the holder and any subclass of it. The fields it writes are package-private on the
 * holder, so Java access rules require this class to stay in the holder's package.
 */
public class HomeGoodsListAdapter$ItemViewHolder$$ViewBinder<T extends HomeGoodsListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, naming the field from the last argument, when the id is absent from
     * source. castView throws when the view is not of the field's type. A layout change that drops
     * or retypes one of these ids therefore makes the whole row fail to bind instead of leaving
     * one field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.goodsImg = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_goods_img, "field 'goodsImg'"), R.id.iv_goods_img, "field 'goodsImg'");
        target.goodsName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'"), R.id.tv_goods_name, "field 'goodsName'");
        target.goodsSku = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_sku, "field 'goodsSku'"), R.id.tv_goods_sku, "field 'goodsSku'");
        target.goodsPrice = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'"), R.id.tv_goods_price, "field 'goodsPrice'");
        target.hasSale = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_has_sale, "field 'hasSale'"), R.id.tv_has_sale, "field 'hasSale'");
        target.ll_goods_item = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_goods_item, "field 'll_goods_item'"), R.id.ll_goods_item, "field 'll_goods_item'");
        target.tv_goods_bus = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_bus, "field 'tv_goods_bus'"), R.id.tv_goods_bus, "field 'tv_goods_bus'");
        target.tv_moneyName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'"), R.id.tv_moneyName, "field 'tv_moneyName'");
        target.iv_activity_img = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_activity_img, "field 'iv_activity_img'"), R.id.iv_activity_img, "field 'iv_activity_img'");
        // Field and id names differ here: the field iconListRv receives the view whose id is
        // dynRecycler.
        target.iconListRv = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.dynRecycler, "field 'iconListRv'"), R.id.dynRecycler, "field 'iconListRv'");
        target.tv_notice = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_notice, "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
        target.tv_sample_text = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_sample_text, "field 'tv_sample_text'"), R.id.tv_sample_text, "field 'tv_sample_text'");
        target.tv_preheat_price = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_preheat_price, "field 'tv_preheat_price'"), R.id.tv_preheat_price, "field 'tv_preheat_price'");
        target.iv_preheat_icon = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_preheat_icon, "field 'iv_preheat_icon'"), R.id.iv_preheat_icon, "field 'iv_preheat_icon'");
        target.iv_hasVideo = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_hasVideo, "field 'iv_hasVideo'"), R.id.iv_hasVideo, "field 'iv_hasVideo'");
    }

    /**
     * Drops every view reference so the holder no longer points into the layout. Each of these
     * fields on target reads null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsSku = null;
        target.goodsPrice = null;
        target.hasSale = null;
        target.ll_goods_item = null;
        target.tv_goods_bus = null;
        target.tv_moneyName = null;
        target.iv_activity_img = null;
        target.iconListRv = null;
        target.tv_notice = null;
        target.tv_sample_text = null;
        target.tv_preheat_price = null;
        target.iv_preheat_icon = null;
        target.iv_hasVideo = null;

    }
}
