/*
 * Shows one order's details for review and lets the reviewer choose between two recipient
 * addresses before submitting. initData reads the order id from the launching intent, and
 * getCheckOrderInfo fetches the order through ApiService. On success it fills the header texts,
 * the delivery section, the address rows, the goods list and a totals footer. The fetched data and
 * two sets of recipient values (the order's current consignee and the customer's original one) are
 * kept in fields, so the address toggles can switch the display without a new request. Returning
 * from the review screen with RESULT_OK closes this screen, and returning from the address screen
 * triggers a full reload.
 */
package com.gardaria.wholesale.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddressActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.CheckOrderInfoData;
import com.gardaria.wholesale.bean.order.CheckOrderInfoMsg;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CheckOrderInfoActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * This field is named iv_back but is bound to R.id.btn_back, and onClick matches on
     * R.id.btn_back.
     */
    @Bind(R.id.btn_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_check_order)
    TextView tv_check_order;
    @Bind(R.id.lv_check_order_goods)
    ListViewInScroll mListView;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_order_state)
    TextView tv_order_state;
    @Bind(R.id.tv_order_money)
    TextView tv_order_money;
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.member_name)
    TextView member_name;
    @Bind(R.id.tv_ship_time)
    TextView tv_ship_time;
    @Bind(R.id.tv_check_state)
    TextView tv_check_state;
    @Bind(R.id.tv_consignee)
    TextView tv_consignee;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_order_rem)
    TextView tv_order_rem;
    @Bind(R.id.orderRemLinear)
    LinearLayout orderRemLinear;
    @Bind(R.id.iv_current_address)
    ImageView iv_current_address;
    @Bind(R.id.iv_orin_address)
    ImageView iv_orin_address;

    /**
     * Read from the ORDER_ID extra and passed unchanged to the request. It stays null when the
     * intent lacks that extra.
     */
    private String orderId;
    /**
     * Stays null until the first response with msgcode 0 arrives. Each later successful load
     * replaces it.
     */
    private CheckOrderInfoData orderInfoData;
    // 审核备注
    private String auditRem;
    /**
     * 当前使用的收货地址相关信息
     */
    private String currentConsignee;
    /**
     * Filled from the order's consignee, phone and address fields. currentAddress keeps its
     * previous value when the response carries no address.
     */
    private String currentPhone;
    private String currentAddress;
    /**
     * 原始的收货地址相关信息
     */
    private String originalConsignee;
    /**
     * Filled from the customer's own consignee fields. These values are shown only after the
     * iv_orin_address toggle is tapped.
     */
    private String originalPhone;
    private String originalAddress;
    @Bind(R.id.tv_consign_type)
    TextView tv_consign_type;
    @Bind(R.id.tv_express_money)
    TextView tv_express_money;
    @Bind(R.id.ll_choose_logistic)
    LinearLayout ll_choose_logistic;
    @Bind(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @Bind(R.id.tv_logistics_phone)
    TextView tv_logistics_phone;
    @Bind(R.id.tv_pick_address)
    TextView tv_pick_address;
    /**
     * 提交审核结果
     */
    private int Commit_Check = 1001;
    /**
     * Created on first use and then reused. Its message is set again before every show.
     */
    private AlertDialog audiuDialog;
    /**
     * 设置地址
     */
    private int Set_Address = 1002;
    /**
     * 当前列表底部布局
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_order_info;
    }

    @Override
    protected void initData() {
        tv_title.setText("订单详情");
        // The order request is sent even when there is no intent, in which case orderId stays
        // null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("ORDER_ID");
        }
        getCheckOrderInfo();
    }

    /**
     * 请求数据
     */
    private void getCheckOrderInfo() {
        // Both callbacks hide the loading indicator again, so it never stays visible after a
        // response or a failure.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getCheckOrderInfo(orderId, new RequestCallBack<CheckOrderInfoMsg>() {
            @Override
            public void onSuccess(CheckOrderInfoMsg msg) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 fills the screen. Any other code shows domsg, if present, and leaves
                // the earlier content unchanged.
                if (msg.msgcode == 0) {
                    // The current address is marked as selected by default, to match the
                    // current-address texts written further down.
                    iv_current_address.setSelected(true);
                    orderInfoData = msg.getData();
                    tv_order_state.setText(orderInfoData.getOrder_state_name());// 订单状态
                    tv_order_num.setText(orderInfoData.getOrder_number());// 订单号
                    tv_ship_time.setText(orderInfoData.getTime());// 配送时间
                    tv_check_state.setText(orderInfoData.getIs_audit_name());// 审核状态
                    member_name.setText(orderInfoData.getCustomer_username());

                    auditRem = orderInfoData.getAudit_rem(); // 审核备注

                    tv_consign_type.setText(orderInfoData.getConsign_type_name());
                    // The match is exact and case-sensitive. Any other consign type shows only the
                    // express fee line.
                    if ("Logistics".equals(orderInfoData.getConsign_type())) {
                        ll_choose_logistic.setVisibility(View.VISIBLE);
                        tv_logistics_name.setText("名称：" + orderInfoData.getLogistics_name());
                        tv_logistics_phone.setText("电话：" + orderInfoData.getLogistics_phone());
                        tv_pick_address.setText("送货地址：" + orderInfoData.getLogistics_address());
                    } else {
                        tv_express_money.setText("(快递费¥" + orderInfoData.getExpress_money() + ")");
                    }

                    // 有审核备注时弹窗提示用户
                    if (!TextUtils.isEmpty(auditRem)) {
                        showAuditRemDialog();
                    }

                    // A type that is neither NONE nor MASTER leaves the order-type text as it was.
                    if (ServicerKey.NONE.equals(orderInfoData.getType())) {
                        tv_order_type.setText("普通订单");
                    } else if (ServicerKey.MASTER.equals(orderInfoData.getType())) {
                        tv_order_type.setText("主订单");
                    }
                    tv_order_money.setText(orderInfoData.getMoney());
                    // Only the exact string "1" hides the review button. Nothing in this class
                    // shows it again.
                    if ("1".equals(orderInfoData.getIs_audit())) {
                        tv_check_order.setVisibility(View.GONE);// 审核完毕，隐藏审核按钮
                    }

                    currentConsignee = orderInfoData.getConsignee();
                    tv_consignee.setText("收货人：" + currentConsignee);
                    AddressInfo address = orderInfoData.getAddress();
                    if (address != null) {
                        // The parts are joined with no separators. Through Java string
                        // concatenation, a null part becomes the text "null".
                        currentAddress = address.getProvince() + address.getCity() + address.getRegion() + address.getTown() + address.getAddress();
                        tv_address.setText(currentAddress);
                    }
                    currentPhone = orderInfoData.getPhone();
                    tv_phone.setText("收货人电话:" + currentPhone);
                    originalConsignee = orderInfoData.getConsignee_customer();
                    originalPhone = orderInfoData.getPhone_customer();
                    AddressInfo address_customer = orderInfoData.getAddress_customer();
                    // originalAddress is left unchanged when the customer address is missing.
                    if (address_customer != null) {
                        originalAddress = address_customer.getProvince() + address_customer.getCity()
                                + address_customer.getRegion() + address_customer.getTown()
                                + address_customer.getAddress();
                    }
                    if (!TextUtils.isEmpty(orderInfoData.getOrder_rem())) {
                        orderRemLinear.setVisibility(View.VISIBLE);
                        tv_order_rem.setText(orderInfoData.getOrder_rem());// 订单备注
                    } else {
                        orderRemLinear.setVisibility(View.GONE);
                    }

                    // A null type falls through to CheckNoneAdapter, which receives the whole
                    // order instead of its child list.
                    String type = orderInfoData.getType();
                    if (type != null && type.equals(ServicerKey.MASTER)) {// 主订单
                        mListView.setAdapter(new CheckMasterAdapter(CheckOrderInfoActivity.this, orderInfoData.getChild_list()));
                    } else {
                        mListView.setAdapter(new CheckNoneAdapter(CheckOrderInfoActivity.this, orderInfoData));
                    }
                    // Replaces the footer on every successful load, including the reload after the
                    // address screen.
                    if (footerView != null) {
                        mListView.removeFooterView(footerView);
                    }
                    footerView = getFooterView(orderInfoData);
                    mListView.addFooterView(footerView);
                } else if (!TextUtils.isEmpty(msg.domsg)) {
                    showSnack(loading_normal, msg.domsg);
                }

            }

            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                // Logs the error under the auditorder/info endpoint name before showing the
                // network message.
                ApiService.log("auditorder/info", error.toString());
                showSnack(loading_normal, "网络不给力!");
            }
        });
    }

    /**
     * 弹窗显示审核备注
     */
    private void showAuditRemDialog() {
        // The dialog is built once. The message is set outside this block because auditRem can
        // change after a reload.
        if (audiuDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Opens the address screen with Set_Address. onActivityResult reloads the
                    // order whatever result code comes back.
                    startActivityForResult(new Intent(CheckOrderInfoActivity.this, AddressActivity.class), Set_Address);
                }
            });
            audiuDialog = builder.create();
        }
        audiuDialog.setMessage(auditRem);
        audiuDialog.show();
    }

    /**
     * 为listview设置底部布局
     */
    private View getFooterView(CheckOrderInfoData data) {
        // Inflated with no parent, then added by the caller as a list footer. The integral row is
        // always hidden and the install row always shown.
        View footer = View.inflate(this, R.layout.total_order_view, null);
        TextView goods_text_view = (TextView) footer.findViewById(R.id.goods_text_view);
        TextView freight_text_view = (TextView) footer.findViewById(R.id.freight_text_view);
        TextView payment_text_view = (TextView) footer.findViewById(R.id.payment_text_view);
        LinearLayout ll_integral = (LinearLayout) footer.findViewById(R.id.ll_integral);
        LinearLayout ll_install = (LinearLayout) footer.findViewById(R.id.ll_install);
        TextView tv_install = (TextView) footer.findViewById(R.id.tv_install);
        ll_integral.setVisibility(View.GONE);
        ll_install.setVisibility(View.VISIBLE);
        // Each amount is printed as received from the server with a ¥ prefix. A null value shows
        // as "¥null".
        goods_text_view.setText("¥" + data.getGoods_money());
        payment_text_view.setText("¥" + data.getMoney());
        freight_text_view.setText("¥" + data.getConsign_money());
        tv_install.setText("¥" + data.getInstall_money());
        return footer;
    }

    @Override
    protected void setListener() {
        // Listeners are attached to the review button and to both address toggles. Only the ids
        // handled in onClick react to taps.
        iv_back.setOnClickListener(this);
        tv_check_order.setOnClickListener(this);
        iv_orin_address.setOnClickListener(this);
        iv_current_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            // These two toggles only change what is displayed and their selected state. Neither
            // sends any request.
            case R.id.iv_current_address:
                iv_current_address.setSelected(true);
                iv_orin_address.setSelected(false);
                tv_phone.setText("收货人电话:" + currentPhone);
                tv_address.setText(currentAddress);
                tv_consignee.setText("收货人：" + currentConsignee);
                break;
            case R.id.iv_orin_address:
                iv_orin_address.setSelected(true);
                iv_current_address.setSelected(false);
                tv_phone.setText("收货人电话:" + originalPhone);
                tv_address.setText(originalAddress);
                tv_consignee.setText("收货人：" + originalConsignee);
                break;
            case R.id.tv_check_order:
                // While a remark exists, the submit screen can't be reached. The remark dialog
                // shows instead, and choosing its set button leads to the address screen and a
                // reload.
                if (!TextUtils.isEmpty(auditRem)) {
                    showAuditRemDialog();
                } else {
                    Intent intent = new Intent(this, CommitCheckOrderActivity.class);
                    // The whole fetched order is passed to the submit screen as the DATA extra. It
                    // is null if no load has succeeded yet.
                    intent.putExtra("DATA", orderInfoData);
                    startActivityForResult(intent, Commit_Check);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 审核结果
        if (requestCode == Commit_Check && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // This check does not look at resultCode, so a cancelled address screen also triggers a
        // reload.
        if (requestCode == Set_Address) {
            //收货地址信息返回之后，重新获取订单审核数据
            getCheckOrderInfo();
        }
    }
}
