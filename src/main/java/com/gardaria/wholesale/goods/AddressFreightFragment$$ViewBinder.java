/*
 * Attaches the four views of the address dialog to the fragment's fields and detaches them again.
 * Each view is looked up by id in the given source and cast to the field's type. findRequiredView
 * fails with an exception naming the field when an id is absent, and unbind nulls every field so
 * the views can be released.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class AddressFreightFragment$$ViewBinder<T extends AddressFreightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233246, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, 2131233246, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_address_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_choose_other, "field 'tv_choose_other'");
    target.tv_choose_other = finder.castView(view, R.id.tv_choose_other, "field 'tv_choose_other'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
  }

  @Override
  public void unbind(T target) {
    target.tv_cancel = null;
    target.mRecyclerView = null;
    target.tv_choose_other = null;
    target.loading_normal = null;
  }
}
