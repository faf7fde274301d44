/*
 * Binds the nine view fields of a CashCouponAdapter.CashCouponViewHolder to views found by
 * resource ID under a source view, and clears them again. bind looks up each required view, checks
 * its type and stores it on the target holder, and unbind sets those same fields back to null.
 * bind has to run before any of the holder's fields are read, because until then every one of them
 * is null.
 */
package com.gardaria.wholesale.activity.user;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CashCouponAdapter$CashCouponViewHolder$$ViewBinder<T extends CashCouponAdapter.CashCouponViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the ID is absent under source, the Finder fails and the
        // quoted text names the field in its message. Several fields take a differently named ID,
        // such as iv_coupon from iv_couponBackground and tv_time from tv_usefulTime.
        view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
        // castView checks the found view against the field's declared type, so a layout that puts
        // a different widget at this ID fails here rather than at first use.
        target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.iv_couponBackground, "field 'iv_coupon'");
        target.iv_coupon = finder.castView(view, R.id.iv_couponBackground, "field 'iv_coupon'");
        view = finder.findRequiredView(source, R.id.tv_moneyUtil, "field 'tv_moneyUtil'");
        target.tv_moneyUtil = finder.castView(view, R.id.tv_moneyUtil, "field 'tv_moneyUtil'");
        view = finder.findRequiredView(source, R.id.tv_balanceMoney, "field 'tv_balance'");
        target.tv_balance = finder.castView(view, R.id.tv_balanceMoney, "field 'tv_balance'");
        view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'");
        target.tv_totalMoney = finder.castView(view, R.id.tv_totalMoney, "field 'tv_totalMoney'");
        view = finder.findRequiredView(source, R.id.tv_buyDemo, "field 'tv_buy'");
        target.tv_buy = finder.castView(view, R.id.tv_buyDemo, "field 'tv_buy'");
        view = finder.findRequiredView(source, R.id.tv_usefulTime, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_usefulTime, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_balanceTitle, "field 'tv_balanceTitle'");
        target.tv_balanceTitle = finder.castView(view, R.id.tv_balanceTitle, "field 'tv_balanceTitle'");
        view = finder.findRequiredView(source, R.id.iv_select_cashCoupon, "field 'iv_selectState'");
        target.iv_selectState = finder.castView(view, R.id.iv_select_cashCoupon, "field 'iv_selectState'");
    }

    /**
     * Nulls exactly the fields that bind set, so the holder stops referring to the inflated views;
     * reading them afterwards gives null.
     */
    @Override
    public void unbind(T target) {
        target.cardView = null;
        target.iv_coupon = null;
        target.tv_moneyUtil = null;
        target.tv_balance = null;
        target.tv_totalMoney = null;
        target.tv_buy = null;
        target.tv_time = null;
        target.tv_balanceTitle = null;
        target.iv_selectState = null;
    }
}
