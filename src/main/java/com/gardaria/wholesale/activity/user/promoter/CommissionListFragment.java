/*
 * Shows a paged list of commission items in a fragment, filtered by a state type from its
 * arguments and by optional filter params. initData reads the type and connects the adapter to
 * comList; setListener attaches the refresh and load-more handlers and starts a first refresh,
 * which calls getCommissionList. The handlers and filterList set page and isRefresh before each
 * request, and the callback reads them to toggle the empty view, pass results to the adapter or
 * undo a page step on failure.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.promoter.CommissionItem;
import com.gardaria.wholesale.bean.promoter.CommissionList;
import com.gardaria.wholesale.bean.promoter.CommissionParams;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成
 */
public class CommissionListFragment extends MyBaseFragment {
    @Bind(R.id.lrv_commission_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.loading_normal)

    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    private FragmentActivity activity;
    /**
     * The same list instance is handed to the adapter in initData.
     */
    private List<CommissionItem> comList = new ArrayList<>();
    private CommissionAdapter commissionAdapter;
    /**
     * One-based page number sent with the next request; page_size asks for 10 items per page.
     */
    private int page = 1;
    private int page_size = 10;
    private String stateType;
    /**
     * True for a reload from page 1 (pull refresh or filterList), false for a load-more; it is
     * passed to the adapter with each page of results.
     */
    private boolean isRefresh;
    private PageInfo pageInfo;
    private CommissionParams commissionParams;

    /**
     * Stores the state type under the "type" argument key, which initData reads back, so create
     * the fragment through this method.
     */
    public static CommissionListFragment newInstance(String stateType) {
        CommissionListFragment commissionListFragment = new CommissionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", stateType);
        commissionListFragment.setArguments(bundle);

        return commissionListFragment;
    }

    @Override
    protected void initData() {
        stateType = getArguments().getString("type");
        activity = getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        commissionAdapter = new CommissionAdapter(activity, comList);
        mRecyclerView.setAdapter(commissionAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_list;
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getCommissionList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Stops at the last page the server reported: with total_pages 3 and page 3 it
                // only marks no more. Before the first response pageInfo is null, so the page is
                // advanced anyway.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getCommissionList();
                }
            }
        });
        mRecyclerView.refresh();
    }

    private void getCommissionList() {
        ApiService.getInstance().getCommissionList(stateType, page, page_size, commissionParams, new RequestCallBack<CommissionList>(){
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                // Undoes the increment from onLoadMore so a retry asks for the same page again: a
                // failed load of page 3 leaves page at 2.
                if (!isRefresh && page > 1) {
                    page--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("commission/list", e.toString());
            }

            @Override
            public void onSuccess(CommissionList commissionList) {
                loading_normal.setVisibility(View.GONE);
                if (commissionList.msgcode == 0) {
                    pageInfo = commissionList.getPage();
                    ArrayList<CommissionItem> commissionList1 = commissionList.getData();
                    // The empty view appears only when page 1 comes back empty; an empty later
                    // page keeps the items already shown.
                    if (page == 1 && commissionList1.size() == 0) {
                        rl_no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    commissionAdapter.addAll(commissionList1, isRefresh);
                } else if (commissionList.msgcode == 8100001) {
                    User.LoginView(activity);
                } else if (!TextUtils.isEmpty(commissionList.domsg)) {
                    showSnack(loading_normal, commissionList.domsg);
                }
                // Both the refresh and load-more indicators are ended on every response, whichever
                // one started the request.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    /***
     * 根据筛选项过滤列表
     */
    public void filterList(CommissionParams commissionParams) {
        // Replaces the filter and reloads from page 1; the views must already be bound, since the
        // loading indicator is shown here.
        this.commissionParams = commissionParams;
        this.page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getCommissionList();
    }
}
