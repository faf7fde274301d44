/*
 * Binds the five view fields of a CustomerWebViewActivity to views found by ID in the source, and
 * clears them on unbind. bind must finish before initData or setListener runs, since both
 * dereference these fields.
 */
package com.gardaria.wholesale.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CustomerWebViewActivity$$ViewBinder<T extends CustomerWebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The field mWebView is filled from the webView_customer ID. A missing ID stops bind with
        // a message naming the field.
        view = finder.findRequiredView(source, R.id.webView_customer, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView_customer, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.loading_webView, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading_webView, "field 'loading'");
        view = finder.findRequiredView(source, R.id.rl_title_root, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.rl_title_root, "field 'relativeLayout'");
    }

    /**
     * Clears the same five fields that bind set, so the activity no longer refers to its views.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.iv_back = null;
        target.mWebView = null;
        target.loading = null;
        target.relativeLayout = null;
    }
}
