/*
 * Shows the user's cart as grouped item rows and lets the user tick items, then either send the
 * ticked cart IDs to order confirmation or delete them. Cart data is fetched through ApiService on
 * every resume, pull-to-refresh or retry, and each successful load replaces the adapter, whose
 * group bundles each hold a "LIST" of item bundles. Selection lives in each item bundle's "CHOICE"
 * flag, and every bulk read or write of it in this class goes through the inner Operation class,
 * whose constructor visits every item at once. The header's right button switches the bottom bar
 * between checkout and delete modes, judged by settlement_linear's visibility.
 */
package com.gardaria.wholesale.activity.main.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.cart.CartsMsg;
import com.gardaria.wholesale.data.DataCache;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.adapter.goodscart.GoodsCartAdapter;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.ware.WareData;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCartActivity extends ViewActivity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_title, right_text, shopping_text, total_text, settlement_text;
    private ListView goodscart_list;
    private GoodsCartAdapter goodsCartAdapter;
    public ImageView select_image;
    /**
     * True while the select-all icon shows its selected image; set by the select-all button and
     * cleared by setSelectState.
     */
    public boolean all = false;
    private FrameLayout refresh_frame_view, shopping_frame;
    private LinearLayout settlement_linear;
    private SwipeRefreshLayout swipe_refresh;
    private boolean goods = false;
    private TextView refresh_text_btn;
    private boolean needRefresh;
    private AVLoadingIndicatorView loading_normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cart);
        AnimationEvent(this);
        // finId must run before action, because action attaches listeners to the views that finId
        // looks up.
        finId();
        action();
    }

    private void finId() {
        iv_back = (ImageView)findViewById(R.id.header_view_img);
        tv_title = (TextView)findViewById(R.id.header_view_title);
        right_text = (TextView)findViewById(R.id.header_view_right);
        right_text.setVisibility(View.VISIBLE);
        tv_title.setText("购物车");
        right_text.setText("编辑");
        goodscart_list = (ListView)findViewById(R.id.goodscart_list_fragment);
        loading_normal = (AVLoadingIndicatorView)findViewById(R.id.loading_normal);
        refresh_frame_view = (FrameLayout)findViewById(R.id.refresh_frame_view);
        refresh_text_btn = (TextView)findViewById(R.id.refresh_text_btn);
        shopping_text = (TextView)findViewById(R.id.shopping_text_fragment);
        shopping_frame = (FrameLayout)findViewById(R.id.shopping_frame_fragment);
        select_image = (ImageView)findViewById(R.id.select_image_view);
        total_text = (TextView)findViewById(R.id.total_text_view);
        settlement_text = (TextView)findViewById(R.id.settlement_text_view);
        settlement_linear = (LinearLayout)findViewById(R.id.settlement_linear_view);
        swipe_refresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
    }

    private void action() {
        View view_head = View.inflate(GoodsCartActivity.this, R.layout.list_null_item, null);
        View view_foot = View.inflate(GoodsCartActivity.this, R.layout.list_null_item, null);
        // Added here, before getGoodsCart ever sets an adapter, since older ListView versions
        // refuse headers and footers added after setAdapter.
        goodscart_list.addHeaderView(view_head);
        goodscart_list.addFooterView(view_foot);
        refresh_text_btn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        right_text.setOnClickListener(this);
        select_image.setOnClickListener(this);
        settlement_text.setOnClickListener(this);
        settlement_linear.setOnClickListener(this);

        //刷新触发
        swipe_refresh.setColorSchemeColors(ContextCompat.getColor(GoodsCartActivity.this,R.color.colorPrimary));
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once; loading_normal shows progress for the
                // request instead.
                swipe_refresh.setRefreshing(false);
                refreshData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded each time the screen returns to the foreground, including after
        // OrderConfirmActivity closes.
        refreshData();
    }

    private void refreshData() {
        getGoodsCart();
        // Runs right after the request is sent and before its reply, so it acts on the previous
        // load's adapter, or on nothing on the first load.
        setSelectState();
    }

    private void getGoodsCart() {
        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().getCartList(null,new RequestCallBack<CartsMsg>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("cart/list",e.toString());
            }

            @Override
            public void onSuccess(CartsMsg cartsMsg) {
                loading_normal.setVisibility(View.GONE);
                // A msgcode of 0 means the list is usable; any other code leaves the current
                // adapter in place.
                if (cartsMsg.getMsgcode() == 0) {
                    ArrayList<Bundle> list = WareData.getCartBundles(cartsMsg.getData());
                    // Both branches install an adapter, even an empty one, so Operation and
                    // setTotal work on the current result; the argument order given to
                    // showProgress decides whether the empty-cart frame or the list is shown.
                    if (list.size() == 0) {
                        //购物车空
                        Animationing.showProgress(GoodsCartActivity.this, true, shopping_frame, goodscart_list);
                        goodsCartAdapter = new GoodsCartAdapter(GoodsCartActivity.this, list);
                        goodscart_list.setAdapter(goodsCartAdapter);
                        setTotal();
                    } else {
                        Animationing.showProgress(GoodsCartActivity.this, true, goodscart_list, shopping_frame);
                        goodsCartAdapter = new GoodsCartAdapter(GoodsCartActivity.this, list);
                        goodscart_list.setAdapter(goodsCartAdapter);
                        setTotal();

                    }
                } else if (cartsMsg.getMsgcode() == 8100001) {
                    Intent intent = new Intent(GoodsCartActivity.this,UserLoginActivity.class);
                    GoodsCartActivity.this.startActivityForResult(intent,100);
                    GoodsCartActivity.this.finish();
                } else if (!TextUtils.isEmpty(cartsMsg.getDomsg())) {
                    showToast(cartsMsg.getDomsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_view_img:
                GoodsCartActivity.this.finish();
                break;
            case R.id.header_view_right:
                // Visible bar means checkout mode and invisible means delete mode; the same test
                // picks the action in the settlement case below.
                if (settlement_linear.getVisibility() == View.VISIBLE) {
                    settlement_linear.setVisibility(View.INVISIBLE);
                    right_text.setText("完成");
                    settlement_text.setText("删除");
                } else if (settlement_linear.getVisibility() == View.INVISIBLE) {
                    settlement_linear.setVisibility(View.VISIBLE);
                    right_text.setText("编辑");
                    settlement_text.setText("结算");
                }
                // Every item's CHOICE is cleared on each mode switch, so ticks made for checkout
                // are never carried into delete mode or back.
                new Operation() {
                    @Override
                    public void onEvent(Bundle bundle) {
                        bundle.putBoolean("CHOICE",false);
                    }
                };
                // The adapter is only redrawn once a completed load has set it.
                if (goodsCartAdapter != null) goodsCartAdapter.notifyDataSetChanged();
                // With every CHOICE cleared, the total recomputes to zero.
                setTotal();
                break;
            case R.id.refresh_text_btn:
                refresh_frame_view.setVisibility(View.GONE);
                getGoodsCart();
                break;
            case R.id.select_image_view:
                // Toggles select-all and writes the new state into every item's CHOICE, then
                // redraws and retotals so rows and sum match the icon.
                if (all) {
                    all = false;
                    select_image.setImageResource(R.mipmap.shop);
                    new Operation() {
                        @Override
                        public void onEvent(Bundle bundle) {
                            bundle.putBoolean("CHOICE",false);
                        }
                    };
                } else {
                    all = true;
                    select_image.setImageResource(R.mipmap.shop_sel);
                    new Operation() {
                        @Override
                        public void onEvent(Bundle bundle) {
                            bundle.putBoolean("CHOICE",true);
                        }
                    };
                }
                if (goodsCartAdapter != null) goodsCartAdapter.notifyDataSetChanged();
                setTotal();
                break;
            case R.id.settlement_text_view:
                // One-element arrays act as mutable holders, since the anonymous Operation can
                // only capture effectively final locals yet must build up results.
                final String[] cartIds = {null};
                final int[] number = {0};
                if (settlement_linear.getVisibility() == View.VISIBLE) {
                    new Operation() {
                        @Override
                        public void onEvent(Bundle bundle) {
                            // Chosen items are joined in visiting order, e.g. CART_IDs "12" and
                            // "15" with NUMBERs 2 and 1 give "12,15" and a count of 3.
                            if (bundle.getBoolean("CHOICE")) {
                                if (cartIds[0] == null) {
                                    cartIds[0] = bundle.getString("CART_ID");
                                    number[0] = bundle.getInt("NUMBER");
                                } else {
                                    cartIds[0] = cartIds[0] + "," + bundle.getString("CART_ID");
                                    number[0] = number[0] + bundle.getInt("NUMBER");
                                }
                            }
                        }
                    };

                    // Nothing ticked, or ticked items whose quantities sum to zero, stops
                    // checkout; this break leaves the whole switch.
                    if (cartIds[0] == null || number[0] == 0) {
                        showSnack(v, "请选择商品");
                        break;
                    }
                    needRefresh = true;
                    Intent intent = new Intent(GoodsCartActivity.this,OrderConfirmActivity.class);
                    intent.putExtra("CART_ID",cartIds[0]);
                    startActivity(intent);
                } else if (settlement_linear.getVisibility() == View.INVISIBLE) {
                    new Operation() {
                        @Override
                        public void onEvent(Bundle bundle) {
                            if (bundle.getBoolean("CHOICE")) {
                                if (cartIds[0] == null) {
                                    cartIds[0] = bundle.getString("CART_ID");
                                } else {
                                    cartIds[0] = cartIds[0] + "," + bundle.getString("CART_ID");
                                }
                            }
                        }
                    };
                    // cartIds[0] stays null when nothing is ticked, which deleteCart answers with
                    // a prompt instead of a request.
                    deleteCart(cartIds[0]);
                }
                break;
            default:
                break;
        }
    }

    private void deleteCart(String carts) {
        // A null list means no item was ticked; no request is sent.
        if (carts == null) {
            showSnack(right_text,"请选择商品");
            return;
        }

        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().deleteCarts(null,carts,new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/del",e.toString());
                showSnack(right_text,"网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);

                try {
                    // The reply is parsed as a JSON object; a body that is not one lands in the
                    // JSONException handler and the screen is left as it was.
                    JSONObject jsonObject = new JSONObject(s);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("删除成功");
                        // Dropping the adapter first makes setSelectState's Operation visit
                        // nothing, so it only resets the flag and icon before getGoodsCart
                        // installs a fresh adapter.
                        goodsCartAdapter = null;
                        loading_normal.setVisibility(View.VISIBLE);
                        setSelectState();
                        getGoodsCart();
                    } else if (msgcode == 8100001) {
                        User.LoginView(GoodsCartActivity.this);
                        GoodsCartActivity.this.finish();
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showSnack(right_text,domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setSelectState() {
        // Only acts when select-all is on; resets the icon and clears every item's CHOICE so a
        // reload starts with nothing ticked.
        if (all) {
            all = false;
            select_image.setImageResource(R.mipmap.shop);
            new Operation() {
                @Override
                public void onEvent(Bundle bundle) {
                    bundle.putBoolean("CHOICE",false);
                }
            };
        }
    }

    public void setTotal() {
        // Holder array so the anonymous Operation can add to the sum.
        final double[] total = {0.0};
        new Operation() {
            @Override
            public void onEvent(Bundle bundle) {
                if (bundle.getBoolean("CHOICE")) {
                    // Only ticked items count, e.g. NUMBER 2 at PRICE "3.50" plus NUMBER 1 at
                    // PRICE "10" gives 17.0; PRICE must be a numeric string, otherwise parseDouble
                    // throws.
                    total[0] = total[0] + bundle.getInt("NUMBER") * Double.parseDouble(bundle.getString("PRICE"));
                }
            }
        };
        // The sum is formatted by DataCache.setDouble and shown after the yuan sign.
        total_text.setText("¥" + DataCache.setDouble(total[0]));
    }

    /**
     * Visitor over all cart items: subclassing it with an onEvent body and constructing it runs
     * that body on each item immediately, and the instance itself is discarded.
     */
    public abstract class Operation {
        /**
         * onEvent is called from this constructor; the anonymous subclasses here use only captured
         * locals and outer fields, which javac assigns before the superclass constructor runs.
         */
        public Operation() {
            // With no adapter loaded yet, or after a delete drops it, no item is visited.
            if (goodsCartAdapter == null || goodsCartAdapter.bundles == null) return;
            if (goodsCartAdapter.bundles.size() > 0) {
                for (int i=0;i<goodsCartAdapter.bundles.size();i++) {
                    // Every group bundle must carry a "LIST" array, since a missing key returns
                    // null and size() would then throw.
                    ArrayList<Bundle> wareBundles = goodsCartAdapter.bundles.get(i).getParcelableArrayList("LIST");
                    for (int j=0;j<wareBundles.size();j++) {
                        onEvent(wareBundles.get(j));
                    }
                }
            }
        }

        /**
         * Receives one item bundle; callers in this class read or write its CHOICE, CART_ID,
         * NUMBER and PRICE keys.
         */
        public abstract void onEvent(Bundle bundle);
    }
}
