/*
 * Links PromoterDetailListActivity's four view fields to its layout through ButterKnife lookups,
 * and unbind nulls the same four fields. The fields are therefore valid only between bind and
 * unbind.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class PromoterDetailListActivity$$ViewBinder<T extends PromoterDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView throw with the quoted field description, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.rv_promoter_detail, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_promoter_detail, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.loading_normal = null;
    target.mRecyclerView = null;
  }
}
