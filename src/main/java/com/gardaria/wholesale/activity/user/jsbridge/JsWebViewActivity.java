/*
 * Shows a web page whose address and title arrive as intent extras, under a title bar whose back
 * icon walks the page history before closing the screen. initData sets up the WebView and then
 * asks the server to verify the address. The reply decides whether the JavaScript bridge is
 * attached before loading, whether the page loads at all, or whether the user is sent to login.
 * Once attached, the bridge answers get_info and get_login_token with JSON strings built from app
 * and user data, and a general handler replies to other messages and sends its own.
 */
package com.gardaria.wholesale.activity.user.jsbridge;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.KBaseBean;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWebViewActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_center_title)
    TextView tv_title;
    @Bind(R.id.iv_left_icon)
    ImageView iv_back;
    @Bind(R.id.webView_customer)
    WebView webView;
    @Bind(R.id.loading_webView)
    AVLoadingIndicatorView loading;
    @Bind(R.id.rl_title_root)
    RelativeLayout relativeLayout;

    /**
     * Stays null until verification returns msgcode 0; registerHandle and UserServerHandler both
     * rely on it being set.
     */
    private DengAppJsBridge bridge;
    private String url;
    private String title;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");
        tv_title.setText(title);
        // Settings are applied before verifyDomain so any load triggered by its callback already
        // uses the custom user agent and clients.
        initWebSetting();
        verifyDomain();

    }


    private void verifyDomain() {
        loading.setVisibility(View.VISIBLE);
        ApiService.getInstance().verifyDomain(url, new RequestCallBack<KBaseBean>() {
            @Override
            public void onFailure(Throwable e) {
                loading.setVisibility(View.GONE);
                // A failed request still loads the page, but without the bridge, so page calls to
                // get_info or get_login_token get no handler.
                webView.loadUrl(url);

            }

            @Override
            public void onSuccess(KBaseBean bean) {
                loading.setVisibility(View.GONE);
                // Code 0 attaches the bridge before loadUrl so the handlers exist when the page
                // starts. Code 8100001 sends the user to login and leaves the WebView unloaded.
                // Any other code loads the page without the bridge and shows the server's message.
                switch (bean.getMsgcode()) {
                    case 0:{
                        initJs();
                        webView.loadUrl(url);
                        break;
                    }
                    case 8100001:
                        PageRouting.INSTANCE.toLogin(JsWebViewActivity.this);
                        break;
                    default:
                        webView.loadUrl(url);
                        showToast(bean.getDomsg());
                        break;
                }
            }

        });
    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        // Every request from the page reports this app name and the version held in
        // MyApplication.ver.
        webSettings.setUserAgentString("DengApp dealer_apk/" + MyApplication.ver);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // A zoom of 100 keeps page text at its own size whatever the system font scale is.
        webSettings.setTextZoom(100);
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlBaseRule.matchUrl(JsWebViewActivity.this, view, url);
                // Returning true stops the WebView from following links itself; every navigation
                // is handed to UrlBaseRule.matchUrl instead.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The indicator stays visible for any value below 100, such as 30 or 99, and hides
                // only when the load reports 100.
                if (newProgress == 100) {
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initJs() {
        // UserServerHandler goes to the bridge constructor as its general handler, and the named
        // handlers are added right after.
        bridge = new DengAppJsBridge(this, webView, new UserServerHandler());

        registerHandle();

    }

    private void loadUserClient() {
        String content = DengAppJsBridge.convertStreamToString(
                getResources().openRawResource(R.raw.user_client));
        webView.loadData(content, "text/html", "UTF-8");
    }

    private void registerHandle() {
        bridge.registerHandler("get_info", new DengAppJsBridge.WVJBHandler() {
            @Override
            public void handle(String message, DengAppJsBridge.WVJBResponseCallback callback) {
                Log.d("testDDD", "handler1 got:" + message);
                // Without a callback the page gets neither a reply nor a toast. With one, a null
                // from getInfo, which only a JSON error produces, still leaves the page
                // unanswered.
                if (callback != null) {
                    showToast(message);
                    String data = getInfo();
                    if (data != null)
                        callback.callback(data);
                }
            }
        });
        bridge.registerHandler("get_login_token", new DengAppJsBridge.WVJBHandler() {
            @Override
            public void handle(String message, DengAppJsBridge.WVJBResponseCallback callback) {
                Log.d("testDDD", "login got:" + message);
                if (callback != null) {
                    showToast(message);
                    String data = getLoginToken();
                    if (data != null)
                        callback.callback(data);
                }
            }
        });

    }

    /**
     * Builds a token object from the stored cookie; for example, cookie abc gives {"token":"abc"}.
     * A null or empty cookie opens login and returns null, so the handler sends no reply.
     */
    private String getLoginToken() {
        JSONObject jsonObject = new JSONObject();
        String token = null;
        try {
            token = User.getCookie(this);
            if (TextUtils.isEmpty(token)) {
                //登录去请求login
                PageRouting.INSTANCE.toLogin(this);
                return null;
            } else {
                jsonObject.put("token", token);
                return jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return string json
     */
    private String getInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", MyApplication.ver);
            // system_version is the integer API level from SDK_INT, not a release name.
            jsonObject.put("system_version", Build.VERSION.SDK_INT);
            jsonObject.put("appname", getResources().getString(R.string.app_name));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                // The back icon first steps back through the page history and closes the screen
                // only when no history is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_web_view;
    }

    /**
     * Replies to each incoming message with a fixed string. It then pushes two messages to the
     * page: the first with a callback that shows the page's answer as a toast, and the second with
     * no answer expected.
     */
    class UserServerHandler implements DengAppJsBridge.WVJBHandler {
        @Override
        public void handle(String message, DengAppJsBridge.WVJBResponseCallback callback) {
            Log.d("testDDD", "Received message from javascript: " + message);
            if (callback != null) {
                callback.callback("Java said:Right back atcha");
                showToast(message);

            }
            // These sends run even when callback is null. bridge is already set here because this
            // handler is only created inside initJs.
            bridge.send("I expect a response!", new DengAppJsBridge.WVJBResponseCallback() {
                @Override
                public void callback(String data) {
                    showToast(data);
                    Log.d("testDDD", "Got response! " + data);
                }
            });
            bridge.send("Hi");
        }
    }

}
