/*
 * Binds HomeActivity's container and tab group by view id and clears both fields again on unbind.
 * Both lookups are required, so a layout missing either id fails at bind time.
 */
package com.gardaria.wholesale.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_container, "field 'home_container'");
        target.home_container = finder.castView(view, R.id.home_container, "field 'home_container'");
        view = finder.findRequiredView(source, R.id.home_tab_group, "field 'home_tab_group'");
        target.home_tab_group = finder.castView(view, R.id.home_tab_group, "field 'home_tab_group'");
    }

    @Override
    public void unbind(T target) {
        target.home_container = null;
        target.home_tab_group = null;
    }
}
