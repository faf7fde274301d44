/*
 * Binds the single text view of a series SKU row to SeriesViewHolder.tv_item_series and sets it
 * back to null on unbind. The id must exist in item_series_sku as a TextView, or bind fails naming
 * the field.
 */
package com.gardaria.wholesale.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class SeriesSkuAdapter$SeriesViewHolder$$ViewBinder<T extends SeriesSkuAdapter.SeriesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_item_series = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_series, "field 'tv_item_series'"), R.id.tv_item_series, "field 'tv_item_series'");
    }

    @Override
    public void unbind(T target) {
        target.tv_item_series = null;
    }
}
