/*
 * Shows a goods description in a web view inside a fragment. newInstance stores the text under
 * "URL" in the arguments, and initData reads it back and loads it into the bound web view as HTML
 * markup. Then it hides the vertical scroll bar and sets scripting, viewport and text zoom for the
 * view.
 */
package com.gardaria.wholesale.goods;

import android.os.Bundle;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.KBaseFragment;
import com.gardaria.wholesale.utils.details.CustWebView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * 商品介绍WebFragment
 */
public class WebViewFragment extends KBaseFragment {
    @Bind(R.id.web_goods_des)
    CustWebView webView;
    private String url;
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;



    /**
     * Arguments are set only here, so a fragment created any other way gets null from getArguments
     * in initData.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }


    @Override
    protected void initData() {
        url = getArguments().getString("URL");
        // Both calls treat the string as page content, not as an address to fetch. The second load
        // replaces the first, and its null base URL means relative links inside the markup have no
        // base to resolve against.
        webView.loadData(url, mimeType, encoding);
        webView.loadDataWithBaseURL(null, url, mimeType, encoding, null);
        /**
         * 滚动条隐藏
         */
        webView.setVerticalScrollBarEnabled(false);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode fits the page's width to the view.
        settings.setUseWideViewPort(true);
        // A text zoom of 100 keeps the page text at its own size, whatever font scale the system
        // uses.
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_goods_info;
    }

    @Override
    protected void setListener() {

    }

}
