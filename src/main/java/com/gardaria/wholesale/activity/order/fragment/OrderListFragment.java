/*
 * Shows a paged, searchable list of orders filtered by the state value and optional start and end
 * times taken from the fragment arguments. onCreateView finds the views and calls lazyLoad, which
 * wires the listeners and calls refreshData; refreshData and pull-to-refresh reset page to 1 and
 * call getOrderList, which requests one page through ApiService. When the list stops scrolling at
 * its last row and load is true, a background thread waits 500 ms and posts message 0 to mHandler,
 * which calls getOrderList for the next page. The fields page, load and searchOldPage carry the
 * paging state between these calls. OrderAdapter draws one row per order and RecyclerViewAdapter
 * draws the goods images of orders with more than one item.
 */
package com.gardaria.wholesale.activity.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.order.my.OrderChildActivity;
import com.gardaria.wholesale.activity.order.my.OrderDetailsActivity;
import com.gardaria.wholesale.bean.order.OrderGoodsItem;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.bean.order.OrderListMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.data.servicer.ServicerKey;
import com.gardaria.wholesale.goods.PackGoodsDialog;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.fragment.DengFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderListFragment extends DengFragment implements View.OnClickListener, AbsListView.OnScrollListener, Runnable {
    /**
     * Bundle keys: the newInstance factories write them and onCreate reads them back into name,
     * stateValue, startTime and endTime.
     */
    private static final String ORDER_NAME = "ORDER_NAME";
    private static final String ORDER_VALUE = "ORDER_VALUE";
    private static final String STIME = "STIME";
    private static final String ETIME = "ETIME";
    /**
     * Passed unchanged to every getOrderList request; both stay null when the two-argument factory
     * is used, since it never puts STIME or ETIME.
     */
    public String endTime;
    public String startTime;
    private FragmentActivity activity;
    private View view;
    private ListView order_list;
    private FrameLayout no_order_frame_view, refresh_frame_view;
    private OrderAdapter orderAdapter;
    private AVLoadingIndicatorView loading_frag;
    private String name;
    private TextView refresh_text_btn;
    /**
     * Footer row that shows the paging status; onCreateView resets it to null so action() builds a
     * new one for each new list view.
     */
    private View loadding_item = null;//尾布局
    /**
     * Gate for scroll-triggered loading: onScrollStateChanged sets it false as soon as a load
     * starts, and getOrderList sets it false again when the last page arrives.
     */
    private boolean load = true;
    private TextView load_text;
    /**
     * Page number sent with the next request; refreshData and pull-to-refresh set it to 1, and
     * each successful page that is not the last adds one.
     */
    private int page = 1;
    /**
     * Page saved before a search and kept in step after each successful page; if the server
     * answers with an error message and this is non-zero, page is set back to it.
     */
    private int searchOldPage;//搜索前的页码
    private EditText et_search;
    private ImageView iv_clean;
    private TextView tv_search_order;
    private String sokey;
    private int page_size = 10;
    private SwipeRefreshLayout orderSwipe;
    private String stateValue;
    private boolean isPrepared;
    /**
     * Runs on the looper of the thread that creates the fragment; it receives what == 0 from run()
     * so that getOrderList and its view updates are started from that thread, not from the
     * sleeping worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                getOrderList();
            }
        }
    };

    /**
     * 新建实例
     *
     * @param stateValue 父值：订单状态
     */
    public static OrderListFragment newInstance(String name, String stateValue) {
        // Only name and state are stored, so startTime and endTime read back as null in onCreate.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_NAME, name);
        args.putString(ORDER_VALUE, stateValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 新建实例
     *
     * @param name       名称
     * @param stateValue 状态值
     * @param startTime  开始时间
     * @param endTime    结束时间
     */
    public static OrderListFragment newInstance(String name, String stateValue, String startTime, String endTime) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_NAME, name);
        args.putString(ORDER_VALUE, stateValue);
        args.putString(STIME, startTime);
        args.putString(ETIME, endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle args = getArguments();
        // Arguments are null when the fragment is built without a factory; then all four fields
        // keep their null defaults.
        if (args != null) {
            name = getArguments().getString(ORDER_NAME);
            stateValue = getArguments().getString(ORDER_VALUE);
            startTime = getArguments().getString(STIME);
            endTime = getArguments().getString(ETIME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Marks the views as ready; lazyLoad returns early while this is false.
        isPrepared = true;
        // Forces action() to inflate and attach a fresh footer to the newly inflated ListView.
        loadding_item = null;
        finId();
        // Loads nothing yet when the fragment is not visible.
        lazyLoad();
        return view;
    }

    private void finId() {
        no_order_frame_view = view.findViewById(R.id.no_order_frame_view);
        loading_frag = view.findViewById(R.id.loading_frag);
        refresh_frame_view = view.findViewById(R.id.refresh_frame_view);
        refresh_text_btn = view.findViewById(R.id.refresh_text_btn);
        order_list = view.findViewById(R.id.order_list_fragment);
        et_search = view.findViewById(R.id.et_search);
        iv_clean = view.findViewById(R.id.iv_clean);
        tv_search_order = view.findViewById(R.id.tv_search_order);
        orderSwipe = view.findViewById(R.id.orderSwipe);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        orderSwipe.setColorSchemeColors(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.colorPrimary));
        orderSwipe.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh restarts from the first page; the swipe spinner is the
                        // only progress shown, because loading_frag stays hidden on this path.
                        page = 1;
                        load = true;
                        getOrderList();
                    }
                }
        );
    }

    private void action() {
        // The footer is added only when none exists, so repeated action() calls on the same view
        // do not stack footers; it is added before onSuccess sets the adapter.
        if (loadding_item == null) {
            newLoadding();
            order_list.addFooterView(loadding_item);
        }
        order_list.setOnScrollListener(this);
        refresh_text_btn.setOnClickListener(this);
        tv_search_order.setOnClickListener(this);
        iv_clean.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon while the box has text and hides it when empty; the isShown
                // checks skip calls that would not change anything.
                if (s.toString() != null && s.toString().length() > 0) {
                    if (!iv_clean.isShown()) {
                        iv_clean.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (iv_clean.isShown()) {
                        iv_clean.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the soft keyboard's search action and a hardware Enter key start a search;
                // event is null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Animationing.stopKeyboard(activity);
                    // Remembers the current page so an error response can restore it.
                    searchOldPage = page;
                    refreshData();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 初始化加载更多
     */
    private void newLoadding() {
        // Inflated without a parent; load_text is the footer text that onScrollStateChanged and
        // getOrderList update.
        loadding_item = View.inflate(activity, R.layout.loadding_view_item, null);
        load_text = loadding_item.findViewById(R.id.loadding_text_view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_text_btn:
                // Hides the retry view, then reloads from page 1 with the loading indicator.
                refresh_frame_view.setVisibility(View.GONE);
                refreshData();
                break;
            case R.id.iv_clean:
                // Clearing the box does not reload; the rows stay until the next search or
                // refresh.
                et_search.setText("");
                iv_clean.setVisibility(View.GONE);
                break;
            case R.id.tv_search_order:
                Animationing.stopKeyboard(activity);
                searchOldPage = page;
                refreshData();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void getOrderList() {
        // The search text is read on every call, so pages fetched by scrolling use whatever is in
        // the box at that moment.
        sokey = et_search.getText().toString();
        ApiService.getInstance().getOrderList(
                page, page_size, stateValue, sokey, startTime, endTime,
                new RequestCallBack<OrderListMsg>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // On failure both progress indicators are hidden and the error is only
                        // logged; page and the rows stay as they were.
                        orderSwipe.setRefreshing(false);
                        loading_frag.setVisibility(View.GONE);
                        ApiService.log("order/list", t.toString());
                    }

                    @Override
                    public void onSuccess(OrderListMsg bean) {
                        orderSwipe.setRefreshing(false);
                        loading_frag.setVisibility(View.GONE);
                        // msgcode 0 is the success case; the other branches handle the login code
                        // and server messages.
                        if (bean.msgcode == 0) {
                            ArrayList<OrderInfoData> list = bean.getData();
                            if (list != null && list.size() > 0) {
                                no_order_frame_view.setVisibility(View.GONE);
                                // Page 1 builds a new adapter around the returned list, replacing
                                // earlier rows; later pages are appended one by one at the end.
                                if (page == 1) {
                                    orderAdapter = new OrderAdapter(list);
                                    order_list.setAdapter(orderAdapter);
                                    order_list.setDividerHeight(0);
                                } else {
                                    for (OrderInfoData orderInfoData : list) {
                                        orderAdapter.insert(orderInfoData, orderAdapter.getCount());
                                    }
                                }
                                // Example with total_pages 3: page 1 succeeds and page becomes 2,
                                // page 2 makes it 3, then page 3 equals the total, so the footer
                                // says no more and load stays false.
                                if (page == bean.getPage().getTotal_pages()) {
                                    load_text.setText("没有更多了");
                                    load = false;
                                } else {
                                    load_text.setText("上拉加载");
                                    load = true;
                                    page++;
                                    // Keeps the saved page equal to the next page to request.
                                    searchOldPage = page;
                                }
                            } else {
                                // An empty list with no adapter yet shows the empty view; once an
                                // adapter exists, any empty response, even for a later page,
                                // clears all rows already shown and shows a toast.
                                if (orderAdapter == null) {
                                    no_order_frame_view.setVisibility(View.VISIBLE);
                                } else {
                                    orderAdapter.orderlist.clear();
                                    orderAdapter.notifyDataSetChanged();
                                    setToast(activity, "暂无数据");
                                }
                            }
                        } else if (bean.getMsgcode() == 8100001) {
                            User.LoginView(activity);
                        } else if (!TextUtils.isEmpty(bean.domsg)) {
                            setSnackbar(loading_frag, bean.domsg);
                            // Only error responses that carry a message restore the page; other
                            // codes leave page unchanged.
                            if (searchOldPage != 0) {
                                page = searchOldPage;
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops; ListView's getCount includes the footer, so the last
        // visible position equals getCount - 1 when the footer is on screen.
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                if (load) {
                    // Cleared before the thread starts so a second idle event cannot start another
                    // load while this one is pending.
                    load = false;
                    load_text.setText("正在加载中...");
                    new Thread(this).start();
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            Thread.currentThread().sleep(500);
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // isVisible comes from DengFragment; both it and isPrepared must be true before listeners
        // are wired and data is fetched.
        if (!isPrepared || !isVisible) {
            return;
        }
        action();
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Resets paging state and shows the central loading indicator before requesting page 1.
        load = true;
        page = 1;
        loading_frag.setVisibility(View.VISIBLE);
        getOrderList();
    }

    private class OrderAdapter extends BaseAdapter {
        /**
         * Holds the very list passed to the constructor, so inserts and clear act on the response
         * list itself.
         */
        private ArrayList<OrderInfoData> orderlist;
        /**
         * One holder field shared by all rows; getView points it at the current row's holder
         * before each use.
         */
        private ViewHolder mViewHolder;

        OrderAdapter(ArrayList<OrderInfoData> orderlist) {
            this.orderlist = orderlist;
        }

        /**
         * getOrderList calls this with location equal to getCount, which appends.
         */
        public void insert(OrderInfoData infoData, int location) {
            insert(orderlist, infoData, location);
        }

        /**
         * 在指定位置插入数据
         */
        public <T> void insert(List<T> list, T infoData, int location) {
            // List.add throws IndexOutOfBoundsException when location is negative or greater than
            // the list size; every insert refreshes the whole list.
            list.add(location, infoData);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return orderlist == null ? 0 : orderlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are opened through click_linear, not through ListView item clicks, so item
            // lookups are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view gets its holder stored as a tag; a recycled view reuses the tag
            // instead of searching for its children again.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.order_list_list_item, parent, false);

                mViewHolder.state_text = convertView.findViewById(R.id.state_text_list_item);
                mViewHolder.tv_order_number = convertView.findViewById(R.id.tv_order_number);
                mViewHolder.order_recycler = convertView.findViewById(R.id.order_recycler_list_item);
                mViewHolder.title_text = convertView.findViewById(R.id.title_text_list_item);
                mViewHolder.model_text = convertView.findViewById(R.id.model_text_list_item);
                mViewHolder.spec_text = convertView.findViewById(R.id.spec_text_list_item);
                mViewHolder.price_text = convertView.findViewById(R.id.price_text_list_item);
                mViewHolder.total_text = convertView.findViewById(R.id.total_text_list_item);
                mViewHolder.money_text = convertView.findViewById(R.id.money_text_list_item);
                mViewHolder.order_linear = convertView.findViewById(R.id.order_linear_list_item);
                mViewHolder.click_linear = convertView.findViewById(R.id.click_linear_list_item);
                mViewHolder.name_text = convertView.findViewById(R.id.name_text_list_item);
                mViewHolder.iv_single_goods = convertView.findViewById(R.id.iv_single_goods);
                mViewHolder.packItemLinear = convertView.findViewById(R.id.packItemLinear);
                mViewHolder.goodsShowLinear = convertView.findViewById(R.id.goodsShowLinear);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Positions here index orderlist only; ListView draws the footer itself without
            // calling this adapter.
            final OrderInfoData infoData = orderlist.get(position);
            mViewHolder.state_text.setText(infoData.getOrder_state_name());
            mViewHolder.tv_order_number.setText("订单编号：" + infoData.getOrder_number());
            ArrayList<OrderGoodsItem> order_goods_list = infoData.getOrder_goods_list();
            // Reset first because a recycled row may have been made invisible for an order with no
            // goods.
            mViewHolder.goodsShowLinear.setVisibility(View.VISIBLE);
            // One goods item shows its title, model, spec, price, quantity and image inline; more
            // than one shows a horizontal image strip; none hides the goods area but keeps its
            // space.
            if (order_goods_list.size() == 1) {
                mViewHolder.order_recycler.setVisibility(View.GONE);
                final OrderGoodsItem item = order_goods_list.get(0);
                mViewHolder.title_text.setText(item.getTitle());
                mViewHolder.model_text.setText(item.getModel_number());
                mViewHolder.spec_text.setText(StringUtil.getSkuValue(item.getSku()));
                mViewHolder.price_text.setText(item.getPrice());
                mViewHolder.total_text.setText(item.getNumber());
                ImageLoaderUtil.show(getActivity(), item.getImage(), mViewHolder.iv_single_goods);
                // Hidden first and shown only when the item has a package list, so a recycled row
                // never keeps a button from an earlier order.
                mViewHolder.packItemLinear.setVisibility(View.GONE);
                final ArrayList packagelist = item.getPackagelist();
                if (packagelist != null && packagelist.size() > 0) {
                    mViewHolder.packItemLinear.setVisibility(View.VISIBLE);
                    mViewHolder.packItemLinear.setOnClickListener(view -> {
                        // activity is a FragmentActivity, so this test passes unless activity is
                        // null; the dialog gets the title, the spec text and the package list.
                        if (activity instanceof Activity) {
                            PackGoodsDialog.newInstance(item.getTitle(), StringUtil.getSkuValue(item.getSku()), packagelist).show(
                                    activity.getSupportFragmentManager(), "orderInfoPack");
                        }
                    });
                }
            } else if (order_goods_list.size() > 1) {
                mViewHolder.packItemLinear.setVisibility(View.GONE);
                mViewHolder.order_recycler.setVisibility(View.VISIBLE);
                // Each bind creates a new layout manager and a new adapter for the strip of this
                // order's goods.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mViewHolder.order_recycler.setLayoutManager(layoutManager);
                RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(infoData);
                mViewHolder.order_recycler.setAdapter(recyclerViewAdapter);
            } else {
                //无商品时隐藏商品区域
                mViewHolder.goodsShowLinear.setVisibility(View.INVISIBLE);
                mViewHolder.packItemLinear.setVisibility(View.GONE);
            }
            // The order total is shown for every branch, including orders with no goods.
            mViewHolder.money_text.setText(infoData.getMoney());

            mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Orders whose type equals ServicerKey.NONE open the details screen with plain
                    // extras; the rest open the child screen with id and title packed in a bundle
                    // under INTENT_KEY. Both start through the activity with request code 908, so
                    // the result goes to the activity.
                    if (infoData.getType().equals(ServicerKey.NONE)) {
                        intent.setComponent(new ComponentName(activity, OrderDetailsActivity.class));
                        intent.putExtra("ORDER_LIST_KEY", infoData.getId());
                        intent.putExtra("ORDER_LIST_TITLE", infoData.getOrder_state_name());
                        activity.startActivityForResult(intent, 908);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_ID", infoData.getId());
                        bundle.putString("INTENT_TITLE", infoData.getOrder_state_name());
                        intent.putExtra("INTENT_KEY", bundle);
                        intent.setComponent(new ComponentName(activity, OrderChildActivity.class));
                        activity.startActivityForResult(intent, 908);
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            public LinearLayout order_linear, click_linear, goodsShowLinear;
            public TextView state_text, tv_order_number, title_text, model_text, spec_text, price_text, total_text, money_text, name_text;
            public RecyclerView order_recycler;
            public ImageView iv_single_goods;
            public LinearLayout packItemLinear;
        }
    }

    /**
     * Draws one image per goods item of a single order; tapping any image opens the same screen as
     * tapping the row.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter {
        ArrayList<OrderGoodsItem> orderGoodsList;
        OrderInfoData infoData;

        RecyclerViewAdapter(OrderInfoData infoData) {
            this.infoData = infoData;
            // Reads the goods list once at construction, so the strip shows the items present when
            // the row was bound.
            orderGoodsList = infoData.getOrder_goods_list();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout params set on the item's root in XML are
            // not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_adapter, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Loads the image for this position into the holder's view, replacing what a recycled
            // holder showed before.
            ImageLoaderUtil.show(getActivity(), orderGoodsList.get(position).getImage(), viewHolder.order_image);
            viewHolder.order_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Same type test and extras as the row click in OrderAdapter, here written so
                    // that a null type takes the child-screen branch.
                    if (ServicerKey.NONE.equals(infoData.getType())) {
                        intent.setComponent(new ComponentName(activity, OrderDetailsActivity.class));
                        intent.putExtra("ORDER_LIST_KEY", infoData.getId());
                        intent.putExtra("ORDER_LIST_TITLE", infoData.getOrder_state_name());
                        activity.startActivityForResult(intent, 908);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_ID", infoData.getId());
                        bundle.putString("INTENT_TITLE", infoData.getOrder_state_name());
                        intent.setComponent(new ComponentName(activity, OrderChildActivity.class));
                        intent.putExtra("INTENT_KEY", bundle);
                        activity.startActivityForResult(intent, 908);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // One image per goods item.
            return orderGoodsList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Looked up once per holder and reused each time the holder is bound.
             */
            private ImageView order_image;

            public ViewHolder(View itemView) {
                super(itemView);
                order_image = itemView.findViewById(R.id.order_image_recycler_item);
            }
        }
    }
}
