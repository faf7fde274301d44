/*
 * Shows a paged list of orders awaiting audit for the OrderState given to newInstance, optionally
 * filtered by a keyword. Pull-to-refresh and refreshList go back to page 1 and set isRefresh, so
 * the next successful response reaches the adapter through addAll(data, true). Load-more advances
 * page until it reaches the server's total page count. Every request goes through getOrderList,
 * whose callbacks share page, isRefresh and pageInfo with the listeners and roll page back when a
 * load fails. getOrderList dereferences orderState, which is only set from the arguments written
 * by newInstance.
 */
package com.gardaria.wholesale.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.order.OrderInfoData;
import com.gardaria.wholesale.bean.order.OrderListMsg;
import com.gardaria.wholesale.bean.order.OrderState;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderListFragment extends MyBaseFragment {

    @Bind(R.id.rv_check_order_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view; // 无数据视图
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;      //加载进度

    private CheckOrderListAdapter checkOrderListAdapter;//订单列表适配器
    private List<OrderInfoData> orderList = new ArrayList<>();//订单列表

    /**
     * Cleared only when a successful response is applied, so after a failure the next success
     * still takes the refresh path.
     */
    private boolean isRefresh;//是否需要刷新
    /**
     * Starts at 1 and is rolled back when a later page fails, so the next load-more asks for that
     * page again.
     */
    private int page = 1;//当前页码
    private int page_size = 10;//每页显示数量

    private PageInfo pageInfo;//分页信息

    private String sokey = ""; //关键字搜索

    private OrderState orderState;

    public static CheckOrderListFragment newInstance(OrderState orderState) {
        CheckOrderListFragment fragment = new CheckOrderListFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_order_list;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            orderState = getArguments().getParcelable("DATA");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkOrderListAdapter = new CheckOrderListAdapter(getActivity(), orderList);
        mRecyclerView.setAdapter(checkOrderListAdapter);
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore() {
                // pageInfo stays null until the first successful response, and until then this
                // always advances. For example, with 3 total pages and page at 3 it stops instead
                // of requesting page 4.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);//完全加载
                } else {
                    page++;
                    getOrderList();
                }
            }
        });
        // Starts the first load through the onRefresh callback above.
        mRecyclerView.refresh();
    }

    /**
     * 获取待审核订单列表
     */
    private void getOrderList() {
        ApiService.getInstance().getCheckOrderList(sokey, page, page_size, orderState.getValue(),
                new RequestCallBack<OrderListMsg>() {
                    @Override
                    public void onSuccess(OrderListMsg msg) {
                        // The response can arrive after the ViewBinder's unbind has nulled these
                        // fields.
                        if (loading_normal != null) {
                            loading_normal.setVisibility(View.GONE);
                        }
                        // For example, a rejected request for page 3 leaves page at 2, so the next
                        // load-more asks for 3 again.
                        if (msg.msgcode != 0 && page > 1) {
                            page--;
                        }
                        if (msg.msgcode == 0) {
                            pageInfo = msg.getPage();
                            ArrayList<OrderInfoData> data = msg.getData();
                            // Only an empty first page shows the empty view, so an empty later
                            // page keeps the existing rows visible.
                            if (page == 1 && data.size() == 0) {
                                rl_no_data_view.setVisibility(View.VISIBLE);
                            } else {
                                rl_no_data_view.setVisibility(View.GONE);
                            }
                            if (isRefresh) {
                                isRefresh = false;
                                checkOrderListAdapter.addAll(data, true);
                            } else {
                                checkOrderListAdapter.addAll(data);
                            }
                        } else if (msg.msgcode == 8100001) {
                            // Code 8100001 opens the login view instead of showing domsg.
                            User.LoginView(getActivity());
                        } else if (!TextUtils.isEmpty(msg.domsg)) {
                            showSnack(loading_normal, msg.domsg);
                        }
                        // Both completions are called whichever gesture started the request, so
                        // neither indicator keeps spinning.
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (loading_normal != null) {
                            loading_normal.setVisibility(View.GONE);
                        }
                        // Same rollback as for a rejected response.
                        if (page > 1) {
                            page--;
                        }
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                        showToast("网络不给力!");
                        ApiService.log("auditorder/list", e.toString());
                    }

                });
    }

    /**
     * Restarts at page 1 with the new keyword and shows the loading indicator until a response
     * hides it.
     */
    public void refreshList(String sokey) {
        this.page = 1;
        this.isRefresh = true;
        this.sokey = sokey;
        if (loading_normal != null) {
            loading_normal.setVisibility(View.VISIBLE);
        }
        getOrderList();
    }
}
