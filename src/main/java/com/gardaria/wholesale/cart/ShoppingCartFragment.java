/*
 * Shows a shopping cart as one flat list: each supplier's header row is followed by that
 * supplier's item rows, which the user can select, price, check out or delete. initData registers
 * on the RxBus, checks whether the booking tab should show, and loads the cart. getGoodsCart and
 * handleCartData refill cartListBeanArr, the list handed to MyCartAdapter. Selection changes come
 * back through onItemSelect into refreshTotalPrice, which applies tiered batch prices. The
 * settlement button either starts order confirmation or deletes the selected ids, chosen by
 * whether the settlement bar is VISIBLE or INVISIBLE, which serves as the edit-mode flag.
 */
package com.gardaria.wholesale.cart;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.cart.CartEvent;
import com.gardaria.wholesale.bean.cart.CartItem;
import com.gardaria.wholesale.bean.cart.CartListBean;
import com.gardaria.wholesale.bean.cart.CartsMsg;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.CondictionEvent;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartFragment extends MyBaseFragment implements View.OnClickListener, MyCartAdapter.OnItemSelectListener {
    @Bind(R.id.rv_group_cart)
    RecyclerView mRecyclerView;
    /**
     * Bound by a numeric literal; the generated binder repeats the same number, and the two must
     * match.
     */
    @Bind(2131232135)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.settlement_text_view)
    TextView settlement_text;
    @Bind(R.id.settlement_linear_view)
    LinearLayout settlement_linear;
    @Bind(R.id.select_image_view)
    ImageView iv_select_all;
    @Bind(R.id.total_text_view)
    TextView tv_total_price;
    @Bind(R.id.swipe_shopping_cart)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.shopping_frame_fragment)
    FrameLayout fl_empty_tips;
    @Bind(R.id.shopping_text_fragment)
    TextView goto_goodsList;
    @Bind(R.id.tv_cart_none)
    TextView tv_cart_none;
    @Bind(R.id.tv_cart_book)
    TextView tv_cart_book;
    @Bind(R.id.ll_book_root)
    LinearLayout ll_book_root;

    /**
     * Assigned in initData. Used as the Context for the layout manager, the adapter and every
     * Intent here.
     */
    private FragmentActivity activity;
    private MyCartAdapter mCartAdapter;
    /**
     * Passed to the adapter in initRecyclerView. This fragment only clears and refills it in
     * place, then notifies the adapter. Header rows and item rows are mixed in one list.
     */
    private ArrayList<CartListBean> cartListBeanArr = new ArrayList<>();
    /**
     * Always two decimals, so a total of 12.5 is shown as "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * The empty string loads the normal cart and "Preheat" loads the booking cart. Only the two
     * tab clicks set it; it is sent with list and delete requests and passed to order confirmation
     * as "Type".
     */
    private String cartType = "";

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }


    /**
     * activity must be set before initRecyclerView, which hands it to the layout manager and
     * adapter. The adapter must exist before getGoodsCart's callback reaches handleCartData.
     */
    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        activity = getActivity();
        tv_title.setText("购物车");
        tv_action.setText("编辑");
        checkIsBook();
        tv_action.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        initRecyclerView();
        getGoodsCart();
    }

    //查询是否开启预约补货
    private void checkIsBook() {
        // The booking tab row is changed only when the response has msgcode 0. Other codes and
        // failures leave its current visibility unchanged.
        ApiService service = ApiService.getInstance();
        service.updateVersion(new RequestCallBack<AppVersion>() {
            @Override
            public void onSuccess(AppVersion staffOrders) {
                if (staffOrders.msgcode == 0) {
                    if (staffOrders.getData().getApk().getIs_booking() == 1) {//是否显示预约补货标签
                        ll_book_root.setVisibility(View.VISIBLE);
                    } else {
                        ll_book_root.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }


    /**
     * Only the exact string "REFRESH_CART" triggers a reload, shown with the loading indicator;
     * other string events are ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCart(String event) {
            if ("REFRESH_CART".equals(event)) {
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsCart();
            }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData, so events stop reaching this fragment after it
        // is destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only on events typed "CART". A position of -1 means no row to update. This relies on
     * mCartAdapter, which initData creates.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCondition(CondictionEvent event) {
        if ("CART".equals(event.getType())) {
            if (event.getPosition() != -1) {
                mCartAdapter.updateCart(event.getPosition(), event.getJson());
            }
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter also receives loading_normal, so it can show or hide the same indicator this
        // fragment uses.
        mCartAdapter = new MyCartAdapter(activity, cartListBeanArr, loading_normal);
        mRecyclerView.setAdapter(mCartAdapter);
        mCartAdapter.setOnItemSelectListener(this);
    }

    /**
     * Pull-to-refresh rechecks the booking flag as well as reloading the cart. The spinner is
     * switched on at the end and is switched off only by getGoodsCart's callbacks.
     */
    @Override
    protected void setListener() {
        tv_action.setOnClickListener(this);
        iv_select_all.setOnClickListener(this);
        goto_goodsList.setOnClickListener(this);
        settlement_text.setOnClickListener(this);
        tv_cart_book.setOnClickListener(this);
        tv_cart_none.setOnClickListener(this);
        //下拉刷新
        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkIsBook();
                getGoodsCart();
            }
        });
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                // Toggles between VISIBLE (checkout mode, "结算") and INVISIBLE (delete mode, "删除").
                // Any other visibility matches neither branch and does nothing.
                if (settlement_linear.getVisibility() == View.VISIBLE) {
                    settlement_linear.setVisibility(View.INVISIBLE);
                    tv_action.setText("完成");
                    settlement_text.setText("删除");

                } else if (settlement_linear.getVisibility() == View.INVISIBLE) {

                    settlement_linear.setVisibility(View.VISIBLE);
                    tv_action.setText("编辑");
                    settlement_text.setText("结算");

                }
                break;
            case R.id.select_image_view:
                // Flips the select-all icon first, then applies its new state to every row.
                iv_select_all.setSelected(!iv_select_all.isSelected());
                selectAll(iv_select_all.isSelected());
                break;
            case R.id.settlement_text_view:
                handleSettleAction();
                break;
            case R.id.shopping_text_fragment://逛逛商品列表
                startActivity(new Intent(activity, GoodsListActivity.class));
                break;
            // The two tabs restyle each other, set cartType and reload the cart for that type.
            case R.id.tv_cart_none:
                tv_cart_none.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_cart_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_word));
                tv_cart_none.setBackgroundResource(R.drawable.frame_primay_18_left);
                tv_cart_book.setBackgroundResource(0);
                cartType = "";
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsCart();
                break;
            case R.id.tv_cart_book:
                tv_cart_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_cart_none.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_word));
                tv_cart_none.setBackgroundResource(0);
                tv_cart_book.setBackgroundResource(R.drawable.frame_primay_18_right);
                cartType = "Preheat";
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsCart();
                break;
        }
    }

    //全选按钮操作
    private void selectAll(boolean selected) {
        for (int i = 0; i < cartListBeanArr.size(); i++) {
            cartListBeanArr.get(i).setSelect(selected);
        }
        mCartAdapter.notifyDataSetChanged();
        refreshTotalPrice();
    }

    //Item选择改变
    @Override
    public void onItemSelect() {
        refreshTotalPrice();
    }


    //选择item重新计算总价格
    public void refreshTotalPrice() {
        Double totalPrice = 0.0;
        for (CartListBean bean : cartListBeanArr) {
            if (bean.isSelect()) {
                CartListBean.CartGoods goods = bean.getGoods();
                if (goods != null) {
                    int goodsNum = bean.getNumber();
                    List<BatchesItem> ladderPriceList = goods.getBatches();//该商品的阶梯价
                    // A null tier list and an empty one both fall back to the goods' own price.
                    if (ladderPriceList == null) {//阶梯价集合为null直接相加
                        totalPrice += goods.getPrice() * goodsNum;
                    } else {//集合不为null
                        if (ladderPriceList.isEmpty()) {//阶梯价(batches)为【】直接相加
                            totalPrice += goods.getPrice() * goodsNum;
                        } else {
                            boolean isMatch = false;
                            for (int i = 0; i < ladderPriceList.size(); i++) {//单价是阶梯价，需要遍历格式化价格
                                BatchesItem ladderPrice = ladderPriceList.get(i);
                                String getMin = ladderPrice.getMin();
                                String getMax = ladderPrice.getMax();
                                // An empty max means the tier has no upper bound. Min and max are
                                // parsed as int and the tier price as double, so a blank min
                                // throws NumberFormatException. Every matching tier is added, so
                                // overlapping tiers count more than once.
                                if (getMax.isEmpty()) {
                                    if (goodsNum >= Integer.parseInt(getMin)) {
                                        isMatch = true;
                                        totalPrice += goodsNum * Double.parseDouble(ladderPrice.getPrice());
                                    }
                                } else {
                                    if (goodsNum >= Integer.parseInt(getMin) && goodsNum <= Integer.parseInt(getMax)) {
                                        isMatch = true;
                                        totalPrice += goodsNum * Double.parseDouble(ladderPrice.getPrice());
                                    }
                                }
                            }
                            // No tier covers the quantity, for example 3 when the lowest min is
                            // "5", so the goods' own price is used.
                            if (!isMatch) {
                                totalPrice += goods.getPrice() * goodsNum;
                            }
                        }
                    }
                }
            }
        }
        tv_total_price.setText("¥" + decimalFormat.format(totalPrice));
    }

    //结算或删除购物车
    private void handleSettleAction() {
        List<String> idsList = new ArrayList<>();
        for (CartListBean bean : cartListBeanArr) {
            if (bean.isSelect()) {
                String cardId = bean.getCart_id();
                if (cardId == null) {
                    continue;
                }
                idsList.add(cardId);

                OtherInfo otherinfo = bean.getGoods().getOtherinfo();
                if (otherinfo != null) {
                    if (otherinfo.getConditionalgoods() != null) {
                        ConditionalGoods conditionalgoods = otherinfo.getConditionalgoods();
                        if (conditionalgoods != null) {
                            List<ConditionalGoods.ConditionalGoodsList> dataList = conditionalgoods.getList();
                            if (dataList.size() > 0) {
                                int count = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getNumber() > 0) {
                                        count++;
                                    }
                                }
                                if (count == 0) {
                                    showToast(bean.getGoods().getModel_number()+"请选择关联商品");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // No selected row had a cart id, so nothing is sent.
        if (idsList.size() == 0) {
            showToast("请选择商品");
            return;
        }
        String ids = StringUtil.listToString(idsList, ",");
        if (settlement_linear.getVisibility() == View.VISIBLE) {
            // The button stays disabled while order confirmation is open; onResume enables it
            // again.
            settlement_text.setEnabled(false);
            Intent intent = new Intent(activity, OrderConfirmActivity.class);
            intent.putExtra("CART_ID", ids);
            intent.putExtra("Type", cartType);
            startActivity(intent);
        } else if (settlement_linear.getVisibility() == View.INVISIBLE) {
            deleteCart(ids);
        }

    }

    //获取购物车数据
    private void getGoodsCart() {
        RxBus.getDefault().post(new CartEvent());
        ApiService.getInstance().getCartList(cartType, new RequestCallBack<CartsMsg>() {

            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                showToast("网络不给力!");
                ApiService.log("cart/list", e.toString());
            }

            @Override
            public void onSuccess(CartsMsg cartsMsg) {
                loading_normal.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                if (cartsMsg.getMsgcode() == 0) {
                    handleCartData(cartsMsg.getData());
                } else if (cartsMsg.getMsgcode() == 8100001) {
                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    activity.startActivityForResult(intent, 101);
                } else if (!TextUtils.isEmpty(cartsMsg.getDomsg())) {
                    showToast(cartsMsg.getDomsg());
                }
            }
        });
    }

    //删除购物车
    private void deleteCart(String cartIds) {
        loading_normal.setVisibility(View.VISIBLE);
        settlement_text.setEnabled(false);
        ApiService.getInstance().deleteCarts(cartType, cartIds, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                settlement_text.setEnabled(true);
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/del", e.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                settlement_text.setEnabled(true);
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int opt = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (opt == 0) {
                        showToast("删除成功");
                        loading_normal.setVisibility(View.GONE);
                        getGoodsCart();
                    } else {
                        if (opt != 8100001) {
                            if (!TextUtils.isEmpty(domsg)) {
                                showSnack(loading_normal, domsg);
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //处理购物车数据
    private void handleCartData(ArrayList<CartItem> data) {
        // The adapter gets the current type before it is notified, so the rows are drawn for that
        // type.
        mCartAdapter.setCartType(cartType);
        cartListBeanArr.clear();
        iv_select_all.setSelected(false);
        tv_total_price.setText("¥0.0");
        // An empty reply shows the empty-cart panel and leaves the list empty.
        if (data.size() == 0) {
            fl_empty_tips.setVisibility(View.VISIBLE);
        } else {
            fl_empty_tips.setVisibility(View.GONE);
            for (int i = 0; i < data.size(); i++) {
                CartItem mCartData = data.get(i);
                CartListBean group = new CartListBean();
                group.setBrand_name(mCartData.getBrand_name());
                group.setSupplier_id(mCartData.getSupplier_id());
                group.setSupplier_name(mCartData.getSupplier_name());
                group.setChildCount(mCartData.getList().size());
                //每个组的goodsList
                cartListBeanArr.add(group);
                cartListBeanArr.addAll(mCartData.getList());
            }
        }
        mCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the settlement button again, which checkout disabled before starting order
        // confirmation.
        settlement_text.setEnabled(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }
}
