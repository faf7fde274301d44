/*
 * Shows an HTML string in a CustWebView inside a fragment and hides a progress bar once the page
 * has loaded. newInstance stores the HTML in the argument bundle, onCreate reads it back, and
 * onCreateView inflates the layout and looks up the two views. The lifecycle does not start
 * loading: initView must be called from outside after onCreateView, because it uses the views
 * found there. onDestroy releases the web view.
 */
package com.gardaria.wholesale.activity.details.commodity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.details.CustWebView;

@SuppressWarnings("all")
public class ExhibitionFragment extends Fragment {
    private static final String WABVIEW_HTML = "WABVIEW_HTML";
    private final String mimeType = "text/html; charset=UTF-8";
    private final String encoding = "utf-8";
    private Activity activity;
    private View view;
    private String wabHtml;
    private CustWebView details_web;
    private ProgressBar pb_exhibition;

    public ExhibitionFragment() {
    }

    /**
     * Factory that passes the HTML through setArguments, so the value is still there when the
     * system recreates the fragment.
     */
    public static ExhibitionFragment newInstance(String wabHtml) {
        ExhibitionFragment fragment = new ExhibitionFragment();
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
        view = inflater.inflate(R.layout.fragment_exhibition, container, false);
        finId();
        return view;
    }

    private void finId() {
        details_web = (CustWebView) view.findViewById(R.id.details_web_fragment);
        pb_exhibition = (ProgressBar) view.findViewById(R.id.pb_exhibition);

    }

    public void initView() {
        // The charset is carried in mimeType, so the separate encoding argument is null.
        details_web.loadData(wabHtml, mimeType, null);
        details_web.setVerticalScrollBarEnabled(false);
        WebSettings setting = details_web.getSettings();
        setting.setDefaultTextEncodingName(encoding);
        setting.setJavaScriptEnabled(true);  //启用js
        setting.setUseWideViewPort(true);           //将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true);      // 缩放至屏幕的大小
        setting.setTextZoom(100);                   //设置字体放大百分比
        // Hides the progress bar when loading ends; the bar stays visible if initView is never
        // called.
        details_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view,url);
                pb_exhibition.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // details_web is null if the view was never created; any exception from destroy is ignored
        // so teardown continues.
        if (details_web != null) {
            try {
                details_web.destroy();
            } catch (Exception e) {
            }
        }
    }

}
