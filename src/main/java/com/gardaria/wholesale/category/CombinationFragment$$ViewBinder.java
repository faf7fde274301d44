/*
 * Binds the seven view fields of a CombinationFragment to views looked up by id in the given
 * source, and clears them again later. bind fetches each view with findRequiredView and casts it
 * to the field's declared type. unbind sets the same fields back to null, so bind must run before
 * any of them is used, and after unbind the fragment holds no view references.
 */
package com.gardaria.wholesale.category;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CombinationFragment$$ViewBinder<T extends CombinationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, and the quoted field name labels the lookup or cast in the finder's error
   * message. The drawer field is bound from drawLayout_combination under the name mDrawerLayout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = (AVLoadingIndicatorView) finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.tv_confirm_filter, "field 'tv_confirm_filter'");
    target.tv_confirm_filter = (TextView) finder.castView(view, R.id.tv_confirm_filter, "field 'tv_confirm_filter'");
    view = finder.findRequiredView(source, R.id.tv_clean_filter, "field 'tv_clean_filter'");
    target.tv_clean_filter = (TextView) finder.castView(view, R.id.tv_clean_filter, "field 'tv_clean_filter'");
    view = finder.findRequiredView(source, R.id.lv_category_nav, "field 'lv_category_nav'");
    target.lv_category_nav = (ListView) finder.castView(view, R.id.lv_category_nav, "field 'lv_category_nav'");
    view = finder.findRequiredView(source, R.id.rl_combination, "field 'rl_combination'");
    target.rl_combination = (RelativeLayout) finder.castView(view, R.id.rl_combination, "field 'rl_combination'");
    view = finder.findRequiredView(source, R.id.drawLayout_combination, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawLayout_combination, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.retryRoot, "field 'retryRoot'");
    target.retryRoot = (ConstraintLayout) finder.castView(view, R.id.retryRoot, "field 'retryRoot'");
  }

  /**
   * Nulls exactly the fields set in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.loading_normal = null;
    target.tv_confirm_filter = null;
    target.tv_clean_filter = null;
    target.lv_category_nav = null;
    target.rl_combination = null;
    target.mDrawerLayout = null;
    target.retryRoot = null;
  }
}
