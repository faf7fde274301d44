/*
 * Binds the views of one sale-goods row to the fields of a SaleViewHolder and releases them again.
 * bind looks up each view by its resource id inside source and casts it to the type of its field.
 * The text passed with each lookup names that field, so an error points at the right one. unbind
 * sets the same thirteen fields back to null, so the holder stops holding the row's views.
 */
package com.gardaria.wholesale.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class SaleGoodsAdapter$SaleViewHolder$$ViewBinder<T extends SaleGoodsAdapter.SaleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing from the row
        // layout, so every id listed here must exist in item_sale_goods. castView fails with the
        // same field description when the view found is not a TextView, ImageView or LinearLayout
        // as expected.
        target.count_day = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_day, "field 'count_day'"), R.id.count_day, "field 'count_day'");
        target.count_hour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_hour, "field 'count_hour'"), R.id.count_hour, "field 'count_hour'");
        target.count_minute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_minute, "field 'count_minute'"), R.id.count_minute, "field 'count_minute'");
        target.count_second = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_second, "field 'count_second'"), R.id.count_second, "field 'count_second'");
        target.tv_goods_sku = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_sku, "field 'tv_goods_sku'"), R.id.tv_goods_sku, "field 'tv_goods_sku'");
        target.iv_sale_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sale_icon, "field 'iv_sale_icon'"), R.id.iv_sale_icon, "field 'iv_sale_icon'");
        target.tv_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'"), R.id.tv_goods_name, "field 'tv_goods_name'");
        target.tv_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'"), R.id.tv_goods_price, "field 'tv_goods_price'");
        target.tv_save_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save_money, "field 'tv_save_money'"), R.id.tv_save_money, "field 'tv_save_money'");
        target.tv_moneyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'"), R.id.tv_moneyName, "field 'tv_moneyName'");
        target.tv_activity_notice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_notice, "field 'tv_activity_notice'"), R.id.tv_activity_notice, "field 'tv_activity_notice'");
        // ll_sale_root is the view whose click listener the adapter replaces on every bind to open
        // the goods detail page.
        target.ll_sale_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sale_root, "field 'll_sale_root'"), R.id.ll_sale_root, "field 'll_sale_root'");
        target.iv_hasVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hasVideo, "field 'iv_hasVideo'"), R.id.iv_hasVideo, "field 'iv_hasVideo'");
    }

    /**
     * Keep this list in step with bind. A field that is bound there but not cleared here keeps its
     * view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.count_day = null;
        target.count_hour = null;
        target.count_minute = null;
        target.count_second = null;
        target.tv_goods_sku = null;
        target.iv_sale_icon = null;
        target.tv_goods_name = null;
        target.tv_goods_price = null;
        target.tv_save_money = null;
        target.tv_moneyName = null;
        target.tv_activity_notice = null;
        target.ll_sale_root = null;
        target.iv_hasVideo = null;
    }
}
