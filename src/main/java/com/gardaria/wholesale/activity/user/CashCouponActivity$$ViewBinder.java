/*
 * Binds the five views of CashCouponActivity to its fields and releases them again.
 */
package com.gardaria.wholesale.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CashCouponActivity$$ViewBinder<T extends CashCouponActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up by id in source and cast to its declared type; findRequiredView
        // fails with an error naming the field when the id is absent from the layout, so a missing
        // view surfaces at bind time instead of as a later null.
        target.iv_back = finder.castView((View) finder.findRequiredView(
                source, R.id.iv_actionBack, "field 'iv_back'"), R.id.iv_actionBack,
                "field 'iv_back'");
        target.tv_title = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_actionTitle, "field 'tv_title'"), R.id.tv_actionTitle,
                "field 'tv_title'");
        target.tv_rightEvent = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_actionEvent, "field 'tv_rightEvent'"), R.id.tv_actionEvent,
                "field 'tv_rightEvent'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(
                source, R.id.rv_cashCoupon, "field 'mRecyclerView'"), R.id.rv_cashCoupon,
                "field 'mRecyclerView'");
        target.loading = finder.castView((View) finder.findRequiredView(
                source, R.id.loading_cashCoupon, "field 'loading'"), R.id.loading_cashCoupon,
                "field 'loading'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released once the activity no longer needs
        // them; the fields must be bound again before any further use.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_rightEvent = null;
        target.mRecyclerView = null;
        target.loading = null;
    }
}
