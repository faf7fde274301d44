/*
 * Butter Knife view binder for NewHomeFragment. bind looks up the scan icon, the search text and
 * the button list in the given source and assigns them to the fragment's fields. unbind sets the
 * same three fields back to null.
 */
package com.gardaria.wholesale.home;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the id is not found in the source.
        // Every id listed here must therefore exist in the bound layout.
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan'");
        target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
        target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
        view = finder.findRequiredView(source, R.id.homeButtonRv, "field 'homeButtonRv'");
        target.homeButtonRv = finder.castView(view, R.id.homeButtonRv, "field 'homeButtonRv'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment must not use these fields until bind runs again.
        target.iv_scan = null;
        target.tv_search = null;
        target.homeButtonRv = null;
    }
}
