/*
 * Drives the order-confirmation screen around one shared OrderCreateParams object. The launching
 * Intent seeds it, and orderConfirm posts it to the confirm endpoint. Each successful reply
 * rebuilds the list's address header, delivery-mode header, price footer and per-supplier adapter.
 * Every later user choice writes into orderParams, sets is_reload and calls orderConfirm again so
 * the server recomputes the order. Those choices cover delivery mode, logistics company, address,
 * remarks, special-price activity, sample coupon, Deng coupon and points. orderCreate validates
 * and submits the same object, then hands the created order to the cashier page. Remarks and
 * activity choices live in maps that are re-serialised into JSON fields of orderParams whenever
 * they change.
 */
package com.gardaria.wholesale.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddressActivity;
import com.gardaria.wholesale.activity.address.EditAddActivity;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.order.fragment.ActivityFragment;
import com.gardaria.wholesale.activity.user.CashCouponActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.coupon.DengCouponItem;
import com.gardaria.wholesale.bean.dengcoin.DengPointList;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.member.SampleCouponItem;
import com.gardaria.wholesale.bean.order.OrderConfirmData;
import com.gardaria.wholesale.bean.order.OrderConfirmGoods;
import com.gardaria.wholesale.bean.order.OrderCreateParams;
import com.gardaria.wholesale.bean.order.OrderList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.listener.OnOrderActionChange;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.dialog.Dialog;
import com.gardaria.wholesale.view.DengPointSelectPop;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.lxj.xpopup.XPopup;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends MyBaseActivity implements View.OnClickListener, OnOrderActionChange {

    /**
     * 改变地址
     */
    private static final int CHANGE_ADDRESS = 100;
    /**
     * 添加地址
     */
    private static final int ADDRESS_ADD = 101;
    /**
     * 选择现金优惠券
     */
    private int CHOOSE_COUPON = 102;

    /**
     * OrderConfirmActivity$$ViewBinder assigns these eight fields directly in bind and nulls them
     * in unbind, which is why they are package-visible rather than private.
     */
    @Bind(R.id.checkout_text_activity)
    TextView checkout_text;
    @Bind(2131231835)
    ImageView iv_back;
    @Bind(2131233495)
    TextView tv_title;
    @Bind(2131232135)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.details_list_activity)
    ListView mListView;
    @Bind(R.id.total_text_activity)
    TextView total_text;
    @Bind(R.id.ownerRemarkEdit)
    EditText ownerRemarkEdit;
    @Bind(R.id.ownerRemarkLinear)
    LinearLayout ownerRemarkLinear;

    /**
     * These are the decorations built from the latest confirm reply. They are kept so a reload can
     * remove the old ones before adding new ones; without that, headers and footers would
     * accumulate on every reload.
     */
    private View head_address;
    private View head_transport;
    private View foot_order;

    /**
     * These fields point at child views of the current headers and footer. They are reassigned
     * each time those views are rebuilt, so later clicks and results always touch the views on
     * screen.
     */
    private LinearLayout message_linear, express_linear;
    private TextView address_text, consignee_text, phone_text;
    private TextView pick_text, name_text, number_text, message_text;
    private TextView freight_text, goods_text;
    private ImageView logistics_image, express_image;
    private TextView logistics_text, express_text;

    /**
     * 地址ID
     */
    private String addressId;
    /**
     * 运输提示内容
     */
    private String LogisticsContent;
    /**
     * 提货ID
     */
    public String pickId;
    /**
     * 提货,配送
     */
    private String consignType;
    /**
     * 提示
     */
    private String addressRem;
    /**
     * Set only when showAddressDialog actually shows a dialog. orderCreate re-shows this dialog
     * instead of submitting when orderParams has no address id.
     */
    private AlertDialog addressRemDialog;
    /**
     * Holds the bundle returned by the self-entered-company result (request 1136). It is handed
     * back to LogisticsDialogFragment under INTENT_KEY.
     */
    private Bundle logistics;
    private String logisticsAddress;

    /**
     * 选择提货ID
     */
    public String selectLogisticsId;
    /**
     * orderCreate refuses to submit in Logistics mode while logisticsName is empty, so every path
     * that picks or clears a company must keep this field in step.
     */
    public String logisticsName;
    public String logisticsPhone;
    /**
     * The same instance is sent by both orderConfirm and orderCreate, so whatever the user last
     * selected is what gets created.
     */
    private OrderCreateParams orderParams;
    /**
     * Takes the server's chosen sample coupon from each footer build, or the user's pick from
     * CashCouponActivity.
     */
    private String selectSampleId;

    private ActivityFragment activityFragment;
    private LogisticsDialogFragment logisticsDialogFragment;

    private OrderConfirmAdapter orderConfirmAdapter;
    private List<OrderList> orderList;
    /**
     * The scroll listener records these when scrolling stops. orderConfirm restores them after
     * replacing the adapter, since a new adapter resets the list to the top.
     */
    private int oldPosition;
    private int scrollTop;
    private String province;
    /**
     * A value of 0 hides the home-delivery option in the transport header; any other value leaves
     * it visible.
     */
    private int isAllowExpress;

    /**
     * 存储各供应商的订单备注
     */
    private Map<String, String> remarkMap = new HashMap<>();
    /**
     * 存储商品选中的特价活动
     */
    private Map<String, JSONObject> goodsActivityMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * The order of steps matters. orderParams must exist before getTransParams fills it, and both
     * must happen before orderConfirm sends it. The RxBus registration is what lets
     * receiveDengCoupon receive events.
     */
    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        tv_title.setText("确认订单");
        orderParams = new OrderCreateParams();
        getTransParams();

        orderConfirm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the register call in initData. Without it the bus would keep
        // delivering events to a destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each DengCouponItem posted on the bus. An item whose title and
     * info id are both empty sends an empty coupon id; any other item sends its info id. Either
     * way the screen reloads.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveDengCoupon(DengCouponItem dengCouponItem) {

        // is_reload makes orderConfirm's success path remove the previous headers and footer
        // before adding the rebuilt ones.
        orderParams.setIs_reload(true);

        if (dengCouponItem.getTitle().isEmpty() && dengCouponItem.getInfo().getId().isEmpty()) {
            orderParams.setDeng_coupon_id("");
        } else {
            orderParams.setDeng_coupon_id(dengCouponItem.getInfo().getId());
        }
        orderConfirm();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        checkout_text.setOnClickListener(this);
        // Saves the list position whenever scrolling settles (state 0, SCROLL_STATE_IDLE), so
        // orderConfirm can put the user back in the same place after a reload. For example,
        // stopping with row 3 at the top, scrolled 40 px past its top edge, gives oldPosition 3
        // and scrollTop -40.
        final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //得到第一个可见item的位置
                if (scrollState == 0) {
                    //表示没有滑动
                    oldPosition = mListView.getFirstVisiblePosition();
                }

                // The top offset is read only when orders exist. getChildAt(0) is null when the
                // list has no laid-out children, and the offset then falls back to 0.
                if (!(orderList == null || orderList.size() <= 0)) {
                    View vv = mListView.getChildAt(0);
                    //得到第一个可见item的top值
                    scrollTop = (vv == null ? 0 : vv.getTop());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
        mListView.setOnScrollListener(scrollListener);
    }

    /**
     * 订单确认
     */
    private void orderConfirm() {
        // Shows the spinner and sends orderParams to the confirm endpoint. The typed remark is
        // copied in first so that a reload does not lose text the user entered.
        loading_normal.setVisibility(View.VISIBLE);
        String remark = ownerRemarkEdit.getText().toString().trim();
        orderParams.setOwnerremarks(remark);
        ApiService.getInstance().orderConfirm(orderParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                // On a network failure the spinner is hidden, the error is logged under the
                // endpoint name, and a snack tells the user; the current screen is left as it was.
                loading_normal.setVisibility(View.GONE);
                ApiService.log("order/confirm", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String result) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.optString("domsg");
                    int msgCode = jsonObject.optInt("msgcode");
                    // A msgcode of 0 means success. Any other code only shows domsg, and only if
                    // it is non-empty; the existing list stays untouched.
                    if (msgCode == 0) {
                        String data = jsonObject.optString("data");
                        OrderConfirmData orderConfirmData = new Gson().fromJson(data, OrderConfirmData.class);
                        // When is_reload is set, the old decorations come off first; otherwise the
                        // new ones would be added alongside them. head_address can be null because
                        // getHeadAddress returns null when the reply has no address.
                        if (orderParams.is_reload) {
                            if (head_address != null) {
                                mListView.removeHeaderView(head_address);
                            }
                            if (foot_order != null) {
                                mListView.removeFooterView(foot_order);
                            }

                            if (head_transport != null) {
                                mListView.removeHeaderView(head_transport);
                            }
                        }
                        total_text.setText("¥" + orderConfirmData.getOrder_money());
                        addressRem = orderConfirmData.getDeliver_address_rem();
                        String tipsMessage = orderConfirmData.getTips_message();
                        // The isFinishing check keeps the tips dialog from being shown on an
                        // activity that is already closing.
                        if (!TextUtils.isEmpty(tipsMessage) && !isFinishing()) {
                            new Dialog().setAlertDialogError(OrderConfirmActivity.this, "灯网提示", tipsMessage);
                        }

                        // Must run after addressRem is taken from this reply, because
                        // showAddressDialog reads that field.
                        showAddressDialog();

                        // Only a value of 1 shows the remark box. The server's remark text
                        // replaces the edit text only when it is non-empty, so the user's typing
                        // otherwise survives the reload.
                        int isShowremark = orderConfirmData.getIsshowremark();
                        if (isShowremark == 1) {
                            ownerRemarkLinear.setVisibility(View.VISIBLE);
                            String ownerremarks = orderConfirmData.getOwnerremarks();
                            if (!TextUtils.isEmpty(ownerremarks)) {
                                ownerRemarkEdit.setText(ownerremarks);
                            }
                        }

                        // All three views are built before any is added. Header order follows the
                        // addHeaderView calls, so the address header sits above the transport
                        // header.
                        foot_order = getFootOrder(orderConfirmData);
                        head_address = getHeadAddress(orderConfirmData.getDeliver_address());
                        head_transport = getHeadTransport(orderConfirmData);

                        if (head_address != null) {
                            mListView.addHeaderView(head_address);
                        }
                        // head_transport and foot_order are always inflated views, so unlike
                        // head_address they need no null check.
                        mListView.addHeaderView(head_transport);
                        mListView.addFooterView(foot_order);

                        // The server's remarks and current activities are merged into the maps and
                        // re-serialised into orderParams before the adapter is created.
                        orderList = orderConfirmData.getOrder_list();
                        //备注
                        getRemarks(orderList);
                        //特价活动
                        getGoodsActivityMap(orderList);
                        // A new adapter replaces the old one on every reply, which resets the
                        // scroll position and makes the restore below necessary.
                        orderConfirmAdapter = new OrderConfirmAdapter(OrderConfirmActivity.this, orderList);
                        mListView.setAdapter(orderConfirmAdapter);


                        // The restore is skipped when oldPosition is 0. For example, oldPosition 3
                        // and scrollTop -40 puts row 3 back at 40 px above the list's top edge.
                        if (oldPosition != 0) {
                            mListView.setSelectionFromTop(oldPosition, scrollTop);
                        }
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            showSnack(loading_normal, message);
                        }
                    }

                } catch (Exception e) {
                    // Any parse or binding error is printed and swallowed; the spinner was already
                    // hidden at the start of the callback.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取备注
     */
    private void getRemarks(List<OrderList> orderList) {

        // Server remarks are keyed by supplier id. Empty ones are skipped, so a remark the user
        // entered for a supplier with no server remark is kept. A later order for the same
        // supplier overwrites an earlier one.
        for (OrderList order : orderList) {
            if (!TextUtils.isEmpty(order.getOrder_rem())) {
                remarkMap.put(order.getSupplier_id(), order.getOrder_rem());
            }
        }
        setRemarkJson();
    }

    /**
     * 将订单备注转换为json格式 String ,传递给服务端
     */
    public void setRemarkJson() {
        // An empty map returns without touching order_rem_json, so any previously set value stays
        // in orderParams. Example: {s1: "fast"} becomes [{"supplier_id":"s1","rem":"fast"}].
        // Element order follows HashMap iteration, not insertion order.
        if (remarkMap.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : remarkMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("supplier_id", entry.getKey());
                jsonObject.put("rem", entry.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        orderParams.setOrder_rem_json(jsonArray.toString());

    }

    /**
     * 将用户选择的商品活动转换为json格式
     */
    public void setActivityJson() {
        // Null values mark deselected activities and are skipped. For example, entries A→json and
        // B→null serialise to a one-element array. If every value is null the field becomes "[]";
        // an empty map returns early and leaves the field unchanged.
        if (goodsActivityMap.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, JSONObject> entry : goodsActivityMap.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            jsonArray.put(entry.getValue());
        }
        orderParams.setGoods_activity_json(jsonArray.toString());
    }

    /**
     * 特价活动判断
     */
    private void getGoodsActivityMap(List<OrderList> orderList) {
        // Every activity flagged as current becomes {goodspriceid, type, activeid}, keyed by the
        // activity's goods id. This overwrites any earlier entry for that key, including a null
        // left by a deselection. If a JSONException stops the loop part way, entries added so far
        // are still serialised by setActivityJson.
        try {

            for (OrderList order : orderList) {
                ArrayList<OrderConfirmGoods> goodsList = order.getList();
                if (goodsList == null) {
                    continue;
                }
                for (OrderConfirmGoods goods : goodsList) {
                    ArrayList<GoodsActivity> goodsActivities = goods.getGoods().getGoods_activity();
                    if (goodsActivities == null) {
                        continue;
                    }
                    for (GoodsActivity activity : goodsActivities) {
                        if (activity.is_current_activity()) {
                            JSONObject json = new JSONObject();
                            json.put("goodspriceid", activity.getGoods_id());
                            json.put("type", activity.getType());
                            json.put("activeid", activity.getId());
                            goodsActivityMap.put(activity.getGoods_id(), json);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        setActivityJson();
    }

    /**
     * Inflates the pickup/delivery header. Its child views are stored in fields that
     * changeTransSportState, onClick and onActivityResult use later. The reply's delivery mode and
     * logistics company are copied into both the fields and orderParams.
     */
    private View getHeadTransport(OrderConfirmData orderConfirmData) {
        View view = View.inflate(this, R.layout.logistics_express_view, null);
        LinearLayout logistics_linear = (LinearLayout) view.findViewById(R.id.logistics_linear_view);
        logistics_image = (ImageView) view.findViewById(R.id.logistics_image_view);
        logistics_text = (TextView) view.findViewById(R.id.logistics_text_view);
        express_linear = (LinearLayout) view.findViewById(R.id.express_linear_view);
        express_image = (ImageView) view.findViewById(R.id.express_image_view);
        express_text = (TextView) view.findViewById(R.id.express_text_view);
        message_linear = (LinearLayout) view.findViewById(R.id.message_linear_view);
        LinearLayout standard_linear = (LinearLayout) view.findViewById(R.id.standard_linear_view);
        name_text = (TextView) view.findViewById(R.id.name_text_view);
        number_text = (TextView) view.findViewById(R.id.number_text_view);
        pick_text = (TextView) view.findViewById(R.id.pick_text_view);
        message_text = (TextView) view.findViewById(R.id.message_text_view);

        consignType = orderConfirmData.getConsign_type();
        isAllowExpress = orderConfirmData.getIs_allow_use_express();
        if (isAllowExpress == 0) {
            express_linear.setVisibility(View.GONE);
        }
        // This must come after the image, text and message views above are assigned, because
        // changeTransSportState writes to those fields.
        changeTransSportState(consignType);
        orderParams.setConsign_type(consignType);
        pickId = orderConfirmData.getLogistics_id();
        logisticsName = orderConfirmData.getLogistics_name();
        logisticsPhone = orderConfirmData.getLogistics_phone();
        logisticsAddress = orderConfirmData.getLogistics_address();

        // Each logistics value overwrites orderParams only when non-empty. Empty values from the
        // server leave the previously sent values in place, while the fields themselves take the
        // empty values.
        if (!TextUtils.isEmpty(pickId)) {
            orderParams.setLogistics_id(pickId);
        }
        if (!TextUtils.isEmpty(logisticsName)) {
            orderParams.setLogistics_name(logisticsName);
            name_text.setText(logisticsName);
        }
        if (!TextUtils.isEmpty(logisticsPhone)) {
            number_text.setVisibility(View.VISIBLE);
            orderParams.setLogistics_phone(logisticsPhone);
            number_text.setText("联系电话：" + logisticsPhone);
        }
        if (!TextUtils.isEmpty(logisticsAddress)) {
            orderParams.setLogistics_address(orderConfirmData.getLogistics_address());
            pick_text.setVisibility(View.VISIBLE);
            pick_text.setText("送货地址：" + logisticsAddress);
        }

        // All four views share this activity's onClick, which switches on the view id.
        message_linear.setOnClickListener(this);
        logistics_linear.setOnClickListener(this);
        express_linear.setOnClickListener(this);
        message_text.setOnClickListener(this);
        return view;
    }

    /**
     * Returns null when the reply has no address; orderParams' address id is then left unchanged.
     * province is kept because the logistics-company picker in onClick needs it.
     */
    private View getHeadAddress(AddressData addressData) {
        if (addressData == null) {
            return null;
        }
        View view = View.inflate(this, R.layout.order_address_view, null);
        LinearLayout address_linear = (LinearLayout) view.findViewById(R.id.click_linear_view);
        consignee_text = (TextView) view.findViewById(R.id.consignee_text_view);
        phone_text = (TextView) view.findViewById(R.id.phone_text_view);
        address_text = (TextView) view.findViewById(R.id.address_text_view);
        address_linear.setOnClickListener(this);
        AddressInfo addressInfo = addressData.getAddress();

        addressId = addressData.getId();

        if (addressInfo != null) {
            // The five address parts are concatenated with no separators between them.
            address_text.setText("收货地址：" + addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getTown() + addressInfo.getRegion() + addressInfo.getAddress());
            province = addressInfo.getProvince();

        }
        orderParams.setAddress_id(addressData.getId());
        consignee_text.setText("收货人：" + addressData.getConsignee());
        phone_text.setText(addressData.getMobile());
        return view;
    }

    /**
     * 底部订单相关
     */
    @SuppressLint("SetTextI18n")
    private View getFootOrder(OrderConfirmData orderConfirmData) {
        // Builds the price footer: goods, freight and points come from the reply, with money
        // values prefixed by ¥. The footer also hosts the sample-coupon, Deng-coupon and
        // Deng-point rows, each wired to its own click handler.
        View view = View.inflate(this, R.layout.confirm_info_view, null);
        freight_text = (TextView) view.findViewById(R.id.freight_text_view);
        goods_text = (TextView) view.findViewById(R.id.goods_text_view);
        TextView tv_saveMoney = (TextView) view.findViewById(R.id.tv_save_money);
        LinearLayout save_money_linear = (LinearLayout) view.findViewById(R.id.ll_save_money);
        LinearLayout ll_simple_coupon = (LinearLayout) view.findViewById(R.id.ll_simple_coupon);
        TextView tv_usefulCount = (TextView) view.findViewById(R.id.tv_usefulCount);
        TextView tv_reduce = (TextView) view.findViewById(R.id.tv_reduceMoney);
        TextView tv_get_point = (TextView) view.findViewById(R.id.tv_get_point);
        goods_text.setText("¥" + orderConfirmData.getGoods_money());

        freight_text.setText("¥" + orderConfirmData.getConsign_money());
        tv_get_point.setText(orderConfirmData.getMember_point());

        // The server's chosen sample coupon id goes into orderParams on every rebuild, so the
        // reply's choice is what the next request sends.
        selectSampleId = orderConfirmData.getSample_coupon_id();
        orderParams.setSample_coupon_id(selectSampleId);
        ArrayList<SampleCouponItem> simpleCouponList = orderConfirmData.getSample_list();
        // The row shows the count of available coupons. If a listed coupon's id matches the
        // selected one, it is marked current and the row switches to the saved amount and a used
        // label. Example: with 3 coupons and the 2nd matching, the 2nd gets cur=true and the text
        // changes from the count to the used label.
        if (simpleCouponList != null && simpleCouponList.size() > 0) {
            tv_usefulCount.setText(simpleCouponList.size() + "张可用");

            for (SampleCouponItem item : simpleCouponList) {
                if (selectSampleId != null && selectSampleId.equals(item.getId())) {
                    item.setCur(true);
                    tv_reduce.setText("-¥" + orderConfirmData.getSample_save_money());
                    tv_usefulCount.setText("已使用");
                }
            }

            // The coupon list is passed to CashCouponActivity, and its pick comes back through
            // onActivityResult under CHOOSE_COUPON.
            ll_simple_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(OrderConfirmActivity.this, CashCouponActivity.class);
                    i.putParcelableArrayListExtra("SIMPLE_COUPON", simpleCouponList);
                    startActivityForResult(i, CHOOSE_COUPON);
                }
            });
        }


        ArrayList<DengCouponItem> dengCouponList = orderConfirmData.getDeng2022_coupons();
        if (dengCouponList != null && !dengCouponList.isEmpty()) {
            /*
             * 灯网2022年发放的优惠券相关处理
             */
            LinearLayout ll_deng_coupon = view.findViewById(R.id.ll_deng_coupon);
            TextView tvDengCouponCount = view.findViewById(R.id.dengCouponCount);
            TextView tvDengCouponRem = view.findViewById(R.id.dengCouponRem);
            TextView dengCouponMoney = view.findViewById(R.id.couponReduceMoney);

            tvDengCouponCount.setText(dengCouponList.size() + "张可用");

            // Only the first item with checked 1 sets deng_coupon_id, because the loop breaks
            // there. If none is checked, the id already in orderParams stays.
            for (int i = 0; i < dengCouponList.size(); i++) {
                DengCouponItem item = dengCouponList.get(i);
                if (item.getChecked() == 1) {
                    orderParams.setDeng_coupon_id(item.getInfo().getId());
                    break;
                }
            }

            dengCouponMoney.setText(orderConfirmData.getDeng2022_coupons_money());
            ll_deng_coupon.setOnClickListener(v -> PageRouting.INSTANCE.toSelectDengCoupon(OrderConfirmActivity.this, dengCouponList));

        }

        //灯网2022 可使用的积分

        DengPointList dengPointList = orderConfirmData.getDeng2022_point_list();
        LinearLayout ll_deng_point = view.findViewById(R.id.dengPointLinear);
        // The points row is shown only when the list exists and its member point value is
        // non-empty; otherwise it is hidden.
        if (dengPointList != null && !dengPointList.getMemberPoint().isEmpty()) {
            ll_deng_point.setVisibility(View.VISIBLE);
            TextView tvDengPointCount = view.findViewById(R.id.dengPointCount);
            TextView tvDengPointRem = view.findViewById(R.id.dengPointRem);
            TextView dengPointMoney = view.findViewById(R.id.dengPointMoney);

            dengPointMoney.setText(orderConfirmData.getDeng2022_point_money());
            tvDengPointCount.setText(dengPointList.getReadmeTips());

            ll_deng_point.setOnClickListener(v -> {
                handleDengPoint(dengPointList,tvDengPointCount);
            });

        } else {
            ll_deng_point.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * An isAllowedPoint of "0" opens the readme URL in a web page. Any other value opens the point
     * picker, whose confirm stores the chosen point amount and SKU id, relabels the row with the
     * item's title, and reloads.
     */
    private void handleDengPoint(DengPointList dengPointList, TextView tvDengPointCount) {
        if (dengPointList.isAllowedPoint().equals("0")) {
            //不可以使用灯豆，打开使用说明文档
            PageRouting.INSTANCE.toSampleWebView(this,
                    dengPointList.getReadmeUrl(),
                    true,
                    "");
        } else {
            DengPointSelectPop dengPointSelectPop = new DengPointSelectPop(OrderConfirmActivity.this, dengPointList);
            dengPointSelectPop.setOnConfirm(dengPointItem -> {
                orderParams.setIs_reload(true);
                orderParams.setDeng2022_point(dengPointItem.getDeng2022Point());
                orderParams.setDeng2022_point_sku_id(dengPointItem.getDeng2022PointSkuId());

                tvDengPointCount.setText(dengPointItem.getTitle());

                orderConfirm();

                return null;
            });
            new XPopup.Builder(this).asCustom(dengPointSelectPop).show();
        }
    }

    /**
     * 地址提示框
     */
    private void showAddressDialog() {
        // Does nothing when addressRem is empty. Otherwise the dialog is kept in addressRemDialog
        // so orderCreate can show it again, and the positive button opens EditAddActivity under
        // ADDRESS_ADD.
        if (!TextUtils.isEmpty(addressRem)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage(addressRem);
            builder.setPositiveButton("去添加", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(OrderConfirmActivity.this, EditAddActivity.class);
                    startActivityForResult(intent, ADDRESS_ADD);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            addressRemDialog = builder.show();
        }
    }

    /**
     * 读取传入的参数
     */
    private void getTransParams() {

        // Type and BOOK_ID are copied only when non-empty. A non-null CART_ID wins over
        // goods_json, even if it is empty: a cart id gives mode "add" with cart ids, otherwise
        // goods_json gives mode "buy". If neither is present, no mode is set.
        if (getIntent() != null) {
            String cartId = getIntent().getStringExtra("CART_ID");
            String type = getIntent().getStringExtra("Type");
            String goodsJson = getIntent().getStringExtra("goods_json");
            String bookId = getIntent().getStringExtra("BOOK_ID");

            if (!TextUtils.isEmpty(type)) {
                orderParams.setType(type);
            }
            if (!TextUtils.isEmpty(bookId)) {
                orderParams.setB_orderid(bookId);
            }

            if (cartId != null) {

                orderParams.setCart_ids(cartId);
                orderParams.setMode("add");

            } else if (goodsJson != null) {
                orderParams.setGoods_json(goodsJson);
                orderParams.setMode("buy");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on view id for the back button, the submit button, and the clickable rows
        // inside the headers built by getHeadAddress and getHeadTransport.
        switch (v.getId()) {
            case R.id.checkout_text_activity: // 立即结账
                orderCreate();
                break;
            case 2131231835: // 返回
                finish();
                break;
            case R.id.click_linear_view: // 地址点击

                // Address changes are allowed only when the stored user flag is the string "true".
                // The chosen address comes back under request 1020.
                if (User.getIsCanEditDeliveraddress(this).equals("true")) {
                    intent = new Intent(this, AddressActivity.class);
                    intent.putExtra("isConfirmOrder", true);
                    startActivityForResult(intent, 1020);
                } else {
                    showSnack(v, "暂不能修改地址");
                }

                break;
            case R.id.logistics_linear_view: // 物流选择
                // The visibility of message_linear doubles as the current-mode flag set by
                // changeTransSportState. GONE means Express is active, so tapping Logistics while
                // already in Logistics mode does nothing.
                if (message_linear.getVisibility() == View.GONE) {
                    consignType = "Logistics";
                    changeTransSportState(consignType);
                    orderParams.setIs_reload(true);
                    orderParams.setConsign_type(consignType);
                    orderConfirm();
                }
                break;
            case R.id.express_linear_view: //送货上门
                // This is the mirror of the Logistics case: it acts only when the company row is
                // visible, that is, when Logistics is active.
                if (message_linear.getVisibility() == View.VISIBLE) {
                    consignType = "Express";
                    changeTransSportState(consignType);
                    orderParams.setIs_reload(true);
                    orderParams.setConsign_type(consignType);
                    orderConfirm();
                }
                break;
            case R.id.message_linear_view: // 公司信息

                // The company picker needs the province from the address header. Without one, the
                // user is asked to pick an address and nothing opens.
                if (TextUtils.isEmpty(province)) {
                    showToast("请选择收货地址");
                    return;
                }

                // ID and INTENT_ID carry the current list selection, and INTENT_KEY carries any
                // self-entered company bundle from request 1136, so the dialog can show the
                // current choice.
                Bundle bundle = new Bundle();
                bundle.putString("PROVINCE", province);
                bundle.putString("ID", selectLogisticsId);
                bundle.putString("INTENT_ID", pickId);
                bundle.putBundle("INTENT_KEY", logistics);
                logisticsDialogFragment = LogisticsDialogFragment.newInstance(bundle);
                logisticsDialogFragment.show(getSupportFragmentManager(), "logistics");
                break;
        }
    }

    /**
     * 交通状态切换
     */
    private void changeTransSportState(String consignType) {
        // Only the exact string "Express" selects home delivery. Any other value, null included,
        // is treated as logistics pickup and shows the company row.
        if ("Express".equals(consignType)) { // 选中快递
            logistics_image.setImageResource(R.drawable.order_install);
            logistics_text.setTextColor(ContextCompat.getColor(this, R.color.grey_88));
            express_image.setImageResource(R.drawable.order_install_sel);
            express_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
            //隐藏配送公司
            message_linear.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(LogisticsContent)) {
                new Dialog().setAlertDialogError(this, "运输提示", LogisticsContent);
            }
            logistics_image.setImageResource(R.drawable.order_install_sel);
            logistics_text.setTextColor(ContextCompat.getColor(this, R.color.black_word));
            express_image.setImageResource(R.drawable.order_install);
            express_text.setTextColor(ContextCompat.getColor(this, R.color.grey_88));
            // 显示配送公司
            message_linear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建订单
     */
    public void orderCreate() {

        // The two refresh events are posted before the checks below, so they go out even when the
        // method returns early.
        RxBus.getDefault().post("REFRESH_USER");
        RxBus.getDefault().post("REFRESH_CART");
        // 选择物流 但没有选择物流公司
        if ("Logistics".equals(consignType) && TextUtils.isEmpty(logisticsName)) {
            // Logistics mode needs a company name. The name is cleared after an address change,
            // which forces a new pick.
            showSnack(loading_normal, "请选择物流公司");
            return;
        }
        // A missing address id blocks submission only when an address prompt dialog exists; in
        // that case the prompt is shown again.
        if (orderParams.getAddress_id() == null && addressRemDialog != null) {
            addressRemDialog.show();
            return;
        }

        // 备注
        if (ownerRemarkEdit != null) {
            // Re-reads the remark box so that text typed since the last reload is submitted.
            String remark = ownerRemarkEdit.getText().toString().trim();
            orderParams.setOwnerremarks(remark);
        }

        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().orderCreate(orderParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("order/create", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String result) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int msgCode = jsonObject.optInt("msgcode");
                    String message = jsonObject.optString("domsg");
                    JSONObject data = jsonObject.optJSONObject("data");
                    // On msgcode 0 with data, the order-list change event is posted, the new
                    // order's id, number and money go to the cashier page, and this screen closes.
                    // On msgcode 0 without data, nothing happens beyond hiding the spinner.
                    if (msgCode == 0) {
                        if (data != null) {
                            RxBus.getDefault().post("LIST_CHANGE");
                            String orderNum = data.optString("order_number");
                            String orderMoney = data.optString("order_money");
                            String orderId = data.optString("order_id");

                            PageRouting.INSTANCE.toCashierActivity(OrderConfirmActivity.this, orderId, orderNum, orderMoney, false);
                            finish();
                        }
                    } else if (msgCode == 8100001) {
                        // This code sends the user to login and closes the screen; any other
                        // non-zero code shows domsg if present.
                        User.LoginView(OrderConfirmActivity.this);
                        OrderConfirmActivity.this.finish();

                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            showSnack(loading_normal, message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The activity picker fragment is added into the root layout and onto the back stack, so Back
     * removes it. Its choice returns through onActivitySelect.
     */
    @Override
    public void openActivitySelect(ArrayList<GoodsActivity> goodsActivities) {
        activityFragment = ActivityFragment.newInstance(goodsActivities);
        if (!activityFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_rootView_orderConfirm, activityFragment).addToBackStack(null).commit();
        }
    }

    /**
     * Closes the picker, then records the choice. A deselection stores null under the key rather
     * than removing it, so a later setActivityJson skips that goods instead of leaving no entry at
     * all. Example: deselecting goods G stores G→null, and G's activity drops out of
     * goods_activity_json on the reload.
     */
    @Override
    public void onActivitySelect(boolean isSelected, String goodsPriceId, JSONObject json) {
        if (activityFragment != null) {
            activityFragment.finish();
        }
        if (isSelected) {
            goodsActivityMap.put(goodsPriceId, json);
        } else {
            goodsActivityMap.put(goodsPriceId, null);
        }
        setActivityJson();
        orderParams.setIs_reload(true);
        orderConfirm();
    }

    //页面回传结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Remark result: the returned supplier id maps to the new content, the remark JSON is
        // rebuilt, and the screen reloads.
        if (requestCode == 1143 && resultCode == RESULT_OK) { // 订单备注
            String id = data.getStringExtra("ID");
            String content = data.getStringExtra("CONTENT");
            remarkMap.put(id, content);
            setRemarkJson();
            orderParams.setIs_reload(true);
            orderConfirm();
        } else if (1019 == requestCode && resultCode == RESULT_OK) { // 物流修改
            // Company picked from the list: the company id and address come from top-level extras,
            // while the selection id, name and phone come from the nested INTENT_BUNDLE.
            pickId = data.getStringExtra("INTENT_ID");
            logisticsAddress = data.getStringExtra("INTENT_NAME");

            Bundle bundle = data.getBundleExtra("INTENT_BUNDLE");
            selectLogisticsId = bundle.getString("INTENT_ID");

            logisticsName = bundle.getString("INTENT_NAME");
            logisticsPhone = bundle.getString("INTENT_PHONE");
            name_text.setText(logisticsName);
            number_text.setVisibility(View.VISIBLE);
            number_text.setText("联系电话：" + logisticsPhone);
            pick_text.setVisibility(View.VISIBLE);
            pick_text.setText("送货地址：" + logisticsAddress);
            if (logisticsDialogFragment != null) {
                logisticsDialogFragment.dismiss();
            }
            orderParams.setLogistics_id(pickId);
            orderParams.setLogistics_name(logisticsName);
            orderParams.setLogistics_phone(logisticsPhone);
            orderParams.setLogistics_address(logisticsAddress);
            orderParams.setIs_reload(true);
            orderConfirm();

        } else if (1136 == requestCode && resultCode == RESULT_OK) { // 自填公司
            // Self-entered company: the bundle is kept for the next dialog, and pickId becomes ""
            // so no listed-company id is sent alongside the typed name, phone and address.
            logistics = data.getBundleExtra("INTENT_KEY");
            String name = logistics.getString("NAME");
            String phone = logistics.getString("PHONE");
            String address = logistics.getString("ADDRESS");
            name_text.setText(name);
            number_text.setVisibility(View.VISIBLE);
            number_text.setText("联系电话：" + phone);
            pick_text.setVisibility(View.VISIBLE);
            pick_text.setText("送货地址：" + address);
            logisticsName = name;
            logisticsPhone = phone;
            logisticsAddress = address;
            if (logisticsDialogFragment != null) {
                logisticsDialogFragment.dismiss();
            }
            pickId = "";
            orderParams.setLogistics_id(pickId);
            orderParams.setLogistics_name(logisticsName);
            orderParams.setLogistics_phone(logisticsPhone);
            orderParams.setLogistics_address(logisticsAddress);
            orderParams.setIs_reload(true);
            orderConfirm();


        } else if (1020 == requestCode && resultCode == RESULT_OK) {
            // After an address change, every logistics value and its row are cleared before the
            // new address id is sent. orderCreate's Logistics check then requires picking a
            // company again.
            pickId = null;
            logisticsName = null;
            logisticsPhone = null;
            logisticsAddress = null;
            name_text.setText("请选择物流公司");
            number_text.setVisibility(View.GONE);
            number_text.setText("");
            pick_text.setVisibility(View.GONE);
            pick_text.setText("");
            orderParams.setLogistics_id(pickId);
            orderParams.setLogistics_name(logisticsName);
            orderParams.setLogistics_phone(logisticsPhone);
            orderParams.setLogistics_address(logisticsAddress);
            String id = data.getStringExtra("ID");
            orderParams.setAddress_id(id);
            orderParams.setIs_reload(true);
            orderConfirm();
        } else if (requestCode == CHOOSE_COUPON && resultCode == RESULT_OK && data != null) {
            SampleCouponItem item = data.getParcelableExtra("SIMPLE_COUPON");
            // Sample coupon result: a coupon flagged current becomes the selection, otherwise an
            // empty id is sent, and the screen reloads.
            if (item.isCur()) {
                selectSampleId = item.getId();
            } else {
                selectSampleId = "";
            }
            orderParams.setIs_reload(true);
            orderParams.setSample_coupon_id(selectSampleId);
            orderConfirm();
        }
    }

}
