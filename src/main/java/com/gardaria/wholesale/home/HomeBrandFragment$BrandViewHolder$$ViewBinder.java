/*
 * Binds the two views of a brand grid cell. The brand image and the change-batch layout are looked
 * up by id in the item view, cast to their field types and set on the holder, and unbind clears
 * both fields.
 */
package com.gardaria.wholesale.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeBrandFragment$BrandViewHolder$$ViewBinder<T extends HomeBrandFragment.BrandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_brand, "field 'brandImg'");
    target.brandImg = (ImageView) finder.castView(view, R.id.iv_image_brand, "field 'brandImg'");
    view = finder.findRequiredView(source, R.id.ll_change_data, "field 'changeData'");
    target.changeData = (LinearLayout) finder.castView(view, R.id.ll_change_data, "field 'changeData'");
  }

  @Override public void unbind(T target) {
    target.brandImg = null;
    target.changeData = null;
  }
}
