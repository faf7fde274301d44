/*
 * Renders a product-details HTML string in a WebView and puts off the view lookup and page load
 * until lazyLoad lets them through. newInstance stores the HTML as an argument, onCreate reads it,
 * and onCreateView marks the fragment prepared and calls lazyLoad. lazyLoad runs finId and then
 * action only once, when the fragment is prepared, isVisible is true and nothing has been loaded
 * yet.
 */
package com.gardaria.wholesale.activity.details.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.fragment.DengFragment;

@SuppressWarnings("all")
public class DetailsWabFragment extends DengFragment {
    private static final String WABVIEW_HTML = "WABVIEW_HTML";
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    private boolean load = true;    // 数据懒加载
    private Activity activity;
    private View view;
    private String wabHtml;
    private WebView details_web;
    private ProgressBar pb_detailWeb;
    private boolean isPrepared;

    public DetailsWabFragment() {
    }

    public static DetailsWabFragment newInstance(String wabHtml) {
        DetailsWabFragment fragment = new DetailsWabFragment();
        Bundle args = new Bundle();
        args.putString(WABVIEW_HTML, wabHtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            wabHtml = getArguments().getString(WABVIEW_HTML);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_details_wab, container, false);
        isPrepared = true;
        // If isVisible is false at this point, the view is returned with details_web still unset
        // and no content loaded.
        lazyLoad();
        return view;
    }

    private void finId() {
        details_web = (WebView) view.findViewById(R.id.details_web_fragment);
        pb_detailWeb = (ProgressBar) view.findViewById(R.id.pb_detailWeb);

    }

    private void action() {
        // Base URL and history URL are null; this call takes the encoding as its own argument, so
        // mimeType carries no charset.
        details_web.loadDataWithBaseURL(null, wabHtml, mimeType, encoding, null);
        details_web.setVerticalScrollBarEnabled(false);
        WebSettings setting = details_web.getSettings();
        setting.setUseWideViewPort(true);           //将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);      // 缩放至屏幕的大小
        setting.setTextZoom(100);                   //设置字体放大百分比
        details_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view,url);
                // Hides the spinner once the page has finished loading.
                pb_detailWeb.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // details_web stays null if lazyLoad never got past its guard, so destroy is skipped; any
        // exception from destroy is ignored.
        if (details_web != null) {
            try {
                details_web.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !load) {
            return;
        }
        // finId must run before action because action uses the views it assigns; clearing load
        // makes every later call return early.
        finId();
        action();
        load = false;
    }
}
