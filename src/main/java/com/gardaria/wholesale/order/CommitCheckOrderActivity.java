/*
 * Lets a user review an order passed in by intent and submit its audit, choosing the delivery
 * address, express or logistics shipping, and the logistics company. initData fills the screen
 * from the CheckOrderInfoData under the "DATA" extra and seeds the shared CheckOrderParams. Each
 * later click or activity result updates both the views and those params. Submitting opens a
 * confirmation dialog whose onConfirm callback calls commitCheckOrder. That method posts the
 * params and, on success, finishes with RESULT_OK.
 */
package com.gardaria.wholesale.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.CheckOrderInfoData;
import com.gardaria.wholesale.bean.order.CheckOrderParams;
import com.gardaria.wholesale.bean.order.FDeliverAddress;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.listener.OnCommitConfirmListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitCheckOrderActivity extends MyBaseActivity implements View.OnClickListener, OnCommitConfirmListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_logistics)
    TextView tv_logistics;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.tv_check_order)
    TextView tv_check_order;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    /**
     * Bound to the tv_commit_info view even though the field is named tv_commit.
     */
    @Bind(R.id.tv_commit_info)
    TextView tv_commit;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_order_state)
    TextView tv_order_state;
    @Bind(R.id.tv_order_money)
    TextView tv_order_money;
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.member_name)
    TextView member_name;//会员名称
    @Bind(R.id.tv_ship_time)
    TextView tv_ship_time;
    @Bind(R.id.tv_check_state)
    TextView tv_check_state;
    @Bind(R.id.iv_client_address)
    ImageView iv_client_address;
    @Bind(R.id.iv_my_address)
    ImageView iv_my_address;
    @Bind(R.id.tv_consignee)
    TextView tv_consignee;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_express_money)
    TextView tv_express_money;
    @Bind(R.id.ll_choose_logistic)
    LinearLayout ll_choose_logistic;
    @Bind(R.id.tv_pick_address)
    TextView tv_pick_address;
    @Bind(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @Bind(R.id.tv_logistics_phone)
    TextView tv_logistics_phone;
    @Bind(R.id.iv_choose_express)
    ImageView iv_choose_express;
    @Bind(R.id.iv_choose_logistics)
    ImageView iv_choose_logistics;
    @Bind(R.id.tv_choose_logistics)
    TextView tv_choose_logistics;
    @Bind(R.id.ll_logistics_root)
    LinearLayout ll_logistics_root;

    /**
     * The order under audit. It is null when the intent has no "DATA" extra, and then the address
     * and shipping handlers return early.
     */
    private CheckOrderInfoData orderInfoData;
    /**
     * Request body built up over the screen's lifetime. initData sets the order ID and consign
     * type, the two address setters set the address ID, and initData or onActivityResult set the
     * logistics fields. commitCheckOrder sends it as it stands.
     */
    private CheckOrderParams params = new CheckOrderParams();

    /**
     * True only when the order's is_allow_change_address is "1". It gates switching to the user's
     * own address.
     */
    private boolean canChangeAddress;
    /**
     * Created on the first showLogistics call and reused afterwards.
     */
    private LogisticsDialogFragment logisticsDialogFragment;
    /**
     * Sent as the logistics ID. It is "0" when the details come from the order or from a
     * request-code 1136 result; after a 1019 result it holds that result's INTENT_ID.
     */
    private String logistics_id;
    /**
     * Province of the user's own delivery address. showLogistics does nothing while this is empty.
     */
    private String logistic_province;
    /**
     * Last bundle from a 1136 result, handed back to the logistics dialog under INTENT_KEY.
     */
    private Bundle logistics;
    /**
     * Company ID from the nested bundle of a 1019 result, handed to the logistics dialog under ID.
     */
    private String selectLogisticsId;
    /**
     * Required when the consign type is Logistics: commitCheckOrder refuses to submit while it is
     * empty.
     */
    private String logisticsName;
    private String logisticsPhone;
    private String logisticsAddress;
    /**
     * Passed to the confirmation dialog on submit.
     */
    private String orderNumber;
    private CommitDialogFragment commitDialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_check_order;
    }

    @Override
    protected void initData() {
        tv_title.setText("审核订单");
        tv_check_order.setVisibility(View.GONE);
        // The header's action view becomes the submit button, and the check-order entry is hidden.
        tv_action.setVisibility(View.VISIBLE);
        tv_action.setText(" 提 交 ");

        orderInfoData = getIntent().getParcelableExtra("DATA");
        if (orderInfoData != null) {
            tv_order_state.setText(orderInfoData.getOrder_state_name());
            orderNumber = orderInfoData.getOrder_number();
            tv_order_num.setText(orderInfoData.getOrder_number());
            tv_ship_time.setText(orderInfoData.getTime());
            tv_check_state.setText(orderInfoData.getIs_audit_name());
            member_name.setText(orderInfoData.getCustomer_username());
            //判断地址能否修改
            if ("1".equals(orderInfoData.getIs_allow_change_address())) {//能
                canChangeAddress = true;
            }
            //订单类型
            if (ServicerKey.NONE.equals(orderInfoData.getType())) {
                // Only these two type values set a label. Any other type leaves the view's text
                // unchanged.
                tv_order_type.setText("普通订单");
            } else if (ServicerKey.MASTER.equals(orderInfoData.getType())) {
                tv_order_type.setText("主订单");
            }

            //我的收货地址
            FDeliverAddress.FAddressInfo address1 = orderInfoData.getF_deliver_address() == null ? null : orderInfoData.getF_deliver_address().getAddress();
            if (address1 != null) {
                // The province comes from the user's own address even though setClientAddress
                // below then shows the client's address. showLogistics depends on it being set
                // here.
                logistic_province = address1.getProvince();
                // The parts are joined with no separator. For example, province A, city B, region
                // C, town D and address E give ABCDE.
                String wholeAddress = address1.getProvince() + address1.getCity()
                        + address1.getRegion() + address1.getTown() + address1.getAddress();
                tv_address.setText(wholeAddress);
            }

            tv_order_money.setText(orderInfoData.getMoney());
            // For an express money of 12 this shows (快递费¥12).
            tv_express_money.setText("(快递费¥" + orderInfoData.getExpress_money() + ")");

            params.setOrder_id(orderInfoData.getId());
            // Any consign type other than Express, null included, is treated as Logistics and
            // prefilled from the order.
            if ("Express".equals(orderInfoData.getConsign_type())) {//快递
                iv_choose_express.setSelected(true);
                params.setConsign_type("Express");
            } else {//物流
                iv_choose_logistics.setSelected(true);
                params.setConsign_type("Logistics");
                ll_logistics_root.setVisibility(View.VISIBLE);
                ll_choose_logistic.setVisibility(View.VISIBLE);
                logisticsName = orderInfoData.getLogistics_name();
                logisticsPhone = orderInfoData.getLogistics_phone();
                logisticsAddress = orderInfoData.getLogistics_address();
                tv_logistics_name.setText("名称：" + logisticsName);
                tv_logistics_phone.setText("电话：" + logisticsPhone);
                tv_pick_address.setText("送货地址：" + logisticsAddress);

                tv_choose_logistics.setVisibility(View.GONE);
                // Details taken from the order are sent with logistics ID "0", the same as
                // hand-entered details from a 1136 result.
                logistics_id = "0";
                params.setLogistics_id(logistics_id);
                params.setLogistics_address(logisticsAddress);
                params.setLogistics_name(logisticsName);
                params.setLogistics_phone(logisticsPhone);
            }

            // Runs last, so the client's address is the first selection. It sets address_id to "0"
            // and overwrites tv_address when the client address exists.
            setClientAddress();
        }
    }

    /**
     * Selects the client's address and sets address_id to "0". When the order has no AddressInfo,
     * tv_address keeps its previous text.
     */
    private void setClientAddress() {
        if (orderInfoData == null) {
            return;
        }
        //收货地址
        iv_client_address.setSelected(true);
        iv_my_address.setSelected(false);
        tv_consignee.setText("收货人：" + orderInfoData.getConsignee());
        tv_phone.setText("电话：" + orderInfoData.getPhone());
        AddressInfo address = orderInfoData.getAddress();
        params.setAddress_id("0");
        if (address != null) {
            String wholeAddress = address.getProvince() + address.getCity()
                    + address.getRegion() + address.getTown() + address.getAddress();
            tv_address.setText(wholeAddress);
        }
    }

    /**
     * Selects the user's own delivery address and sends its ID, and also refreshes
     * logistic_province from it. It does nothing if the order has no such address.
     */
    private void setMyAddress() {
        if (orderInfoData == null) {
            return;
        }
        //我的收货地址
        FDeliverAddress f_deliver_address = orderInfoData.getF_deliver_address();
        if (f_deliver_address == null) return;
        iv_my_address.setSelected(true);
        iv_client_address.setSelected(false);
        tv_consignee.setText("收货人：" + f_deliver_address.getConsignee());
        tv_phone.setText("电话：" + f_deliver_address.getMobile());
        String myAddressId = f_deliver_address.getId();
        params.setAddress_id(myAddressId);
        FDeliverAddress.FAddressInfo address1 = f_deliver_address.getAddress();
        if (address1 != null) {
            logistic_province = address1.getProvince();
            String wholeAddress = address1.getProvince() + address1.getCity()
                    + address1.getRegion() + address1.getTown() + address1.getAddress();
            tv_address.setText(wholeAddress);
        }
    }

    @Override
    protected void setListener() {
        // Routes each view listed here to onClick.
        iv_back.setOnClickListener(this);
        tv_action.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        iv_my_address.setOnClickListener(this);
        iv_client_address.setOnClickListener(this);
        iv_choose_logistics.setOnClickListener(this);
        iv_choose_express.setOnClickListener(this);
        ll_logistics_root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action://提交
                showCommitDialog();
                break;
            case R.id.iv_my_address://我的收货地址
                // When the address is locked, the current selection is kept and a notice dialog is
                // shown.
                if (canChangeAddress) {//能修改地址
                    setMyAddress();
                } else {
                    showAddressDialog();
                }
                break;
            case R.id.iv_client_address://客户收货地址
                // The client's address can always be selected again, whatever canChangeAddress is.
                setClientAddress();
                break;
            case R.id.iv_choose_express:
                if (orderInfoData == null) return;
                // Express is allowed only when is_allow_express is "1". Otherwise the selection
                // and params stay unchanged.
                if (!"1".equals(orderInfoData.getIs_allow_express())) {//不能发快递
                    showSnack(loading_normal, "不允许发快递");
                    return;
                }
                //快递
                iv_choose_express.setSelected(true);
                iv_choose_logistics.setSelected(false);
                params.setConsign_type("Express");
                // Hiding the logistics block does not clear the logistics fields in params. They
                // keep their values, but the consign type is now Express.
                ll_logistics_root.setVisibility(View.GONE);
                break;
            case R.id.iv_choose_logistics:
                //物流
                if (orderInfoData == null) return;
                if (!"1".equals(orderInfoData.getIs_allow_logistics())) {//不能发物流
                    showSnack(loading_normal, "不允许发物流");
                    return;
                }
                iv_choose_logistics.setSelected(true);
                iv_choose_express.setSelected(false);
                params.setConsign_type("Logistics");
                ll_logistics_root.setVisibility(View.VISIBLE);
                // tv_choose_logistics is hidden once logistics details exist, either from the
                // order or from a result. In that case the chosen-company row is shown again.
                if (!tv_choose_logistics.isShown()) {
                    ll_choose_logistic.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_choose_logistic:
                showLogistics();
                break;
            case R.id.ll_logistics_root:
                showLogistics();
                break;
        }
    }

    private void showAddressDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("请注意，当前收货地址不允许修改!");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    private void showLogistics() {
        // Without a province, meaning the user has no own address with a province, the dialog is
        // not opened.
        if (TextUtils.isEmpty(logistic_province)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("PROVINCE", logistic_province);
        bundle.putString("ID", selectLogisticsId);
        bundle.putString("INTENT_ID", logistics_id);
        bundle.putBundle("INTENT_KEY", logistics);
        // Only the first call's bundle reaches the fragment. Later calls show the same instance
        // with its first arguments.
        if (logisticsDialogFragment == null) {
            logisticsDialogFragment = LogisticsDialogFragment.newInstance(bundle);
        }
        logisticsDialogFragment.show(getSupportFragmentManager(), "logisticsss");
    }

    private void showCommitDialog() {
        // Builds a new confirmation dialog on each submit, showing the order number. Confirming
        // calls onConfirm.
        commitDialogFragment = CommitDialogFragment.newInstance(orderNumber);
        commitDialogFragment.setOnConfirmListener(this);
        commitDialogFragment.show(getSupportFragmentManager(), "commit");
    }

    @Override
    public void onConfirm() {
        // Dismisses the dialog before validation, so a failed check leaves the user on this
        // screen.
        commitDialogFragment.dismiss();
        commitCheckOrder();
    }

    //提交
    private void commitCheckOrder() {
        // Only Logistics needs a company name. Express submits with whatever logistics fields
        // params already holds.
        if ("Logistics".equals(params.getConsign_type()) && TextUtils.isEmpty(logisticsName)) {
            showSnack(loading_normal, "请选择物流公司");
            return;
        }
        // The spinner stays visible until one of the callbacks hides it.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().commitCheckOrderInfo(params, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("auditorder/audit", e.toString());
            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(s);
                    // optInt returns 0 when msgcode is absent, so a reply without it takes the
                    // success branch.
                    int code = object.optInt("msgcode");
                    String msg = object.optString("domsg");
                    if (code == 0) {
                        showToast("操作成功");
                        // RESULT_OK tells the calling screen that the audit was accepted.
                        setResult(RESULT_OK);
                        finish();
                    } else if (code == 8100001) {
                        // This code opens the login screen through User.LoginView. The activity
                        // stays open.
                        User.LoginView(CommitCheckOrderActivity.this);
                    } else {
                        // Any other code shows domsg if it is present; an empty message shows
                        // nothing.
                        if (!TextUtils.isEmpty(msg)) {
                            showSnack(loading_normal, msg);
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON only prints the trace. The spinner is already
                    // hidden and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1019: the outer intent gives the logistics ID and, under INTENT_NAME, the
        // delivery address. The nested INTENT_BUNDLE gives the company ID, name and phone.
        if (1019 == requestCode && resultCode == RESULT_OK) {//物流
            tv_choose_logistics.setVisibility(View.GONE);
            ll_choose_logistic.setVisibility(View.VISIBLE);
            logistics_id = data.getStringExtra("INTENT_ID");
            Bundle bundle = data.getBundleExtra("INTENT_BUNDLE");
            logisticsAddress = data.getStringExtra("INTENT_NAME");
            selectLogisticsId = bundle.getString("INTENT_ID");
            logisticsName = bundle.getString("INTENT_NAME");
            logisticsPhone = bundle.getString("INTENT_PHONE");
            tv_logistics_name.setText("名称：" + logisticsName);
            tv_logistics_phone.setText("电话：" + logisticsPhone);
            tv_pick_address.setText("送货地址：" + logisticsAddress);
            params.setLogistics_id(logistics_id);
            params.setLogistics_address(logisticsAddress);
            params.setLogistics_name(logisticsName);
            params.setLogistics_phone(logisticsPhone);

        } else if (1136 == requestCode && resultCode == RESULT_OK) {
            // Request code 1136: the name, phone and address come from the INTENT_KEY bundle,
            // which is kept in logistics for the next dialog. The logistics ID is sent as "0".
            tv_choose_logistics.setVisibility(View.GONE);
            ll_choose_logistic.setVisibility(View.VISIBLE);
            logistics = data.getBundleExtra("INTENT_KEY");
            String name = logistics.getString("NAME");
            String phone = logistics.getString("PHONE");
            String address = logistics.getString("ADDRESS");
            logisticsName = name;
            logisticsPhone = phone;
            logisticsAddress = address;
            tv_logistics_name.setText("名称：" + logisticsName);
            tv_logistics_phone.setText("电话：" + logisticsPhone);
            tv_pick_address.setText("送货地址：" + logisticsAddress);
            logistics_id = "0";
            params.setLogistics_id(logistics_id);
            params.setLogistics_address(logisticsAddress);
            params.setLogistics_name(logisticsName);
            params.setLogistics_phone(logisticsPhone);

        }
    }
}
