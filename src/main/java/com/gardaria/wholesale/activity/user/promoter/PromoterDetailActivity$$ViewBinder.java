/*
 * Connects PromoterDetailActivity's view fields to the views of its inflated layout through
 * ButterKnife, and releases them again. bind looks up and assigns eighteen fields one after
 * another, and unbind sets those same eighteen fields back to null. The activity's fields
 * therefore hold views only between the two calls.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Typed on T so the same binder fills PromoterDetailActivity or any subclass of it. It assigns the
 * fields directly, so they must stay visible within this package.
 */
public class PromoterDetailActivity$$ViewBinder<T extends PromoterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every field. Each view is first found, then cast to the
    // declared type of its field in a separate step.
    View view;
    // findRequiredView throws an exception carrying the quoted description when the layout has no
    // view with that id. A layout missing any of these views therefore fails here rather than
    // leaving a null field.
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131233204, "field 'tv_action'");
    target.tv_action = finder.castView(view, 2131233204, "field 'tv_action'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, 2131232135, "field 'loading_normal'");
    // The tab strip and the pager are stored in mTabLayout and mViewPager, which initData later
    // links together.
    view = finder.findRequiredView(source, R.id.tab_promoter_detail, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_promoter_detail, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_promoter_detail, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_promoter_detail, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_state_name, "field 'tv_state_name'");
    target.tv_state_name = finder.castView(view, R.id.tv_state_name, "field 'tv_state_name'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tv_point'");
    target.tv_point = finder.castView(view, R.id.tv_point, "field 'tv_point'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_domain_name, "field 'tv_domain_name'");
    target.tv_domain_name = finder.castView(view, R.id.tv_domain_name, "field 'tv_domain_name'");
    view = finder.findRequiredView(source, R.id.selectTimeLinear, "field 'selectTimeLinear'");
    target.selectTimeLinear = finder.castView(view, R.id.selectTimeLinear, "field 'selectTimeLinear'");
    view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
    target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
    // The view with id stateTime is stored in the field startTime. The description names the
    // field, not the id, so an error here reports startTime.
    view = finder.findRequiredView(source, R.id.stateTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.stateTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.tradeMoney, "field 'tradeMoney'");
    target.tradeMoney = finder.castView(view, R.id.tradeMoney, "field 'tradeMoney'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_action = null;
    target.loading_normal = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_account = null;
    target.tv_state_name = null;
    target.tv_nick_name = null;
    target.tv_point = null;
    target.tv_mobile = null;
    target.tv_tel = null;
    target.tv_domain_name = null;
    target.selectTimeLinear = null;
    target.confirmFilter = null;
    target.startTime = null;
    target.endTime = null;
    target.tradeMoney = null;
  }
}
