/*
 * Shows one goods item on four pager pages (goods, detail web page, parameters, comments) under a
 * tab strip, and handles the bottom and title bar actions: add to cart, buy now, booking,
 * favourite, share, store and customer service. initData reads the GOODS_ID extra and calls
 * getGoodsInfo, whose success path hands the GoodsInfo to setGoodsInfo. That method rebuilds
 * fragmentList and the tabs and fills the shared fields (goodsId, minNum, cardModel, seckill type
 * and stock, otherInfo, conditionStr) that the click handlers read later. Two listeners keep the
 * tabs and the pager in step, shifting the index by one when there are fewer tabs than pages.
 * RxBus delivers conditional-goods selections and jump-to-comment requests; registration in
 * initData is undone in onDestroy.
 */
package com.gardaria.wholesale.goods;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.activity.share.ShareActivity;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.goods.CondictionEvent;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.GoodsInfo;
import com.gardaria.wholesale.bean.goods.GoodsInfoMsg;
import com.gardaria.wholesale.bean.goods.GoodsShareV2;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.goods.SellKillAct;
import com.gardaria.wholesale.bean.goods.VideoToken;
import com.gardaria.wholesale.bean.im.CusExtendMsg;
import com.gardaria.wholesale.cart.ShoppingCartActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.comment.GoodsCommentFragment;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.LogUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.view.FloatDragView;
import com.gardaria.wholesale.view.NoScrollViewPager;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so every clickable bar view goes through the single
 * onClick switch keyed on view id.
 */
public class GoodsDetailActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Pages of the pager, filled in setGoodsInfo. The adapter reads this list live, and both the
     * tab and pager listeners compare its size with the tab count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * setTabList adds one tab per entry, and getPageTitle indexes this array by page position, so
     * it needs at least as many entries as fragmentList.
     */
    private String[] titleArr = {"商品", "详情", "参数", "评价"};

    @Bind(R.id.vp_goods_info)
    public NoScrollViewPager viewPager;

    @Bind(R.id.tabLayout_goods_info)
    TabLayout tab_info;

    @Bind(R.id.tv_info_title)
    TextView tab_title;

    @Bind(R.id.iv_back)
    public ImageView iv_back;

    @Bind(R.id.iv_share_button)
    ImageView iv_share;

    @Bind(R.id.ll_set_collection)
    LinearLayout ll_set_collection;

    @Bind(R.id.iv_shareImg)
    ImageView iv_shareImg;

    @Bind(R.id.tv_addTo_cart)
    TextView tv_addTo_cart;

    @Bind(R.id.ll_goods_cart)
    LinearLayout ll_goods_cart;

    @Bind(R.id.ll_service)
    LinearLayout ll_service;

    @Bind(R.id.ll_enter_store)
    LinearLayout ll_enter_store;

    @Bind(R.id.tv_addTo_cart_book)
    TextView tv_addTo_cart_book;

    @Bind(R.id.ll_title_root)
    public LinearLayout ll_title_root;

    @Bind(R.id.ll_bottom_menu)
    public LinearLayout ll_bottom_menu;

    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    @Bind(R.id.floatView)
    FloatDragView floatView;

    /**
     * Starts as the intent extra and is replaced by the server's gpid once the info loads; the
     * favourite, cart, service and refresh requests all send it.
     */
    public String goodsId;
    private String supplierId, brandId;//供应商ID
    private String cardModel;//购物车模块add加入购物车，buy立即购买
    private GoodsShareV2 goodsShare;//商品分享数据

    private String sellKillType;//秒杀类型
    private int sellQuantity;//秒杀库存
    private String remainTime;//秒杀剩余时间
    private String activityStatus;//活动状态
    private AlertDialog dialog;

    private int minNum;//最小购买数

    private CusExtendMsg eMsg;//发给im

    /**
     * An empty array means no conditional goods have been chosen yet, which handleAddCart uses to
     * decide whether to prompt. receiveCondiction fills it, and setGoodsInfo resets it on every
     * load.
     */
    private JSONArray conditionStr = new JSONArray();//已选择的条件商品

    private OtherInfo otherInfo;//条件商品信息

    /**
     * Set only when the loaded goods carry a video token. While it is non-null, the back icon and
     * the back key post BACK on the bus instead of closing the screen.
     */
    private VideoToken.CredentialsBean credentialsBean;

    @Override
    protected void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Registration turns on the two @RxSubscribe receivers below; onDestroy unregisters.
        RxBus.getDefault().register(this);
        floatView.initFloatData();
        goodsId = getIntent().getStringExtra("GOODS_ID");
        getGoodsInfo(goodsId);
        // Only the value "1" hides the customer-service entry; every other value shows it. equals
        // is called on the returned value, so it must not be null.
        if (User.getIsDealerClerk(this).equals("1")) {
            ll_service.setVisibility(View.GONE);
        } else {
            ll_service.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_goods_cart.setOnClickListener(this);
        tv_addTo_cart.setOnClickListener(this);
        ll_set_collection.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        ll_enter_store.setOnClickListener(this);
        tv_addTo_cart_book.setOnClickListener(this);
        // Selects the tab that matches the page the pager moved to.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exceptions from tab lookup or selection are printed, not rethrown, so a bad
                // index does not escape the page-change callback.
                try {
                    LogUtil.dLog("onPageSelected", position + "");
                    LogUtil.dLog("onPageSelected", tab_info.getTabCount() + "");
                    LogUtil.dLog("onPageSelected", tab_info.getSelectedTabPosition() + "");
                    // With equal counts, page n selects tab n. With fewer tabs than pages, page n
                    // selects tab n-1; for example page 2 selects tab 1. Page 0 then asks for tab
                    // -1, gets null and selects nothing.
                    if (tab_info.getTabCount() == fragmentList.size()) {
                        if (tab_info.getTabAt(position) != null)
                            Objects.requireNonNull(tab_info.getTabAt(position)).select();
                    } else if (tab_info.getTabCount() < fragmentList.size()) {
                        if (tab_info.getTabAt(position - 1) != null)
                            Objects.requireNonNull(tab_info.getTabAt(position - 1)).select();
                    }
                    // Any page other than the first posts the string Stop to whatever bus
                    // subscriber handles it.
                    if (position != 0) {
                        RxBus.getDefault().post("Stop");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the spinner, requests the goods by id and hides the spinner on either outcome. msgcode
     * 0 passes the data to setGoodsInfo, 8100001 opens the login screen, and any other code shows
     * domsg if it is not empty. The seckill refresh button calls this again, so the state is
     * rebuilt from the new data.
     */
    public void getGoodsInfo(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getGoodsInfo(id, new RequestCallBack<GoodsInfoMsg>() {
            @Override
            public void onSuccess(GoodsInfoMsg goodsInfoMsg) {
                loading_normal.setVisibility(View.GONE);
                if (goodsInfoMsg.msgcode == 0) {
                    setGoodsInfo(goodsInfoMsg.getData());
                } else if (goodsInfoMsg.msgcode == 8100001) {
                    User.LoginView(GoodsDetailActivity.this);
                } else {
                    if (!TextUtils.isEmpty(goodsInfoMsg.domsg)) {
                        showSnack(loading_normal, goodsInfoMsg.domsg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("goods/info", t.toString());
            }
        });
    }

    private void setGoodsInfo(GoodsInfo entity) {
        // A null entity leaves the screen and every field as they were.
        if (entity == null) {
            return;
        }
        supplierId = entity.getGsid();
        brandId = entity.getGbrandid();
        if ("1".equals(entity.getIs_booking())) {
            tv_addTo_cart_book.setVisibility(View.VISIBLE);
        } else {
            tv_addTo_cart_book.setVisibility(View.GONE);
        }
        // On a reload the old tabs and pages are dropped first, so the four pages and four tabs
        // are not appended a second time.
        if (fragmentList.size() > 0) {
            tab_info.removeAllTabs();
            fragmentList.clear();
        }

        // Without a video token, credentialsBean keeps whatever value it already had; nothing here
        // clears it.
        if (entity.getVideotoken() != null) {
            credentialsBean = entity.getVideotoken().getCredentials();
        }

        // A cart model other than add or buy leaves the button's text and colour as they were, and
        // onClick then does nothing for that button.
        cardModel = entity.getCartmodel();
        if ("add".equals(cardModel)) {
            tv_addTo_cart.setText("加入购物车");
            tv_addTo_cart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if ("buy".equals(cardModel)) {
            tv_addTo_cart.setText("立即购买");
            tv_addTo_cart.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }

        if ("1".equals(entity.getIsfavorite())) {//0为未收藏，1为已收藏
            iv_shareImg.setImageResource(R.mipmap.detail_collect_1_sel);
        } else {
            iv_shareImg.setImageResource(R.mipmap.detail_collect_1);
        }

        // An empty value leaves minNum at its previous value, which is 0 before any load; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(entity.getGpminbuynum())) {
            minNum = Integer.parseInt(entity.getGpminbuynum());
        }


        // This page order must match titleArr, because tab n and page n are paired by index.
        fragmentList.add(GoodsInfoFragment.newInstance(entity));
        fragmentList.add(WebViewFragment.newInstance(entity.getGdescforweb()));
        fragmentList.add(PropFragment.newInstance(entity));
        fragmentList.add(GoodsCommentFragment.newInstance(entity.getGpid()));
        // A new adapter makes the pager rebuild from the refreshed list. An offscreen limit of 4
        // keeps all four pages alive whichever page is current.
        viewPager.setAdapter(new GoodsInfoAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(4);
        setTabList();

        // Replaced after the pages are built, so later actions use the server's gpid even if the
        // intent extra was different.
        goodsId = entity.getGpid();
        goodsShare = entity.getGoodssharev2();

        //秒杀部分
        SellKillAct sellKillAct = entity.getActivity();
        remainTime = entity.getRemainingtime();
        activityStatus = entity.getGoods_activity_status();
        // Seckill type and stock are only set while the status is "seckill_ing"; otherwise they
        // are reset to null and 0.
        if (sellKillAct != null && activityStatus != null && activityStatus.equals("seckill_ing")) {
            sellKillType = sellKillAct.getType();
            sellQuantity = sellKillAct.getQuantity();
        } else {
            sellKillType = null;
            sellQuantity = 0;
        }

        otherInfo = entity.getOtherinfo();

        // Choices made for the previous load are dropped, so the next add to cart prompts for
        // conditional goods again.
        conditionStr = new JSONArray();

    }


    private void setImGoodsMsg(GoodsInfo entity) {
        eMsg = new CusExtendMsg();
        eMsg.setGoods_id(entity.getGpid());//ID
        eMsg.setTitle(entity.getGname());
        eMsg.setPrice(entity.getGpprice());
        eMsg.setItem_sn(entity.getGbusnumber());
        eMsg.setExtjson(entity.getExtjson());
        eMsg.setStd(StringUtil.getSkuValue(entity.getGpskuvalue()));
        if (entity.getGpimage().size() > 0) {
            eMsg.setImage(entity.getGpimage().get(0));
        } else {
            eMsg.setImage("");
        }
    }

    /**
     * Adds one tab per title, then a listener that moves the pager. With equal counts, tab n shows
     * page n. Otherwise every tab except the first shows page n+1, so tab 2 shows page 3, the
     * reverse of the pager listener's n-1.
     */
    private void setTabList() {
        for (String aTitleArr : titleArr) {
            tab_info.addTab(tab_info.newTab().setText(aTitleArr));
        }
        tab_info.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (tab_info.getTabCount() == fragmentList.size() || position == 0) {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } else {
                    viewPager.setCurrentItem(tab.getPosition() + 1, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onClick(View view) {
        // A new Intent is built on every click; only the share, store, cart and buy branches use
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                // When a video token was loaded, the back icon posts BACK instead of finishing; in
                // that case this method does not close the activity itself.
                if (credentialsBean != null) {
                    RxBus.getDefault().post("BACK");
                } else {
                    finish();
                }
                break;
            case R.id.iv_share_button:
                intent.setClass(this, ShareActivity.class);
                // goodsShare is null until a load succeeds.
                intent.putExtra("DATA", goodsShare);
                startActivity(intent);
                break;
            case R.id.ll_enter_store:
                intent.setComponent(new ComponentName(this, BrandInfoActivity.class));
                intent.putExtra("COMMODITY_KEY_SEARCH", "brand");
                intent.putExtra("COMMODITY_KEY", brandId);
                startActivity(intent);
                break;
            case R.id.ll_goods_cart:

                intent.setClass(this, ShoppingCartActivity.class);
                startActivity(intent);


                break;
            case R.id.ll_service:
                PageRouting.INSTANCE.toContactService(this, brandId, goodsId, null);
                break;
            case R.id.ll_set_collection:
                setCollection();
                break;
            case R.id.tv_addTo_cart:

                if ("add".equals(cardModel)) {//加入购物车
                    handleAddCart("");
                } else if ("buy".equals(cardModel)) {//立即购买
                    // Buy now skips the cart. It sends a one-item JSON array, for example
                    // [{"num":"2","goods_id":"123"}] when minNum is 2, to order confirmation.
                    try {
                        intent.setClass(this, OrderConfirmActivity.class);
                        JSONObject object = new JSONObject();
                        object.put("num", minNum + "");
                        object.put("goods_id", goodsId);
                        JSONArray array = new JSONArray();
                        array.put(object);
                        intent.putExtra("goods_json", array.toString());
                        // During an active seckill the order goes ahead only if the stock covers
                        // the minimum purchase; for example, stock 1 with minNum 2 shows the
                        // out-of-stock dialog instead. Outside a seckill, sellKillType is null and
                        // the order starts without a Type extra.
                        if (!TextUtils.isEmpty(sellKillType)) {
                            if (sellQuantity >= minNum) {//秒杀库存>=起购数
                                intent.putExtra("Type", sellKillType);
                                startActivity(intent);
                            } else {
                                showEndSellDialog();
                            }
                        } else {
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_addTo_cart_book:
                // The booking button goes through the same conditional-goods check as the cart
                // button, with type Preheat.
                handleAddCart("Preheat");
                break;

            default:
                break;
        }
    }

    /**
     * If the goods list conditional goods and none are selected yet (conditionStr is empty), the
     * prompt is shown instead of adding. Once receiveCondiction has stored a selection, the next
     * tap adds. otherInfo is dereferenced directly, so the info must have loaded first.
     */
    private void handleAddCart(String Type) {
        ConditionalGoods conditionalGoods = otherInfo.getConditionalgoods();
        if (conditionalGoods != null && conditionalGoods.getList().size() > 0 && conditionStr.length() == 0) {
            showAlertDialog(conditionalGoods);
        } else {
            addToCart(Type);
        }
    }

    /**
     * Confirming opens ConditionalGoodsActivity with Type NONE, the value receiveCondiction
     * filters on, so the chosen goods come back into conditionStr.
     */
    private void showAlertDialog(ConditionalGoods conditionalGoods) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("示例商城提示");
        builder.setMessage("有关联商品请选择");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            Intent intent = new Intent(this, ConditionalGoodsActivity.class);
            intent.putExtra("DATA", conditionalGoods);
            intent.putExtra("Type", "NONE");
            startActivity(intent);
            dialogInterface.dismiss();
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.create().show();
    }

    /**
     * 秒杀库存不足时点击“立即购买”显示的对话框
     */
    private void showEndSellDialog() {
        // The dialog is built once and reused on every later show.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("秒杀库存不足，请刷新后再次购买");
            builder.setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Refreshing reloads the goods, which recomputes the seckill type and stock;
                    // AlertDialog buttons dismiss the dialog on their own.
                    getGoodsInfo(goodsId);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog = builder.create();
        }
        dialog.show();
    }

    private void addToPreheatCart() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().addToPreheatCart(goodsId, minNum + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(s);
                    int msgcode = obj.optInt("msgcode");
                    String domsg = obj.optString("domsg");
                    if (msgcode == 0) {
                        RxBus.getDefault().post("REFRESH_CART");
                        showToast("成功加入预热购物车");
                    } else if (msgcode == 8100001) {
                        User.LoginView(GoodsDetailActivity.this);
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    //解析失败时忽略
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/add", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }
        });
    }

    /**
     * Toggles the favourite on the server. The returned data.isset decides which icon shows, so
     * the icon follows the server's answer rather than a local flip.
     */
    private void setCollection() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().setGoodsCollection(goodsId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("msgcode");
                    String domsg = object.optString("domsg");
                    JSONObject data = object.optJSONObject("data");
                    if (code == 0) {
                        if (data.optBoolean("isset")) {
                            iv_shareImg.setImageResource(R.mipmap.detail_collect_1_sel);
                        } else {
                            iv_shareImg.setImageResource(R.mipmap.detail_collect_1);
                        }
                        showToast("操作成功");
                    } else if (code == 8100001) {
                        User.LoginView(GoodsDetailActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(domsg)) {
                            showToast(domsg);
                        }
                    }
                } catch (JSONException e) {
                    //解析失败时忽略
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure this request only logs and hides the spinner, with no message to the
                // user.
                ApiService.log("member/goodsfavset", t.toString());
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A true result from AttestUtil.check stops the add before any request is sent. The request
     * carries goodsId, minNum as a string, the type (empty or Preheat) and conditionStr.
     */
    private void addToCart(String type) {
        if (AttestUtil.check(this)) {
            return;
        }
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().addToCart(goodsId, minNum + "", type, conditionStr, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(s);
                    int msgcode = obj.optInt("msgcode");
                    String domsg = obj.optString("domsg");
                    if (msgcode == 0) {
                        // Posts REFRESH_CART for any bus subscriber listening for it.
                        RxBus.getDefault().post("REFRESH_CART");
                        showToast("成功加入购物车");
                    } else if (msgcode == 8100001) {
                        User.LoginView(GoodsDetailActivity.this);
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    //解析失败时忽略
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/add", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps delivering events to the destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: with a video token loaded, BACK is posted instead of leaving
        // the screen.
        if (credentialsBean != null) {
            RxBus.getDefault().post("BACK");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads fragmentList and titleArr directly, so it always reflects their current contents.
     */
    private class GoodsInfoAdapter extends FragmentStatePagerAdapter {
        public GoodsInfoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArr[position];
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Stores only selections tagged NONE, the type showAlertDialog sends, and ignores all others;
     * it runs on the main thread.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    @SuppressWarnings("unused")
    private void receiveCondiction(CondictionEvent event) {
        if ("NONE".equals(event.getType())) {
            conditionStr = event.getJson();
        }
    }

    /**
     * Every String posted on the bus reaches this method, but only JumpToComment acts. It moves to
     * page tabCount-1 and selects the last tab; with four tabs and four pages that is page 3, the
     * comments page.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    @SuppressWarnings("unused")
    private void receiveJumpToComment(String event) {
        if (event.equals("JumpToComment")) {
            try {
                viewPager.setCurrentItem(tab_info.getTabCount() - 1, true);
                Objects.requireNonNull(tab_info.getTabAt(tab_info.getTabCount() - 1)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
