/*
 * Copies the four views the category screen needs from its layout into the target activity's
 * fields, and clears those fields again on unbind.
 */
package com.gardaria.wholesale.category;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CategoryActivity$$ViewBinder<T extends com.gardaria.wholesale.category.CategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing, so
    // a layout without any of these ids stops binding. castView then checks that the view matches
    // the field's type.
    view = finder.findRequiredView(source, R.id.classify_text_fragment, "field 'classify_text'");
    target.classify_text = (TextView) finder.castView(view, R.id.classify_text_fragment, "field 'classify_text'");
    view = finder.findRequiredView(source, R.id.screen_text_fragment, "field 'screen_text'");
    target.screen_text = (TextView) finder.castView(view, R.id.screen_text_fragment, "field 'screen_text'");
    view = finder.findRequiredView(source, R.id.back_image_fragment, "field 'back_image'");
    target.back_image = (ImageView) finder.castView(view, R.id.back_image_fragment, "field 'back_image'");
    view = finder.findRequiredView(source, R.id.viewpager_classify, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager_classify, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views go once the target no longer needs them; the fields
    // must not be used after unbind.
    target.classify_text = null;
    target.screen_text = null;
    target.back_image = null;
    target.mViewPager = null;
  }
}
