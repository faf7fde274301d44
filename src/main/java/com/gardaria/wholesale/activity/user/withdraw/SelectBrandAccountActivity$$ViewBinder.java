/*
 * Wires the four widgets of the bank account picker screen into the activity's fields and clears
 * them again, using ButterKnife's finder to look up each view by id in the given source and cast
 * it to the field's type.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class SelectBrandAccountActivity$$ViewBinder<T extends SelectBrandAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each description string names the field in the error ButterKnife raises when the required
    // view is absent, so a missing id fails here rather than later.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_select_brand_account, "field 'mRecyclerView'"), R.id.rv_select_brand_account, "field 'mRecyclerView'");
    target.loading_normal = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
    target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the activity is unbound.
    target.mRecyclerView = null;
    target.loading_normal = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
