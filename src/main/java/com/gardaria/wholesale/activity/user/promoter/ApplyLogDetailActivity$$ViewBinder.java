/*
 * Copies views out of the inflated layout into ApplyLogDetailActivity's package-private fields,
 * and clears them again later. The activity can then use its views without looking them up itself.
 * bind fills sixteen fields, and unbind nulls exactly those sixteen.
 */
package com.gardaria.wholesale.activity.user.promoter;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class ApplyLogDetailActivity$$ViewBinder<T extends ApplyLogDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line looks up one required view by id in source and casts it to the field's type. The
   * quoted string names the field in the exception thrown when the view is absent or has the wrong
   * type, so one missing id in the layout stops binding at that line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.loading_normal = finder.castView(finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
    // The field and id names differ here: the list field is filled from rv_apply_log. Renaming
    // either side needs the matching change in the activity's @Bind annotation.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_apply_log, "field 'mRecyclerView'"), R.id.rv_apply_log, "field 'mRecyclerView'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_money_jia = finder.castView(finder.findRequiredView(source, R.id.tv_money_jia, "field 'tv_money_jia'"), R.id.tv_money_jia, "field 'tv_money_jia'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    // tv_state is bound to the view with id tv_state_name, another field whose name does not match
    // its id.
    target.tv_state = finder.castView(finder.findRequiredView(source, R.id.tv_state_name, "field 'tv_state'"), R.id.tv_state_name, "field 'tv_state'");
    target.tv_brandAccount = finder.castView(finder.findRequiredView(source, R.id.tv_brandAccount, "field 'tv_brandAccount'"), R.id.tv_brandAccount, "field 'tv_brandAccount'");
    target.tv_brandNum = finder.castView(finder.findRequiredView(source, R.id.tv_brandNum, "field 'tv_brandNum'"), R.id.tv_brandNum, "field 'tv_brandNum'");
    target.tv_account = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'"), R.id.tv_account, "field 'tv_account'");
    target.ll_log_detail = finder.castView(finder.findRequiredView(source, R.id.ll_log_detail, "field 'll_log_detail'"), R.id.ll_log_detail, "field 'll_log_detail'");
    target.tv_promoter_commission = finder.castView(finder.findRequiredView(source, R.id.tv_promoter_commission, "field 'tv_promoter_commission'"), R.id.tv_promoter_commission, "field 'tv_promoter_commission'");
    target.tv_dealerclerk_amount = finder.castView(finder.findRequiredView(source, R.id.tv_dealerclerk_amount, "field 'tv_dealerclerk_amount'"), R.id.tv_dealerclerk_amount, "field 'tv_dealerclerk_amount'");
    target.ll_franchisee_show = finder.castView(finder.findRequiredView(source, R.id.ll_franchisee_show, "field 'll_franchisee_show'"), R.id.ll_franchisee_show, "field 'll_franchisee_show'");
  }

  /**
   * Releases every view reference so the activity no longer holds them after unbinding; any use of
   * these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.loading_normal = null;
    target.mRecyclerView = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_money_jia = null;
    target.tv_money = null;
    target.tv_state = null;
    target.tv_brandAccount = null;
    target.tv_brandNum = null;
    target.tv_account = null;
    target.ll_log_detail = null;
    target.tv_promoter_commission = null;
    target.tv_dealerclerk_amount = null;
    target.ll_franchisee_show = null;
  }
}
