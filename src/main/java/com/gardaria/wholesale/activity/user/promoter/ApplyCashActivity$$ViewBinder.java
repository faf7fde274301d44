/*
 * Binds fifteen views of ApplyCashActivity's layout to its fields, and clears them again. bind
 * looks up each id in the source with findRequiredView, then casts the result to the field's type
 * with castView. unbind sets every one of those fields back to null. The description string passed
 * with each lookup names the target field, so an error about a missing or mistyped view points at
 * that field. Five fields (tv_title, ll_filter, mTabLayout, rl_navigation, mDrawerLayout) are
 * filled from ids whose names differ from the field name.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * T is bounded by ApplyCashActivity, so the binder can write the package-private fields of that
 * activity or of any subclass of it.
 */
public class ApplyCashActivity$$ViewBinder<T extends ApplyCashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One View local is reused for every lookup, and each find is followed by its cast before
        // the next id is tried. If an id is missing, binding stops there and the later fields stay
        // unset.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_title'");
        // ll_filter is filled from the ll_open_navigation id, which ApplyCashActivity.onClick also
        // switches on to open the drawer.
        view = finder.findRequiredView(source, R.id.ll_open_navigation, "field 'll_filter'");
        target.ll_filter = finder.castView(view, R.id.ll_open_navigation, "field 'll_filter'");
        view = finder.findRequiredView(source, R.id.tab_franchisee, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_franchisee, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_franchisee, "field 'vp_franchisee'");
        target.vp_franchisee = finder.castView(view, R.id.vp_franchisee, "field 'vp_franchisee'");
        view = finder.findRequiredView(source, R.id.tv_apply_cash, "field 'tv_apply_cash'");
        target.tv_apply_cash = finder.castView(view, R.id.tv_apply_cash, "field 'tv_apply_cash'");
        // rl_navigation is the panel the activity passes to openDrawer, isDrawerOpen and
        // closeDrawer, and its id is also the container the filter fragment is added to.
        view = finder.findRequiredView(source, R.id.rl_navigation_cash, "field 'rl_navigation'");
        target.rl_navigation = finder.castView(view, R.id.rl_navigation_cash, "field 'rl_navigation'");
        view = finder.findRequiredView(source, R.id.drawer_apply_cash, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_apply_cash, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.tv_check_commission, "field 'tv_check_commission'");
        target.tv_check_commission = finder.castView(view, R.id.tv_check_commission, "field 'tv_check_commission'");
        view = finder.findRequiredView(source, R.id.tv_freezing, "field 'tv_freezing'");
        target.tv_freezing = finder.castView(view, R.id.tv_freezing, "field 'tv_freezing'");
        view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw'");
        target.tv_withdraw = finder.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'");
        view = finder.findRequiredView(source, R.id.ll_check_promoter, "field 'll_check_promoter'");
        target.ll_check_promoter = finder.castView(view, R.id.ll_check_promoter, "field 'll_check_promoter'");
        view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'tv_freeze_money'");
        target.tv_freeze_money = finder.castView(view, R.id.tv_freeze_money, "field 'tv_freeze_money'");
        view = finder.findRequiredView(source, R.id.tv_can_apply_money, "field 'tv_can_apply_money'");
        target.tv_can_apply_money = finder.castView(view, R.id.tv_can_apply_money, "field 'tv_can_apply_money'");
        // ll_promoter_withdraw is bound last although the activity declares it third; the order
        // has no effect because each lookup is independent.
        view = finder.findRequiredView(source, R.id.ll_promoter_withdraw, "field 'll_promoter_withdraw'");
        target.ll_promoter_withdraw = finder.castView(view, R.id.ll_promoter_withdraw, "field 'll_promoter_withdraw'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity must not touch these views until bind runs again.
        target.iv_back = null;
        target.tv_title = null;
        target.ll_filter = null;
        target.mTabLayout = null;
        target.vp_franchisee = null;
        target.tv_apply_cash = null;
        target.rl_navigation = null;
        target.mDrawerLayout = null;
        target.tv_check_commission = null;
        target.tv_freezing = null;
        target.tv_withdraw = null;
        target.ll_check_promoter = null;
        target.tv_freeze_money = null;
        target.tv_can_apply_money = null;
        target.ll_promoter_withdraw = null;
    }
}
