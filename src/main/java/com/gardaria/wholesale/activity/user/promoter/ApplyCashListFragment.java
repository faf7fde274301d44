/*
 * Shows one state's withdrawal applications as a paged, pull-to-refresh list. newInstance stores
 * the state under "type"; initData reads it back and attaches an ApplyCashAdapter over
 * withdrawList, and setListener starts the first refresh. Refresh, load-more and filterList all go
 * through getCommissionWithdrawList, which sends the state, the current page, a page size of 10
 * and the optional date range. isRefresh is handed to the adapter's addAll along with each page of
 * rows. ApplyCashActivity calls filterList when the drawer's filter is confirmed.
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
import com.gardaria.wholesale.bean.promoter.WithdrawItem;
import com.gardaria.wholesale.bean.promoter.WithdrawList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ApplyCashListFragment extends MyBaseFragment {

    @Bind(R.id.lrv_commission_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    private PageInfo pageInfo;
    private List<WithdrawItem> withdrawList = new ArrayList<>();
    private ApplyCashAdapter applyCashAdapter;
    /**
     * page starts at 1 and rises by one per load-more; page_size fixes each request at 10 items.
     */
    private int page = 1, page_size = 10;
    private String stateType, startTime, endTime;
    private FragmentActivity activity;
    /**
     * True for a reload from page 1 and false for load-more; the failure path reads it to decide
     * whether to undo a page increment.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_list;
    }

    public static ApplyCashListFragment newInstance(String type) {
        ApplyCashListFragment withdrawHistoryListFragment = new ApplyCashListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        withdrawHistoryListFragment.setArguments(bundle);
        return withdrawHistoryListFragment;
    }

    @Override
    protected void initData() {
        activity = getActivity();
        Bundle bundle = getArguments();
        stateType = bundle.getString("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        applyCashAdapter = new ApplyCashAdapter(activity, withdrawList);
        mRecyclerView.setAdapter(applyCashAdapter);
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getCommissionWithdrawList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // When the page already loaded equals total_pages, no request is sent and the list
                // shows its no-more state. For example, with 3 pages, the load-more after page 3
                // stops here.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getCommissionWithdrawList();
                }
            }
        });
        // refresh() fires onRefresh through the listener set just above, so the first page loads
        // once that listener is in place.
        mRecyclerView.refresh();
    }

    /**
     * 提现列表请求
     */
    private void getCommissionWithdrawList() {
        ApiService.getInstance().getCommissionWithdrawList(stateType, page, page_size, startTime, endTime, new RequestCallBack<WithdrawList>() {

            @Override
            public void onFailure(Throwable e) {
                // A failed load-more rolls page back, for example from 3 to 2, so the next attempt
                // asks for page 3 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // Both completion calls run whichever kind of load was pending, so neither the
                // header nor the footer stays in its loading state.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("commission/withdrawlist", e.toString());
            }

            @Override
            public void onSuccess(WithdrawList bean) {
                loading_normal.setVisibility(View.GONE);
                if (bean.msgcode == 0) {
                    pageInfo = bean.getPage();
                    ArrayList<WithdrawItem> data = bean.getData();
                    // The empty view shows only when the first page has no rows; an empty later
                    // page keeps it hidden.
                    if (page == 1 && data.size() == 0) {
                        rl_no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    applyCashAdapter.addAll(data, isRefresh);
                } else if (bean.msgcode == 8100001) {
                    User.LoginView(activity);
                } else {
                    if (!TextUtils.isEmpty(bean.domsg))
                        showSnack(loading_normal, bean.domsg);
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    public void filterList(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // The new range is loaded from its first page as a refresh, and the loading indicator
        // stays visible until onSuccess or onFailure hides it. The dates stay stored, so later
        // pulls and load-mores keep the same range.
        page = 1;
        isRefresh = true;
        loading_normal.setVisibility(View.VISIBLE);
        getCommissionWithdrawList();
    }
}
