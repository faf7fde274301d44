/*
 * Attaches the eight views of the brand list screen to the activity's fields and clears them in
 * unbind. Each lookup goes through findRequiredView, which throws naming the field when the id is
 * not in the layout, then through castView to the field's type.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class BrandListActivity$$ViewBinder<T extends BrandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRv_brand_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.xRv_brand_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    // Field names do not follow the ids here: iv_back takes iv_actionBack, search_brand takes
    // search_edit_view and clear_search takes empty_image_activity, matching the @Bind annotations
    // in the activity.
    view = finder.findRequiredView(source, R.id.iv_actionBack, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_actionBack, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_shopping, "field 'iv_shopping'");
    target.iv_shopping = finder.castView(view, R.id.iv_shopping, "field 'iv_shopping'");
    view = finder.findRequiredView(source, R.id.search_edit_view, "field 'search_brand'");
    target.search_brand = finder.castView(view, R.id.search_edit_view, "field 'search_brand'");
    view = finder.findRequiredView(source, R.id.empty_image_activity, "field 'clear_search'");
    target.clear_search = finder.castView(view, R.id.empty_image_activity, "field 'clear_search'");
    view = finder.findRequiredView(source, R.id.iv_search_action, "field 'iv_search_action'");
    target.iv_search_action = finder.castView(view, R.id.iv_search_action, "field 'iv_search_action'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is nulled so the activity stops holding the views after unbinding.
    target.mRecyclerView = null;
    target.loading_normal = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_shopping = null;
    target.search_brand = null;
    target.clear_search = null;
    target.iv_search_action = null;
  }
}
