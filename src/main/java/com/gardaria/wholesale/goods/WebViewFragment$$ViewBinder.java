/*
 * Binds the fragment's CustWebView, found under web_goods_des, and its loading indicator to fields
 * of WebViewFragment, and clears both on unbind. Either id missing from the layout, or bound to a
 * view of another type, makes bind fail naming the field.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.details.CustWebView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The field webView comes from the id web_goods_des, so the id and the field name differ.
        target.webView = (CustWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_goods_des, "field 'webView'"), R.id.web_goods_des, "field 'webView'");
        target.loading_normal = (AVLoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.loading_normal = null;
    }
}
