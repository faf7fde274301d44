/*
 * Shows a page in a WebView with an optional title bar and a loading indicator. initData reads URL
 * and TITLE from the starting intent, configures the WebView and starts the load. It then attaches
 * two clients: one sends every link the page follows to UrlBaseRule.matchUrl, and the other shows
 * or hides the indicator as load progress changes. The back button steps back through page history
 * before it closes the activity. The bound views must exist before initData and setListener run.
 */
package com.gardaria.wholesale.activity.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

@Deprecated
public class CustomerWebViewActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.webView_customer)
    WebView mWebView;
    @Bind(R.id.loading_webView)
    AVLoadingIndicatorView loading;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_title_root)
    RelativeLayout relativeLayout;
    private String url, title;

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("URL");//用于请求Url
        title = getIntent().getStringExtra("TITLE");//用于显示标题
        // An empty or missing title hides the whole rl_title_root bar instead of showing a blank
        // title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        //打开js支持
        WebSettings webSettings = mWebView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕
        //两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //文本大小缩放
        webSettings.setTextZoom(100);
        // Sends a fixed desktop browser string in place of the WebView's default user agent.
        String header = "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Safari/537.36";
        webSettings.setUserAgentString(header);
        mWebView.requestFocusFromTouch();
        //设置请求路径
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("webviewxxxxxxxxxx", error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webview", url);
                UrlBaseRule.matchUrl(CustomerWebViewActivity.this, view, url);
                return true;
            }
        });

        // 加载进度显示
        mWebView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Only a value of exactly 100 hides the indicator; any lower value, for
                        // example 30, shows it again, so it reappears for each new load.
                        if (newProgress == 100) {
                            loading.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.VISIBLE);

                        }
                        super.onProgressChanged(view, newProgress);
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_web_view;
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Walks back through page history first, and closes the activity only when no earlier
            // page remains.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                this.finish();
            }
        }
    }

}
