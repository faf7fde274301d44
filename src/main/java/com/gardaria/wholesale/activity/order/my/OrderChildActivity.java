/*
 * Shows the detail screen for one order, whose id arrives in the launching intent, and lets the
 * user pay through the master order, confirm receipt of goods or file a complaint. getOrderInfo is
 * the single loading path: on success it rebuilds the list's address and order-info headers, the
 * optional group-buy footer, the totals footer and the adapter from the returned data. Loading is
 * triggered by the first onResume, by payment or comment messages on the RxBus, by the retry
 * button, and after a receipt is confirmed. Each successful load stores orderId and orderNumber,
 * which the click handlers read later.
 */
package com.gardaria.wholesale.activity.order.my;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.complain.ComplainCommitActivity;
import com.gardaria.wholesale.activity.order.fragment.ReceiptFragment;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.bean.order.OrderInfoMsg;
import com.gardaria.wholesale.bean.order.SupplierRem;
import com.gardaria.wholesale.bean.order.TeamBuyBean;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.im.MyOrder;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.order.OrderDetailGroupAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.view.MyProgressBar;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for building TextView text by string concatenation, which the
 * view-filling methods do throughout.
 */
@SuppressLint("SetTextI18n")
public class OrderChildActivity extends ViewActivity implements View.OnClickListener {

    /**
     * The next eight fields are not read in the code shown; orderId, orderNumber and id below are
     * the ones the handlers rely on.
     */
    private ReceiptFragment receiptFragment;
    private ListView details_list;
    private OrderDetailGroupAdapter confirmOrderAdapter;
    private TextView operation_text;
    private LinearLayout operation_linear;
    private View headAddress, headOrderMsg, footerTotal;
    /**
     * Master order id from the last successful load; sent to OrderMasterActivity when paying or
     * viewing the master order.
     */
    private String orderId;
    private String goodsid;
    private String YunSmsAccId;
    /**
     * Order id taken from the intent extra "INTENT_ID"; every reload and the complaint screen use
     * this value, not orderId.
     */
    private String id;
    private String brandId;
    /**
     * Order number from the last successful load; the complaint click does nothing while it is
     * still null.
     */
    private String orderNumber;
    public AVLoadingIndicatorView loading_normal;
    private FrameLayout refresh_frame_view;
    private TextView refresh_text_btn;
    public LinearLayout ll_rootView_detailItem;

    /**
     * Group-buy footer added by the last load, kept so the next load can remove it before adding a
     * fresh one.
     */
    private View teamFoot;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Set on the first onResume so the order loads once on entry rather than on every return to
     * the screen.
     */
    private boolean refresh = false;
    private MyOrder myOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_item);
        AnimationEvent(this);
        // id must be read before any load, since getOrderInfo, the RxBus handlers and the retry
        // button all pass this field.
        id = getIn().getString("INTENT_ID");
        finId();
        action();
        // Registration happens after finId so a bus event that calls getOrderInfo always finds
        // loading_normal and the list already bound; it is paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Called by RxBus on the main thread for every String event; only the exact payment-complete
     * message reloads the order so its new state and buttons appear.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receivePayComplete(String msg) {
        if (msg.equals("PAY_COMPLETE")) {
            getOrderInfo(id);
        }
    }

    /**
     * Same pattern as the payment handler, reloading after the comment-complete message.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCommentComplete(String msg) {
        if (msg.equals("CommentComplete")) {
            getOrderInfo(id);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Later refreshes come from bus events, the retry button or receipt confirmation, not from
        // resuming.
        if (!refresh) {
            refresh = true;
            getOrderInfo(id);
        }
    }

    private void finId() {
        TextView back_text_view = (TextView) findViewById(R.id.back_text_view);
        ImageView back_image_view = (ImageView) findViewById(R.id.back_image_view);
        back_text_view.setText("订单详情");
        back_image_view.setOnClickListener(v -> finish());
        details_list = (ListView) findViewById(R.id.details_list_activity);
        operation_linear = (LinearLayout) findViewById(R.id.operation_linear_activity);
        operation_text = (TextView) findViewById(R.id.operation_text_activity);

        loading_normal = (AVLoadingIndicatorView) findViewById(R.id.loading_normal);

        refresh_frame_view = (FrameLayout) findViewById(R.id.refresh_frame_view);
        refresh_text_btn = (TextView) findViewById(R.id.refresh_text_btn);
        ll_rootView_detailItem = (LinearLayout) findViewById(R.id.ll_rootView_detailItem);

    }

    private void action() {
        refresh_text_btn.setOnClickListener(this);
    }

    /**
     * Shows the spinner, fetches the order, and on failure reveals the retry frame, whose button
     * hides it again and calls this method.
     */
    private void getOrderInfo(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getOrderInfo(id, new RequestCallBack<OrderInfoMsg>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                refresh_frame_view.setVisibility(View.VISIBLE);
                ApiService.log("order/info", t.toString());
            }

            @Override
            public void onSuccess(OrderInfoMsg orderInfoMsg) {
                loading_normal.setVisibility(View.GONE);
                // A msgcode of 0 means success; 8100001 hands off to User.LoginView; any other
                // code shows the server's domsg text when it is non-empty.
                if (orderInfoMsg.getMsgcode() == 0) {
                    OrderInfoData data = orderInfoMsg.getData();
                    orderId = data.getMaster_order_id();
                    orderNumber = data.getOrder_number();
                    // Only an order in state "ToBeProcessed" shows the bottom pay bar; its click
                    // goes to onClick, which opens the master order screen.
                    if ("ToBeProcessed".equals(data.getOrder_state())) {
                        operation_linear.setVisibility(View.VISIBLE);
                        operation_text.setText("主单支付");
                        operation_text.setOnClickListener(OrderChildActivity.this);
                    } else {
                        operation_linear.setVisibility(View.GONE);
                    }
                    // Earlier headers and footers are removed before new ones are built, otherwise
                    // each reload would stack another copy on the list.
                    if (headAddress != null) details_list.removeHeaderView(headAddress);
                    if (headOrderMsg != null) details_list.removeHeaderView(headOrderMsg);
                    if (footerTotal != null) details_list.removeFooterView(footerTotal);
                    headAddress = setAddress(data);
                    headOrderMsg = setOrderMessage(data);
                    footerTotal = getTotal(data);
                    details_list.addHeaderView(headAddress);
                    details_list.addHeaderView(headOrderMsg);
                    // The old group-buy footer is removed first, and setTeamBuyMsg adds its footer
                    // before the totals footer, so group-buy details sit above the totals.
                    if (teamFoot != null)
                        details_list.removeFooterView(teamFoot);
                    setTeamBuyMsg(data.getTeambuy());
                    details_list.addFooterView(footerTotal);
                    confirmOrderAdapter = new OrderDetailGroupAdapter(OrderChildActivity.this, data);
                    // The adapter reports a receipt confirmation with the goods id; setReceipt
                    // asks the user before anything is sent to the server.
                    confirmOrderAdapter.setConfirmListener(new OrderDetailGroupAdapter.ConfirmListener() {
                        @Override
                        public void onConfirm(String con, String order_goods_d) {
                            setReceipt(order_goods_d);
                        }
                    });
                    details_list.setAdapter(confirmOrderAdapter);
                } else if (orderInfoMsg.getMsgcode() == 8100001) {
                    User.LoginView(OrderChildActivity.this);
                } else {
                    if (!TextUtils.isEmpty(orderInfoMsg.domsg))
                        showSnack(loading_normal, orderInfoMsg.domsg);
                }
            }
        });
    }

    /**
     * Does nothing when the order has no group-buy data; the footer is added only when
     * teambuy_number is non-empty.
     */
    private void setTeamBuyMsg(TeamBuyBean bean) {
        if (bean == null)
            return;
        View inflate = LayoutInflater.from(this).inflate(R.layout.include_team_buy_msg, null);
        LinearLayout ll_rem = inflate.findViewById(R.id.ll_team_rem);
        TextView tv_state = inflate.findViewById(R.id.tv_team_state);
        TextView tv_rem = inflate.findViewById(R.id.tv_team_rem);
        TextView tv_make_time = inflate.findViewById(R.id.tv_des_third);
        TextView tv_end1 = inflate.findViewById(R.id.tv_des_first);
        TextView tv_end2 = inflate.findViewById(R.id.tv_des_second);
        TextView tv_become = inflate.findViewById(R.id.tv_team_become);
        TextView tv_sell = inflate.findViewById(R.id.tv_team_sell);
        MyProgressBar pb = inflate.findViewById(R.id.pb_team);
        String teambuy_number = bean.getTeambuy_number();
        if (!TextUtils.isEmpty(teambuy_number)) {
            tv_become.setText(teambuy_number + "成团");
            tv_sell.setText("已成交" + bean.getSales());
            tv_state.setText("(状态：" + bean.getState_name() + ")");
            tv_end1.setText(bean.getFinish_time());
            // Both the first and second description views show the same finish time.
            tv_end2.setText(bean.getFinish_time());
            tv_make_time.setText(bean.getShipped_time());
            String rem = bean.getRem();
            if (!TextUtils.isEmpty(rem)) {
                ll_rem.setVisibility(View.VISIBLE);
                tv_rem.setText(rem);
            }
            // Progress is sales divided by the group target, times 100, truncated to int; with
            // sales "30" and target "50" this gives 30 / 50 * 100 = 60. An empty sales value
            // counts as 0.
            pb.setProgress((int) ((TextUtils.isEmpty(bean.getSales()) ? 0 : Double.parseDouble(bean.getSales())) / (!TextUtils.isEmpty(bean.getTeambuy_number()) ? Double.parseDouble(bean.getTeambuy_number()) : 0) * 100));
            // Stored so the next getOrderInfo can remove this footer before rebuilding.
            teamFoot = inflate;
            details_list.addFooterView(teamFoot);
        }

    }

    // 订单地址头布局
    private View setAddress(OrderInfoData data) {
        // Returns null for null data; getOrderInfo always passes the non-null data it received.
        if (data == null) return null;
        View addressView = View.inflate(this, R.layout.order_address_view, null);
        TextView consignee_text_view = (TextView) addressView.findViewById(R.id.consignee_text_view);
        TextView phone_text_view = (TextView) addressView.findViewById(R.id.phone_text_view);
        TextView address_text_view = (TextView) addressView.findViewById(R.id.address_text_view);
        consignee_text_view.setText("收货人：" + data.getConsignee());
        AddressInfo address = data.getAddress();
        if (address != null) {
            // The five address parts are joined with no separators, and the line stays empty when
            // the order has no address object.
            address_text_view.setText("收货地址：" + address.getProvince() + address.getCity() + address.getTown() + address.getRegion() + address.getAddress());
        }
        phone_text_view.setText("电话：" + data.getPhone());
        return addressView;
    }

    // 团购头视图
    private View setTeamBuyMess(final Bundle bundle) {
        View inflate = View.inflate(this, R.layout.coupon_mess_item, null);
        TextView hint_text_view = (TextView) inflate.findViewById(R.id.hint_text_view);
        TextView end_text_view = (TextView) inflate.findViewById(R.id.end_text_view);
        TextView production_text_view = (TextView) inflate.findViewById(R.id.production_text_view);
        TextView delivery_text_view = (TextView) inflate.findViewById(R.id.delivery_text_view);
        TextView percent_text_item = (TextView) inflate.findViewById(R.id.percent_text_item);
        final View percent_view_item = inflate.findViewById(R.id.percent_view_item);
        final LinearLayout bar_linear_item = (LinearLayout) inflate.findViewById(R.id.bar_linear_item);
        final View bar_view_item = inflate.findViewById(R.id.bar_view_item);
        TextView volume_text_item = (TextView) inflate.findViewById(R.id.volume_text_item);
        TextView total_text_item = (TextView) inflate.findViewById(R.id.total_text_item);
        hint_text_view.setText("（" + bundle.getString("NAME") + "）");
        end_text_view.setText(bundle.getString("END_TIME"));
        // Keeps only the text before the first space; for "A B" the view shows "A".
        production_text_view.setText(bundle.getString("MAKE_TIME").split(" ")[0]);
        delivery_text_view.setText(bundle.getString("SHIPPED_TIME").split(" ")[0]);
        volume_text_item.setText(bundle.getInt("SELLCOUNT") + "");
        total_text_item.setText(bundle.getInt("NUMBER") + "");
        percent_text_item.setText(bundle.getInt("PERCENT") + "%");
        // The 500 ms delay gives the bar container time to be measured, since getMeasuredWidth
        // returns 0 before layout.
        inflate.postDelayed(new Runnable() {
            @Override
            public void run() {
                double barViewWidth = bar_linear_item.getMeasuredWidth();
                DecimalFormat decimalFormat = new DecimalFormat("0");
                // The bar fill gets PERCENT hundredths of the container width, rounded to a whole
                // pixel; a 300 px container at 45 percent gives 300 / 100 * 45 = 135 px.
                int measuredWidth = Integer.parseInt(decimalFormat.format(barViewWidth / 100 * bundle.getInt("PERCENT")));
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bar_view_item.getLayoutParams();
                linearParams.width = measuredWidth;
                bar_view_item.setLayoutParams(linearParams);
                LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) percent_view_item.getLayoutParams();
                // The percent view is made 14 px shorter for two-digit values and 28 px shorter at
                // 100 or more; 45 percent on a 135 px fill gives 121 px.
                if (bundle.getInt("PERCENT") < 10) {
                    linearParams1.width = measuredWidth;
                } else if (bundle.getInt("PERCENT") < 100) {
                    linearParams1.width = measuredWidth - 14;
                } else {
                    linearParams1.width = measuredWidth - 28;
                }
                percent_view_item.setLayoutParams(linearParams1);
            }
        }, 500);

        return inflate;
    }

    // 订单信息
    private View setOrderMessage(OrderInfoData data) {
        View orderMessView = View.inflate(this, R.layout.order_message_view, null);
        TextView master_text_view = (TextView) orderMessView.findViewById(R.id.master_text_view);
        TextView see_text_view = (TextView) orderMessView.findViewById(R.id.see_text_view);
        TextView item_text_view = (TextView) orderMessView.findViewById(R.id.item_text_view);
        TextView submit_text_view = (TextView) orderMessView.findViewById(R.id.submit_text_view);
        TextView tv_pay_time = (TextView) orderMessView.findViewById(R.id.tv_pay_time);
        LinearLayout checkMasterLinear = (LinearLayout) orderMessView.findViewById(R.id.checkMasterLinear);
        String type = data.getType();
        // A type equal to ServicerKey.NONE is shown as a plain order; any other type is a
        // sub-order, with a master-order row whose view link opens the master screen through
        // onClick.
        if (type.equals(ServicerKey.NONE)) {
            checkMasterLinear.setVisibility(View.GONE);
            item_text_view.setText("订单号：" + data.getOrder_number());
        } else {
            item_text_view.setText("子订单号：" + data.getOrder_number());
            checkMasterLinear.setVisibility(View.VISIBLE);
            master_text_view.setText("主订单号：" + data.getMaster_order_number());
            see_text_view.setOnClickListener(this);
        }
        submit_text_view.setText("提交时间：" + data.getTime());
        return orderMessView;
    }

    // 商品总价，运费，实付款
    private View getTotal(OrderInfoData data) {
        View totalOrderView = View.inflate(this, R.layout.total_order_view, null);
        TextView goods_text_view = (TextView) totalOrderView.findViewById(R.id.goods_text_view);
        TextView freight_text_view = (TextView) totalOrderView.findViewById(R.id.freight_text_view);
        TextView payment_text_view = (TextView) totalOrderView.findViewById(R.id.payment_text_view);
        TextView order_point = (TextView) totalOrderView.findViewById(R.id.tv_integral_orderMain);
        LinearLayout ll_sampleCoupon = totalOrderView.findViewById(R.id.ll_sampleCoupon);
        TextView tv_sampleCoupon = totalOrderView.findViewById(R.id.tv_sampleCoupon);

        LinearLayout ll_order_remark = totalOrderView.findViewById(R.id.ll_order_remark);
        TextView tv_remark_title = totalOrderView.findViewById(R.id.tv_remark_title);
        TextView tv_remark_content = totalOrderView.findViewById(R.id.tv_remark_content);
        TextView dengCouponMo = totalOrderView.findViewById(R.id.dengCouponMo);
        LinearLayout ownerRemarkDetail = totalOrderView.findViewById(R.id.ownerRemarkDetail);
        TextView remarkOwnerText = totalOrderView.findViewById(R.id.remarkOwnerText);
        String ownerremarks = data.getOwnerremarks();

        if (!TextUtils.isEmpty(ownerremarks)) {
            remarkOwnerText.setText(ownerremarks);
            ownerRemarkDetail.setVisibility(View.VISIBLE);
        }
        LinearLayout complainMenuLinear = totalOrderView.findViewById(R.id.complainMenuLinear);
        String order_state = data.getOrder_state();
        // The complaint entry is shown only for the three listed later states; the listener is
        // attached in every case but only reacts while the entry is visible.
        if ("ToBeInstall".equals(order_state)
                || "TheReceiptOfGoods".equals(order_state)
                || "Complete".equals(order_state)) {
            complainMenuLinear.setVisibility(View.VISIBLE);
        }
        complainMenuLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderNumber == null)
                    return;
                Intent intent = new Intent();
                intent.setClass(OrderChildActivity.this, ComplainCommitActivity.class);
                // The complaint screen receives type "Order", the intent id and a title built from
                // the order number.
                intent.putExtra("Type", "Order");
                intent.putExtra("ID", id);
                intent.putExtra("COMPLAIN_TITLE", "订单编号：" + orderNumber);
                startActivity(intent);
            }
        });

        SupplierRem supplier_rem = data.getSupplier_rem();
        // The supplier remark box appears only when a remark with non-empty content exists; a
        // title alone is not enough.
        if (supplier_rem != null && !TextUtils.isEmpty(supplier_rem.getContent())) {
            ll_order_remark.setVisibility(View.VISIBLE);
            tv_remark_title.setText(supplier_rem.getTitle());
            tv_remark_content.setText(supplier_rem.getContent());
        }

        order_point.setText(data.getOrder_point());
        String orderSampleCoupon = data.getSample_save_money();
        // The sample-coupon row appears only for a positive amount, so "0.00" stays hidden; "12.5"
        // shows as a minus sign, the currency sign and 12.5.
        if (!TextUtils.isEmpty(orderSampleCoupon) && Double.parseDouble(orderSampleCoupon) > 0) {
            ll_sampleCoupon.setVisibility(View.VISIBLE);
            tv_sampleCoupon.setText("-" + "¥" + orderSampleCoupon);
        }
        // The amounts are shown as sent by the server with a currency sign in front, not
        // reformatted.
        goods_text_view.setText("¥" + data.getGoods_money());
        freight_text_view.setText("¥" + data.getConsign_money());
        payment_text_view.setText("¥" + data.getMoney());

        String deng2022_coupons_money = data.getDeng2022_coupons_money();
        // Empty coupon or point values leave the layout's own text in place.
        if (!TextUtils.isEmpty(deng2022_coupons_money)) {
            dengCouponMo.setText(deng2022_coupons_money);
        }

       TextView  dengPointText = totalOrderView.findViewById(R.id.dengPointText);
        String deng2022_point_money = data.getDeng2022_point_money();
        if (!TextUtils.isEmpty(deng2022_point_money)) {
            dengPointText.setText(deng2022_point_money);
        }

        return totalOrderView;
    }

    // 确认收货
    private void setReceipt(final String order_goods_d) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认已收货？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                confirmReceipt(order_goods_d);
            }
        });

        builder.show();
    }

    // 确认收货
    private void confirmReceipt(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().orderReceipt(id, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    // The response is parsed by hand; a msgcode of 0 reloads the order, any other
                    // code shows domsg, and unparseable text only prints a stack trace with no
                    // message to the user.
                    JSONObject orderReceipt = new JSONObject(s);
                    int msgcode = orderReceipt.optInt("msgcode");
                    String domsg = orderReceipt.optString("domsg");
                    if (msgcode == 0) {
                        showToast("操作成功");
                        getOrderInfo(OrderChildActivity.this.id);
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both the pay bar and the master-order link open OrderMasterActivity with the master
        // order id, wrapped in a Bundle under "INTENT_KEY" and started with request code 1213.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.operation_text_activity:
            case R.id.see_text_view:
                bundle.putString("INTENT_ID", orderId);
                ComponentName localComponentName = new ComponentName(this, OrderMasterActivity.class);
                intent.setComponent(localComponentName);
                intent.putExtra("INTENT_KEY", bundle);
                this.startActivityForResult(intent, 1213);
                break;
            case R.id.refresh_text_btn:
                // Hides the retry frame before reloading; a new failure shows it again.
                refresh_frame_view.setVisibility(View.GONE);
                getOrderInfo(id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the master order screen returns OK for request 1213, its result data is passed up
        // and this screen closes as well.
        if (1213 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
