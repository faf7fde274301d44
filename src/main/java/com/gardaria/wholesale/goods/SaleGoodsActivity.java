/*
 * Shows a sale goods list for activity type 2: a banner header above a paged, pull-to-refresh
 * list, sort tabs with direction arrows, and a filter drawer hosting FilterFragment. initData
 * builds the shared GoodsParams, the list and its header, fetches the banner and adds the
 * fragment; setListener wires clicks and the loading listener and triggers the first load. Every
 * list request goes through getGoodsList, which reads page, pageSize, goodsParams and isRefresh,
 * so tabs, arrow toggles, pull-to-refresh, load-more and onConfirm each set those first. Responses
 * have remaining seconds turned into end times before SaleGoodsAdapter receives them, and its
 * countdowns are cancelled in onDestroy.
 */
package com.gardaria.wholesale.goods;

import android.annotation.SuppressLint;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.goods.ActivityBanner;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.bean.home.GoodsListMsg;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.home.adapter.BannerViewFactory;
import com.gardaria.wholesale.listener.OnConfirmFilterListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class SaleGoodsActivity extends MyBaseActivity implements View.OnClickListener, OnConfirmFilterListener {

    // 活动类型
    private int activityType;

    // 标题
    @Bind(R.id.tv_toolbar_title)
    TextView tv_title;

    // RecyclerView
    @Bind(R.id.rv_goods)
    XRecyclerView mRecyclerView;

    // 中间进度条
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    // fragment容器布局
    @Bind(R.id.rl_navigation)
    RelativeLayout rl_navigation;

    // drawer
    @Bind(R.id.drawer_goods)
    DrawerLayout mDrawerLayout;

    // 返回按钮
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * Toolbar button that opens the filter drawer; setListener makes it visible and onClick
     * handles it.
     */
    @Bind(R.id.ll_open_navigation)
    LinearLayout ll_right_filter;

    // 热销
    @Bind(R.id.tv_hot)
    TextView tv_hot;

    // 畅销
    @Bind(R.id.tv_sale)
    TextView tv_sale;

    // 最新
    @Bind(R.id.tv_new)
    TextView tv_new;

    // 时间
    @Bind(R.id.tv_time)
    TextView tv_time;

    // 价格
    @Bind(R.id.tv_price)
    TextView tv_price;

    // 时间布局
    @Bind(R.id.ll_time_filter)
    LinearLayout ll_time;

    // 价格布局
    @Bind(R.id.ll_price_filter)
    LinearLayout ll_price;

    // 时间升序
    @Bind(R.id.iv_time_up)
    ImageView iv_time_up;

    // 时间降序
    @Bind(R.id.iv_time_down)
    ImageView iv_time_down;

    // 价格升序
    @Bind(R.id.iv_price_up)
    ImageView iv_price_up;

    // 价格降序
    @Bind(R.id.iv_price_down)
    ImageView iv_price_down;

    // 筛选fragment
    private FilterFragment filterFragment;

    //筛选结果
    private GoodsParams goodsParams;

    // 是否刷新（替换列表）
    private boolean isRefresh;

    // 页码
    private int page = 1;

    // 页容量
    private int pageSize = 10;

    // 分页信息
    private PageInfo pageInfo;

    // 商品列表
    private List<GoodsListItem> goodsList = new ArrayList<>();

    // 商品adapter
    private SaleGoodsAdapter goodsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_goods;
    }

    @Override
    protected void initData() {
        // 设置类型
        tv_title.setText("限时特卖");
        // One GoodsParams instance lives for the whole screen: sort tabs change its model,
        // onConfirm copies drawer filters into it, and every list request sends it.
        goodsParams = new GoodsParams();
        activityType = 2;
        goodsParams.setType(activityType);
        goodsParams.setList_type("6");
        // Must run before getActivityBanner, because it inflates the header that assigns
        // bannerView, which the banner success callback dereferences.
        initRecyclerView();
        getActivityBanner();
        // With a list type present the fragment is built from the current params; the no-argument
        // constructor is the fallback.
        if(!TextUtils.isEmpty(goodsParams.getList_type())){
            filterFragment = FilterFragment.newInstance(goodsParams);
        }else{
            filterFragment = new FilterFragment();
        }
        filterFragment.setConfirmFilterListener(this);
        // The fragment fills rl_navigation, the drawer panel, and reports confirmed filters back
        // through onConfirm.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_navigation, filterFragment).commit();
        // Locking closed stops swipe gestures from opening the drawer; openDrawer from the filter
        // button still opens it, and confirm or back closes it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // 获取顶部栏图片
    private void getActivityBanner(){
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getActivityBanner(activityType, new RequestCallBack<ActivityBanner>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("activity/banner", e.toString());
                showSnack(loading_normal,"网络不给力!");
            }

            @Override
            public void onSuccess(ActivityBanner success) {
                loading_normal.setVisibility(View.GONE);
                // A msgcode of 0 counts as success and a null data list shows nothing; any other
                // code shows the server's domsg in a snackbar.
                if(success.getMsgcode() == 0){
                    if(success.getData() != null){
                        setActivityBanner(success.getData());
                    }
                }else{
                    showSnack(loading_normal,success.getDomsg());
                }
            }
        });
    }

    private BannerView bannerView;

    private void setActivityBanner(ArrayList<AdvertLink> data){
        // A null or empty list leaves the banner without a factory and unstarted.
        if(data != null && data.size() > 0){
            bannerView.setViewFactory(new BannerViewFactory());
            bannerView.setDataList(data);
            bannerView.start();
        }
    }

    // 获取商品列表
    private void getGoodsList() {
        // page and isRefresh are read when the callbacks run, so callers set them first; both
        // callbacks finish both the refresh and load-more indicators because either gesture may
        // have started the request.
        ApiService.getInstance().getActivityGoodsList(page, pageSize, goodsParams, new RequestCallBack<GoodsListMsg>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("activity/goodslist", e.toString());
                // A refresh always asked for page 1, so only a load-more has a counter to undo,
                // e.g. a failing page 3 puts page back to 2.
                if (!isRefresh) {
                    page--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onSuccess(GoodsListMsg success) {
                loading_normal.setVisibility(View.GONE);
                if (success.getMsgcode() == 0) {
                    // Kept for onLoadMore's total page check.
                    pageInfo = success.getPage();
                    ArrayList<GoodsListItem> data = success.getData();
                    // One clock reading serves the whole page, so items with equal remaining
                    // seconds get equal end times.
                    long time = System.currentTimeMillis();
                    // 剩余秒数换算为结束时间戳
                    for(GoodsListItem item : data){
                        // E.g. 90 remaining seconds at time T becomes T + 90000 ms; the long
                        // literal keeps the product in long arithmetic.
                        long currTime = item.getRemainingtime() * 1000L;
                        item.setRemainingtime(currTime + time);
                    }
                    // isRefresh lets the adapter replace the shown list on a refresh instead of
                    // appending the page.
                    goodsListAdapter.addAll(data,isRefresh);
                } else {
                    // An error code with no domsg is dropped silently.
                    if (!TextUtils.isEmpty(success.getDomsg())) {
                        showToast(success.getDomsg());
                    }
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        ll_right_filter.setVisibility(View.VISIBLE);
        ll_right_filter.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        tv_new.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        // Hot starts as the highlighted tab.
        tv_hot.setSelected(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and marks the result to replace the list.
                page = 1;
                isRefresh = true;
                getGoodsList();
            }

            @Override
            public void onLoadMore() {
                // Paging stops once the current page has reached the server's total; before the
                // first response pageInfo is null and loading more is always allowed.
                if (pageInfo != null && page >= pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The page counter advances before the request and is rolled back on
                    // failure, so a failed load-more retries that page next time.
                    page++;
                    isRefresh = false;
                    getGoodsList();
                }
            }
        });
        // Starts the first load through onRefresh, so the loading listener has to be set before
        // this call.
        mRecyclerView.refresh();
    }

    // resetFilter(true) 还原箭头和热销、畅销、最新
    // resetFilter(false) 只还原热销、畅销、最新
    private void resetFilter(boolean b) {
        // true also clears all four arrows, for the hot, new and sale tabs; false keeps the arrows
        // so the price and time toggles can read their current direction.
        if (b) {
            tv_hot.setSelected(false);
            tv_sale.setSelected(false);
            tv_new.setSelected(false);
            tv_time.setSelected(false);
            tv_price.setSelected(false);
            iv_price_up.setSelected(false);
            iv_price_down.setSelected(false);
            iv_time_down.setSelected(false);
            iv_time_up.setSelected(false);
        } else {
            tv_hot.setSelected(false);
            tv_sale.setSelected(false);
            tv_new.setSelected(false);
            tv_time.setSelected(false);
            tv_price.setSelected(false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mlayoutManager);
        goodsListAdapter = new SaleGoodsAdapter(this,goodsList);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(goodsListAdapter);
        // The banner header is added as a list header, so it scrolls with the goods.
        mRecyclerView.addHeaderView(initHeader());
    }

    // 设置头部
    private View initHeader(){
        // Inflated with no parent; addHeaderView attaches it to the list.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.include_customer_banner, null, false);
        bannerView = (BannerView) view.findViewById(R.id.bv_customer_banner);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hot:
                // Each tab click clears all tabs and arrows, highlights the chosen tab, sets the
                // sort model and reloads from page 1.
                resetFilter(true);
                tv_hot.setSelected(true);
                goodsParams.setModel("hot");
                filterGoods();
                break;
            case R.id.tv_new:
                resetFilter(true);
                tv_new.setSelected(true);
                goodsParams.setModel("new");
                filterGoods();
                break;
            case R.id.tv_sale:
                resetFilter(true);
                tv_sale.setSelected(true);
                goodsParams.setModel("sell_desc");
                filterGoods();
                break;
            case R.id.ll_price_filter:
                // Only the tabs are cleared, so changePriceFilter can see which price arrow was on
                // and flip it.
                resetFilter(false);
                changePriceFilter();
                filterGoods();
                break;
            case R.id.ll_time_filter:
                resetFilter(false);
                // Same flow as the price toggle, using the time arrows.
                changeTimeFilter();
                filterGoods();
                break;
            case R.id.ll_open_navigation:
                mDrawerLayout.openDrawer(rl_navigation);
                break;
            default:
                break;
        }
    }

    // 过滤商品
    private void filterGoods() {
        // Shared by the tabs and toggles: restarts at page 1, replaces the list and shows the
        // centre spinner, which getGoodsList hides on either outcome.
        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getGoodsList();
    }

    // 改变时间筛选箭头
    private void changeTimeFilter() {
        // A first tap, or a tap while down is on, turns up on; a tap while up is on switches to
        // down. Both price arrows are cleared so only the time column shows an arrow.
        if (!iv_time_up.isSelected()) {
            iv_time_up.setSelected(true);
            iv_time_down.setSelected(false);
        } else {
            iv_time_down.setSelected(true);
            iv_time_up.setSelected(false);
        }
        tv_time.setSelected(true);
        iv_price_up.setSelected(false);
        iv_price_down.setSelected(false);
    }

    // 改变价格筛选箭头
    private void changePriceFilter() {
        // E.g. arrows off gives up and price_asc; the next tap gives down and price_desc; the next
        // gives up and price_asc again.
        if (!iv_price_up.isSelected()) {
            iv_price_up.setSelected(true);
            iv_price_down.setSelected(false);
            goodsParams.setModel("price_asc");
        } else {
            iv_price_down.setSelected(true);
            iv_price_up.setSelected(false);
            goodsParams.setModel("price_desc");
        }
        tv_price.setSelected(true);
        iv_time_down.setSelected(false);
        iv_time_up.setSelected(false);
    }

    // 重写返回按钮
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
            // When the fragment's showNext flag is set, back calls hideFragment and keeps the
            // drawer open; otherwise back closes the drawer.
            if (filterFragment.showNext) {
                onNextContentFinish();
            } else {
                mDrawerLayout.closeDrawer(rl_navigation);
            }
        } else {
            super.onBackPressed();
        }
    }

    public void onNextContentFinish() {
        filterFragment.hideFragment();
    }

    @Override
    public void onConfirm(GoodsParams goodsParams) {
        // Only the seven drawer filter fields are copied, so type, list_type and the sort model
        // chosen by the tabs survive a confirm.
        this.goodsParams.setSort(goodsParams.getSort());
        this.goodsParams.setSpace(goodsParams.getSpace());
        this.goodsParams.setStyle(goodsParams.getStyle());
        this.goodsParams.setBrand(goodsParams.getBrand());
        this.goodsParams.setProp(goodsParams.getProp());
        this.goodsParams.setPricemin(goodsParams.getPricemin());
        this.goodsParams.setPricemax(goodsParams.getPricemax());
        mDrawerLayout.closeDrawers();
        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only once initRecyclerView has run; cancelAllTimeCount stops its
        // countdowns when the screen is destroyed.
        if(goodsListAdapter!=null){
            goodsListAdapter.cancelAllTimeCount();
        }
    }
}
