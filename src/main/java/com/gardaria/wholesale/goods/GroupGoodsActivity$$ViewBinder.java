/*
 * Connects the six view fields of the group goods screen to its layout. bind looks each view up by
 * id under source, casts it to the field's type and assigns it to the target. unbind sets those
 * same fields back to null, so the target stops holding the views. The target's fields cannot be
 * used until bind has run.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class GroupGoodsActivity$$ViewBinder<T extends com.gardaria.wholesale.goods.GroupGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.xRv_group, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.xRv_group, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.iv_next_group, "field 'next_group'");
    target.next_group = finder.castView(view, R.id.iv_next_group, "field 'next_group'");
    view = finder.findRequiredView(source, R.id.ll_group_root, "field 'll_group_root'");
    target.ll_group_root = finder.castView(view, R.id.ll_group_root, "field 'll_group_root'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.loading_normal = null;
    target.next_group = null;
    target.ll_group_root = null;
  }
}
