/*
 * Copies the six views of the brand filter screen from the layout into the target fragment's
 * fields: the header icon and title, the letter overlay, the side letter bar, the brand list and
 * the confirm button. Unbind clears them again.
 */
package com.gardaria.wholesale.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.SideBar;

public class CategoryBrandFragment$$ViewBinder<T extends com.gardaria.wholesale.category.CategoryBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, and castView fails if
    // the view does not match the field's type. So the layout has to hold all six views, even when
    // the confirm button stays hidden.
    view = finder.findRequiredView(source, R.id.iv_list_img, "field 'titleImg'");
    target.titleImg = (ImageView) finder.castView(view, R.id.iv_list_img, "field 'titleImg'");
    view = finder.findRequiredView(source, R.id.tv_list_title, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.tv_list_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.slide_text, "field 'slideText'");
    target.slideText = (TextView) finder.castView(view, R.id.slide_text, "field 'slideText'");
    view = finder.findRequiredView(source, R.id.slide_brand, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, R.id.slide_brand, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.lv_category_brand, "field 'brand_list'");
    target.brand_list = (ListView) finder.castView(view, R.id.lv_category_brand, "field 'brand_list'");
    view = finder.findRequiredView(source, R.id.confirmMultiple, "field 'confirmMultiple'");
    target.confirmMultiple = (TextView) finder.castView(view, R.id.confirmMultiple, "field 'confirmMultiple'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views from its old layout, so they
    // must not be used after unbind.
    target.titleImg = null;
    target.titleText = null;
    target.slideText = null;
    target.sideBar = null;
    target.brand_list = null;
    target.confirmMultiple = null;
  }
}
