/*
 * Binds eight view references of a CommitApplyCashActivity to views found by id in the given
 * source, and clears them again. Each lookup is required, so a missing id fails at bind time
 * rather than leaving a null field, and unbind sets the same eight fields back to null.
 */
package com.gardaria.wholesale.activity.user.promoter;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CommitApplyCashActivity$$ViewBinder<T extends CommitApplyCashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.iv_back = finder.castView(finder.findRequiredView(source, R.id.ll_back, "field 'iv_back'"), R.id.ll_back, "field 'iv_back'");

        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.applyNow = finder.castView(finder.findRequiredView(source, R.id.tv_apply_now, "field 'applyNow'"), R.id.tv_apply_now, "field 'applyNow'");

        target.loading_normal = finder.castView(finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");

        target.brandAccount = finder.castView(finder.findRequiredView(source, R.id.tv_brand_account, "field 'brandAccount'"), R.id.tv_brand_account, "field 'brandAccount'");

        target.brandName = finder.castView(finder.findRequiredView(source, R.id.tv_brand_name, "field 'brandName'"), R.id.tv_brand_name, "field 'brandName'");

        target.memberAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'memberAccount'"), R.id.tv_account, "field 'memberAccount'");

        target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");

    }

    @Override
    public void unbind(T target) {

        target.iv_back = null;

        target.tv_title = null;

        target.applyNow = null;

        target.loading_normal = null;

        target.brandAccount = null;

        target.brandName = null;

        target.memberAccount = null;

        target.tv_money = null;

    }
}
