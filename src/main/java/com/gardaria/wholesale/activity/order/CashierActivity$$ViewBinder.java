/*
 * Binds the cashier page's @Bind fields to their views. bind looks up each id in the source and
 * casts the view into the matching field of the target, failing with the quoted field name if a
 * view is missing. unbind clears the same six fields so the target stops holding the views.
 */
package com.gardaria.wholesale.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CashierActivity$$ViewBinder<T extends CashierActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
        target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
        view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
        target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
        view = finder.findRequiredView(source, R.id.payTypeRv, "field 'payTypeRv'");
        target.payTypeRv = finder.castView(view, R.id.payTypeRv, "field 'payTypeRv'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
        target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind fills; a field added to one method must be
        // added to the other.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_order_number = null;
        target.tv_order_money = null;
        target.payTypeRv = null;
        target.tv_pay = null;
    }
}
