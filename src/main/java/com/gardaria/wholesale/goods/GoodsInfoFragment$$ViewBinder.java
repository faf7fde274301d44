/*
 * ButterKnife binder for GoodsInfoFragment: bind looks up the required drag_content view in
 * source, casts it to DragLayout and stores it in target.dragLayout, and unbind clears that field
 * again.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.details.DragLayout;

public class GoodsInfoFragment$$ViewBinder<T extends GoodsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drag_content, "field 'dragLayout'");
    target.dragLayout = (DragLayout) finder.castView(view, R.id.drag_content, "field 'dragLayout'");
  }

  @Override
  public void unbind(T target) {
    target.dragLayout = null;
  }
}
