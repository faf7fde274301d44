/*
 * Shows a group-buy promotion screen: a two-column product grid whose header holds a banner
 * carousel, the period number, three stage times and a live countdown. An IsNext extra switches
 * the screen to the next-period preview, which changes activityType, the title and the colours and
 * hides the preview button. A pull-to-refresh, which setListener starts once at launch, runs
 * refreshAll: it resets paging and sends the config, banner and goods requests side by side, while
 * load-more fetches only further goods pages. When the countdown reaches zero it calls refreshAll
 * again, and onDestroy cancels it.
 */
package com.gardaria.wholesale.goods;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.gardaria.wholesale.bean.goods.ActivityConfig;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.bean.home.GoodsListMsg;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.home.adapter.BannerViewFactory;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

/*
* 拼团爆款
*/

public class GroupGoodsActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_toolbar_title)
    TextView tv_title;
    @Bind(R.id.xRv_group)
    XRecyclerView mRecyclerView;      //商品的网格列表
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;    //加载动画
    @Bind(R.id.iv_next_group)
    ImageView next_group;
    @Bind(R.id.ll_group_root)
    LinearLayout ll_group_root;
    private BannerView bannerView;


    /**
     * Handed to GroupGoodsAdapter in initRecyclerView; the activity itself never reads or writes
     * it after that.
     */
    private List<GoodsListItem> goodsList = new ArrayList<>();
    private GroupGoodsAdapter goodsListAdapter;

    /**
     * Paging totals from the last successful goods response. It stays null until one arrives, and
     * onLoadMore then reads it to stop paging.
     */
    private PageInfo pageInfo;
    private boolean isRefresh; //是否是刷新状态,如果是刷新成功,那么将会清空listView数据
    private boolean isNextGroup;//下一期预告

    //上拉加载与下拉刷新
    private int page = 1;
    /**
     * Page size sent with every goods request. page counts from 1, and refreshAll sets it back to
     * 1.
     */
    private int pageSize = 10;
    private GoodsParams goodsParams;
    private int activityType;  //活动ID  0是默认活动 1是下期预告
    private TextView tv_group_count; //第多少期
    private TextView tv_group_title;//标题
    private RelativeLayout rl_group;
    private TextView tv_limit_day;//限购倒计时天
    private TextView tv_limit_hour;//小时
    private TextView tv_limit_minute;//分
    private TextView tv_limit_second;//秒
    private TextView tv_day_text;//天文字
    private TextView tv_hour_text;//小时文字
    private TextView tv_minute_text;//分钟文字
    private TextView tv_second_text;//秒文字
    private TextView tv_first_time;//一阶段时间
    private TextView tv_first_title;//一阶段标题
    private TextView tv_second_time;//二阶段时间
    private TextView tv_second_title;//二阶段标题
    private TextView tv_third_time;//三阶段时间
    private TextView tv_third_title;//三阶段标题

    /**
     * At most one countdown runs: setActivityConfig cancels the previous one before replacing it,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_goods;
    }

    @Override
    protected void initData() {
        goodsParams = new GoodsParams();
        activityType = 0;
        tv_title.setText("团购大促销");
        // Without the IsNext extra, or with it false, the screen stays on the current promotion
        // with activityType 0 and the default title.
        if (getIntent() != null) {
            isNextGroup = getIntent().getBooleanExtra("IsNext", false);

            if (isNextGroup) {
                goodsParams = new GoodsParams();
                activityType = 1;
                tv_title.setText("团购下期预告");
                next_group.setVisibility(View.GONE);
                ll_group_root.setBackgroundColor(ContextCompat.getColor(this, R.color.green_next_group));
            }
        }
        // The type must be on goodsParams before the first goods request, which is only sent later
        // through refreshAll.
        goodsParams.setType(activityType);
        // Building the list here also inflates the header and fills bannerView and the tv_* fields
        // that the config and banner callbacks write to.
        initRecyclerView();


    }

    /*
    * 获取活动配置
    * */
    private void getActivityConfig() {
        // Each request shows the shared spinner and each callback hides it, so with several
        // requests in flight the first callback to return hides it for all of them.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getActivityConfig(activityType, new RequestCallBack<ActivityConfig>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("activity/config", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(ActivityConfig msg) {
                loading_normal.setVisibility(View.GONE);
                // Code 0 is success, 8100001 sends the user to login, and any other code shows the
                // server's message only if it is non-empty.
                if (msg.getMsgcode() == 0) {
                    setActivityConfig(msg.getData());
                } else if (msg.getMsgcode() == 8100001) {
                    User.LoginView(GroupGoodsActivity.this);
                } else {
                    if (!TextUtils.isEmpty(msg.getDomsg())) {
                        showSnack(loading_normal, msg.getDomsg());
                    }
                }
            }
        });
    }

    /*
    * 设置活动配置
    * */
    private void setActivityConfig(ActivityConfig.ActivityConfigData data) {
        // A success response without data leaves the header and any running countdown as they
        // were.
        if (data == null) {
            return;
        }

        tv_group_title.setText(data.getText());
        // Example: tbpid 12 gives the label 第12期.
        tv_group_count.setText("第" + data.getTbpid() + "期");
        tv_first_time.setText(data.getTbptimefinish());
        tv_first_title.setText(data.getFinish_text());
        tv_second_time.setText(data.getProduction_time());
        tv_second_title.setText(data.getProduction_text());
        tv_third_time.setText(data.getDelivery_time());
        tv_third_title.setText(data.getDelivery_text());

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getTime is read as seconds, and multiplying by 1000L keeps the product in long
        // arithmetic. For example, 3600 becomes 3,600,000 ms, with a tick about every second.
        countDownTimer = new CountDownTimer(data.getTime() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first four entries of the array from TimeUtil.countFormatTime fill the day,
                // hour, minute and second boxes, in that order.
                long[] times = TimeUtil.countFormatTime(millisUntilFinished);
                tv_limit_day.setText(times[0] + "");
                tv_limit_hour.setText(times[1] + "");
                tv_limit_minute.setText(times[2] + "");
                tv_limit_second.setText(times[3] + "");
            }

            @Override
            public void onFinish() {
                // Reaching zero reloads the config, the banner and the first goods page, and the
                // fresh config then starts the next countdown.
                refreshAll();
            }
        };
        countDownTimer.start();
    }

    /*
    * 获取活动Banner轮播图
    * */
    private void getActivityBanner() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getActivityBanner(activityType, new RequestCallBack<ActivityBanner>() {

            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("activity/config", t.toString());
                showSnack(loading_normal, "网络不给力!");
            }

            @Override
            public void onSuccess(ActivityBanner msg) {
                loading_normal.setVisibility(View.GONE);
                if (msg.getMsgcode() == 0) {
                    // Only a success that carries data replaces the banner; otherwise the carousel
                    // keeps its previous pages.
                    if (msg.getData() != null) {
                        setActivityBanner(msg.getData());
                    }
                } else if (msg.getMsgcode() == 8100001) {
                    User.LoginView(GroupGoodsActivity.this);
                } else {
                    showToast(msg.getDomsg());
                }
            }
        });
    }

    /*
    * 设置活动轮播图
    * */
    private void setActivityBanner(ArrayList<AdvertLink> data) {
        // An empty or null list leaves the carousel untouched. A non-empty one installs
        // BannerViewFactory, swaps in the new data and starts the carousel.
        if (data != null && data.size() > 0) {
            bannerView.setViewFactory(new BannerViewFactory());
            bannerView.setDataList(data);
            bannerView.start();
        }
    }


    private void initRecyclerView() {
        // Two products per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // isNextGroup is passed once here, so the adapter's colour scheme is fixed for the life of
        // this screen.
        goodsListAdapter = new GroupGoodsAdapter(this, isNextGroup, goodsList);
        mRecyclerView.setAdapter(goodsListAdapter);
        mRecyclerView.setRefreshProgressStyle(23); //设置下拉刷新的样式
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //将轮播图设置到XRecyclerView头布局
        mRecyclerView.addHeaderView(initHeaderView());
    }

    /**
     * 初始化头布局控件
     */
    private View initHeaderView() {
        // Inflating with a null parent and attachToRoot false returns the header's own root, which
        // addHeaderView then places in the list.
        View view = LayoutInflater.from(this).inflate(R.layout.include_group_header, null, false);
        rl_group = (RelativeLayout) view.findViewById(R.id.rl_group);
        bannerView = (BannerView) view.findViewById(R.id.bv_group_banner);
        tv_group_count = (TextView) view.findViewById(R.id.tv_group_count);
        tv_group_title = (TextView) view.findViewById(R.id.tv_group_title);
        tv_limit_day = (TextView) view.findViewById(R.id.tv_limit_day);
        tv_limit_hour = (TextView) view.findViewById(R.id.tv_limit_hour);
        tv_limit_minute = (TextView) view.findViewById(R.id.tv_limit_minute);
        tv_limit_second = (TextView) view.findViewById(R.id.tv_limit_second);
        tv_day_text = (TextView) view.findViewById(R.id.tv_day_text);
        tv_hour_text = (TextView) view.findViewById(R.id.tv_hour_text);
        tv_minute_text = (TextView) view.findViewById(R.id.tv_minute_text);
        tv_second_text = (TextView) view.findViewById(R.id.tv_second_text);
        tv_first_time = (TextView) view.findViewById(R.id.tv_progress_first_time);
        tv_first_title = (TextView) view.findViewById(R.id.tv_progress_first_title);
        tv_second_time = (TextView) view.findViewById(R.id.tv_progress_second_time);
        tv_second_title = (TextView) view.findViewById(R.id.tv_progress_second_title);
        tv_third_time = (TextView) view.findViewById(R.id.tv_progress_third_time);
        tv_third_title = (TextView) view.findViewById(R.id.tv_progress_third_title);

        // The next-period preview recolours the countdown labels and boxes green; the current
        // promotion keeps the layout's own styling.
        if (isNextGroup) {
            tv_day_text.setTextColor(ContextCompat.getColor(this, R.color.green_next_group));
            tv_hour_text.setTextColor(ContextCompat.getColor(this, R.color.green_next_group));
            tv_minute_text.setTextColor(ContextCompat.getColor(this, R.color.green_next_group));
            tv_second_text.setTextColor(ContextCompat.getColor(this, R.color.green_next_group));

            tv_limit_day.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_green));
            tv_limit_hour.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_green));
            tv_limit_minute.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_green));
            tv_limit_second.setBackground(ContextCompat.getDrawable(this, R.drawable.frame_green));
        }
        return view;
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        next_group.setOnClickListener(this);

        // Refresh and load-more both end in getGoodsList; only refresh also reloads the config and
        // the banner.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }

            @Override
            public void onLoadMore() {
                if (pageInfo != null) {
                    // Paging stops once page has reached or passed total_pages, which also covers
                    // zero total pages. Before the first response arrives, pageInfo is null and
                    // paging always moves forward.
                    if (page >= pageInfo.getTotal_pages()) {
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                }
                // The page is advanced before the request and isRefresh is cleared so the result
                // is appended; a failed request steps the page back.
                page++;
                isRefresh = false;
                getGoodsList();
            }
        });
        // Starting a refresh here performs the screen's first load, so no separate initial request
        // is made.
        mRecyclerView.refresh();
    }

    private void refreshAll() {
        // Resetting page and setting isRefresh before the calls makes the goods response replace
        // the list rather than append to it.
        page = 1;
        isRefresh = true;

        // The three requests run independently: none waits for another, and each handles its own
        // failure.
        getActivityConfig();
        getActivityBanner();
        getGoodsList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next_group:
                // Opens another instance of this screen in preview mode. That instance hides
                // iv_next_group, so previews do not chain.
                Intent intent = new Intent(this, GroupGoodsActivity.class);
                intent.putExtra("IsNext", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        ApiService.getInstance().getActivityGoodsList(page, pageSize, goodsParams, new RequestCallBack<GoodsListMsg>() {
            @Override
            public void onFailure(Throwable t) {
                // A failed load-more gives back its page increment, so if page 3 fails the page
                // returns to 2 and the next pull asks for page 3 again. A refresh stays at page 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                // Both completion calls are made because the callback cannot tell whether a
                // pull-down or a load-more started it.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                ApiService.log("activity/goodslist", t.toString());
            }

            @Override
            public void onSuccess(GoodsListMsg msg) {
                loading_normal.setVisibility(View.GONE);
                if (msg.getMsgcode() == 0) {
                    // pageInfo is updated only on code 0. Other codes neither update it nor give
                    // back a load-more page increment.
                    pageInfo = msg.getPage();
                    goodsListAdapter.addAll(msg.getData(), isRefresh);
                } else if (msg.getMsgcode() == 8100001) {
                    User.LoginView(GroupGoodsActivity.this);
                } else {
                    if (!TextUtils.isEmpty(msg.getDomsg()))
                        showToast(msg.getDomsg());
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and keeps onFinish from starting refreshAll after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }
}
