/*
 * Binds five required views from the given source onto a WebViewActivity's package-visible fields
 * by id, casting each to the field's type, and unbind clears the same five fields. The first two
 * lookups use literal numeric ids, and the other three use R.id constants.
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

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing, so a
    // layout without any of these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.webView_normal, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView_normal, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loading_webView, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading_webView, "field 'loading'");
    view = finder.findRequiredView(source, R.id.rl_title_root, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_title_root, "field 'relativeLayout'");
  }

  /**
   * Nulling every bound field drops the activity's references to the old view hierarchy once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_back = null;
    target.mWebView = null;
    target.loading = null;
    target.relativeLayout = null;
  }
}
