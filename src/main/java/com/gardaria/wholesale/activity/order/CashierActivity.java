/*
 * Takes an order from intent extras, loads the pay types the server offers for it and pays with
 * the one the user selects. A tap on pay routes by the type's value. Account balance goes to a
 * password popup, or to the combined payment page when the balance is short. The two mini program
 * values fetch launch data and open WeChat or Alipay. Every other value goes through yeePay and a
 * web view. payTypes is the single list shared by the adapter, the selection listener and
 * getSelectType, and each successful path ends in toPayResult.
 */
package com.gardaria.wholesale.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.order.MiniProgramPayInfo;
import com.gardaria.wholesale.bean.order.PayTypeList;
import com.gardaria.wholesale.constants.Key;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.NetConfig;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.view.PayPwdInputPop;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.threshold.rxbus2.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * 收银台：选择支付方式并支付
 */
public class CashierActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_order_money)
    TextView tv_order_money;
    @Bind(R.id.payTypeRv)
    RecyclerView payTypeRv;
    @Bind(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Order id, number and closing amount come from the PAY_ORDER_ID, PAY_ORDER_NUMBER and
     * CLOSING_MONEY extras and are passed to every payment request and result page.
     */
    private String orderId = "";
    private String orderNumber = "";
    private String orderMoney = "";
    /**
     * Read from the IS_ORDER_INFO extra, defaulting to false, and only passed on to the
     * combined-pay and result pages.
     */
    private boolean isOrderInfo = false;
    /**
     * Empty until the pay list loads, so a tap on pay before then finds no selection; after the
     * load it is the same list object that the adapter shows.
     */
    private ArrayList<PayTypeList.PayType> payTypes = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initData() {
        tv_title.setText("收银台");
        // getStringExtra returns null for a missing extra, which replaces the "" defaults;
        // getPayList then stops on a null or empty id.
        orderId = getIntent().getStringExtra("PAY_ORDER_ID");
        orderNumber = getIntent().getStringExtra("PAY_ORDER_NUMBER");
        orderMoney = getIntent().getStringExtra("CLOSING_MONEY");
        isOrderInfo = getIntent().getBooleanExtra("IS_ORDER_INFO", false);
        tv_order_number.setText(orderNumber);
        tv_order_money.setText("¥" + orderMoney);
        payTypeRv.setLayoutManager(new LinearLayoutManager(this));
        getPayList();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                PayTypeList.PayType type = getSelectType();
                if (type == null) {
                    showToast("请选择支付方式");
                } else {
                    pay(type);
                }
                break;
        }
    }

    private void getPayList() {
        // Without an order id no pay list can be requested, so the page closes right after the
        // toast.
        if (TextUtils.isEmpty(orderId)) {
            showToast("订单id为空");
            finish();
            return;
        }
        showXPopupLoading();
        ApiService.getInstance().getPayList(orderId, new RequestCallBack<PayTypeList>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(PayTypeList res) {
                dismissXPopLoading();
                if (res == null) return;
                if (res.msgcode == 0) {
                    // A null data array becomes an empty list, which leaves nothing to select.
                    payTypes = res.data == null ? new ArrayList<>() : res.data;
                    payTypeAdapter = new PayTypeAdapter(CashierActivity.this, payTypes);
                    // The adapter only reports the tapped position; the selection is moved here.
                    payTypeAdapter.setOnTypeSelectListener(position -> {
                        // Example: tapping position 2 of four types sets isSelect only at index 2
                        // and clears any earlier pick.
                        for (int i = 0; i < payTypes.size(); i++) {
                            payTypes.get(i).setSelect(i == position);
                        }
                        payTypeAdapter.notifyDataSetChanged();
                    });
                    payTypeRv.setAdapter(payTypeAdapter);
                } else if (res.msgcode == 8100001) {
                    reLogin();
                } else {
                    showToast(res.domsg);
                }
            }
        });
    }

    /**
     * Returns the first type whose isSelect is set, or null when none is; after a tap at most one
     * is set.
     */
    private PayTypeList.PayType getSelectType() {
        for (PayTypeList.PayType type : payTypes) {
            if (type.isSelect) return type;
        }
        return null;
    }

    private void pay(PayTypeList.PayType type) {
        if ("ACCOUNT_BALANCE".equals(type.value)) {
            // A balance smaller than the order goes to the combined payment (balance plus another
            // method); otherwise the balance pays it all after the payment password.
            if (parseMoney(type.money) < parseMoney(orderMoney)) {
                // The combined-pay page takes over the payment, so the cashier closes.
                PageRouting.INSTANCE.toCombinePay(this, orderId, orderNumber, orderMoney, type.getName(), "", isOrderInfo);
                finish();
            } else {
                showPwdInput(type);
            }
        } else if ("WECHAT_MINI_DLB".equals(type.value) || "ALIPAY_MINI_DLB".equals(type.value)) {
            // Both mini program values share one data request; the value decides which app is
            // launched once the data arrives.
            getMiniProgramPayData(type);
        } else {
            yeePay(type);
        }
    }

    /**
     * Null or unparseable text reads as 0. Example: a balance of "abc" against an order of "80" is
     * 0 < 80 and goes to combined pay; if both are unreadable, 0 < 0 is false and the password
     * popup opens.
     */
    private double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showPwdInput(PayTypeList.PayType type) {
        PayPwdInputPop pop = new PayPwdInputPop(this);
        // onConfirm is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        pop.setOnConfirm(pwd -> {
            balancePay(type, pwd);
            return Unit.INSTANCE;
        });
        new XPopup.Builder(this).autoFocusEditText(true).asCustom(pop).show();
    }

    private void balancePay(PayTypeList.PayType type, String pwd) {
        showXPopupLoading();
        // The type's value, the order id and the entered password go to the balance-pay request.
        ApiService.getInstance().balancePayRequest(type.value, orderId, pwd, "", new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String res) {
                dismissXPopLoading();
                try {
                    JSONObject jb = new JSONObject(res);
                    // Only msgcode 0 leads to the result page. The body is raw JSON text, and text
                    // that isn't valid JSON is only logged, which leaves the cashier open.
                    if (jb.optInt("msgcode") == 0) {
                        toPayResult(type.getName(), "");
                    } else if (jb.optInt("msgcode") == 8100001) {
                        reLogin();
                    } else {
                        showToast(jb.optString("domsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getMiniProgramPayData(PayTypeList.PayType type) {
        showXPopupLoading();
        ApiService.getInstance().getOrderPayData(orderId, type.value, new RequestCallBack<MiniProgramPayInfo>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(MiniProgramPayInfo res) {
                dismissXPopLoading();
                if (res == null) return;
                // msgcode 0 without a data object falls through to the domsg toast.
                if (res.getMsgcode() == 0 && res.getData() != null) {
                    // The result page is opened first, so it is in place when the user comes
                    // back from the mini program.
                    toPayResult(type.getName(), res.getData().getTime_out());
                    if ("WECHAT_MINI_DLB".equals(type.value)) {
                        callWeChatMini(res.getData());
                    } else {
                        callAliPayMini(res.getData());
                    }
                } else if (res.getMsgcode() == 8100001) {
                    reLogin();
                } else {
                    showToast(res.getDomsg());
                }
            }
        });
    }

    private void callWeChatMini(MiniProgramPayInfo.MiniProgramData data) {
        try {
            // Any exception while creating the API or sending the launch request is caught and
            // shown as a toast.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Key.APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = data.getOriginal_id();
            req.path = data.getPath();
            req.miniprogramType = NetConfig.isTestEnv ? 1 : 0;
            wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("调起微信小程序异常：" + e.getMessage());
        }
    }

    private void callAliPayMini(MiniProgramPayInfo.MiniProgramData data) {
        try {
            // The server's url is opened by whichever app handles it; a null url or a missing
            // handler throws, and the catch turns that into a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("调起支付宝小程序异常：" + e.getMessage());
        }
    }

    /**
     * Other pay types go through order/yeepay, which answers with the pay page to open.
     */
    private void yeePay(PayTypeList.PayType type) {
        showXPopupLoading();
        ApiService.getInstance().orderYeePay(orderId, type.value, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String res) {
                dismissXPopLoading();
                try {
                    JSONObject jb = new JSONObject(res);
                    int msgcode = jb.optInt("msgcode");
                    if (msgcode == 0) {
                        JSONObject data = jb.optJSONObject("data");
                        // A response without data gives an empty url, which is still passed to the
                        // web view.
                        String url = data == null ? "" : data.optString("url");
                        // The web view is started after the result page, so it opens above it.
                        toPayResult(type.getName(), "");
                        PageRouting.INSTANCE.toSampleWebView(CashierActivity.this, url, true, type.getName());
                    } else if (msgcode == 8100001) {
                        reLogin();
                    } else {
                        showToast(jb.optString("domsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The shared end of every successful path. Mini program payments pass the server's time_out;
     * balance and yeePay payments pass an empty one.
     */
    private void toPayResult(String payTypeName, String timeOut) {
        PageRouting.INSTANCE.toPayResult(this, orderId, orderNumber, orderMoney, payTypeName, timeOut, isOrderInfo);
        // REFRESH_CART is posted to RxBus subscribers before the cashier closes, so back never
        // returns to it.
        RxBus.getDefault().post("REFRESH_CART");
        finish();
    }
}
