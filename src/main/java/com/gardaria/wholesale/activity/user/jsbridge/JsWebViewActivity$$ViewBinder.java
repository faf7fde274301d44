/*
 * Connects JsWebViewActivity's view fields to its layout. bind looks up each view by resource ID,
 * casts it to the field's type and assigns it, and unbind clears the same five fields.
 */
package com.gardaria.wholesale.activity.user.jsbridge;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class JsWebViewActivity$$ViewBinder<T extends JsWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the ID is missing from
        // source, so a missing view stops binding before any later field is set.
        View view;
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_center_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_left_icon, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.webView_customer, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView_customer, "field 'webView'");
        view = finder.findRequiredView(source, R.id.loading_webView, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading_webView, "field 'loading'");
        view = finder.findRequiredView(source, R.id.rl_title_root, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.rl_title_root, "field 'relativeLayout'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the target's view references, and the target must be bound
        // again before they are used.
        target.tv_title = null;
        target.iv_back = null;
        target.webView = null;
        target.loading = null;
        target.relativeLayout = null;
    }
}
