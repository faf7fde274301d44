/*
 * Shows the shopping cart in two modes, chosen by cartType: normal and "Preheat". Users can select
 * lines, see a running total, check out, or delete. initData registers on RxBus, checks whether
 * the mode toggle should appear, builds the list and loads it. Each load posts a CartEvent and
 * then fetches the cart, and the result is flattened into one shared list of supplier header rows
 * followed by their item rows. Selection changes, from the adapter or from select-all, recompute a
 * tier-priced total. Edit state is kept only in the visibility of settlement_linear, which decides
 * whether the settle button checks out or deletes.
 */
package com.gardaria.wholesale.cart;

import android.content.Intent;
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
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.cart.CartEvent;
import com.gardaria.wholesale.bean.cart.CartItem;
import com.gardaria.wholesale.bean.cart.CartListBean;
import com.gardaria.wholesale.bean.cart.CartsMsg;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.CondictionEvent;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.data.User;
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

public class ShoppingCartActivity extends MyBaseActivity implements View.OnClickListener, MyCartAdapter.OnItemSelectListener {
    @Bind(R.id.rv_group_cart)
    RecyclerView mRecyclerView;

    @Bind(R.id.loading_normal)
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
     * This is the same list instance handed to the adapter, holding both header rows and item
     * rows. It is only cleared and refilled, never reassigned, so the adapter keeps seeing it.
     */
    private ArrayList<CartListBean> cartListBeanArr = new ArrayList<>();
    private MyCartAdapter mCartAdapter;

    /**
     * Always two decimals: a total of 12.5 is shown as "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Sent with the list and delete requests, given to the adapter and forwarded as "Type" to
     * order confirmation, so all of these follow the active tab.
     */
    private String cartType = "";  //  空  代表正常购物车    Preheat 代表预售


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {
        // Registration lets the @RxSubscribe methods receiveCondition and refreshCart receive
        // events. onDestroy undoes it.
        RxBus.getDefault().register(this);
        tv_title.setText("购物车");
        tv_action.setText("编辑");
        tv_action.setVisibility(View.VISIBLE);

        checkIsBook();

        // The adapter must exist before the first load, because handleCartData calls mCartAdapter
        // when the response arrives.
        initRecyclerView();

        getGoodsCart();
    }


    /**
     * Asks the version endpoint for the booking switch and shows the normal/pre-sale toggle only
     * when is_booking is 1. A non-zero msgcode or a failure leaves the toggle's visibility
     * unchanged.
     */
    private void checkIsBook() {
        ApiService.getInstance().updateVersion(new RequestCallBack<AppVersion>() {
            @Override
            public void onSuccess(AppVersion result) {
                if (result.msgcode == 0) {
                    if (result.getData().getApk().getIs_booking() == 1) {           //  预售开关   1 为打开
                        ll_book_root.setVisibility(View.VISIBLE);
                    } else {
                        ll_book_root.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the shared row list and the loading indicator, so it can show
        // progress on its own.
        mCartAdapter = new MyCartAdapter(this, cartListBeanArr, loading_normal);
        mRecyclerView.setAdapter(mCartAdapter);
        mCartAdapter.setOnItemSelectListener(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_action.setOnClickListener(this);
        iv_select_all.setOnClickListener(this);
        goto_goodsList.setOnClickListener(this);
        settlement_text.setOnClickListener(this);

        tv_cart_book.setOnClickListener(this);
        tv_cart_none.setOnClickListener(this);

        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkIsBook();
                getGoodsCart();
            }
        });

        // The spinner shows during the first load, and both callbacks of getGoodsCart turn it off.
        mSwipeRefresh.setRefreshing(true);
    }

    /**
     * @description 获取购物车信息
     */
    private void getGoodsCart() {

        // The event carries the current cartType and is posted before the request on every reload.
        RxBus.getDefault().post(new CartEvent(cartType));

        ApiService.getInstance().getCartList(cartType, new RequestCallBack<CartsMsg>() {

            @Override
            public void onFailure(Throwable throwable) {
                loading_normal.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                showToast("网络不给力!");
                ApiService.log("cart/list", throwable.toString());
            }

            @Override
            public void onSuccess(CartsMsg cartsMsg) {
                loading_normal.setVisibility(View.GONE);
                mSwipeRefresh.setRefreshing(false);
                if (cartsMsg.getMsgcode() == 0) {
                    ArrayList<CartItem> cartItems = cartsMsg.getData();
                    handleCartData(cartItems);
                } else if (cartsMsg.getMsgcode() == 8100001) {
                    Intent intent = new Intent(ShoppingCartActivity.this, UserLoginActivity.class);
                    startActivityForResult(intent, 100);
                    finish();
                } else if (!TextUtils.isEmpty(cartsMsg.getDomsg())) {
                    showToast(cartsMsg.getDomsg());
                }
            }
        });
    }

    /**
     * Rebuilds the flat row list and resets select-all and the total, since the new rows start
     * unselected. Each CartItem becomes one header row followed by its own lines. Two suppliers
     * with 2 and 3 lines give 7 rows: H, c, c, H, c, c, c.
     */
    private void handleCartData(ArrayList<CartItem> cartItems) {
        mCartAdapter.setCartType(cartType);
        cartListBeanArr.clear();
        iv_select_all.setSelected(false);
        tv_total_price.setText("¥0.0");
        if (cartItems.size() == 0) {
            fl_empty_tips.setVisibility(View.VISIBLE);
        } else {
            fl_empty_tips.setVisibility(View.GONE);
            for (int i = 0; i < cartItems.size(); i++) {
                CartItem cartItem = cartItems.get(i);
                CartListBean cartListBean = new CartListBean();
                cartListBean.setBrand_name(cartItem.getBrand_name());
                cartListBean.setSupplier_id(cartItem.getSupplier_id());
                cartListBean.setSupplier_name(cartItem.getSupplier_name());
                // The header records how many item rows follow it. cartItem.getList() must be
                // non-null here and on the next line.
                cartListBean.setChildCount(cartItem.getList().size());
                cartListBeanArr.add(cartListBean);
                cartListBeanArr.addAll(cartItem.getList());
            }
        }
        mCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                // VISIBLE means normal mode (button reads 结算, meaning checkout) and INVISIBLE
                // means edit mode (button reads 删除, meaning delete). handleSettleAction reads the
                // same state, and GONE would match neither branch.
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
                // Flips the button's state first, then applies the new state to every row.
                iv_select_all.setSelected(!iv_select_all.isSelected());
                selectAll(iv_select_all.isSelected());
                break;
            case R.id.shopping_text_fragment:
                //商品部分清空后，跳转到商品列表页面。
                startActivity(new Intent(this, GoodsListActivity.class));
                break;
            case R.id.settlement_text_view:
                handleSettleAction();
                break;


            // Switches to pre-sale: the tabs are restyled, cartType becomes "Preheat" and the cart
            // reloads with the spinner showing.
            case R.id.tv_cart_book:
                tv_cart_book.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_cart_none.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                tv_cart_none.setBackgroundResource(0);
                tv_cart_book.setBackgroundResource(R.drawable.frame_primay_18_right);
                cartType = "Preheat";
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsCart();
                break;
            // Switches back to the normal cart by setting an empty cartType and reloading.
            case R.id.tv_cart_none:
                tv_cart_none.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_cart_book.setTextColor(ContextCompat.getColor(this, R.color.black_word));
                tv_cart_none.setBackgroundResource(R.drawable.frame_primay_18_left);
                tv_cart_book.setBackgroundResource(0);
                cartType = "";
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsCart();
                break;
        }
    }

    /**
     * Gathers the cart_id of every selected row; rows without one are skipped. A selected row
     * whose conditional-goods list is non-empty needs at least one entry with number above 0. With
     * numbers [0, 0], index stays 0 and the whole action stops with a prompt. With [0, 2] it
     * proceeds.
     */
    private void handleSettleAction() {
        List<String> cartIds = new ArrayList<>();
        for (CartListBean cartListBean : cartListBeanArr) {

            if (cartListBean.isSelect() && cartListBean.getCart_id() != null) {
                cartIds.add(cartListBean.getCart_id());
                // getGoods() is read without a null check for any selected row that has a cart_id.
                OtherInfo otherInfo = cartListBean.getGoods().getOtherinfo();
                if (otherInfo != null && otherInfo.getConditionalgoods() != null) {
                    ConditionalGoods conditionalGoods = otherInfo.getConditionalgoods();
                    if (conditionalGoods != null && conditionalGoods.getList().size() > 0) {
                        List<ConditionalGoods.ConditionalGoodsList> lists = conditionalGoods.getList();
                        int index = 0;
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).getNumber() > 0) {
                                index++;
                            }
                        }
                        if (index == 0) {
                            showToast(cartListBean.getGoods().getModel_number() + "请选择关联商品");
                            return;
                        }
                    }
                }
            }
        }

        // Nothing selected means no request and only a prompt.
        if (cartIds.size() == 0) {
            showToast("请选择商品");
            return;
        }
        String cart_id = StringUtil.listToString(cartIds, ",");
        // The visibility of settlement_linear chooses between checkout, which passes the joined
        // ids and cartType, and deletion of those ids.
        if (settlement_linear.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(ShoppingCartActivity.this, OrderConfirmActivity.class);
            intent.putExtra("CART_ID", cart_id);
            intent.putExtra("Type", cartType);
            startActivity(intent);
        } else if (settlement_linear.getVisibility() == View.INVISIBLE) {
            deleteCart(cart_id);
        }
    }

    /**
     * The settle button stays disabled while the request runs and is re-enabled on both outcomes,
     * so the same deletion cannot be sent twice at once.
     */
    private void deleteCart(String cartId) {
        loading_normal.setVisibility(View.VISIBLE);
        settlement_text.setEnabled(false);
        ApiService.getInstance().deleteCarts(cartType, cartId, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable throwable) {
                settlement_text.setEnabled(true);
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/del", throwable.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                settlement_text.setEnabled(true);
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("msgcode");
                    // optString returns "" when domsg is absent, so the snackbar further down is
                    // skipped in that case.
                    String domsg = jsonObject.optString("domsg");

                    if (code == 0) {
                        showToast("删除成功");
                        // A successful delete reloads the whole cart, which rebuilds the rows and
                        // resets the total.
                        getGoodsCart();
                    } else if (code == 8100001) {
                        // Code 8100001 hands off to login and closes this screen, as in
                        // getGoodsCart.
                        User.LoginView(ShoppingCartActivity.this);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(domsg)) {
                            showSnack(loading_normal, domsg);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed. The indicator and button were already
                    // restored above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks every row, header rows included, then redraws and recomputes the total.
     */
    private void selectAll(boolean selected) {
        for (int i = 0; i < cartListBeanArr.size(); i++) {
            cartListBeanArr.get(i).setSelect(selected);
        }
        mCartAdapter.notifyDataSetChanged();
        refreshTotalPrice();
    }

    /**
     * Sums selected rows that have goods. With null or empty batches, a row adds unit price ×
     * quantity. Otherwise each tier whose range holds the quantity adds quantity × tier price, and
     * an empty max means the tier has no upper bound. With tiers 1–9 at 5.00 and a 10+ tier at
     * 4.50, quantity 12 adds 54.00. If no tier matches, the unit price is used.
     */
    public void refreshTotalPrice() {
        double total = 0;
        for (CartListBean cartListBean : cartListBeanArr) {
            if (cartListBean.isSelect() && cartListBean.getGoods() != null) {
                CartListBean.CartGoods goods = cartListBean.getGoods();
                int quantity = cartListBean.getNumber();

                List<BatchesItem> batches = goods.getBatches();
                if (null == batches) {
                    total += goods.getPrice() * quantity;
                    continue;
                }

                if (!batches.isEmpty()) {
                    boolean isNull = true;
                    for (int j = 0; j < batches.size(); j++) {
                        BatchesItem batchesItem = batches.get(j);
                        // min must parse as an integer, and max must be an integer or empty, or
                        // parseInt throws.
                        String min = batchesItem.getMin();
                        String max = batchesItem.getMax();
                        if (max.isEmpty()) {
                            if (quantity >= Integer.parseInt(min)) {
                                // Tier prices are parsed as decimal numbers, so prices with
                                // or without decimals are accepted.
                                total += quantity * Double.parseDouble(batchesItem.getPrice());
                                isNull = false;
                            }
                        } else {
                            int minInt = Integer.parseInt(min);
                            int maxInt = Integer.parseInt(max);
                            if (quantity >= minInt && quantity <= maxInt) {
                                total += quantity * Double.parseDouble(batchesItem.getPrice());
                                isNull = false;
                            }
                        }
                    }
                    // isNull stays true when no tier range held the quantity, so the row falls
                    // back to the plain unit price.
                    if (isNull) {
                        total += goods.getPrice() * quantity;
                    }
                } else {
                    total += goods.getPrice() * quantity;
                }
            }
        }
        // The result is shown with the two-decimal pattern, for example ¥54.00.
        tv_total_price.setText("¥" + decimalFormat.format(total));
    }

    @Override
    public void onItemSelect() {
        refreshTotalPrice();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCondition(CondictionEvent event) {
        if ("CART".equals(event.getType())) {
            if (event.getPosition() != -1) {
                mCartAdapter.updateCart(event.getPosition(), event.getJson());
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void refreshCart(String reDown) {
        if ("REFRESH_CART".equals(reDown)) {
            loading_normal.setVisibility(View.VISIBLE);
            getGoodsCart();
        }
    }
}
