/*
 * Shows the detail of one order used for commission calculation, identified by the ORDER_ID intent
 * extra. initData sets up the list and the footer, then requests the order through ApiService. On
 * success the callback fills the header texts, the optional rule link, the address and three money
 * totals, and hands the goods list to CommissionOrderAdapter. On failure or a nonzero msgcode it
 * shows a toast instead. The loading indicator is shown before the request and hidden in both
 * callbacks. initData and the callbacks dereference the @Bind fields, so binding must already have
 * happened.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.user.jsbridge.JsWebViewActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.bean.order.RuleShow;
import com.gardaria.wholesale.bean.promoter.CommissionOrderInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * 提成计算订单
 */
public class CommissionOrderActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    @Bind(R.id.rv_commission_order)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_commission_sum)
    TextView tv_commission_sum;//提成金额
    @Bind(R.id.tv_sum_price)
    TextView tv_sum_price;//总金额
    @Bind(R.id.tv_time)
    TextView tv_time;//时间
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;//联系电话
    @Bind(R.id.tv_receive_name)
    TextView tv_receive_name;//收货人
    @Bind(R.id.tv_orderNum)
    TextView tv_orderNum;//订单编号
    @Bind(R.id.tv_address)
    TextView tv_address;//收货地址
    @Bind(R.id.tv_promoter_get)
    TextView tv_promoter_get;//我的提成
    @Bind(R.id.tv_rule_show)
    TextView tv_rule_show;//规则展示
    @Bind(R.id.ll_promoter_footer)
    LinearLayout ll_promoter_footer;

    /**
     * Read once in initData from the ORDER_ID extra and passed to the request unchanged; it is
     * null if the extra is missing.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_order;
    }

    @Override
    protected void initData() {
        tv_title.setText("相关订单详情");
        orderId = getIntent().getStringExtra("ORDER_ID");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // equals is called on the literal, so a null member type keeps the footer visible.
        if ("DealersClerk".equals(User.getMemberType(this))) {
            //导购不显示提成
            ll_promoter_footer.setVisibility(View.GONE);
        }

        // The request is started last, so the layout manager and the footer visibility are already
        // set when a response arrives.
        getCommissionOrderInfo();
    }

    private void getCommissionOrderInfo() {
        loading_normal.setVisibility(View.VISIBLE);

        // Each call builds a new adapter on success, which replaces any previous one on the list.
        ApiService.getInstance().getCommissionOrderInfo(orderId, new RequestCallBack<CommissionOrderInfo>() {
            @Override
            public void onFailure(Throwable throwable) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                // Logs under the commission/orderinfo tag, using the throwable's toString.
                ApiService.log("commission/orderinfo", throwable.toString());
            }

            @Override
            public void onSuccess(CommissionOrderInfo commissionOrderInfo) {
                loading_normal.setVisibility(View.GONE);
                int code = commissionOrderInfo.msgcode;
                // msgcode 0 means success. Any other code shows the server's domsg as a toast and
                // leaves every view as it was.
                if (code == 0) {
                    final OrderInfoData data = commissionOrderInfo.getData();

                    // A success without data returns here after the indicator is already hidden,
                    // so the views keep their layout defaults.
                    if (data == null)
                        return;

                    tv_orderNum.setText("订单编号：" + data.getOrder_number());
                    tv_receive_name.setText("收货人：" + data.getConsignee());
                    tv_mobile.setText("联系电话：" + data.getPhone());
                    tv_time.setText("时间：" + data.getTime());

                    final RuleShow ruleShow = data.getRule_show();
                    // The link needs both a RuleShow and a non-empty URL. Otherwise tv_rule_show
                    // keeps whatever visibility the layout gives it.
                    if (ruleShow != null && !TextUtils.isEmpty(ruleShow.getUrl())) {
                        //规则不为空时才显示规则
                        tv_rule_show.setVisibility(View.VISIBLE);
                        tv_rule_show.setText(ruleShow.getName());
                        // ruleShow is final so that this handler can capture it. A click opens
                        // JsWebViewActivity with the rule URL, and with the rule name as the page
                        // title.
                        tv_rule_show.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CommissionOrderActivity.this, JsWebViewActivity.class);
                                intent.putExtra("URL", ruleShow.getUrl());
                                intent.putExtra("TITLE", ruleShow.getName());
                                startActivity(intent);
                            }
                        });
                    }
                    final AddressInfo address = data.getAddress();
                    if (address != null) {
                        // The address parts are joined with no separator. Because this is string
                        // concatenation, a null part appears as the text null.
                        tv_address.setText("收货地址：" +
                                address.getCountry() + address.getProvince() + address.getCity() +
                                address.getTown() + address.getRegion() + address.getAddress());
                    }
                    // Each value is appended after ¥ exactly as the getter returns it, with no
                    // rounding or formatting done here.
                    tv_sum_price.setText("¥" + data.getMoney());
                    tv_commission_sum.setText("¥" + data.getSumcommission_money());
                    // This fills the dealer-clerk commission total, but the footer was hidden in
                    // initData for DealersClerk members.
                    tv_promoter_get.setText("¥" + data.getDealerclerksumcommission_money());

                    CommissionOrderAdapter adapter = new CommissionOrderAdapter(CommissionOrderActivity.this, data.getOrder_goods_list());
                    mRecyclerView.setAdapter(adapter);
                } else {
                    showToast(commissionOrderInfo.domsg);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Only the back button uses the activity as its listener; the rule link gets its own
        // listener in the success callback.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only iv_back is handled here, so a click from any other view that reaches this method
        // does nothing.
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
