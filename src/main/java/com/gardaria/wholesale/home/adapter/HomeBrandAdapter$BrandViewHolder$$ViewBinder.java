/*
 * Fills the two @Bind fields of HomeBrandAdapter.BrandViewHolder when ButterKnife.bind runs. bind
 * looks up each view by id in source and casts it to the field's type, and unbind clears both
 * fields.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeBrandAdapter$BrandViewHolder$$ViewBinder<T extends HomeBrandAdapter.BrandViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, with the field name in its message, if the id is absent from the
        // inflated layout.
        target.brandImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image_brand, "field 'brandImg'"), R.id.iv_image_brand, "field 'brandImg'");
        target.changeData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_change_data, "field 'changeData'"), R.id.ll_change_data, "field 'changeData'");
    }

    @Override
    public void unbind(T target) {
        target.brandImg = null;
        target.changeData = null;
    }
}
