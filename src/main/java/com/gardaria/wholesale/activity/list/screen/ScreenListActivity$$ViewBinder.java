/*
 * Binds ScreenListActivity's iv_back, tv_title and screenList fields to the views with the same
 * ids, each of which must be present, and nulls all three on unbind.
 */
package com.gardaria.wholesale.activity.list.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class ScreenListActivity$$ViewBinder<T extends ScreenListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view fails here rather than later as a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.screenList, "field 'screenList'");
        target.screenList = finder.castView(view, R.id.screenList, "field 'screenList'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.screenList = null;
    }
}
