/*
 * Copies references to the cart goods row's views into the holder's fields, so the adapter can use
 * them without repeated lookups. bind looks up each view by its resource ID in the inflated row
 * and assigns it to the matching field. unbind clears every one of those fields again. Each field
 * set in bind has a matching null assignment in unbind, so a field added to one method needs the
 * same treatment in the other.
 */
package com.gardaria.wholesale.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * The type bound lets one binder serve ChildViewHolder and any subclass of it. The binder reads
 * and writes the holder's package-private fields directly, so it has to stay in the same package
 * as MyCartAdapter.
 */
public class MyCartAdapter$ChildViewHolder$$ViewBinder<T extends MyCartAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Called from ChildViewHolder's constructor through ButterKnife.bind(this, view), with source
     * being the row view. All twenty-two lookups use findRequiredView, so a layout that lacks any
     * one of these IDs fails the bind instead of leaving that field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks the view up, then casts it to the field's type. The quoted description
        // is used only in the error message when the view is missing or has the wrong type.
        target.tv_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'"), R.id.tv_goods_name, "field 'tv_goods_name'");
        target.tv_goods_bus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_bus, "field 'tv_goods_bus'"), R.id.tv_goods_bus, "field 'tv_goods_bus'");
        target.tv_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'"), R.id.tv_goods_price, "field 'tv_goods_price'");
        target.tv_total_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'"), R.id.tv_total_num, "field 'tv_total_num'");
        target.tv_goods_sku = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_sku, "field 'tv_goods_sku'"), R.id.tv_goods_sku, "field 'tv_goods_sku'");
        target.tv_limit_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_limit_num, "field 'tv_limit_num'"), R.id.tv_limit_num, "field 'tv_limit_num'");
        target.fl_cart_root = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_cart_root, "field 'fl_cart_root'"), R.id.fl_cart_root, "field 'fl_cart_root'");
        target.iv_activity_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_activity_icon, "field 'iv_activity_icon'"), R.id.iv_activity_icon, "field 'iv_activity_icon'");
        target.tv_reduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce'"), R.id.tv_reduce, "field 'tv_reduce'");
        target.tv_increase = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_increase, "field 'tv_increase'"), R.id.tv_increase, "field 'tv_increase'");
        target.iv_goods_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'iv_goods_img'"), R.id.iv_goods_img, "field 'iv_goods_img'");
        // The field name and the layout ID differ here, child_choose against
        // iv_child_choose_state. Renaming either side means changing both the ID and the
        // description text.
        target.child_choose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_child_choose_state, "field 'child_choose'"), R.id.iv_child_choose_state, "field 'child_choose'");
        target.iv_book_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_book_img, "field 'iv_book_img'"), R.id.iv_book_img, "field 'iv_book_img'");
        target.tv_special_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_special_tips, "field 'tv_special_tips'"), R.id.tv_special_tips, "field 'tv_special_tips'");
        target.iv_goods_title_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_title_icon, "field 'iv_goods_title_icon'"), R.id.iv_goods_title_icon, "field 'iv_goods_title_icon'");
        target.packItemLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.packItemLinear, "field 'packItemLinear'"), R.id.packItemLinear, "field 'packItemLinear'");
        target.batchPriceRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.batchPriceRv, "field 'batchPriceRv'"), R.id.batchPriceRv, "field 'batchPriceRv'");
        target.batchCountTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.batchCountTips, "field 'batchCountTips'"), R.id.batchCountTips, "field 'batchCountTips'");
        // The iconListRv field is bound to the dynRecycler ID, so the layout keeps that ID even
        // though the field name differs.
        target.iconListRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dynRecycler, "field 'iconListRv'"), R.id.dynRecycler, "field 'iconListRv'");
        target.selectConditionLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.selectConditionLinear, "field 'selectConditionLinear'"), R.id.selectConditionLinear, "field 'selectConditionLinear'");
        target.conTextTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.conTextTips, "field 'conTextTips'"), R.id.conTextTips, "field 'conTextTips'");
        target.condIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.condIcon, "field 'condIcon'"), R.id.condIcon, "field 'condIcon'");
    }

    /**
     * Sets every bound field back to null so the holder no longer refers to the row's views. After
     * this call the fields cannot be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tv_goods_name = null;
        target.tv_goods_bus = null;
        target.tv_goods_price = null;
        target.tv_total_num = null;
        target.tv_goods_sku = null;
        target.tv_limit_num = null;
        target.fl_cart_root = null;
        target.iv_activity_icon = null;
        target.tv_reduce = null;
        target.tv_increase = null;
        target.iv_goods_img = null;
        target.child_choose = null;
        target.iv_book_img = null;
        target.tv_special_tips = null;
        target.iv_goods_title_icon = null;
        target.packItemLinear = null;
        target.batchPriceRv = null;
        target.batchCountTips = null;
        target.iconListRv = null;
        target.selectConditionLinear = null;
        target.conTextTips = null;
        target.condIcon = null;
    }
}
