/*
 * Shows one master order by loading it with the id from the launching intent and rebuilding a list
 * around the order's child entries: two header views (address, then order number and time) and a
 * footer (totals, coupons, remarks, complaint entry). A load runs on the first onResume, on a
 * "PAY_COMPLETE" string from RxBus, on the retry button, and after results with request codes 1213
 * or 305. Only when the order state is "ToBeProcessed" is the bottom bar shown, offering pay and
 * cancel. The fields orderNumber and Money are filled by the latest successful load and read later
 * by the pay and complaint actions.
 */
package com.gardaria.wholesale.activity.order.my;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.complain.ComplainCommitActivity;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.bean.order.OrderInfoMsg;
import com.gardaria.wholesale.bean.order.SupplierRem;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.adapter.order.MainAdapter;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMasterActivity extends ViewActivity implements View.OnClickListener {

    /**
     * id is read once in onCreate and reused for every request; orderNumber and Money stay null
     * until the first successful load.
     */
    private String id, orderNumber, Money;
    private AVLoadingIndicatorView loading_normal;
    private FrameLayout refresh_frame_view;
    private TextView refresh_text_btn;
    private ListView details_list;
    private LinearLayout operation_linear;
    private TextView cancel_text, operation_text;
    /**
     * Guards onResume so that only the first resume loads; it is never reset, so later resumes
     * rely on the bus event or onActivityResult to reload.
     */
    private boolean refresh = false;
    private MainAdapter mainAdapter;
    /**
     * Kept so the next load can detach them; a non-null addressHeader means all three were added
     * together.
     */
    private View addressHeader, orderHeader, totalFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_main);
        AnimationEvent(this);
        id = getIn().getString("INTENT_ID");
        finId();
        action();
        // Paired with the unregister in onDestroy so the bus stops calling receivePayComplete once
        // the activity is destroyed.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receivePayComplete(String type) {
        // Any String posted on the bus arrives here; every value other than "PAY_COMPLETE" is
        // ignored.
        if (type.equals("PAY_COMPLETE")) {
            getOrderInfo(id);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!refresh) {
            // Set before loading, so returning from another screen does not trigger a second fetch
            // through this path.
            refresh = true;
            getOrderInfo(id);
        }
    }

    private void finId() {
        TextView title_text = findViewById(R.id.title_text_view);
        ImageView back_image = findViewById(R.id.back_image_view);
        title_text.setText("主订单详情");
        back_image.setOnClickListener(view -> finish());
        loading_normal = findViewById(R.id.loading_normal_view);
        refresh_frame_view = findViewById(R.id.refresh_frame_view);
        refresh_text_btn = findViewById(R.id.refresh_text_btn);
        details_list = findViewById(R.id.details_list_activity);
        operation_linear = findViewById(R.id.operation_linear_activity);
        cancel_text = findViewById(R.id.cancel_text_activity);
        operation_text = findViewById(R.id.operation_text_activity);
    }

    private void action() {
        refresh_text_btn.setOnClickListener(this);
        operation_text.setOnClickListener(this);
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo(String id) {
        // Both callbacks hide the spinner again, whatever the outcome.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getOrderInfo(id, new RequestCallBack<OrderInfoMsg>() {
            @Override
            public void onSuccess(OrderInfoMsg msg) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 means success; any other code only shows domsg when it is non-empty
                // and leaves the refresh frame hidden.
                if (msg.msgcode == 0) {
                    OrderInfoData data = msg.getData();
                    orderNumber = data.getOrder_number();
                    Money = data.getMoney();
                    // The cancel listener is attached only in this branch, while the pay listener
                    // is set in action() for every state; the whole bar is hidden otherwise.
                    if ("ToBeProcessed".equals(data.getOrder_state())) {
                        operation_linear.setVisibility(View.VISIBLE);
                        cancel_text.setVisibility(View.VISIBLE);
                        operation_text.setText("立即支付");
                        cancel_text.setOnClickListener(OrderMasterActivity.this);
                    } else {
                        operation_linear.setVisibility(View.GONE);
                    }

                    // Header and footer views from an earlier load are removed before the new
                    // address, order and total blocks are added to the list.
                    if (addressHeader != null) {
                        details_list.removeHeaderView(addressHeader);
                        details_list.removeHeaderView(orderHeader);
                        details_list.removeFooterView(totalFooter);
                    }
                    addressHeader = setAddress(data);
                    orderHeader = setOrderMessage(data);
                    totalFooter = getTotal(data);
                    details_list.addHeaderView(addressHeader);
                    details_list.addHeaderView(orderHeader);
                    details_list.addFooterView(totalFooter);
                    // A fresh adapter is built on each load from the child list of the new data.
                    mainAdapter = new MainAdapter(OrderMasterActivity.this, data.getChild_list());
                    details_list.setAdapter(mainAdapter);
                    // setDividerHeight takes pixels, so the gap between child entries is 20 px
                    // whatever the screen density.
                    details_list.setDividerHeight(20);
                } else {
                    if (!TextUtils.isEmpty(msg.domsg)) {
                        showSnack(loading_normal, msg.domsg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                // Only a transport failure shows the refresh frame; its button calls getOrderInfo
                // again through onClick.
                refresh_frame_view.setVisibility(View.VISIBLE);
                showSnack(loading_normal, "网络不给力!");
                // The error is logged under the endpoint label "order/info".
                ApiService.log("order/info", error.toString());

            }
        });
    }

    /**
     * 地址
     */
    private View setAddress(OrderInfoData data) {

        // Inflated with no parent so the list can take it as a header view.
        View view = View.inflate(OrderMasterActivity.this, R.layout.order_address_view, null);
        TextView consignee_text_view = view.findViewById(R.id.consignee_text_view);
        TextView phone_text_view = view.findViewById(R.id.phone_text_view);
        TextView address_text_view = view.findViewById(R.id.address_text_view);
        consignee_text_view.setText("收货人：" + data.getConsignee());
        AddressInfo address = data.getAddress();
        // With no address object, the address text keeps its layout default; otherwise the parts
        // are joined with no separators, province first.
        if (address != null) {
            address_text_view.setText("收货地址：" + address.getProvince() + address.getCity() + address.getTown() + address.getRegion() + address.getAddress());
        }
        phone_text_view.setText("电话：" + data.getPhone());
        return view;
    }

    /**
     * 订单信息
     */
    private View setOrderMessage(OrderInfoData data) {
        View view = View.inflate(OrderMasterActivity.this, R.layout.main_order_message_view, null);
        TextView master_text_view = view.findViewById(R.id.master_text_view);
        TextView submit_text_view = view.findViewById(R.id.submit_text_view);
        master_text_view.setText("主订单号：" + data.getOrder_number());
        submit_text_view.setText("提交时间：" + data.getTime());
        return view;
    }

    /**
     * 合计
     */
    @SuppressLint("SetTextI18n")
    private View getTotal(OrderInfoData data) {
        View view = View.inflate(OrderMasterActivity.this, R.layout.total_order_view, null);
        TextView goods_text_view = view.findViewById(R.id.goods_text_view);
        TextView freight_text_view = view.findViewById(R.id.freight_text_view);
        TextView payment_text_view = view.findViewById(R.id.payment_text_view);
        TextView tv_integral = view.findViewById(R.id.tv_integral_orderMain);

        //样品劵
        LinearLayout ll_sampleCoupon = view.findViewById(R.id.ll_sampleCoupon);
        TextView tv_sampleCoupon = view.findViewById(R.id.tv_sampleCoupon);


        LinearLayout orderRemarkLay = view.findViewById(R.id.ll_order_remark);
        TextView remarkTitle = view.findViewById(R.id.tv_remark_title);
        TextView remarkContent = view.findViewById(R.id.tv_remark_content);

        LinearLayout ownerRemarkDetail = view.findViewById(R.id.ownerRemarkDetail);
        TextView remarkOwnerText = view.findViewById(R.id.remarkOwnerText);
        String remark = data.getOwnerremarks();
        if (!TextUtils.isEmpty(remark)) {
            remarkOwnerText.setText(remark);
            ownerRemarkDetail.setVisibility(View.VISIBLE);
        }

        TextView dengCouponMo = view.findViewById(R.id.dengCouponMo);

        LinearLayout complain_menu_linear = view.findViewById(R.id.complainMenuLinear);
        String order_state = data.getOrder_state();
        // The complaint row is shown only for these three states; its listener is set in every
        // state.
        if ("ToBeInstall".equals(order_state) || "TheReceiptOfGoods".equals(order_state) || "Complete".equals(order_state)) {
            complain_menu_linear.setVisibility(View.VISIBLE);
        }
        complain_menu_linear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful load orderNumber is null, and the click returns without
                // opening the complaint screen.
                if(OrderMasterActivity.this.orderNumber==null){
                    return ;
                }
                Intent intent = new Intent();
                intent.setClass(OrderMasterActivity.this, ComplainCommitActivity.class);
                intent.putExtra("Type", "Order");
                // The order id goes in the ID extra, while the visible title carries the order
                // number.
                intent.putExtra("ID", id);
                intent.putExtra("COMPLAIN_TITLE", "订单编号：" + OrderMasterActivity.this.orderNumber);
                startActivity(intent);
            }
        });


        String sampleSaveMoney = data.getSample_save_money();
        if (!TextUtils.isEmpty(sampleSaveMoney)) {
            // The text is parsed to a double, for example "12.5" becomes 12.5 and shows "-¥12.5",
            // while "10" shows "-¥10.0"; "0" gives 0.0 and the row stays hidden.
            double sampleSaveAmount = Double.parseDouble(sampleSaveMoney);
            if (sampleSaveAmount > 0) {
                ll_sampleCoupon.setVisibility(View.VISIBLE);
                tv_sampleCoupon.setText("-¥" + sampleSaveAmount);
            }
        }

        SupplierRem supplierRemark = data.getSupplier_rem();
        // The remark row appears only when the supplier remark exists and its content is
        // non-empty; the title is copied as given.
        if (supplierRemark != null) {
            String content = supplierRemark.getContent();
            if (!TextUtils.isEmpty(content)) {
                orderRemarkLay.setVisibility(View.VISIBLE);
                remarkTitle.setText(supplierRemark.getTitle());
                remarkContent.setText(supplierRemark.getContent());
            }
        }


        // Amounts are shown exactly as the server strings, prefixed with ¥ and with no number
        // formatting.
        goods_text_view.setText("¥" + data.getGoods_money());
        freight_text_view.setText("¥" + data.getConsign_money());
        payment_text_view.setText("¥" + data.getMoney());
        tv_integral.setText(data.getOrder_point());

        String deng2022_coupons_money = data.getDeng2022_coupons_money();
        // An empty value leaves whatever text the layout defines in place.
        if (!TextUtils.isEmpty(deng2022_coupons_money)) {
            dengCouponMo.setText(deng2022_coupons_money);
        }

        TextView dengPointText = view.findViewById(R.id.dengPointText);
        String deng2022_point_money = data.getDeng2022_point_money();
        if (!TextUtils.isEmpty(deng2022_point_money)) {
            dengPointText.setText(deng2022_point_money);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // One handler serves the retry, cancel and pay views, dispatched by view id.
        switch (v.getId()) {
            case R.id.refresh_text_btn:
                // The refresh frame is hidden before retrying; a failed load of the order makes it
                // visible again.
                refresh_frame_view.setVisibility(View.GONE);
                getOrderInfo(id);
                break;
            case R.id.cancel_text_activity:
                // Cancelling needs confirmation; "否" has no listener and only dismisses the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否取消当前订单")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelOrder(id);
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
                break;
            case R.id.operation_text_activity:
                // Passes the id, the order number and money from the last successful load, plus a
                // true flag, to the cashier route.
                PageRouting.INSTANCE.toCashierActivity(OrderMasterActivity.this, id, orderNumber, Money, true);
                break;
        }
    }

    private void cancelOrder(String orderId) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().orderCancel(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                loading_normal.setVisibility(View.GONE);
                try {
                    // The cancel response is a raw string parsed here; optInt yields 0 when
                    // msgcode is missing, which takes the success branch.
                    JSONObject jsonObject = new JSONObject(result);
                    int msgcode = jsonObject.optInt("msgcode");
                    String error = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        // The caller gets RESULT_OK with an empty intent before this screen
                        // closes.
                        setResult(RESULT_OK, new Intent());
                        finish();

                    } else if (msgcode == 8100001) {
                        // Code 8100001 calls User.LoginView instead of showing domsg.
                        User.LoginView(OrderMasterActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(error)) {
                            showSnack(loading_normal, error);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the spinner was already hidden above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                // Unlike a failed order load, a failed cancel shows no message and no refresh
                // frame, only a log entry under "order/tobecancel".
                ApiService.log("order/tobecancel", error.toString());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are independent: code 940 with RESULT_OK passes the returned data on to
        // this screen's caller and closes, while 1213 and 305 reload the order in place.
        if (requestCode == 940 && RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        }

        if (requestCode == 1213 && RESULT_OK == resultCode) {
            getOrderInfo(id);
        }

        if (requestCode == 305 && resultCode == RESULT_OK) {
            getOrderInfo(id);
        }
    }
}
