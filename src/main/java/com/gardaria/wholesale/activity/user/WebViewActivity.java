/*
 * Shows a web page in a WebView and turns special links clicked in the page into native payment,
 * app-jump and order-detail flows. The URL, title and order id arrive as intent extras. The URL
 * handler parses payment links into the shared payType and orderId fields, which Pay, the result
 * callbacks and jumpOrderDetail all read later. Pay asks the server for payment data and hands it
 * to the WeChat, Alipay or UnionPay SDK. Results come back in three ways: onActivityResult for
 * UnionPay and request codes, mHandler for Alipay, and the static WX_SUCCESS flag checked in
 * onResume. After a jump to an external app, onResume shows a confirmation dialog that leads to
 * the order screen.
 */
package com.gardaria.wholesale.activity.user;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.order.my.OrderChildActivity;
import com.gardaria.wholesale.activity.order.my.OrderDetailsActivity;
import com.gardaria.wholesale.activity.order.my.OrderMasterActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.order.OrderInfoMsg;
import com.gardaria.wholesale.constants.Key;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.Servicer;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.pay.AliPay.PayResult;
import com.gardaria.wholesale.pay.UnionPay.doStartUnionPay;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.AutoLogin;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. initData and the WeChat branch of Pay reset it,
     * and onResume finishes the activity whenever it is true.
     */
    public static boolean WX_SUCCESS = false;//微信支付状态

    @Bind(R.id.tv_title)
    TextView                   tv_title;
    @Bind(R.id.iv_back)
    ImageView                  iv_back;
    @Bind(R.id.webView_normal)
    WebView                    mWebView;
    @Bind(R.id.loading_webView)
    AVLoadingIndicatorView     loading;
    @Bind(R.id.rl_title_root)
    RelativeLayout             relativeLayout;
    /**
     * Created and registered in initPay before anything else in initData, then used both for the
     * installed-version check and to send the WeChat PayReq.
     */
    private               IWXAPI api;
    private static final  int  SDK_PAY_FLAG   = 1;
    private static final  int  SDK_CHECK_FLAG = 2;
    /**
     * Passed unchanged as the last argument to the UnionPay plugin call in Pay.
     */
    private               String mode         = "00";
    /**
     * hasJumpPay is set only after an external app was started successfully, and onResume consumes
     * it once to show the payment confirmation dialog.
     */
    private boolean isPaySupported, hasJumpPay;
    private AlertDialog payDialog;
    /**
     * orderId starts from the ORDER_ID extra but is overwritten by the id parsed from a payment
     * link, and that later value is what Pay and jumpOrderDetail use.
     */
    private String url, title, orderId;
    //自定义链接参数
    private String payType;
    //支付方式
    private final String WX_PAY  = "wxpay";
    private final String UNI_PAY = "uppay";
    private final String ALI_PAY = "alipay";

    private String success = "成功";
    private String cancel  = "取消";
    private String fail    = "失败";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        WX_SUCCESS = false;
        initPay();
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");
        orderId = getIntent().getStringExtra("ORDER_ID");
        // With no title extra the whole title bar is hidden, not just left blank.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                Log.d("webview", urlString);
                //处理js自定义支付链接
                if (urlString != null && urlString.matches("eshoppay://order=[0-9]+" + "&type=[a-z]+")) {
                    String[] params = urlString.split("&type=");
                    if (params.length == 2) {
                        String id = params[0];
                        payType = params[1];
                        String[] payParams = id.split("order=");
                        if (payParams.length == 2) {
                            orderId = payParams[1];
                        }
                        if (payType == null || orderId == null) {
                            return true;
                        }
                        // A type other than wxpay, uppay or alipay reaches requestPay but matches
                        // no case, so nothing happens. The link is still consumed because true is
                        // returned below.
                        requestPay(orderId);
                    }
                } else if (urlString.contains("platformapi/startapp") || urlString.contains("weixin")) {
                    startAppActivity(urlString);
                } else if (urlString.startsWith("dengyeepay")) {
                    jumpOrderDetail();
                } else {
                    // Every other URL gets the default WebViewClient handling, so normal links
                    // load inside this WebView.
                    return super.shouldOverrideUrlLoading(view, urlString);
                }
                // Returning true stops the WebView from trying to load the custom scheme itself.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The indicator shows for any progress below 100 and hides only at a full load.
                if (progress == 100) {
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, progress);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//	支持viewport
        webSettings.setLoadWithOverviewMode(true);//	是否以概览模式加载页面,已缩放的方式加载 html
        webSettings.setTextZoom(100);//WebView所显示的文本的缩放百分比
        mWebView.requestFocusFromTouch();
    }

    /**
     * 启动第三方客户端
     *
     * @param urlString
     */
    private void startAppActivity(String urlString) {
        try {
            // URI_INTENT_SCHEME lets "intent:" style links become full Intents. Adding BROWSABLE
            // and clearing the component and selector means only activities that accept browsable
            // links can be started, not a component named in the link.
            Intent intent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            // Request code -1 means no result is expected back from the external app. hasJumpPay
            // is only reached if starting the activity did not throw.
            startActivityIfNeeded(intent, -1);
            hasJumpPay = true;
        } catch (Exception e) {
            // Any failure, such as an unparsable URI or no matching app, steps back in the page
            // history or closes the screen when there is none.
            Toast.makeText(this, "请安装应用", Toast.LENGTH_SHORT).show();
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            e.printStackTrace();
        }
    }

    /**
     * 初始化支付引擎
     */
    private void initPay() {
        api = WXAPIFactory.createWXAPI(this, Key.APP_ID);
        api.registerApp(Key.APP_ID);
    }

    /**
     * 根据支付类型传数据去支付
     *
     * @param orderId
     */

    private void requestPay(String orderId) {
        switch (payType) {
            case WX_PAY://微信支付
                // The WeChat API level reported by the SDK must meet a fixed minimum before a
                // payment is requested, otherwise only a toast appears.
                isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
                if (isPaySupported) {
                    Pay("esModulepay.WxAppPay", orderId);
                } else {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case UNI_PAY://银联支付
                Pay("esModulepay.UnionPay", orderId);
                break;
            case ALI_PAY://支付宝支付
                Pay("esModulepay.TaoBaoPay", orderId);
                break;
        }
    }

    /**
     * 处理微信和支付宝支付回调接口
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 657 results are passed straight back to this activity's caller together with the
        // returned data.
        if (657 == requestCode) {
            setResult(RESULT_OK, data);
            finish();
        } else if (305 == requestCode && RESULT_OK == resultCode) {
            if (payType != null && payType.equals(WX_PAY)) {
                isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
                if (isPaySupported) {
                    Pay("order.WeiXinPay", orderId);
                } else {
                    Toast.makeText(this, "123", Toast.LENGTH_SHORT).show();
                }
            } else if (payType != null && payType.equals(ALI_PAY)) {
                Pay("order.TaoBaoPay", orderId);
            } else {
                Pay("order.UnionPay", orderId);
            }
        } else {
            // The remaining results are treated as UnionPay plugin results carried in the
            // "pay_result" extra. A value other than the three listed produces no message.
            if (data == null) {
                return;
            }
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		     */
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (str.equalsIgnoreCase("fail")) {
                Toast.makeText(getApplicationContext(), fail, Toast.LENGTH_SHORT).show();
            } else if (str.equalsIgnoreCase("cancel")) {
                Toast.makeText(getApplicationContext(), cancel, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * @param method 支付类型
     */
    private void Pay(final String method, final String orderId) {
        // The indicator is hidden again in both callbacks, including the success path that then
        // fails on JSON parsing.
        loading.setVisibility(View.VISIBLE);
        new Servicer() {
            @Override
            public void onMySuccess(String result) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only msgcode "0" with a non-null data field leads to a payment SDK. Any
                    // other code not handled below is ignored silently.
                    if (!jsonObject.isNull("msgcode")) {
                        String msgcode = jsonObject.getString("msgcode");
                        //判定是否响应成功
                        if (msgcode.equals("0")) {
                            if (!jsonObject.isNull("data")) {
                                if (payType != null && payType.equals(WX_PAY)) {//微信支付
                                    // WX_SUCCESS is cleared before sending the request, so a flag
                                    // left over from an earlier payment cannot make onResume close
                                    // this screen.
                                    WX_SUCCESS = false;
                                    // For WeChat, data must be an object holding every key read
                                    // below, or getString throws and the request is never sent.
                                    JSONObject resArr = jsonObject.getJSONObject("data");
                                    PayReq req = new PayReq();
                                    req.appId = resArr.getString("appid");
                                    req.partnerId = resArr.getString("partnerid");
                                    req.prepayId = resArr.getString("prepayid");
                                    req.nonceStr = resArr.getString("noncestr");
                                    req.timeStamp = resArr.getString("timestamp");
                                    req.packageValue = resArr.getString("package");
                                    req.sign = resArr.getString("sign");
                                    req.extData = "app data"; // optional
                                    api.sendReq(req);
                                } else if (payType != null && payType.equals(ALI_PAY)) {//支付宝支付
                                    // For Alipay, data is the order string itself. PayTask.pay
                                    // blocks until the user finishes, so it runs on a new thread
                                    // and posts its result to mHandler with SDK_PAY_FLAG.
                                    final String payInfo = jsonObject.getString("data");
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(WebViewActivity.this);
                                            String result = alipay.pay(payInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (payType != null && payType.equals(UNI_PAY)) {//银联支付
                                    // For UnionPay, data is a transaction number string passed to
                                    // the plugin, whose outcome comes back through
                                    // onActivityResult.
                                    String tn = jsonObject.getString("data");
                                    new doStartUnionPay().doStartUnionPayPlugin(WebViewActivity.this, tn, mode);
                                }
                            }
                        } else if (msgcode.equals("2000001")) {
                            Toast.makeText(WebViewActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                        } else if (msgcode.equals("8100001")) {
                            // A stored login leads to an automatic re-login and then the same Pay
                            // call with the same method and order id. Without one, the login
                            // screen is opened instead.
                            if (User.LoginMess(WebViewActivity.this) != null) {
                                new AutoLogin() {
                                    @Override
                                    public void onAutoSuccess() {
                                        WebViewActivity.this.Pay(method, orderId);
                                    }
                                }.getAutoLogin(WebViewActivity.this);
                            } else {
                                User.LoginView(WebViewActivity.this);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMyFailure(Throwable arg0) {
                // 请求失败
                loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }
        }.Pay(method, orderId, "Pay");
    }


    // 支付处理
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 判断resultStatus 为“9000”则代表支付成功
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(getApplicationContext(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks back through the page history first, and the activity's
        // normal back handling runs only when the history is empty.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The on-screen back arrow follows the same rule as the hardware back key.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WeChat success closes the screen before the jump check runs. Each flag is cleared
        // before acting on it, so each event is handled only once.
        if (WX_SUCCESS) {
            WX_SUCCESS = false;
            finish();
        }
        if (hasJumpPay) {
            hasJumpPay = false;
            showAlertDialog();
        }
    }

    private void showAlertDialog() {
        // The dialog is built once and reused on later returns from an external app.
        if (payDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请在支付界面上完成付款");
            builder.setMessage("付款完成前请不要进行操作,付款完成后请确认返回。");
            builder.setPositiveButton("完成支付", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming looks up the order and moves to its detail screen, while
                    // cancelling only dismisses the dialog and keeps the page open.
                    jumpOrderDetail();
                }
            });
            builder.setNegativeButton("取消支付", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            payDialog = builder.create();
        }
        payDialog.show();
    }

    /**
     * 跳转订单详情
     */
    private void jumpOrderDetail() {
        loading.setVisibility(View.VISIBLE);
        // Uses the current orderId, which may have come from the ORDER_ID extra or from the last
        // payment link parsed.
        ApiService.getInstance().getOrderInfo(orderId, new RequestCallBack<OrderInfoMsg>() {
            @Override
            public void onFailure(Throwable f) {
                loading.setVisibility(View.GONE);
                // A failed lookup still reports RESULT_OK and closes the screen, so the caller
                // cannot tell this case apart from success.
                setResult(RESULT_OK);
                finish();
                ApiService.log("order/info", f.toString());
            }

            @Override
            public void onSuccess(OrderInfoMsg orderInfoMsg) {
                loading.setVisibility(View.GONE);
                if (orderInfoMsg.msgcode == 0) {
                    String type = orderInfoMsg.getData().getType();
                    String Intent_Title = orderInfoMsg.getData().getOrder_state_name();
                    Intent intent = new Intent();
                    // The order type picks the screen. Plain orders get the id and title as direct
                    // extras, while master and child orders get a Bundle under "INTENT_KEY", and
                    // only the child Bundle carries the title.
                    if (type.equals(ServicerKey.NONE)) {//普通订单
                        intent.setComponent(new ComponentName(WebViewActivity.this, OrderDetailsActivity.class));
                        intent.putExtra("ORDER_LIST_KEY", orderId);
                        intent.putExtra("ORDER_LIST_TITLE", Intent_Title);
                        startActivity(intent);
                    } else if (type.equals(ServicerKey.MASTER)) {//总订单
                        intent.setComponent(new ComponentName(WebViewActivity.this, OrderMasterActivity.class));
                        Bundle mBundle = new Bundle();
                        mBundle.putString("INTENT_ID", orderId);
                        intent.putExtra("INTENT_KEY", mBundle);
                        startActivity(intent);
                    } else if (type.equals(ServicerKey.CHILD)) {//子订单
                        intent.setComponent(new ComponentName(WebViewActivity.this, OrderChildActivity.class));
                        Bundle mBundle = new Bundle();
                        mBundle.putString("INTENT_TITLE", Intent_Title);
                        mBundle.putString("INTENT_ID", orderId);
                        intent.putExtra("INTENT_KEY", mBundle);
                        startActivity(intent);
                    }
                    // Any order type other than the three checked opens no screen but still closes
                    // this one. A non-zero msgcode leaves the page open with the indicator hidden.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

}
