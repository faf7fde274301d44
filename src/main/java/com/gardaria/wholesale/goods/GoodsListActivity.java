/*
 * Shows a paged goods list that can be sorted, filtered by type chips and a drawer fragment, and
 * shown either as a two-column staggered grid or as a single column. When the main list reaches
 * its last page, a second recommend list is loaded and appended to it. initData reads the incoming
 * GoodsParams, sets up the filters, starts a one-second counter and fetches page 1. Sort taps,
 * chip taps, drawer choices, refresh and load-more all share goodsParams, page, recommendPage and
 * isRefresh. Most of these actions are gated by isLimit, which refuses a request until requestTime
 * (reset by each successful response) exceeds limitTime.
 */
package com.gardaria.wholesale.goods;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.goods.GoodsListSeriesBean;
import com.gardaria.wholesale.bean.goods.GoodsListSeriesItemBean;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.goods.GoodsTypeBean;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.category.CombinationFragment;
import com.gardaria.wholesale.category.OnCategorySelect;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.view.FloatDragView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnCategorySelect so the CombinationFragment in the right drawer can return its filter
 * choice through OnSelect. onClick handles the toolbar and sort-bar taps.
 */
@SuppressLint("SetTextI18n")
public class GoodsListActivity extends MyBaseActivity implements View.OnClickListener, OnCategorySelect {
    /**
     * toolbar返回键
     */
    @Bind(R.id.iv_toolbar_back)
    ImageView iv_back;
    /**
     * Marked selected in initData as the default state of the filter bar; nothing else in this
     * class reads it.
     */
    @Bind(R.id.ll_filter_brand)
    LinearLayout ll_brand;
    /**
     * 打开品牌列表的删选控件
     */
    @Bind(R.id.ll_open_brand)
    LinearLayout ll_open_brand;

    /**
     * 打开筛选(右边)的控件
     */
    @Bind(R.id.ll_open_navigation)
    LinearLayout ll_open_nav;
    /**
     * 品牌列表
     */
    @Bind(R.id.rv_brand_list)
    RecyclerView brandRecyclerView;
    /**
     * Shown while ll_open_brand is selected and made INVISIBLE when it is deselected, in step with
     * the brand list animation.
     */
    @Bind(R.id.view_open_brand)
    View view_empty;
    /**
     * 品牌列表根布局
     */
    @Bind(R.id.ll_brand_list)
    LinearLayout ll_brand_list;
    /**
     * 商品列表
     */
    @Bind(R.id.rv_goods_list)
    RecyclerView goodsRecyclerView;

    /**
     * Drives pull-to-refresh and load-more. Every request path, including the isLimit early exits,
     * calls finishRefresh or finishLoadMore so that its indicator stops.
     */
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * loading显示
     */
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    /**
     * 商品列表右侧筛选
     */
    @Bind(R.id.drawer_goods)
    DrawerLayout mDrawerLayout;
    /**
     * Drawer panel that holds the CombinationFragment; it is the view passed to openDrawer,
     * closeDrawer and isDrawerOpen.
     */
    @Bind(R.id.rl_navigation)
    RelativeLayout rl_navigation;
    /**
     * 热门筛选标题
     */
    @Bind(R.id.tv_hot)
    TextView tv_hot;
    /**
     * 价格筛选容器
     */
    @Bind(R.id.ll_price_filter)
    LinearLayout ll_price_filter;

    /**
     * 价格筛选标题
     */
    @Bind(R.id.tv_price)
    TextView tv_price;

    /**
     * The two price arrows are either both unselected or only one is selected, and
     * changePriceFilter reads them to choose price_asc or price_desc.
     */
    @Bind(R.id.iv_price_up)
    ImageView iv_price_up;

    @Bind(R.id.iv_price_down)
    ImageView iv_price_down;

    /**
     * Selecting it sets the model to new and clears every other sort title and arrow.
     */
    @Bind(R.id.tv_new)
    TextView tv_new;

    @Bind(R.id.tv_sell)
    TextView tv_sell;

    /**
     * 销量筛选容器
     */
    @Bind(R.id.ll_sell_filter)
    LinearLayout ll_sell_filter;

    /**
     * Sales arrows, handled like the price arrows but by changeSellFilter with sell_asc and
     * sell_desc.
     */
    @Bind(R.id.iv_sell_up)
    ImageView iv_sell_up;

    @Bind(R.id.iv_sell_down)
    ImageView iv_sell_down;

    /**
     * Its text is saved into oldTitle at the end of initData, after getTransferData may already
     * have replaced it.
     */
    @Bind(R.id.tv_toolbar_title)
    TextView tv_title;
    /**
     * 暂无数据提示界面
     */
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    /**
     * 筛选类型
     */
    @Bind(R.id.filterTypeRv)
    RecyclerView filterTypeRv;

    /**
     * Set up in initData through initFloatData.
     */
    @Bind(R.id.floatView)
    FloatDragView floatView;

    /**
     * 筛选右边的组合类型
     */
    private CombinationFragment combinationFragment;

    /**
     * 商品筛选类型
     */
    private GoodsTypeAdapter goodsTypeAdapter;

    /**
     * Tapping it opens the search screen through PageRouting.
     */
    @Bind(R.id.searchGoodsLinear)
    LinearLayout searchGoodsLinear;

    /**
     * Shows selectValue and sokey joined with a slash, or the one of them that is set.
     */
    @Bind(R.id.goodsSearchTips)
    TextView goodsSearchTips;

    /**
     * Shows the main list's total pages, or the sum of the main and recommend totals once the
     * recommend list has loaded.
     */
    @Bind(R.id.totalNum)
    TextView totalNumText;

    /**
     * Updated by the active scroll listener with the page that holds the first visible item.
     */
    @Bind(R.id.currentPage)
    TextView currentPageText;

    /**
     * Swapped with returnTopImg by the flip animation in showReturnTop.
     */
    @Bind(R.id.pageShowLinear)
    LinearLayout pageShowRoot;

    @Bind(R.id.returnTop)
    ImageView returnTopImg;

    /**
     * 是否显示触顶按钮
     */
    private boolean hasShowReturnTop;

    /**
     * 是否需要处理瀑布流的item,使内容适应屏幕，不出现空白
     */
    private Method mCheckForGapMethod,
            mMarkItemDecorInsetsDirty;

    /**
     * Its selected state is the display style: selected means single column, unselected means the
     * staggered grid.
     */
    @Bind(R.id.switchShowStyle)
    ImageView switchShowStyle;

    /**
     * Created the first time the single-column style is chosen and reused after that.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Created once on the first grid setup and kept across style switches, so switching back
     * reuses the same manager.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * One slot per span (two), filled by findLastVisibleItemPositions in the grid's return-to-top
     * handler.
     */
    private int[] lastPositions;

    private int lastVisibleItemPosition;

    /**
     * Each listener is built once and swapped when the layout changes, so only the listener that
     * matches the current layout manager is attached.
     */
    private RecyclerView.OnScrollListener staggerGridOnScrollListener,
            linearOnScrollListener;
    /**
     * First visible adapter position, recorded by whichever scroll listener is attached. It drives
     * the page indicator and the single-column return-to-top jump.
     */
    private int firstItemPosition;
    /**
     * Set when a drag starts and cleared on the next onScrolled, so showReturnTop(false) fires
     * once per drag instead of on every scroll frame.
     */
    private boolean isScrollDragging;

    /**
     * The flip that is currently waiting on showHandler. Each showReturnTop call cancels it, so
     * only the latest show or hide request runs.
     */
    private Runnable showRunnable;

    /**
     * 商品列表网络请求参数
     */
    private GoodsParams goodsParams;
    /**
     * 商品筛选分类
     */
    private Map<String, String> teamTransferMap = new HashMap<>();
    /**
     * 商品列表响应后的数据
     */
    private PageInfo pageInfo;
    /**
     * 商品原价列表响应后的数据
     */
    private PageInfo recommendPageInfo;
    /**
     * 商品列表适配器
     */
    private GoodsSeriesListAdapter goodsListAdapter;
    /**
     * 商品列表页码
     */
    private int page = 1;
    /**
     * Sent with each request and also used to turn an item position into a page number. With 20
     * items per page, position 45 is on page 45 / 20 + 1 = 3.
     */
    private int pageSize = 20;

    /**
     * 推荐列表页码
     */
    private int recommendPage = 1;
    /**
     * Page size for the recommend list, which is paged separately from the main list.
     */
    private int recommendPageSize = 20;

    /**
     * 请求限制的间隔， 秒
     */
    private int limitTime = 1;
    /**
     * 限刷的提示文字
     */
    private String limitTips = "您刷得太快了，休息一下吧";
    /**
     * 距上次请求成功经过的秒数
     */
    private int requestTime;
    /**
     * 请求数据计时器
     */
    private Timer limitTimer;
    /**
     * Increments requestTime on the Timer's own thread; cancelled together with limitTimer in
     * onDestroy.
     */
    private TimerTask timerTask;
    /**
     * 是否刷新列表（替换已有数据）
     */
    private boolean isRefresh;
    /**
     * 是否请求过原价列表
     */
    private boolean hasRecommend;

    /**
     * Built once. initLinearRecycler removes it and initStaggeredGridRecycler adds it again, so it
     * is attached only while the grid is shown.
     */
    private RecyclerView.ItemDecoration gridItemDecoration;

    /**
     * Created on the thread that builds the activity; all its pending callbacks are removed in
     * onDestroy.
     */
    private final Handler showHandler = new Handler();

    /**
     * Last page number written to currentPageText. It starts at 0, so the first scroll always
     * writes "1", and after that the text changes only when the page changes.
     */
    private int currentPageNum;

    /**
     * Fallback title that refreshGoodsList restores when the drawer's choice has no selectValue.
     */
    private String oldTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * The order of steps matters. The fragment is added before getGoodsType, whose callbacks use
     * combinationFragment. getTransferData fills goodsParams and teamTransferMap before the chips
     * and the first fetch read them. The grid and its adapter are set up before
     * getGoodsListSeries, so the first results go into goodsListAdapter.
     */
    @Override
    protected void initData() {
        initRightCombinationFilter();
        getTransferData();
        getGoodsType();
        //默认显示全部选项
        ll_brand.setSelected(true);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        floatView.initFloatData();
        initStaggeredGridRecycler();
        //展示loading进度条
        loading_normal.setVisibility(View.VISIBLE);
        //设置限刷计时器
        setTimer();
        //获取商品列表
        getGoodsListSeries();

        oldTitle = tv_title.getText().toString();
    }

    /**
     * Creates the drawer filter fragment, registers this activity as its listener and places it in
     * rl_navigation. The drawer is locked closed, so an edge swipe cannot open it; openDrawer from
     * ll_open_nav still can.
     */
    private void initRightCombinationFilter() {
        //初始化右侧的筛选
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        combinationFragment = CombinationFragment.newInstance(true, true);
        combinationFragment.setOnSelectListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.rl_navigation, combinationFragment)
                .commit();
    }

    /**
     * Runs at startup and whenever the style is switched back from single column. The layout
     * manager, scroll listener and decoration are built only once, but the adapter is rebuilt on
     * every call with the items already loaded, so loaded pages survive a switch.
     */
    private void initStaggeredGridRecycler() {
        if (staggeredGridLayoutManager == null) {
            //设置二列
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            //设置缝隙处理的方式,不进行处理
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

            if (lastPositions == null) {
                //存放最后的index数组
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            // The item animator belongs to the RecyclerView itself, so clearing it once keeps
            // animations off after later style switches too.
            goodsRecyclerView.setItemAnimator(null);
        }
        goodsRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Looks up two non-public methods by name through reflection each time the grid is set up.
        // onScrolled uses them to detect gaps and to mark the decoration insets dirty. If a method
        // is not found, the exception is only printed.
        try {
            //设置间隙需要刷新的API
            mCheckForGapMethod = StaggeredGridLayoutManager.class.getDeclaredMethod("checkForGaps");
            mCheckForGapMethod.setAccessible(true);
            mMarkItemDecorInsetsDirty = RecyclerView.class.getDeclaredMethod("markItemDecorInsetsDirty");
            mMarkItemDecorInsetsDirty.setAccessible(true);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        //添加滚动监听
        if (linearOnScrollListener != null) {
            goodsRecyclerView.removeOnScrollListener(linearOnScrollListener);
        }
        if (staggerGridOnScrollListener == null) {
            staggerGridOnScrollListener = getStaggerGridOnScrollListener();
        }
        goodsRecyclerView.addOnScrollListener(staggerGridOnScrollListener);

        if (gridItemDecoration == null) {
            // Gives each item the full spacing on its outer side, a quarter of it on the inner
            // side and half of it below. For example, at 30 px (10dp at 3x density) a left-column
            // item gets 30 left, 7 right and 15 bottom, and a right-column item gets the mirror
            // image.
            int divider = DisplayUtil.dip2px(this, 10f);
            gridItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, final RecyclerView parent, RecyclerView.State state) {
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // getSpanIndex is the column (0 or 1 with two spans), not the adapter
                    // position, so the side is chosen by column.
                    int position = lp.getSpanIndex();
                    rect.bottom = divider / 2;
                    if (position % 2 == 0) {
                        rect.left = divider;
                        rect.right = divider / 4;
                    } else {
                        rect.right = divider;
                        rect.left = divider / 4;
                    }
                }
            };
        }

        // Added on every grid setup; this does not stack up because initLinearRecycler removes it
        // before any later grid setup.
        goodsRecyclerView.addItemDecoration(gridItemDecoration);

        // The new adapter receives the old adapter's items. The third argument is false here and
        // true in initLinearRecycler.
        if (goodsListAdapter != null) {
            goodsListAdapter = new GoodsSeriesListAdapter(GoodsListActivity.this,
                    goodsListAdapter.getAllData(), false);
        } else {
            goodsListAdapter = new GoodsSeriesListAdapter(GoodsListActivity.this,
                    new ArrayList<>(), false);
        }
        goodsRecyclerView.setAdapter(goodsListAdapter);

        // When the last visible item is past pageSize, the list first jumps to position pageSize /
        // 2 (10) and then smooth-scrolls to 0, so the animated part stays short. For example, with
        // last visible 57 the list jumps to 10 and glides from there.
        returnTopImg.setOnClickListener(view -> {
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
            if (lastVisibleItemPosition > pageSize) {
                goodsRecyclerView.scrollToPosition(pageSize / 2);
            }
            goodsRecyclerView.smoothScrollToPosition(0);
        });
    }

    /**
     * Grid version of the scroll listener: updates the return-to-top button and page indicator,
     * and also repairs gaps between items.
     */
    private RecyclerView.OnScrollListener getStaggerGridOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the return-to-top button is requested after
                // showReturnTop's 300 ms delay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showReturnTop(true);
                    //滚动到顶部附近时重新分配列，避免出现空白
                    int[] idlePositions = new int[2];
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(idlePositions);
                    // Position 1 counts if it is the first completely visible item in either of
                    // the two columns.
                    if (idlePositions[0] == 1 || idlePositions[1] == 1) {
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollDragging = true;
                }
                int[] firstCompletelyVisiblePositions = new int[2];
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisiblePositions);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (staggeredGridLayoutManager != null) {
                    // Passing null makes the manager allocate the array; element 0 is the first
                    // visible position in the first column.
                    firstItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0];
                    // The first scroll frame after a drag starts hides the button; later frames of
                    // the same drag skip this because the flag is cleared.
                    if (isScrollDragging) {
                        isScrollDragging = false;
                        showReturnTop(false);
                    }
                    // Integer division maps the first visible position to a one-based page; with a
                    // page size of 20, positions 0 to 19 are page 1 and 20 to 39 are page 2.
                    int currentPage = (firstItemPosition / pageSize) + 1;
                    if (currentPage != currentPageNum) {
                        currentPageNum = currentPage;
                        currentPageText.setText("" + currentPageNum);
                    }
                    // checkForGaps reports whether the grid has gaps; when it returns true, the
                    // decoration insets are marked dirty so item offsets are recomputed on the
                    // next layout.
                    try {
                        // 检测并解决间隔
                        Object invoke = mCheckForGapMethod.invoke(recyclerView.getLayoutManager());
                        if ((Boolean) invoke) {
                            mMarkItemDecorInsetsDirty.invoke(recyclerView);
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Single-column counterpart of the grid listener, with the same button and page logic but
     * without gap repair.
     */
    private RecyclerView.OnScrollListener getLinearOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showReturnTop(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollDragging = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (isScrollDragging) {
                        isScrollDragging = false;
                        showReturnTop(false);
                    }
                    int currentPage = (firstItemPosition / pageSize) + 1;
                    if (currentPage != currentPageNum) {
                        currentPageNum = currentPage;
                        currentPageText.setText("" + currentPageNum);
                    }
                }
            }
        };
    }

    /**
     * Debounces the button: each call removes the waiting runnable and posts a new one 300 ms
     * later, so only the final state of a quick drag-then-stop applies. hasShowReturnTop stops a
     * second flip in the same direction; show and hide call the flip with the two views in
     * opposite order.
     */
    private void showReturnTop(boolean show) {
        if (showRunnable != null) {
            showHandler.removeCallbacks(showRunnable);
        }
        showRunnable = () -> runOnUiThread(() -> {
            if (show) {
                if (hasShowReturnTop) {
                    return;
                }
                DisplayUtil.FlipAnimatorXViewShow(pageShowRoot, returnTopImg, 300);
                hasShowReturnTop = true;
            } else {
                if (!hasShowReturnTop) {
                    return;
                }
                DisplayUtil.FlipAnimatorXViewShow(returnTopImg, pageShowRoot, 300);
                hasShowReturnTop = false;
            }
        });
        showHandler.postDelayed(showRunnable, 300);
    }

    //取到所有位置中最大的位置
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Loads the type chips. After a server error or a network failure the chips stay hidden, but
     * teamTransferMap is still pushed to the drawer fragment. An empty chip list returns early and
     * skips that push.
     */
    private void getGoodsType() {
        ApiService.getInstance().getGoodsType(new RequestCallBack<GoodsTypeBean>() {
            @Override
            public void onFailure(Throwable e) {
                initCombinationData();
            }

            @Override
            public void onSuccess(GoodsTypeBean goodsTypeBean) {
                if (goodsTypeBean.getMsgcode() == 0) {
                    if (goodsTypeBean.getData().isEmpty()) {
                        return;
                    }
                    filterTypeRv.setVisibility(View.VISIBLE);
                    filterTypeRv.setLayoutManager(new LinearLayoutManager(GoodsListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    goodsTypeAdapter = new GoodsTypeAdapter(GoodsListActivity.this, goodsTypeBean.getData());
                    filterTypeRv.setAdapter(goodsTypeAdapter);

                    // Pre-selects chips from the incoming search map before the tap listener is
                    // installed, so this initial selection causes no request.
                    setDefaultSelectGoodsType();
                    // Tapping a chip flips its selection and writes key to value when it is
                    // selected, or key to an empty string when it is cleared; the key stays in the
                    // map. Page 1 is then fetched and the drawer fragment is synced with the
                    // selected chips.
                    goodsTypeAdapter.setListener(data -> {
                        if (isLimit())
                            return;

                        data.setHasSelect(!data.getHasSelect());
                        goodsTypeAdapter.notifyDataChanged();

                        if (goodsParams == null) {
                            goodsParams = new GoodsParams();
                        }
                        // LinkedHashMap keeps the keys in the order the chips were first tapped.
                        if (goodsParams.getSearchMap() == null) {
                            goodsParams.setSearchMap(new LinkedHashMap<>());
                        }
                        if (data.getHasSelect()) {
                            goodsParams.getSearchMap().put(data.getKey(), data.getValue());
                        } else {
                            goodsParams.getSearchMap().put(data.getKey(), "");
                        }
                        loading_normal.setVisibility(View.VISIBLE);
                        isRefresh = true;
                        page = 1;
                        getGoodsListSeries();

                        setFilterChangeByGoodsType();
                    });
                } else {
                    showToast(goodsTypeBean.getDomsg());
                }
                initCombinationData();
            }
        });
    }

    /**
     * Builds a fresh map from only the selected chips, so cleared chips are left out of what the
     * fragment receives.
     */
    private void setFilterChangeByGoodsType() {
        Map<String, String> tempMap = new HashMap<>();
        for (int i = 0; i < goodsTypeAdapter.getAllData().size(); i++) {
            GoodsTypeBean.GoodsTypeData item = goodsTypeAdapter.getAllData().get(i);
            if (item.getHasSelect()) {
                tempMap.put(item.getKey(), item.getValue());
            }
        }
        if (combinationFragment != null) {
            combinationFragment.updateCategory(tempMap);
        }
    }

    /**
     * Only the string "1" in teamTransferMap marks a chip as selected; other values and absent
     * keys leave it as it is.
     */
    private void setDefaultSelectGoodsType() {
        if (teamTransferMap != null) {
            if (goodsTypeAdapter != null) {
                for (int i = 0; i < goodsTypeAdapter.getAllData().size(); i++) {
                    GoodsTypeBean.GoodsTypeData item = goodsTypeAdapter.getAllData().get(i);
                    String hasSelect = teamTransferMap.get(item.getKey());
                    if (hasSelect != null && hasSelect.equals("1")) {
                        item.setHasSelect(true);
                    }
                }
                goodsTypeAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Pushes the incoming search map to the drawer fragment so its filter state matches the chips.
     */
    private void initCombinationData() {
        if (combinationFragment != null) {
            combinationFragment.updateCategory(teamTransferMap);
        }
    }

    //设置计时器
    private void setTimer() {
        limitTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                requestTime++;
            }
        };
        limitTimer.schedule(timerTask, 1000, 1000);//延时1000ms后执行，1000ms执行一次
    }

    /**
     * 获取传递过来的数据
     */
    @SuppressLint("SetTextI18n")
    private void getTransferData() {
        if (getIntent() != null) {
            goodsParams = getIntent().getParcelableExtra("DATA");
            if (goodsParams != null) {
                if ("hot".equals(goodsParams.getModel())) {
                    tv_hot.setSelected(true);
                } else if ("new".equals(goodsParams.getModel())) {
                    tv_new.setSelected(true);
                } else if ("price_asc".equals(goodsParams.getModel())) {
                    iv_price_up.setSelected(true);
                    tv_price.setSelected(true);
                } else if ("price_desc".equals(goodsParams.getModel())) {
                    iv_price_down.setSelected(true);
                    tv_price.setSelected(true);
                } else if ("sell_asc".equals(goodsParams.getModel())) {
                    iv_sell_up.setSelected(true);
                    tv_sell.setSelected(true);
                } else if ("sell_desc".equals(goodsParams.getModel())) {
                    iv_sell_down.setSelected(true);
                    tv_sell.setSelected(true);
                } else {
                    tv_hot.setSelected(true);
                    goodsParams.setModel("hot");
                }
                if (!TextUtils.isEmpty(goodsParams.getSelectValue())) {
                    tv_title.setText(goodsParams.getSelectValue());
                    if (!TextUtils.isEmpty(goodsParams.getSokey())) {
                        goodsSearchTips.setText(goodsParams.getSelectValue() + "/" + goodsParams.getSokey());
                    } else {
                        goodsSearchTips.setText(goodsParams.getSelectValue());
                    }
                } else if (!TextUtils.isEmpty(goodsParams.getSokey())) {
                    tv_title.setText(goodsParams.getSokey());
                    goodsSearchTips.setText(goodsParams.getSokey());
                }

                // An incoming search map replaces the default empty map and is later used to
                // pre-select chips and to set up the drawer fragment.
                if (goodsParams.getSearchMap() != null) {
                    teamTransferMap = goodsParams.getSearchMap();
                }
            } else {
                tv_hot.setSelected(true);
                goodsParams = new GoodsParams();
                goodsParams.setModel("hot");
            }
        } else {
            tv_hot.setSelected(true);
            goodsParams = new GoodsParams();
            goodsParams.setModel("hot");
        }
    }

    /**
     * 获取商品列表
     */
    private void getGoodsListSeries() {
        if (page == 1) {
            hasRecommend = false;
            recommendPage = 1;
        }
        ApiService.getInstance().getGoodsListSeries(page, pageSize, goodsParams, new RequestCallBack<GoodsListSeriesBean>() {
            @Override
            public void onFailure(Throwable t) {
                if (!isRefresh && page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("goods/list", t.toString());
            }

            @Override
            public void onSuccess(GoodsListSeriesBean response) {
                loading_normal.setVisibility(View.GONE);
                if (response.getMsgcode() == 0) {
                    ArrayList<GoodsListSeriesItemBean> data = response.getData();
                    if (!data.isEmpty()) {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    // Passes the page to the adapter together with isRefresh, which, as the
                    // field's comment says, means replacing the existing items.
                    goodsListAdapter.notifyItemRangeChanged(data, isRefresh);
                    // A successful response restarts the throttle window that isLimit checks.
                    requestTime = 0;

                    pageInfo = response.getPage();

                    if (pageInfo != null) {
                        totalNumText.setText("" + pageInfo.getTotal_pages());
                        int pageLast = pageInfo.getLast();
                        int pageCurrent = pageInfo.getCurrent();
                        // A last page of 0 or a current page equal to the last switches over to
                        // the recommend list. With last 3 and current 3 it switches; with last 3
                        // and current 2 it does not. isRefresh is cleared first so the recommend
                        // items are appended after the main list.
                        if (pageLast == 0 || pageLast == pageCurrent) {
                            hasRecommend = true;
                            isRefresh = false;
                            getRecommendGoodsListSeries(true);
                        }
                    }
                } else {
                    showSnack(loading_normal, response.getDomsg());
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取商品的原价列表
     *
     * @param loadingShow loading条是否显示
     */
    private void getRecommendGoodsListSeries(boolean loadingShow) {
        if (loadingShow)
            loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getRecommendGoodsListSeries(recommendPage, recommendPageSize, goodsParams, "List", new RequestCallBack<GoodsListSeriesBean>() {
            @Override
            public void onFailure(Throwable t) {
                if (recommendPage > 1) {
                    recommendPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (loadingShow)
                    loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("goods/list", t.toString());
            }

            @Override
            public void onSuccess(GoodsListSeriesBean response) {
                if (loadingShow)
                    loading_normal.setVisibility(View.GONE);
                if (response.getMsgcode() == 0) {
                    recommendPageInfo = response.getPage();
                    // The total shown is the sum of both lists' totals, so main 3 plus recommend 2
                    // shows 5.
                    totalNumText.setText("" + (pageInfo.getTotal_pages() + recommendPageInfo.getTotal_pages()));
                    ArrayList<GoodsListSeriesItemBean> data = response.getData();
                    // An empty first recommend page shows the no-data view only if the adapter
                    // holds nothing either. A non-empty first page gets an empty
                    // GoodsListSeriesItemBean inserted at index 0, ahead of its items.
                    if (recommendPage == 1 && data.isEmpty()) {
                        if (goodsListAdapter.getAllData().isEmpty()) {
                            rl_no_data_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (recommendPage == 1) {
                            data.add(0, new GoodsListSeriesItemBean());
                        }
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    goodsListAdapter.setShowTitle(response.show_title);
                    goodsListAdapter.notifyItemRangeChanged(data, isRefresh);
                    requestTime = 0;
                } else {
                    showSnack(loading_normal, response.getDomsg());
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Gives the fragment the first chance through closeDraw. If closeDraw returns false, an open
     * drawer is closed, otherwise the superclass handles back. If closeDraw returns true, nothing
     * more happens.
     */
    private void handleBackPressed() {
        if (combinationFragment != null) {
            if (!combinationFragment.closeDraw()) {
                if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
                    mDrawerLayout.closeDrawer(rl_navigation);
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Acts only once goodsParams exists. A new "DATA" extra replaces the current params completely
     * and resets the sort to hot; with or without it, the drawer filter is reset and page 1 is
     * reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (goodsParams != null) {
            GoodsParams paramsData = intent.getParcelableExtra("DATA");
            if (paramsData != null) {
                this.goodsParams = paramsData;
                goodsSearchTips.setText(goodsParams.sokey);
                tv_hot.setSelected(true);
                goodsParams.setModel("hot");
            }
            if (combinationFragment != null) {
                combinationFragment.resetFilter();
            }
            this.page = 1;
            isRefresh = true;
            loading_normal.setVisibility(View.VISIBLE);
            getGoodsListSeries();
        }
    }

    /**
     * Refresh and load-more both go through isLimit; the early finish calls stop the header or
     * footer indicator when a request is refused.
     */
    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        tv_new.setOnClickListener(this);
        ll_price_filter.setOnClickListener(this);
        ll_sell_filter.setOnClickListener(this);
        ll_open_nav.setOnClickListener(this);
        ll_open_brand.setOnClickListener(this);
        searchGoodsLinear.setOnClickListener(this);

        // A refresh always restarts at page 1 of the main list, dropping recommend paging.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isLimit()) {
                smartRefreshLayout.finishRefresh();
                return;
            }
            this.isRefresh = true;
            this.page = 1;
            hasRecommend = false;
            getGoodsListSeries();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isLimit()) {
                smartRefreshLayout.finishLoadMore();
                return;
            }

            // hasRecommend decides which list load-more pages through; for example, main page 3 of
            // 3 sets no-more-data instead of requesting page 4.
            if (hasRecommend) {
                // Paging stops once the current page has reached or passed the total, whether on
                // the recommend list or the goods list.
                if (recommendPageInfo != null && recommendPage >= recommendPageInfo.getTotal_pages()) {
                    smartRefreshLayout.setNoMoreData(true);
                } else {
                    recommendPage++;
                    isRefresh = false;
                    getRecommendGoodsListSeries(false);
                }
            } else {
                if (pageInfo != null && page >= pageInfo.getTotal_pages()) {
                    smartRefreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    isRefresh = false;
                    getGoodsListSeries();
                }
            }

        });

        switchShowStyle.setVisibility(View.VISIBLE);
        // Tapping flips the selected state first, then sets up the layout that matches the new
        // state.
        switchShowStyle.setOnClickListener(view -> {
            switchShowStyle.setSelected(!switchShowStyle.isSelected());
            if (switchShowStyle.isSelected()) {
                initLinearRecycler();
            } else {
                initStaggeredGridRecycler();
            }
        });
    }

    /**
     * Mirror of initStaggeredGridRecycler: it removes the grid decoration and listener, attaches
     * the single-column manager and listener, and rebuilds the adapter with the loaded items and
     * true as its third argument.
     */
    private void initLinearRecycler() {
        if (gridItemDecoration != null) {
            goodsRecyclerView.removeItemDecoration(gridItemDecoration);
        }
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(this);
        }
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        if (staggerGridOnScrollListener != null) {
            goodsRecyclerView.removeOnScrollListener(staggerGridOnScrollListener);
        }
        if (linearOnScrollListener == null) {
            linearOnScrollListener = getLinearOnScrollListener();
        }
        goodsRecyclerView.addOnScrollListener(linearOnScrollListener);
        if (goodsListAdapter != null) {
            goodsListAdapter = new GoodsSeriesListAdapter(GoodsListActivity.this,
                    goodsListAdapter.getAllData(), true);
        } else {
            goodsListAdapter = new GoodsSeriesListAdapter(GoodsListActivity.this,
                    new ArrayList<>(), true);
        }
        goodsRecyclerView.setAdapter(goodsListAdapter);

        // Uses firstItemPosition from the scroll listener instead of querying the manager; a first
        // visible position of 35 jumps to 10 and then smooth-scrolls to 0.
        returnTopImg.setOnClickListener(view -> {
            if (firstItemPosition > pageSize) {
                goodsRecyclerView.scrollToPosition(pageSize / 2);
            }
            goodsRecyclerView.smoothScrollToPosition(0);
        });
    }

    /**
     * Sort taps are gated by isLimit; the brand toggle, drawer, back and search taps are not.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                handleBackPressed();
                break;
            // Toggles the brand panel; the selected state decides the animation direction and
            // whether view_empty is visible.
            case R.id.ll_open_brand:
                if (ll_open_brand.isSelected()) {
                    ll_open_brand.setSelected(false);
                    view_empty.setVisibility(View.INVISIBLE);
                } else {
                    ll_open_brand.setSelected(true);
                    view_empty.setVisibility(View.VISIBLE);
                }
                showBrandList(ll_open_brand.isSelected());
                break;
            case R.id.ll_open_navigation:
                mDrawerLayout.openDrawer(rl_navigation);
                break;
            // resetFilter(false) clears only the titles and keeps the arrows, so changePriceFilter
            // can read the current direction and flip it.
            case R.id.ll_price_filter:
                if (isLimit())
                    return;
                resetFilter(false);
                changePriceFilter();

                break;
            case R.id.ll_sell_filter:
                if (isLimit())
                    return;
                resetFilter(false);
                changeSellFilter();
                break;
            // resetFilter(true) also clears the arrows, so the next price or sales tap starts
            // again from its first direction.
            case R.id.tv_hot:
                if (isLimit())
                    return;
                page = 1;
                isRefresh = true;
                goodsParams.setModel("hot");
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsListSeries();
                resetFilter(true);
                tv_hot.setSelected(true);
                break;
            case R.id.tv_new:
                if (isLimit())
                    return;
                page = 1;
                isRefresh = true;
                goodsParams.setModel("new");
                loading_normal.setVisibility(View.VISIBLE);
                getGoodsListSeries();
                resetFilter(true);
                tv_new.setSelected(true);
                break;
            case R.id.searchGoodsLinear:
                PageRouting.INSTANCE.toSearchActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否限制刷新数据
     *
     * @return isLimit true:是,false:否
     */
    public boolean isLimit() {
        if (requestTime <= limitTime) {
            showSnack(loading_normal, limitTips);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first tap picks descending, and each later tap flips the direction (desc, asc, desc and
     * so on). The price arrows are cleared so only one arrow pair is lit.
     */
    private void changeSellFilter() {
        if (!iv_sell_down.isSelected()) {
            iv_sell_down.setSelected(true);
            iv_sell_up.setSelected(false);
        } else {
            iv_sell_up.setSelected(true);
            iv_sell_down.setSelected(false);
        }
        tv_sell.setSelected(true);
        iv_price_up.setSelected(false);
        iv_price_down.setSelected(false);
        if (iv_sell_down.isSelected()) {
            goodsParams.setModel("sell_desc");
        } else if (iv_sell_up.isSelected()) {
            goodsParams.setModel("sell_asc");
        }

        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getGoodsListSeries();
    }

    /**
     * The first tap picks ascending, and later taps alternate with descending. The sales arrows
     * are cleared so only the price pair is lit.
     */
    private void changePriceFilter() {
        if (!iv_price_up.isSelected()) {
            iv_price_up.setSelected(true);
            iv_price_down.setSelected(false);
        } else {
            iv_price_down.setSelected(true);
            iv_price_up.setSelected(false);
        }
        tv_price.setSelected(true);
        iv_sell_down.setSelected(false);
        iv_sell_up.setSelected(false);
        if (iv_price_down.isSelected()) {
            goodsParams.setModel("price_desc");
        } else if (iv_price_up.isSelected()) {
            goodsParams.setModel("price_asc");
        }

        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getGoodsListSeries();
    }

    /**
     * limit true clears every title and arrow; false clears only the four titles and leaves the
     * arrows for the change methods to read.
     */
    private void resetFilter(boolean limit) {
        if (limit) {
            tv_hot.setSelected(false);
            tv_sell.setSelected(false);
            tv_new.setSelected(false);
            iv_price_up.setSelected(false);
            iv_price_down.setSelected(false);
            iv_sell_down.setSelected(false);
            iv_sell_up.setSelected(false);
            tv_price.setSelected(false);

        } else {
            tv_hot.setSelected(false);
            tv_sell.setSelected(false);
            tv_new.setSelected(false);
            tv_price.setSelected(false);

        }
    }

    /**
     * Animates ll_brand_list's height between 0 and 350dp over 350 ms by rewriting its layout
     * height on each frame. Opening tints the goods list background when it ends; closing clears
     * the tint as it starts.
     */
    private void showBrandList(boolean isSelected) {
        if (isSelected) {
            ValueAnimator animator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(GoodsListActivity.this, 350));
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(350);
            animator.addUpdateListener(animation -> {
                int currentValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams param = ll_brand_list.getLayoutParams();
                param.height = currentValue;
                ll_brand_list.requestLayout();
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    goodsRecyclerView.setBackgroundColor(Color.parseColor("#33333333"));//0.2

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        } else {
            final ValueAnimator animator = ValueAnimator.ofInt(DisplayUtil.dip2px(GoodsListActivity.this, 350), 0);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(350);
            animator.addUpdateListener(animation -> {
                int currentValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams param = ll_brand_list.getLayoutParams();
                param.height = currentValue;
                ll_brand_list.requestLayout();
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    goodsRecyclerView.setBackgroundColor(Color.parseColor("#00ffffff"));
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }


    /**
     * Called by the drawer fragment when the user confirms a filter.
     */
    @Override
    public void OnSelect(GoodsParams selectParams) {
        refreshGoodsList(selectParams);
    }

    /**
     * Copies only the sort, space, style, brand, prop and price bounds into goodsParams, keeping
     * the model, sokey and search map. The title falls back from selectValue to oldTitle to a
     * fixed label. Here the hint reads sokey/selectValue, the reverse of the order used in
     * getTransferData.
     */
    @SuppressLint("SetTextI18n")
    private void refreshGoodsList(GoodsParams selectParams) {
        if (isLimit())
            return;
        if (!TextUtils.isEmpty(selectParams.getSelectValue())) {
            tv_title.setText(selectParams.getSelectValue());
        } else {
            if (!TextUtils.isEmpty(oldTitle)) {
                tv_title.setText(oldTitle);
            } else {
                tv_title.setText("商品列表");
            }
        }
        if (!TextUtils.isEmpty(selectParams.getSelectValue())) {
            if (!TextUtils.isEmpty(goodsParams.getSokey())) {
                goodsSearchTips.setText(goodsParams.getSokey() + "/" + selectParams.getSelectValue());
            } else {
                goodsSearchTips.setText(selectParams.getSelectValue());
            }
        } else {
            if (!TextUtils.isEmpty(goodsParams.getSokey())) {
                goodsSearchTips.setText(goodsParams.getSokey());
            } else {
                goodsSearchTips.setText("名称/型号/品牌");
            }
        }

        goodsParams.setSort(selectParams.getSort());
        goodsParams.setSpace(selectParams.getSpace());
        goodsParams.setStyle(selectParams.getStyle());
        goodsParams.setBrand(selectParams.getBrand());
        goodsParams.setProp(selectParams.getProp());
        goodsParams.setPricemin(selectParams.getPricemin());
        goodsParams.setPricemax(selectParams.getPricemax());

        // The drawer is closed before the reload so the loading indicator is visible.
        mDrawerLayout.closeDrawers();
        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getGoodsListSeries();
    }

    /**
     * Cancels the Timer so its thread stops, and removes all waiting showHandler runnables so no
     * flip runs after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        showHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
