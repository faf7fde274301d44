/*
 * Copies nine views from a layout source into the matching fields of a FavoritesActivity, and
 * clears those fields again. bind looks up each view by id, casts it to the field's declared type
 * and assigns it. unbind sets the same nine fields back to null, so bind has to run before the
 * activity touches any of them.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class FavoritesActivity$$ViewBinder<T extends com.gardaria.wholesale.goods.FavoritesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and casts it with the
    // same id, and the quoted field name goes into the library's error if the view is absent or of
    // the wrong type.
    View view;
    view = finder.findRequiredView(source, 2131233204, "field 'rightAction'");
    target.rightAction = finder.castView(view, 2131233204, "field 'rightAction'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.favoritesRv, "field 'favoritesRv'");
    target.favoritesRv = finder.castView(view, R.id.favoritesRv, "field 'favoritesRv'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.favoriteBottomLinear, "field 'favoriteBottomLinear'");
    target.favoriteBottomLinear = finder.castView(view, R.id.favoriteBottomLinear, "field 'favoriteBottomLinear'");
    view = finder.findRequiredView(source, R.id.selectAll, "field 'selectAll'");
    target.selectAll = finder.castView(view, R.id.selectAll, "field 'selectAll'");
    view = finder.findRequiredView(source, R.id.favoritesDel, "field 'favoritesDel'");
    target.favoritesDel = finder.castView(view, R.id.favoritesDel, "field 'favoritesDel'");
    view = finder.findRequiredView(source, R.id.favoritesAddToCart, "field 'favoritesAddToCart'");
    target.favoritesAddToCart = finder.castView(view, R.id.favoritesAddToCart, "field 'favoritesAddToCart'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views once the layout is no
    // longer in use.
    target.rightAction = null;
    target.tv_title = null;
    target.iv_back = null;
    target.favoritesRv = null;
    target.loading_normal = null;
    target.favoriteBottomLinear = null;
    target.selectAll = null;
    target.favoritesDel = null;
    target.favoritesAddToCart = null;
  }
}
