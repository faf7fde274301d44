/*
 * Finds the four views the fragment uses inside the given source by resource id and stores each in
 * the field of the same name, cast to that field's type. unbind sets the same four fields back to
 * null so the fragment stops holding the views.
 */
package com.gardaria.wholesale.category;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class StyleFragment$$ViewBinder<T extends com.gardaria.wholesale.category.StyleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description in its message when the id is
    // absent from the layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_list_img, "field 'titleImg'");
    target.titleImg = finder.castView(view, R.id.iv_list_img, "field 'titleImg'");
    view = finder.findRequiredView(source, R.id.tv_list_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_list_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.gv_style_list, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_style_list, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.confirmMultiple, "field 'confirmMultiple'");
    target.confirmMultiple = finder.castView(view, R.id.confirmMultiple, "field 'confirmMultiple'");
  }

  @Override
  public void unbind(T target) {
    target.titleImg = null;
    target.titleText = null;
    target.gridView = null;
    target.confirmMultiple = null;
  }
}
