/*
 * Fills the nine view fields of a group-buy row holder from its inflated layout, and nulls them
 * again. bind looks up each view by resource id and casts it to the field's type. unbind clears
 * the same nine fields, so both lists must match the holder's @Bind annotations.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Serves the holder and its subclasses. Writing the holder's package-private fields requires this
 * class to stay in the holder's package.
 */
public class HomeGroupAdapter$TeamViewHolder$$ViewBinder<T extends HomeGroupAdapter.TeamViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView throw, and a view of the wrong type makes castView
     * throw. Either error names the field from the last argument, so the row fails to bind instead
     * of holding a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.becomeGroup = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_can_group, "field 'becomeGroup'"), R.id.tv_can_group, "field 'becomeGroup'");
        target.hasSale = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_has_sale, "field 'hasSale'"), R.id.tv_has_sale, "field 'hasSale'");
        target.progress = (ProgressBar) finder.castView(finder.<View>findRequiredView(source, R.id.pb_group, "field 'progress'"), R.id.pb_group, "field 'progress'");
        target.goodsPrice = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'"), R.id.tv_goods_price, "field 'goodsPrice'");
        target.goodsSku = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_sku, "field 'goodsSku'"), R.id.tv_goods_sku, "field 'goodsSku'");
        target.goodsName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'"), R.id.tv_goods_name, "field 'goodsName'");
        target.goodsImg = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_goods_img, "field 'goodsImg'"), R.id.iv_goods_img, "field 'goodsImg'");
        target.ll_group_item = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_group_item, "field 'll_group_item'"), R.id.ll_group_item, "field 'll_group_item'");
        target.tv_moneyName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'"), R.id.tv_moneyName, "field 'tv_moneyName'");
    }

    /**
     * After this runs, every bound field on target reads null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.becomeGroup = null;
        target.hasSale = null;
        target.progress = null;
        target.goodsPrice = null;
        target.goodsSku = null;
        target.goodsName = null;
        target.goodsImg = null;
        target.ll_group_item = null;
        target.tv_moneyName = null;
    }
}
