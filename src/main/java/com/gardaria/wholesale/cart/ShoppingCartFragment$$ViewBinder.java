/*
 * Copies views from a cart fragment's inflated layout into its package-visible fields, and clears
 * those fields again. bind looks up each view by id in the source and casts it to the field's
 * declared type. unbind sets the same fifteen fields back to null. bind must run after the layout
 * exists and before the fragment uses any of these fields; after unbind, every one of them is
 * null.
 */
package com.gardaria.wholesale.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one required view and casts it. The quoted field name is used only in
   * the exception message when the view is missing or has the wrong type, so a missing id fails
   * here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_cart, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_group_cart, "field 'mRecyclerView'");
    // This id is a numeric literal, not an R constant. It must stay equal to the literal in the
    // fragment's @Bind on loading_normal and to the id the layout gives that indicator.
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
    view = finder.findRequiredView(source, R.id.settlement_text_view, "field 'settlement_text'");
    target.settlement_text = finder.castView(view, R.id.settlement_text_view, "field 'settlement_text'");
    view = finder.findRequiredView(source, R.id.settlement_linear_view, "field 'settlement_linear'");
    target.settlement_linear = finder.castView(view, R.id.settlement_linear_view, "field 'settlement_linear'");
    view = finder.findRequiredView(source, R.id.select_image_view, "field 'iv_select_all'");
    target.iv_select_all = finder.castView(view, R.id.select_image_view, "field 'iv_select_all'");
    view = finder.findRequiredView(source, R.id.total_text_view, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.total_text_view, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.swipe_shopping_cart, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_shopping_cart, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.shopping_frame_fragment, "field 'fl_empty_tips'");
    target.fl_empty_tips = finder.castView(view, R.id.shopping_frame_fragment, "field 'fl_empty_tips'");
    view = finder.findRequiredView(source, R.id.shopping_text_fragment, "field 'goto_goodsList'");
    target.goto_goodsList = finder.castView(view, R.id.shopping_text_fragment, "field 'goto_goodsList'");
    view = finder.findRequiredView(source, R.id.tv_cart_none, "field 'tv_cart_none'");
    target.tv_cart_none = finder.castView(view, R.id.tv_cart_none, "field 'tv_cart_none'");
    view = finder.findRequiredView(source, R.id.tv_cart_book, "field 'tv_cart_book'");
    target.tv_cart_book = finder.castView(view, R.id.tv_cart_book, "field 'tv_cart_book'");
    view = finder.findRequiredView(source, R.id.ll_book_root, "field 'll_book_root'");
    target.ll_book_root = finder.castView(view, R.id.ll_book_root, "field 'll_book_root'");
  }

  /**
   * Drops every reference that bind set, so the fragment no longer holds the old view tree. Any
   * use of these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.loading_normal = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_action = null;
    target.settlement_text = null;
    target.settlement_linear = null;
    target.iv_select_all = null;
    target.tv_total_price = null;
    target.mSwipeRefresh = null;
    target.fl_empty_tips = null;
    target.goto_goodsList = null;
    target.tv_cart_none = null;
    target.tv_cart_book = null;
    target.ll_book_root = null;
  }
}
