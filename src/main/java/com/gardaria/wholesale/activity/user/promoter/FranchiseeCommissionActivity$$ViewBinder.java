/*
 * Binds the activity's views to its annotated fields, and clears those fields again when the
 * activity is torn down. bind looks up each view by id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same ten fields back to null. Some
 * field names differ from their ids: tv_title uses tv_toolbar_title, ll_filter uses
 * ll_open_navigation and rl_navigation uses rl_navigation_commission.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class FranchiseeCommissionActivity$$ViewBinder<T extends com.gardaria.wholesale.activity.user.promoter.FranchiseeCommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for each lookup. Every lookup is required, so a layout without
    // one of these ids fails here with an error naming the field in the quoted description.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_open_navigation, "field 'll_filter'");
    target.ll_filter = finder.castView(view, R.id.ll_open_navigation, "field 'll_filter'");
    view = finder.findRequiredView(source, R.id.tab_franchisee, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_franchisee, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_franchisee, "field 'vp_franchisee'");
    target.vp_franchisee = finder.castView(view, R.id.vp_franchisee, "field 'vp_franchisee'");
    view = finder.findRequiredView(source, R.id.tv_apply_cash, "field 'tv_apply_cash'");
    target.tv_apply_cash = finder.castView(view, R.id.tv_apply_cash, "field 'tv_apply_cash'");
    view = finder.findRequiredView(source, R.id.rl_navigation_commission, "field 'rl_navigation'");
    target.rl_navigation = finder.castView(view, R.id.rl_navigation_commission, "field 'rl_navigation'");
    view = finder.findRequiredView(source, R.id.drawer_franchisee, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_franchisee, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_freezing, "field 'tv_freezing'");
    target.tv_freezing = finder.castView(view, R.id.tv_freezing, "field 'tv_freezing'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw'");
    target.tv_withdraw = finder.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the target keeps no views after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.ll_filter = null;
    target.mTabLayout = null;
    target.vp_franchisee = null;
    target.tv_apply_cash = null;
    target.rl_navigation = null;
    target.mDrawerLayout = null;
    target.tv_freezing = null;
    target.tv_withdraw = null;
  }
}
