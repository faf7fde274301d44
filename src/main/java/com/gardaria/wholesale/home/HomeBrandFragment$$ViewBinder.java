/*
 * Binds the brand grid's RecyclerView by id to the fragment's mRecyclerView field, with the field
 * name used in the error if the layout lacks it. unbind clears the field.
 */
package com.gardaria.wholesale.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeBrandFragment$$ViewBinder<T extends HomeBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_brand_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_brand_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
